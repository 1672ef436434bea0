/*
 * Checks how SplashscreenActivity routes at launch. With no stored user, it opens the OTP screen.
 * With user and event values in the PREFS_USER preferences, it restores them into Constants and
 * opens DashboardActivity.
 */
package com.quanorix;

import android.content.Intent;
import android.view.View;

import com.login.OtpRequestActivity;
import com.peldavel.R;
import com.peldavel.Run;
import com.telsanor.DashboardActivity;
import com.utils.Constants;
import com.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launcher opens the OTP screen for nobody, the dashboard for a known user and event. */
@RunWith(RobolectricTestRunner.class)
public class SplashscreenActivityTest {

    @Test
    public void withoutUserOpensOtpScreen() throws Exception {
        // Called only for its reset: Constants.USER_ID is left null, so the splash has no user to
        // restore.
        Run.server();
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        // Read at once without waiting, so the splash must have started the OTP screen by the end
        // of its setup.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OtpRequestActivity.class.getName(), next.getComponent().getClassName());
        System.out.println("Reached: " + next.getComponent().getClassName());

        OtpRequestActivity otp = Robolectric.buildActivity(OtpRequestActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, otp.findViewById(R.id.edit_mobilenumber).getVisibility());
        assertEquals(View.VISIBLE, otp.findViewById(R.id.btn_get_otp).getVisibility());
    }

    @Test
    public void withUserAndEventRestoresThemAndOpensDashboard() throws Exception {
        // Follows the reset with touch on event 3's settings. After launch, the splash is expected
        // to hold "2" in SplashscreenActivity.settings.
        Run.server().store.touch("3", "settings");
        android.content.Context context = RuntimeEnvironment.getApplication();
        Utility.storeToSharedPref("PREFS_USER", context, "current_user_id", "7");
        Utility.storeToSharedPref("PREFS_USER", context, "current_event_id", "3");
        Utility.storeToSharedPref("PREFS_USER", context, "current_package", "Gold");
        Utility.storeToSharedPref("PREFS_USER", context, "current_template", "2");
        Utility.storeToSharedPref("PREFS_USER", context, "current_color_code", "#9F1127");
        // Running the application's onCreate again after the prefs are written reproduces a
        // process start with them, since Run.server cleared the statics that onCreate fills.
        RuntimeEnvironment.getApplication().onCreate(); // the process starts with these prefs

        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        // Unlike the first test, this start is waited for with Run.nextActivity rather than read
        // immediately.
        Intent next = Run.nextActivity(splash);
        System.out.println("Reached: " + next.getComponent().getClassName());
        assertEquals("2", SplashscreenActivity.settings);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", Constants.USER_ID);
        assertEquals("3", Constants.MASTER_EVENT_ID);
        assertEquals("Gold", Constants.PACKAGE_NAME);
        assertEquals("2", Constants.TEMPLATE);
    }
}
