/*
 * Binds the activity's views by id when it is created and clears them again on teardown. bind
 * looks up each required view, casts it into the matching activity field, and hooks up two clicks
 * through DebouncingOnClickListener: the profile image calls profileClickEvent and the floating
 * search button calls search. unbind nulls the four fields but leaves the click listeners on the
 * views.
 */
package com.DrateVia;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class LaunchScreenActivity$$ViewBinder<T extends LaunchScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_SelectEventProfile, "field 'btn_profile'");
    target.btn_profile = finder.castView(view, R.id.img_SelectEventProfile, "field 'btn_profile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileClickEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    target.tvActionBarTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    view = finder.findRequiredView(source, R.id.tabLayout_events, "field 'tabLayoutevents'");
    target.tabLayoutevents = finder.castView(view, R.id.tabLayout_events, "field 'tabLayoutevents'");
    view = finder.findRequiredView(source, R.id.pager_events, "field 'PagerEvents'");
    target.PagerEvents = finder.castView(view, R.id.pager_events, "field 'PagerEvents'");
    // The floating search view is looked up only to attach its click. It is never stored in a
    // field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.floating_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btn_profile = null;
    target.tvActionBarTitle = null;
    target.tabLayoutevents = null;
    target.PagerEvents = null;
  }
}
