/*
 * Connects the attendees screen's views to its activity. It first finds the required title
 * TextView and stores it in the activity's field. It then gives the back and home buttons, if the
 * layout has them, debouncing click listeners that call the activity's methods. unbind clears only
 * the title reference; the click listeners stay on the views.
 */
package com.obvara;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class ListOfAtandees$$ViewBinder<T extends com.obvara.ListOfAtandees> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no tvActivityTitle; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    // findOptionalView returns null for a missing button, so the listener is attached only when
    // the view exists.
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

  @Override public void unbind(T target) {
    target.tvActivityTitle = null;
  }
}
