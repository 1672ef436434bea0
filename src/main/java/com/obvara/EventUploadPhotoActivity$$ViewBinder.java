/*
 * Binds an EventUploadPhotoActivity for ButterKnife. bind finds the title TextView, which must be
 * present, and stores it on the target. It then gives the back and home buttons debounced click
 * listeners that call onBackPressed and homeBtnClick.
 */
package com.obvara;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class EventUploadPhotoActivity$$ViewBinder<T extends com.obvara.EventUploadPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    // Both buttons are optional views, so a layout that lacks one simply skips that listener.
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onBackPressed();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.btn_home, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.homeBtnClick();
          }
        });
    }
  }

  /**
   * Clears only the title reference; the button listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvActivityTitle = null;
  }
}
