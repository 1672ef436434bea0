/*
 * Binds the two views of the past-events layout onto a PastEventTab by resource id and clears them
 * on unbind; findRequiredView fails with the quoted field description when a view is missing from
 * the layout.
 */
package com.DrateVia;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavel.R;

public class PastEventTab$$ViewBinder<T extends PastEventTab> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_no_record_prev, "field 'txt_no_record_prev'");
    target.txt_no_record_prev = (TextView) finder.castView(view, R.id.txt_no_record_prev, "field 'txt_no_record_prev'");
    view = (View) finder.findRequiredView(source, R.id.list_previous_wedding, "field 'listpreviouswedding'");
    target.listpreviouswedding = (ExpandableListView) finder.castView(view, R.id.list_previous_wedding, "field 'listpreviouswedding'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the references to the old view hierarchy, so any use between
    // unbind and the next bind sees null.
    target.txt_no_record_prev = null;
    target.listpreviouswedding = null;
  }
}
