/*
 * Connects the activity's views to its fields and click handlers: the title view must exist or
 * binding fails, while the back and home buttons are optional and get click listeners only when
 * present.
 */
package com.torlania;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class blessing_detail$$ViewBinder<T extends blessing_detail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the title view is missing, so every layout bound here must
    // contain tvActivityTitle.
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    target.tvActionBarTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      // A DebouncingOnClickListener ignores taps that arrive right after one it has just handled,
      // so repeated taps cannot run onBackPressed twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onBackPressed();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_home, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.homeBtnClick();
        }
      });
    }
  }

  @Override
  public void unbind(T target) {
    // Only the title field is cleared here; the button listeners set in bind stay attached to
    // their views.
    target.tvActionBarTitle = null;
  }
}
