/*
 * Links each annotated view field of DashboardActivity to its view in the inflated layout, and
 * clears those links again. bind looks up every id through the Finder it is given, casts the view
 * to the field's type and assigns it, in the order the fields are declared. Views that must exist
 * go through findRequiredView, whose last argument names the field in the error raised when the id
 * is absent. Two image views also get click listeners that call the activity's menu and menu_down,
 * so those handlers run only after bind. unbind nulls every field that bind assigned.
 */
package com.telsanor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

/**
 * Typed on T so the same binder serves DashboardActivity and any subclass; it only touches fields
 * declared on DashboardActivity.
 */
public class DashboardActivity$$ViewBinder<T extends com.telsanor.DashboardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the finder searches; for an activity it is the activity itself. A missing
   * required view ends binding at that field, so fields declared after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first five views use findOptionalView, because the layouts picked in setLayoutForPackage do not
    // all contain them. A missing one is left null.
    view = finder.findOptionalView(source, R.id.txt_menu_bridename3, null);
    target.tvBrideName = finder.castView(view, R.id.txt_menu_bridename3, "field 'tvBrideName'");
    view = finder.findOptionalView(source, R.id.txt_menu_groomname_Temp3, null);
    target.tvGroomName = finder.castView(view, R.id.txt_menu_groomname_Temp3, "field 'tvGroomName'");
    view = finder.findOptionalView(source, R.id.view3, null);
    target.txt_groomname_final_layout = finder.castView(view, R.id.view3, "field 'txt_groomname_final_layout'");
    view = finder.findOptionalView(source, R.id.view2, null);
    target.txt_bridename_final_layout = finder.castView(view, R.id.view2, "field 'txt_bridename_final_layout'");
    view = finder.findOptionalView(source, R.id.txt_menu_groomname, null);
    target.img_groom = finder.castView(view, R.id.txt_menu_groomname, "field 'img_groom'");
    // From here on every view is required, so each of these ids must exist in every layout
    // setLayoutForPackage can pick.
    view = finder.findRequiredView(source, R.id.txt_menu_bridename, "field 'img_bride'");
    target.img_bride = finder.castView(view, R.id.txt_menu_bridename, "field 'img_bride'");
    view = finder.findRequiredView(source, R.id.menu_datetxt, "field 'tvEventDate'");
    target.tvEventDate = finder.castView(view, R.id.menu_datetxt, "field 'tvEventDate'");
    view = finder.findRequiredView(source, R.id.txt_menu_groomname1, "field 'tv_upper_groom'");
    target.tv_upper_groom = finder.castView(view, R.id.txt_menu_groomname1, "field 'tv_upper_groom'");
    view = finder.findRequiredView(source, R.id.menu_location, "field 'address'");
    target.address = finder.castView(view, R.id.menu_location, "field 'address'");
    view = finder.findRequiredView(source, R.id.txt_menu_bridename1, "field 'tv_upper_bride'");
    target.tv_upper_bride = finder.castView(view, R.id.txt_menu_bridename1, "field 'tv_upper_bride'");
    view = finder.findRequiredView(source, R.id.menu_datetxt1, "field 'tv_upper_event_date'");
    target.tv_upper_event_date = finder.castView(view, R.id.menu_datetxt1, "field 'tv_upper_event_date'");
    view = finder.findRequiredView(source, R.id.btn_home, "field 'btnInfo'");
    target.btnInfo = finder.castView(view, R.id.btn_home, "field 'btnInfo'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnMenuSettings'");
    target.btnMenuSettings = finder.castView(view, R.id.btn_back, "field 'btnMenuSettings'");
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    target.tvActionBarTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    view = finder.findRequiredView(source, R.id.rel_bride_grrom_name_layout, "field 'Upper_bride_groom_layout'");
    target.Upper_bride_groom_layout = finder.castView(view, R.id.rel_bride_grrom_name_layout, "field 'Upper_bride_groom_layout'");
    view = finder.findRequiredView(source, R.id.menu_rel_brGrName, "field 'Center_bride_groom_layout'");
    target.Center_bride_groom_layout = finder.castView(view, R.id.menu_rel_brGrName, "field 'Center_bride_groom_layout'");
    view = finder.findRequiredView(source, R.id.img_menu, "field 'img_menu'");
    target.img_menu = finder.castView(view, R.id.img_menu, "field 'img_menu'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread, so a quick double tap calls menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.menu();
      }
    });
    view = finder.findRequiredView(source, R.id.img_down_menu, "field 'img_down_menu'");
    target.img_down_menu = finder.castView(view, R.id.img_down_menu, "field 'img_down_menu'");
    // Same debouncing as the open button; menu_down undoes the visibility changes that menu makes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.menu_down();
      }
    });
    view = finder.findRequiredView(source, R.id.grid_lnr_menu, "field 'grid'");
    target.grid = finder.castView(view, R.id.grid_lnr_menu, "field 'grid'");
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvBrideName = null;
    target.tvGroomName = null;
    target.txt_groomname_final_layout = null;
    target.txt_bridename_final_layout = null;
    target.img_groom = null;
    target.img_bride = null;
    target.tvEventDate = null;
    target.tv_upper_groom = null;
    target.address = null;
    target.tv_upper_bride = null;
    target.tv_upper_event_date = null;
    target.btnInfo = null;
    target.btnMenuSettings = null;
    target.tvActionBarTitle = null;
    target.Upper_bride_groom_layout = null;
    target.Center_bride_groom_layout = null;
    target.img_menu = null;
    target.img_down_menu = null;
    target.grid = null;
  }
}
