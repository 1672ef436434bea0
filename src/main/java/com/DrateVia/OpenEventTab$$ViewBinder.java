/*
 * Connects OpenEventTab's two @Bind fields, the no-record text and the expandable event list, to
 * the views with those ids in source. unbind clears both fields again.
 */
package com.DrateVia;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldavel.R;

public class OpenEventTab$$ViewBinder<T extends com.DrateVia.OpenEventTab> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so the fragment's layout must contain both ids or binding fails
   * with the given field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_no_record_prev, "field 'txt_no_record_prev'");
    target.txt_no_record_prev = finder.castView(view, R.id.txt_no_record_prev, "field 'txt_no_record_prev'");
    view = finder.findRequiredView(source, R.id.list_open_events, "field 'listOpenEvents'");
    target.listOpenEvents = finder.castView(view, R.id.list_open_events, "field 'listOpenEvents'");
  }

  @Override public void unbind(T target) {
    target.txt_no_record_prev = null;
    target.listOpenEvents = null;
  }
}
