/*
 * Connects a VenuImage activity to its views. Three required views are looked up and cast into the
 * activity's fields, and the back and home buttons get click handlers only if they are present in
 * the layout. unbind clears the three field references so the activity's views are no longer held
 * through them.
 */
package com.MAP;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class VenuImage$$ViewBinder<T extends VenuImage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error reported when a required view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.img_venu, "field 'Venu'");
    target.Venu = (ImageView) finder.castView(view, R.id.img_venu, "field 'Venu'");
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    target.tvActionBarTitle = (TextView) finder.castView(view, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    view = finder.findRequiredView(source, R.id.bless_fullimg_Rel_background, "field 'relativeLayoutBackground'");
    target.relativeLayoutBackground = (RelativeLayout) finder.castView(view, R.id.bless_fullimg_Rel_background, "field 'relativeLayoutBackground'");
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      // The debouncing listener drops extra clicks that arrive right after one is handled, so a
      // double tap triggers only one navigation.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.backBtnClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.btn_home, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onBackPressed();
          }
        });
    }
  }

  @Override public void unbind(T target) {
    target.Venu = null;
    target.tvActionBarTitle = null;
    target.relativeLayoutBackground = null;
  }
}
