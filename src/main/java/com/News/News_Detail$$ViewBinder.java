/*
 * Wires a News_Detail instance to its layout. bind assigns the title TextView and background
 * LinearLayout fields and attaches click handlers for the back and home buttons, and unbind clears
 * the two fields.
 */
package com.News;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class News_Detail$$ViewBinder<T extends News_Detail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view makes binding fail when its id is missing from the layout, and the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    target.tvActionBarTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    view = finder.findRequiredView(source, R.id.lnr_news_detail, "field 'linearLayoutBackground'");
    target.linearLayoutBackground = finder.castView(view, R.id.lnr_news_detail, "field 'linearLayoutBackground'");
    // An optional view gets a listener only when it is present. DebouncingOnClickListener ignores
    // repeated clicks that come in quick succession.
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_home, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.homeBtnClick();
        }
      });
    }
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvActionBarTitle = null;
    target.linearLayoutBackground = null;
  }
}
