/*
 * Connects Accomodation_DetatlActivity to its layout. bind looks up each view by resource ID
 * through the ButterKnife finder and stores it in the matching package-visible field of the
 * target. It also attaches click listeners that forward to the target's back, home, save and edit
 * methods. unbind later clears the same nineteen view fields. bind must run once the target's
 * layout is in place, because each required lookup fails when its ID is absent; until then, and
 * after unbind, the fields are null.
 */
package com.Pelnovik;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class Accomodation_DetatlActivity$$ViewBinder<T extends Accomodation_DetatlActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is fetched with findRequiredView, which throws with the quoted description
   * when the ID is missing. castView then converts it to the field's declared type, reusing the
   * description if the type does not match. The assignments run in a fixed sequence, so the first
   * missing or mistyped view stops binding and leaves every later field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pri_txt_acchomeaddr, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.pri_txt_acchomeaddr, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.pri_txt_acchomephone, "field 'txt_phone'");
    target.txt_phone = finder.castView(view, R.id.pri_txt_acchomephone, "field 'txt_phone'");
    view = finder.findRequiredView(source, R.id.pri_txt_acchotelname, "field 'txt_hotel'");
    target.txt_hotel = finder.castView(view, R.id.pri_txt_acchotelname, "field 'txt_hotel'");
    view = finder.findRequiredView(source, R.id.pri_txt_acchoteladdr, "field 'txt_hotel_addr'");
    target.txt_hotel_addr = finder.castView(view, R.id.pri_txt_acchoteladdr, "field 'txt_hotel_addr'");
    view = finder.findRequiredView(source, R.id.pri_txt_acchotelphone, "field 'txt_hotel_phone'");
    target.txt_hotel_phone = finder.castView(view, R.id.pri_txt_acchotelphone, "field 'txt_hotel_phone'");
    view = finder.findRequiredView(source, R.id.pri_txt_acchotelroom, "field 'txt_hotel_room'");
    target.txt_hotel_room = finder.castView(view, R.id.pri_txt_acchotelroom, "field 'txt_hotel_room'");
    view = finder.findRequiredView(source, R.id.pri_edt_acchomeaddr, "field 'edt_address'");
    target.edt_address = finder.castView(view, R.id.pri_edt_acchomeaddr, "field 'edt_address'");
    view = finder.findRequiredView(source, R.id.pri_edt_acchomephone, "field 'edt_phone'");
    target.edt_phone = finder.castView(view, R.id.pri_edt_acchomephone, "field 'edt_phone'");
    view = finder.findRequiredView(source, R.id.pri_edt_acchotelname, "field 'edt_hotel_name'");
    target.edt_hotel_name = finder.castView(view, R.id.pri_edt_acchotelname, "field 'edt_hotel_name'");
    view = finder.findRequiredView(source, R.id.pri_edt_acchotelphone, "field 'edt_hotel_phone'");
    target.edt_hotel_phone = finder.castView(view, R.id.pri_edt_acchotelphone, "field 'edt_hotel_phone'");
    view = finder.findRequiredView(source, R.id.pri_edt_acchotelroom, "field 'edt_hotel_room'");
    target.edt_hotel_room = finder.castView(view, R.id.pri_edt_acchotelroom, "field 'edt_hotel_room'");
    view = finder.findRequiredView(source, R.id.pri_edt_acchoteladdr, "field 'edt_hotel_addr'");
    target.edt_hotel_addr = finder.castView(view, R.id.pri_edt_acchoteladdr, "field 'edt_hotel_addr'");
    view = finder.findRequiredView(source, R.id.pri_radio_acchome, "field 'radio_home'");
    target.radio_home = finder.castView(view, R.id.pri_radio_acchome, "field 'radio_home'");
    view = finder.findRequiredView(source, R.id.pri_radio_acchotel1, "field 'radio_hotel'");
    target.radio_hotel = finder.castView(view, R.id.pri_radio_acchotel1, "field 'radio_hotel'");
    view = finder.findRequiredView(source, R.id.athome_rel17, "field 'rel_homearrangement'");
    target.rel_homearrangement = finder.castView(view, R.id.athome_rel17, "field 'rel_homearrangement'");
    view = finder.findRequiredView(source, R.id.rel_acc, "field 'relativeLayout_background'");
    target.relativeLayout_background = finder.castView(view, R.id.rel_acc, "field 'relativeLayout_background'");
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    target.tvActionBarTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActionBarTitle'");
    view = finder.findRequiredView(source, R.id.athotel_rel17, "field 'rel_hotelarrangement'");
    target.rel_hotelarrangement = finder.castView(view, R.id.athotel_rel17, "field 'rel_hotelarrangement'");
    view = finder.findRequiredView(source, R.id.radiogrp_acc, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radiogrp_acc, "field 'radioGroup'");
    // The back and home buttons are optional: when the ID is not found in the source, no listener
    // is attached and binding continues without error.
    view = finder.findOptionalView(source, R.id.btn_back, null);
    if (view != null) {
      // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
      // double tap runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_home, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.homeBtnClick();
        }
      });
    }
    // Save and edit buttons are required, so a layout without btnsave_acc or editacc fails binding
    // here. Their description names the target method instead of a field.
    view = finder.findRequiredView(source, R.id.btnsave_acc, "method 'acc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acc();
      }
    });
    view = finder.findRequiredView(source, R.id.editacc, "method 'editacc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editacc();
      }
    });
  }

  /**
   * Clears only the fields; the listeners set in bind stay attached to their views. Any later
   * access to these fields in the target sees null.
   */
  @Override public void unbind(T target) {
    target.txt_address = null;
    target.txt_phone = null;
    target.txt_hotel = null;
    target.txt_hotel_addr = null;
    target.txt_hotel_phone = null;
    target.txt_hotel_room = null;
    target.edt_address = null;
    target.edt_phone = null;
    target.edt_hotel_name = null;
    target.edt_hotel_phone = null;
    target.edt_hotel_room = null;
    target.edt_hotel_addr = null;
    target.radio_home = null;
    target.radio_hotel = null;
    target.rel_homearrangement = null;
    target.relativeLayout_background = null;
    target.tvActionBarTitle = null;
    target.rel_hotelarrangement = null;
    target.radioGroup = null;
  }
}
