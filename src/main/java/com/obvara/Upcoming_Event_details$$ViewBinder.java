/*
 * Connects Upcoming_Event_details to its layout. bind looks up four required views by id, casts
 * them into the activity's fields, and attaches debounced click handlers that call the activity's
 * music toggle, back and home methods. unbind clears the same four fields.
 */
package com.obvara;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class Upcoming_Event_details$$ViewBinder<T extends Upcoming_Event_details> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method for that error. Both fab_volume and playPauseMusic depend on this
    // one view.
    view = finder.findRequiredView(source, R.id.fab_volume, "field 'fab_volume' and method 'playPauseMusic'");
    target.fab_volume = finder.castView(view, R.id.fab_volume, "field 'fab_volume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playPauseMusic();
      }
    });
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    view = finder.findRequiredView(source, R.id.lnr_notes, "field 'lnr_notes'");
    target.lnr_notes = finder.castView(view, R.id.lnr_notes, "field 'lnr_notes'");
    view = finder.findRequiredView(source, R.id.lnr_host_fix, "field 'lnr_host'");
    target.lnr_host = finder.castView(view, R.id.lnr_host_fix, "field 'lnr_host'");
    // btn_back and btn_home are optional, so a layout without them still binds and just gets no
    // handler.
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_home, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.homeBtnClick();
        }
      });
    }
  }

  /**
   * Only the fields are cleared. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.fab_volume = null;
    target.tvActivityTitle = null;
    target.lnr_notes = null;
    target.lnr_host = null;
  }
}
