/*
 * Binds GallaryActivity's background layout and no-record text view into its fields by id, so the
 * activity can set its template background and show the empty-result message. unbind sets both
 * fields back to null.
 */
package com.Lantafen;

import android.view.View;

import com.peldavel.R;

public class GallaryActivity$$ViewBinder<T extends GallaryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_gallary, "field 'relativeLayout_background'");
    target.relativeLayout_background = finder.castView(view, R.id.rel_gallary, "field 'relativeLayout_background'");
    view = finder.findRequiredView(source, R.id.txt_no_recoed_gallary, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_recoed_gallary, "field 'txt_no_record'");
  }

  @Override public void unbind(T target) {
    target.relativeLayout_background = null;
    target.txt_no_record = null;
  }
}
