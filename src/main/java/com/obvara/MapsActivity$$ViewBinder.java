/*
 * Connects the map screen's views to its activity. It finds the required title TextView and
 * background RelativeLayout and stores them in the activity's fields. It gives the back and home
 * buttons, if the layout has them, debouncing listeners that call onBackPressed and homeBtnClick.
 * unbind clears both field references; the listeners stay attached to the views.
 */
package com.obvara;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class MapsActivity$$ViewBinder<T extends com.obvara.MapsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field tvActionBarTitle while the id is tvActivityTitle; it appears
    // only in the error thrown when the view is missing.
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    target.tvActionBarTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    // Also required, so the layout must contain rel_map_bg or bind throws.
    view = finder.findRequiredView(source, R.id.rel_map_bg, "field 'relativeLayout_background'");
    target.relativeLayout_background = finder.castView(view, R.id.rel_map_bg, "field 'relativeLayout_background'");
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }
    // Absent buttons are skipped, matching the @Nullable on the activity's click methods.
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
    target.tvActionBarTitle = null;
    target.relativeLayout_background = null;
  }
}
