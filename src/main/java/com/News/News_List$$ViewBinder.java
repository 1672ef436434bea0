/*
 * Binds News_List's background RelativeLayout and title TextView, then hooks btn_back to
 * onBackPressed and btn_home to homeBtnClick when those buttons exist in the layout. unbind nulls
 * the two fields.
 */
package com.News;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class News_List$$ViewBinder<T extends News_List> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing required id makes binding fail with an error that names relativeLayoutBackground.
    // The order of the lookups does not matter, since each one is independent.
    view = finder.findRequiredView(source, R.id.rel_news_list, "field 'relativeLayoutBackground'");
    target.relativeLayoutBackground = finder.castView(view, R.id.rel_news_list, "field 'relativeLayoutBackground'");
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    target.tvActionBarTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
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
    // When there is no btn_home view, no handler is attached and no error is raised.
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
   * The click listeners are left in place; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.relativeLayoutBackground = null;
    target.tvActionBarTitle = null;
  }
}
