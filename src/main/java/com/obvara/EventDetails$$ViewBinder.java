/*
 * Binds views from the event details layout to the fields of an EventDetails activity and wires
 * its click handlers. The volume button and five other views are required, so binding stops with
 * an error naming the quoted field if any is missing. The back and home buttons are optional and
 * get a listener only when the layout has them. unbind clears the six required view fields.
 */
package com.obvara;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class EventDetails$$ViewBinder<T extends EventDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method that need this view and appears only in the error
    // raised when the view is missing.
    view = finder.findRequiredView(source, R.id.fab_volume, "field 'fab_volume' and method 'playPauseMusic'");
    target.fab_volume = finder.castView(view, R.id.fab_volume, "field 'fab_volume'");
    // The debouncing listener drops rapid repeated clicks before passing one on to playPauseMusic.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playPauseMusic();
      }
    });
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    view = finder.findRequiredView(source, R.id.lnr_notes, "field 'lnr_notes'");
    target.lnr_notes = finder.castView(view, R.id.lnr_notes, "field 'lnr_notes'");
    // The id lnr_host_fix is bound to the field lnr_host; the id and the field name differ.
    view = finder.findRequiredView(source, R.id.lnr_host_fix, "field 'lnr_host'");
    target.lnr_host = finder.castView(view, R.id.lnr_host_fix, "field 'lnr_host'");
    view = finder.findRequiredView(source, R.id.scr_event_detail, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scr_event_detail, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.lnr_scr, "field 'lnr'");
    target.lnr = finder.castView(view, R.id.lnr_scr, "field 'lnr'");
    // findOptionalView returns null when the layout has no such view, so the listener is attached
    // only if the button exists.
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
   * Only the six required view fields are cleared; listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.fab_volume = null;
    target.tvActivityTitle = null;
    target.lnr_notes = null;
    target.lnr_host = null;
    target.scrollView = null;
    target.lnr = null;
  }
}
