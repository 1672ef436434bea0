/*
 * Connects a Venu_map_Activity to its list, title and background views, and attaches click
 * handlers to the optional back and home buttons. The back button calls the activity's
 * onBackPressed and the home button calls homeBtnClick. unbind clears the three view fields.
 */
package com.MAP;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class Venu_map_Activity$$ViewBinder<T extends Venu_map_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view must exist in the inflated layout with the expected type, otherwise
    // binding fails with an error that names the field.
    view = finder.findRequiredView(source, R.id.list_venu, "field 'Venu_list'");
    target.Venu_list = (ListView) finder.castView(view, R.id.list_venu, "field 'Venu_list'");
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'Title'");
    target.Title = (TextView) finder.castView(view, R.id.tvActivityTitle, "field 'Title'");
    view = finder.findRequiredView(source, R.id.rel_venu_background, "field 'VenuBackground'");
    target.VenuBackground = (RelativeLayout) finder.castView(view, R.id.rel_venu_background, "field 'VenuBackground'");
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onBackPressed();
          }
        });
    }
    // Home is optional, so layouts without this button bind without error and simply have no
    // handler for it.
    view = finder.findOptionalView(source, R.id.btn_home, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.homeBtnClick();
          }
        });
    }
  }

  @Override public void unbind(T target) {
    target.Venu_list = null;
    target.Title = null;
    target.VenuBackground = null;
  }
}
