/*
 * Wires the photo screen's views and clicks after its layout is inflated. The title text view and
 * the background layout are required views and are cast into the target's fields. The back and
 * home buttons are optional; when present, each gets a debounced listener that calls onBackPressed
 * or homeBtnClick. unbind clears only the two view fields.
 */
package com.obvara;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class EventPhotosdDisplay$$ViewBinder<T extends EventPhotosdDisplay> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a required view is absent, ButterKnife's finder fails with a message naming the field.
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    view = finder.findRequiredView(source, R.id.rel_photo_display, "field 'relativeLayout_background'");
    target.relativeLayout_background = finder.castView(view, R.id.rel_photo_display, "field 'relativeLayout_background'");
    // If an optional button is absent, no listener is set and no error is raised.
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_home, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.homeBtnClick();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    target.tvActivityTitle = null;
    target.relativeLayout_background = null;
  }
}
