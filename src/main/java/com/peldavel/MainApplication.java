package com.peldavel;

import android.support.multidex.MultiDexApplication;

import com.utils.Constants;
import com.utils.Utility;

public class MainApplication extends MultiDexApplication {

    @Override
    public void onCreate(){
        super.onCreate();
        // Every process start passes here, also one that reopens a screen other than the launcher
        // or wakes a receiver: restore the current user and event the event pickers stored.
        Constants.USER_ID = Utility.getFromSharedPref("PREFS_USER", this, "current_user_id");
        Constants.MASTER_EVENT_ID = Utility.getFromSharedPref("PREFS_USER", this, "current_event_id");
        Constants.PACKAGE_NAME = Utility.getFromSharedPref("PREFS_USER", this, "current_package");
        Constants.TEMPLATE = Utility.getFromSharedPref("PREFS_USER", this, "current_template");
        Constants.COLOR_CODE = Utility.getFromSharedPref("PREFS_USER", this, "current_color_code");
        Constants.COLOR_TEXTVIEW = Utility.getFromSharedPref("PREFS_USER", this, "current_color_textview");
        Constants.COLOR_INVITATION_TEXT = Utility.getFromSharedPref("PREFS_USER", this, "current_color_invitation_text");
    }
}
