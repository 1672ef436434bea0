/*
 * Wires Upcoming_Event_Full_Image to its layout. The title TextView is required, while the back
 * and home buttons are optional, so their click handlers are attached only when the layout has
 * those ids. unbind clears only the title field, and any listeners stay on their views.
 */
package com.obvara;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class Upcoming_Event_Full_Image$$ViewBinder<T extends com.obvara.Upcoming_Event_Full_Image> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      // The debouncing listener drops repeat clicks until it re-enables itself, so a quick double
      // tap does not run the handler twice.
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
