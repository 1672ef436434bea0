/*
 * Wires TravelDetailsActivity's views when ButterKnife binds it. The title TextView is required
 * and stored in the activity field. The back button calls onBackPressed and the home button calls
 * homeBtnClick; each is wired only if present and goes through a debouncing listener. unbind nulls
 * the title field so the activity no longer holds it.
 */
package com.travel;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class TravelDetailsActivity$$ViewBinder<T extends TravelDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks tvActivityTitle, unlike the optional button
    // lookups below, which return null.
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }
    // Unlike the back button, home goes to the activity's own homeBtnClick, so that method must
    // stay accessible to this binder.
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
  }
}
