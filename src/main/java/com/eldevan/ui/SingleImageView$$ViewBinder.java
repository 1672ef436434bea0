/*
 * Butter Knife binder for SingleImageView. bind requires the title view and the background layout
 * and casts each into the activity's fields. It then wires the back and home buttons, when
 * present, to onBackPressed and homeBtnClick through debouncing click listeners. unbind nulls both
 * fields but leaves the click listeners set on the views.
 */
package com.eldevan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class SingleImageView$$ViewBinder<T extends SingleImageView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    // Like the title, a missing background view makes the bind fail here, before any listener is
    // set.
    view = finder.findRequiredView(source, R.id.single_image_view_background, "field 'linearLayoutBackground'");
    target.linearLayoutBackground = finder.castView(view, R.id.single_image_view_background, "field 'linearLayoutBackground'");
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
    target.linearLayoutBackground = null;
  }
}
