/*
 * Wires Information's views when ButterKnife.bind runs. The lnr_info LinearLayout and the title
 * TextView are required and are cast into their fields, which SetBackground and the title text
 * then use. The back and home buttons are optional; when present, each gets a debouncing listener
 * that calls onBackPressed or homeBtnClick.
 */
package com.eldevan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class Information$$ViewBinder<T extends com.eldevan.ui.Information> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lnr_info, "field 'linearLayout_background'");
    target.linearLayout_background = finder.<LinearLayout>castView(view, R.id.lnr_info, "field 'linearLayout_background'");
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.<TextView>castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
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
    // Unbinding clears both bound fields; the click listeners stay attached to the views.
    target.linearLayout_background = null;
    target.tvActivityTitle = null;
  }
}
