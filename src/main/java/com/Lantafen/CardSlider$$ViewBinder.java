/*
 * Connects a CardSlider's views and buttons to the activity after its layout is set. bind finds
 * six views by id, casts each to its field's type and stores it on the target. It then attaches
 * click handlers to the back and home buttons only when the layout contains them. unbind clears
 * the same six fields so the activity no longer holds its views.
 */
package com.Lantafen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class CardSlider$$ViewBinder<T extends CardSlider> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field '_pager'");
    target._pager = finder.castView(view, R.id.pager, "field '_pager'");
    view = finder.findRequiredView(source, R.id.thumbnails, "field '_thumbnails'");
    target._thumbnails = finder.castView(view, R.id.thumbnails, "field '_thumbnails'");
    view = finder.findRequiredView(source, R.id.btn_close, "field '_closeButton'");
    target._closeButton = finder.castView(view, R.id.btn_close, "field '_closeButton'");
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'Title'");
    target.Title = finder.castView(view, R.id.tvActivityTitle, "field 'Title'");
    view = finder.findRequiredView(source, R.id.scr, "field 'horizontalScrollView'");
    target.horizontalScrollView = finder.castView(view, R.id.scr, "field 'horizontalScrollView'");
    view = finder.findRequiredView(source, R.id.rel_card_bg, "field 'relativeLayout_background'");
    target.relativeLayout_background = finder.castView(view, R.id.rel_card_bg, "field 'relativeLayout_background'");
    // The back button is looked up as optional: a layout without it gets no handler, and binding
    // carries on to the home button.
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onBackPressed();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.btn_home, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.homeBtnClick();
          }
        });
    }
  }

  /**
   * Only the six view fields are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target._pager = null;
    target._thumbnails = null;
    target._closeButton = null;
    target.Title = null;
    target.horizontalScrollView = null;
    target.relativeLayout_background = null;
  }
}
