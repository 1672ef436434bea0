/*
 * Wires FamilyDashboardActivity's views when ButterKnife.bind runs. The title TextView is required
 * and is cast into its field. The back and home buttons are optional; when present in the layout,
 * each gets a debouncing click listener that calls onBackPressed or homeBtnClick.
 */
package com.eldevan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class FamilyDashboardActivity$$ViewBinder<T extends com.eldevan.ui.FamilyDashboardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_home, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.homeBtnClick();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    // Only the title field is cleared; the click listeners stay on the views.
    target.tvActivityTitle = null;
  }
}
