/*
 * Connects SelectEventFragment's view fields to its inflated layout and sends three button clicks
 * to its methods. bind looks up each view by id in source, casts it to the field's type and stores
 * it on target, while unbind nulls the same seven fields. bind has to run before the fragment
 * reads any of these fields, and each listener calls back into the target it was bound with.
 */
package com.Cytalor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class SelectEventFragment$$ViewBinder<T extends com.Cytalor.ui.SelectEventFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own view
    // is found and before the variable moves on to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.img_SelectEventProfile, "field 'btn_profile'");
    target.btn_profile = finder.castView(view, R.id.img_SelectEventProfile, "field 'btn_profile'");
    // DebouncingOnClickListener drops a repeat click that arrives in the same frame, so a double
    // tap starts one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.profileClickEvent();
        }
      });
    // findRequiredView fails when the id is missing from the inflated layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.listviewMasterEvents, "field 'masterEventList'");
    target.masterEventList = finder.castView(view, R.id.listviewMasterEvents, "field 'masterEventList'");
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    target.tvActionBarTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    // This description names both the field and the click method, since a missing button leaves
    // both unset.
    view = finder.findRequiredView(source, R.id.btn_previous_wedding, "field 'Previous_Wedding' and method 'previous_wedding'");
    target.Previous_Wedding = finder.castView(view, R.id.btn_previous_wedding, "field 'Previous_Wedding'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.previous_wedding();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_upcoming_wedding, "field 'Upcoming_wedding' and method 'upcoming_wedding'");
    target.Upcoming_wedding = finder.castView(view, R.id.btn_upcoming_wedding, "field 'Upcoming_wedding'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.upcoming_wedding();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_no_record_prev, "field 'txt_no_record_prev'");
    target.txt_no_record_prev = finder.castView(view, R.id.txt_no_record_prev, "field 'txt_no_record_prev'");
    view = finder.findRequiredView(source, R.id.list_previous_wedding, "field 'listpreviouswedding'");
    target.listpreviouswedding = finder.castView(view, R.id.list_previous_wedding, "field 'listpreviouswedding'");
  }
  /**
   * Only nulls the fields; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    // These seven fields match the ones bind assigns; a field added to bind needs its own null
    // here.
    target.btn_profile = null;
    target.masterEventList = null;
    target.tvActionBarTitle = null;
    target.Previous_Wedding = null;
    target.Upcoming_wedding = null;
    target.txt_no_record_prev = null;
    target.listpreviouswedding = null;
  }
}
