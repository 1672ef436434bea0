/*
 * Connects the profile screen's views to a RetrivedProfileActivity. bind looks up each view by
 * resource id under the given source, casts it to the field's type and stores it in the target. It
 * also attaches debounced click listeners that forward to backBtnClick, onProfileEditClick and
 * onChangeProfileIcon. unbind sets the same fields back to null. Every listed id has to exist in
 * the layout set before bind runs, because each lookup is a required one.
 */
package com.Cytalor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

/**
 * T is bounded by the activity type, so each castView result can be assigned straight into the
 * activity's package-private fields.
 */
public class RetrivedProfileActivity$$ViewBinder<T extends RetrivedProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each listener has to be attached right
   * after its own lookup, before the next one overwrites view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, and the quoted description names the
    // field in the error. A layout without this id therefore fails when bind runs, not later on
    // first use.
    view = finder.findRequiredView(source, R.id.edit_ret_FirstName, "field 'FirstName'");
    target.FirstName = finder.castView(view, R.id.edit_ret_FirstName, "field 'FirstName'");
    view = finder.findRequiredView(source, R.id.edit_ret_Middle, "field 'MiddleName'");
    target.MiddleName = finder.castView(view, R.id.edit_ret_Middle, "field 'MiddleName'");
    view = finder.findRequiredView(source, R.id.edit_ret_LastName, "field 'LastName'");
    target.LastName = finder.castView(view, R.id.edit_ret_LastName, "field 'LastName'");
    view = finder.findRequiredView(source, R.id.edit_ret_Email, "field 'Email'");
    target.Email = finder.castView(view, R.id.edit_ret_Email, "field 'Email'");
    view = finder.findRequiredView(source, R.id.edit_ret_PhoneNumber, "field 'PhoneNumber'");
    target.PhoneNumber = finder.castView(view, R.id.edit_ret_PhoneNumber, "field 'PhoneNumber'");
    view = finder.findRequiredView(source, R.id.edit_ret_Landline, "field 'Landline'");
    target.Landline = finder.castView(view, R.id.edit_ret_Landline, "field 'Landline'");
    view = finder.findRequiredView(source, R.id.edit_ret_Company, "field 'Company'");
    target.Company = finder.castView(view, R.id.edit_ret_Company, "field 'Company'");
    view = finder.findRequiredView(source, R.id.edit_ret_Position, "field 'Position'");
    target.Position = finder.castView(view, R.id.edit_ret_Position, "field 'Position'");
    view = finder.findRequiredView(source, R.id.edit_ret_Address, "field 'Address'");
    target.Address = finder.castView(view, R.id.edit_ret_Address, "field 'Address'");
    view = finder.findRequiredView(source, R.id.edit_ret_City, "field 'City'");
    target.City = finder.castView(view, R.id.edit_ret_City, "field 'City'");
    view = finder.findRequiredView(source, R.id.edit_ret_State, "field 'State'");
    target.State = finder.castView(view, R.id.edit_ret_State, "field 'State'");
    view = finder.findRequiredView(source, R.id.edit_ret_FaceBook, "field 'FaceBook'");
    target.FaceBook = finder.castView(view, R.id.edit_ret_FaceBook, "field 'FaceBook'");
    view = finder.findRequiredView(source, R.id.edit_ret_Twitter, "field 'Twitter'");
    target.Twitter = finder.castView(view, R.id.edit_ret_Twitter, "field 'Twitter'");
    view = finder.findRequiredView(source, R.id.btn_ret_Save_profile, "field 'save'");
    target.save = finder.castView(view, R.id.btn_ret_Save_profile, "field 'save'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'profileBack'");
    target.profileBack = finder.castView(view, R.id.btn_back, "field 'profileBack'");
    // Attached to the back button while view still holds it. DebouncingOnClickListener drops
    // repeat taps that arrive before the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backBtnClick();
      }
    });
    // The description names both the field and the method, because this view is needed for the
    // field and for the click handler.
    view = finder.findRequiredView(source, R.id.btn_ret_profile_edit, "field 'profileEdit' and method 'onProfileEditClick'");
    target.profileEdit = finder.castView(view, R.id.btn_ret_profile_edit, "field 'profileEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProfileEditClick();
      }
    });
    // The profile image also gets a click listener. The activity disables the image through
    // viewsClickEnabled(false), and a disabled view does not deliver clicks, so the picker opens
    // only in edit mode.
    view = finder.findRequiredView(source, R.id.img_ret_profile_image, "field 'profilePicImageView' and method 'onChangeProfileIcon'");
    target.profilePicImageView = finder.castView(view, R.id.img_ret_profile_image, "field 'profilePicImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeProfileIcon();
      }
    });
    // The gender group and its two buttons. The activity reads isChecked on the buttons and uses
    // rg.check to select one.
    view = finder.findRequiredView(source, R.id.ret_gender, "field 'rg'");
    target.rg = finder.castView(view, R.id.ret_gender, "field 'rg'");
    view = finder.findRequiredView(source, R.id.ret_radioButton_male, "field 'radio_male'");
    target.radio_male = finder.castView(view, R.id.ret_radioButton_male, "field 'radio_male'");
    view = finder.findRequiredView(source, R.id.ret_radioButton_female, "field 'radio_female'");
    target.radio_female = finder.castView(view, R.id.ret_radioButton_female, "field 'radio_female'");
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    view = finder.findRequiredView(source, R.id.ret_prof_savedata, "field 'btnsaveupper'");
    target.btnsaveupper = finder.castView(view, R.id.ret_prof_savedata, "field 'btnsaveupper'");
  }

  /**
   * Clears every field set in bind, in the same order. The listeners already attached to those
   * views are not removed here.
   */
  @Override public void unbind(T target) {
    target.FirstName = null;
    target.MiddleName = null;
    target.LastName = null;
    target.Email = null;
    target.PhoneNumber = null;
    target.Landline = null;
    target.Company = null;
    target.Position = null;
    target.Address = null;
    target.City = null;
    target.State = null;
    target.FaceBook = null;
    target.Twitter = null;
    target.save = null;
    target.profileBack = null;
    target.profileEdit = null;
    target.profilePicImageView = null;
    target.rg = null;
    target.radio_male = null;
    target.radio_female = null;
    target.tvActivityTitle = null;
    target.btnsaveupper = null;
  }
}
