/*
 * Drives the profile screen under Robolectric against the server that Run.server() returns. It
 * covers both ways in: a new phone number registers, and a stored user id loads and updates an
 * existing profile. Each test reaches the screen as the app does, through the OTP screen or the
 * launch screen's profile button, and builds the activity from the intent the previous screen
 * started. Results are read back from the server's store, the "PREFS_USER" preferences, the local
 * database and the activity started afterwards. Constants.MASTER_EVENT_ID and COLOR_CODE are
 * static, so tests that depend on them set them first.
 */
package com.Cytalor.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.DrateVia.LaunchScreenActivity;
import com.DrateVia.LaunchScreenActivityTest;
import com.google.gson.JsonObject;
import com.login.OtpRequestActivity;
import com.peldavel.R;
import com.peldavel.Run;
import com.telsanor.DashboardActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.utils.Constants;
import com.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register a new user; view, edit and save the profile with a new picture; the form's
 * checks, "Please Register" and the storage-permission retry.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrivedProfileActivityTest {

    /**
     * Fetched again before each test by setUp; its store holds the users, guests and OTPs the
     * assertions read back.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
    }

    /**
     * The cast is unchecked, so id must name an EditText in the screen's current layout.
     */
    private static EditText field(Activity screen, int id) {
        return (EditText) screen.findViewById(id);
    }

    /** The profile as the launch screen's profile button opens it, event 3 current (as a pick leaves it). */
    private RetrivedProfileActivity profileFromLaunchScreen(Intent launchIntent) {
        // Static fields outlive a test, so they are set here; the result then does not depend on
        // which test ran before.
        Constants.MASTER_EVENT_ID = "3";
        Constants.COLOR_CODE = "#9F1127";
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class, launchIntent).setup().get();
        // The profile button starts the profile screen, which is built from that started intent
        // with whatever extras the launch screen put in it.
        Run.click(launch.findViewById(R.id.img_SelectEventProfile));
        return Robolectric.buildActivity(RetrivedProfileActivity.class, Run.nextActivity(launch)).setup().get();
    }

    private static String save(RetrivedProfileActivity profile) {
        // confirm waits for the first non-progress SweetAlertDialog and taps its button. The
        // returned text is the save's result message, and the tap lets the screen move on.
        Run.click(profile.findViewById(R.id.btn_ret_Save_profile));
        return LaunchScreenActivityTest.confirm().getContentText();
    }

    @Test
    public void newUserJoinsByCodeThenRegistersAndReachesTheDashboard() {
        // A number with no account gets the register button, not the login one, once the OTP
        // request returns.
        OtpRequestActivity otp = Robolectric.buildActivity(OtpRequestActivity.class).setup().get();
        field(otp, R.id.edit_mobilenumber).setText("9000000002");
        Run.click(otp.findViewById(R.id.btn_get_otp));
        Run.until(() -> otp.findViewById(R.id.btn_get_register).getVisibility() == View.VISIBLE);
        // The code is read from the server's otps table in place of an SMS.
        field(otp, R.id.edit_my_password).setText(server.store.first("otps", "phone", "9000000002").get("otp").getAsString());
        Run.click(otp.findViewById(R.id.btn_get_register));
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class, Run.nextActivity(otp)).setup().get();
        // Discards the tooltip intent the launch screen starts on creation, so nextActivity later
        // returns the one the code dialog starts.
        shadowOf(launch).getNextStartedActivity();
        Run.click(launch.findViewById(R.id.btn_search));
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.edt_masterEventCode)).setText("MEERA2031");
        // A known code with no registered user leads to the profile screen, not to the dashboard.
        Run.click(code.findViewById(R.id.btn_get_M_id));

        RetrivedProfileActivity profile = Robolectric.buildActivity(RetrivedProfileActivity.class, Run.nextActivity(launch)).setup().get();
        assertEquals("9000000002", field(profile, R.id.edit_ret_PhoneNumber).getText().toString());
        // The phone field is filled from the sign-in and locked, so only the names are typed.
        assertFalse(field(profile, R.id.edit_ret_PhoneNumber).isEnabled());
        field(profile, R.id.edit_ret_FirstName).setText("Kiran");
        field(profile, R.id.edit_ret_LastName).setText("Das");
        // Saving registers the user and accepts the invitation to the event the code named.
        assertEquals("Registered successfully", save(profile));

        JsonObject user = server.store.first("users", "phone", "9000000002");
        assertEquals("Kiran", user.get("first_name").getAsString());
        // Event 6 is the event the code resolves to in the server's data; this number's guest row
        // for it must now be accepted.
        assertEquals("accepted", server.store.first("guests", "event_id", "6", "phone", "9000000002").get("state").getAsString());
        String id = user.get("id").getAsString();
        // The server-assigned id must appear both in the preferences and in the local user_details
        // table.
        assertEquals(id, Utility.getFromSharedPref("PREFS_USER", profile, "current_user_id"));
        assertEquals(id, LaunchScreenActivityTest.single(launch, "select id from user_details"));
        // Once the user is registered, the screen goes on to the dashboard.
        assertEquals(DashboardActivity.class.getName(), Run.nextActivity(profile).getComponent().getClassName());
    }

    @Test
    public void pleaseRegisterChecksTheFormThenRegistersTheNewUser() {
        // Only a phone extra and no user_id, so the screen treats the user as unregistered and
        // toasts "Please Register".
        RetrivedProfileActivity profile = profileFromLaunchScreen(new Intent().putExtra("phone", "9000000003"));
        assertEquals("Please Register", ShadowToast.getTextOfLatestToast());
        // Each row fills first name, last name, phone and email, then expects the toast for the
        // first failing field. Each row fixes one more field: for example, the second row has a
        // first name but a blank last name, so the last-name toast shows.
        String[][] steps = {{"", "", "", "", "First name should not be blank"},
                {"Kiran", "", "", "", "Last name should not be blank"},
                {"Kiran", "Das", "", "", "Phone Number should not be blank"},
                {"Kiran", "Das", "9000000003", "kiran@", "enter correct email id"}};
        for (String[] step : steps) {
            field(profile, R.id.edit_ret_FirstName).setText(step[0]);
            field(profile, R.id.edit_ret_LastName).setText(step[1]);
            field(profile, R.id.edit_ret_PhoneNumber).setText(step[2]);
            field(profile, R.id.edit_ret_Email).setText(step[3]);
            Run.click(profile.findViewById(R.id.btn_ret_Save_profile));
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // A failing form must stop before any request, so neither registration nor update reaches
        // the server.
        assertFalse(server.calls().contains("registerTest") || server.calls().contains("updateProfile"));

        field(profile, R.id.edit_ret_Email).setText("kiran@mail.example");
        // With a well-formed email every check passes, and registration goes through for event 3,
        // the current event profileFromLaunchScreen set.
        assertEquals("Registered successfully", save(profile));
        assertEquals("accepted", server.store.first("guests", "event_id", "3", "phone", "9000000003").get("state").getAsString());
    }

    @Test
    public void storageRetryAfterRationaleOpensTheGallery() {
        // Signing in first makes the stored user exist when the profile opens with user_id 7.
        LaunchScreenActivityTest.signIn(server, "9876543210");
        RetrivedProfileActivity profile = profileFromLaunchScreen(new Intent().putExtra("user_id", "7").putExtra("phone", "9876543210"));
        // Edit unlocks the form before the picture is tapped.
        Run.click(profile.findViewById(R.id.btn_ret_profile_edit));
        Run.click(profile.findViewById(R.id.img_ret_profile_image));
        // Item 1 of the picture-source dialog is the gallery; storage is not granted yet, so the
        // screen asks for it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // Marking the rationale as due makes the denial lead to the explanation dialog instead of
        // a silent stop.
        shadowOf(profile.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // The denial is delivered by hand, with the request code and permissions the screen asked
        // with.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        // The dialog's positive button must ask for the permissions again.
        Run.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest again = shadowOf(profile).getLastRequestedPermission();
        // Both permissions are granted in the shadow application before the second result, so any
        // check the screen makes afterwards sees them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant the gallery opens through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(profile).getNextStartedActivity().getAction());
    }

    @Test
    public void storedUserEditedWithGalleryPictureIsSavedOnTheServer() throws Exception {
        LaunchScreenActivityTest.signIn(server, "9876543210");
        RetrivedProfileActivity profile = profileFromLaunchScreen(new Intent().putExtra("user_id", "7").putExtra("phone", "9876543210"));
        // The fields fill from the server's reply asynchronously, so the test waits for the first
        // name before checking the rest.
        Run.until(() -> field(profile, R.id.edit_ret_FirstName).getText().toString().equals("Asha"));
        assertEquals("asha@mail.example", field(profile, R.id.edit_ret_Email).getText().toString());
        // A stored profile opens read-only.
        assertFalse(field(profile, R.id.edit_ret_FirstName).isEnabled());

        Run.click(profile.findViewById(R.id.btn_ret_profile_edit));
        field(profile, R.id.edit_ret_City).setText("Mysuru");
        // Granting storage up front skips the permission request, so the gallery choice starts its
        // intent at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Run.click(profile.findViewById(R.id.img_ret_profile_image));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(profile).getNextStartedActivity();
        // A 60x30 PNG is written to the cache directory and returned as the gallery's pick.
        File png = new File(profile.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The pick goes on to the cropper, which is only created here; whatever result it has set
        // by then is fed back to the profile.
        Intent crop = shadowOf(profile).getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Saving a stored user ends in the update message, not in registration.
        assertEquals("Profile updated successfully", save(profile));

        JsonObject user = server.store.first("users", "id", "7");
        assertEquals("Mysuru", user.get("city").getAsString());
        assertEquals("Asha", user.get("first_name").getAsString());
        String url = user.get("profile_pic_url").getAsString();
        Bitmap square;
        try (InputStream in = new URL(url).openStream()) {
            square = BitmapFactory.decodeStream(in);
        }
        // A 60x30 pick comes back from the server as 30x30, so the crop made a square on the
        // shorter side before upload.
        assertEquals(30, square.getWidth());
        assertEquals(30, square.getHeight());
        // The server's picture URL is also written to the local user_details table.
        assertEquals(url, LaunchScreenActivityTest.single(profile, "select profile_pic_url from user_details"));
        assertEquals(DashboardActivity.class.getName(), Run.nextActivity(profile).getComponent().getClassName());
    }

    @Test
    public void emptyColourCodeOpensTheProfileWithTheDefaultToolbar() {
        // An empty colour code must fall back to the default toolbar colour; Color.parseColor
        // throws on an empty string.
        Constants.COLOR_CODE = "";
        // Built with no intent extras, since only the toolbar colour is checked.
        RetrivedProfileActivity profile = Robolectric.buildActivity(RetrivedProfileActivity.class).setup().get();
        assertEquals(Color.parseColor("#9F1127"), ((ColorDrawable) profile.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void errorStatusOnUpdateShowsTheFailureAndKeepsEditing() {
        LaunchScreenActivityTest.signIn(server, "9876543210");
        RetrivedProfileActivity profile = profileFromLaunchScreen(new Intent().putExtra("user_id", "7").putExtra("phone", "9876543210"));
        Run.until(() -> field(profile, R.id.edit_ret_FirstName).getText().toString().equals("Asha"));
        Run.click(profile.findViewById(R.id.btn_ret_profile_edit));
        // Makes the server fail the updateProfile call.
        server.fail("updateProfile");
        assertEquals(profile.getString(R.string.error_something_went_wrong), save(profile));
        // After the failure message the form stays editable, so the user can retry without tapping
        // Edit again.
        assertTrue(field(profile, R.id.edit_ret_FirstName).isEnabled());
    }
}
