package com.login;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import com.DrateVia.LaunchScreenActivity;
import com.evtavia.MyFirebaseInstanceIDService;
import com.peldavel.R;
import com.peldavel.Run;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ask for an OTP, log in with it, and the push token sent at login. */
@RunWith(RobolectricTestRunner.class)
public class OtpRequestActivityTest {

    /**
     * Replaced in each setUp, so routes and failures set by one test do not carry over.
     */
    private StandInServer server;
    private OtpRequestActivity screen;

    /**
     * Building the server before the screen means whatever the screen sends at setup already
     * reaches this server.
     */
    @Before
    public void setUp() throws Exception {
        server = Run.server();
        screen = Robolectric.buildActivity(OtpRequestActivity.class).setup().get();
    }

    /**
     * The screen checks the number's format itself before anything is sent.
     */
    private void askOtp(String phone) {
        ((EditText) screen.findViewById(R.id.edit_mobilenumber)).setText(phone);
        Run.click(screen.findViewById(R.id.btn_get_otp));
    }

    /**
     * Reads the "otp" field from the first "otps" row whose phone matches.
     */
    private String serverOtp(String phone) {
        return server.store.first("otps", "phone", phone).get("otp").getAsString();
    }

    @Test
    public void knownNumberGetsOtpFieldAndLogin() {
        // 9876543210 belongs to the stored user 7, so the reply shows the login button.
        askOtp("9876543210");
        Run.until(() -> screen.findViewById(R.id.btn_get_login).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_my_password).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_get_register).getVisibility());
    }

    @Test
    public void newNumberGetsOtpFieldAndRegister() {
        // A number the server does not know gets the register button instead of login.
        askOtp("9000000001");
        Run.until(() -> screen.findViewById(R.id.btn_get_register).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_my_password).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_get_login).getVisibility());
    }

    @Test
    public void nineDigitsGiveMessageAndSendNothing() {
        // Nine digits fail the format check. The toast is asserted straight away without polling,
        // and the server's call log shows no generateOtp request.
        askOtp("987654321");
        assertEquals(screen.getString(R.string.error_mobile_validation), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().contains("generateOtp"));
    }

    @Test
    public void loginWithServersOtpStoresUserFamilyAndEvents() {
        askOtp("9876543210");
        Run.until(() -> screen.findViewById(R.id.btn_get_login).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.edit_my_password)).setText(serverOtp("9876543210"));
        Run.click(screen.findViewById(R.id.btn_get_login));

        Intent next = Run.nextActivity(screen);
        assertEquals(LaunchScreenActivity.class.getName(), next.getComponent().getClassName());
        // The user id travels to the launch screen as a string extra.
        assertEquals("7", next.getStringExtra("user_id"));
        // Opens the app's own database file to read what the login stored.
        SQLiteDatabase db = screen.openOrCreateDatabase("peldavel.db", 0, null);
        assertEquals("7", single(db, "select id from user_details"));
        assertEquals("Meena", single(db, "select fname from family_members"));
        // Ordering the ids in the subquery fixes the order group_concat joins them in, so both
        // events read as "3,5".
        assertEquals("3,5", single(db, "select group_concat(id) from (select id from master_event_ids order by id)"));
        db.close();
    }

    @Test
    public void wrongOtpShowsErrorAndDoesNotLogIn() {
        askOtp("9876543210");
        Run.until(() -> screen.findViewById(R.id.btn_get_login).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.edit_my_password)).setText("0000".equals(serverOtp("9876543210")) ? "1111" : "0000");
        Run.click(screen.findViewById(R.id.btn_get_login));

        // A wrong code is rejected without a login request; the screen only shows an error dialog.
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlerType());
        assertTrue(dialog.isShowing());
        assertFalse(server.calls().contains("login"));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void loginSendsThePushTokenTheServiceKeeps() {
        // Application start has queued a start of the token service; the test starts it by hand,
        // since Robolectric only records started services.
        Application app = RuntimeEnvironment.getApplication();
        Intent tokenEvent = shadowOf(app).getNextStartedService();
        assertEquals(MyFirebaseInstanceIDService.class.getName(), tokenEvent.getComponent().getClassName());
        // startCommand with flags 0 and start id 1 runs the service, which fills the static TOKEN
        // the login later sends.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, tokenEvent).create().startCommand(0, 1);
        assertTrue(MyFirebaseInstanceIDService.TOKEN.length() > 0);

        askOtp("9876543210");
        Run.until(() -> screen.findViewById(R.id.btn_get_login).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.edit_my_password)).setText(serverOtp("9876543210"));
        Run.click(screen.findViewById(R.id.btn_get_login));
        Run.nextActivity(screen);
        // The users row for id 7 must now hold exactly the token the service kept.
        assertEquals(MyFirebaseInstanceIDService.TOKEN,
                server.store.first("users", "id", "7").get("device_token").getAsString());
    }

    @Test
    public void errorStatusForTheOtpGivesTheOtpButtonBack() {
        // From here the server answers generateOtp with an error status.
        server.fail("generateOtp");
        askOtp("9876543210");
        // After the error the OTP button is visible again and login stays hidden, so the user can
        // retry.
        Run.until(() -> screen.findViewById(R.id.btn_get_otp).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_get_login).getVisibility());
    }

    @Test
    public void errorStatusForTheLoginStaysOnTheScreen() {
        askOtp("9876543210");
        Run.until(() -> screen.findViewById(R.id.btn_get_login).getVisibility() == View.VISIBLE);
        // The failure is set only after the OTP step, so just the login call gets the error
        // status.
        server.fail("login");
        ((EditText) screen.findViewById(R.id.edit_my_password)).setText(serverOtp("9876543210"));
        Run.click(screen.findViewById(R.id.btn_get_login));
        // The dialog field going null shows the reply was handled; only then is it sure that no
        // activity was started.
        Run.until(() -> screen.progressdialog == null);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Reads the first column of the first row and closes the cursor before returning the value.
     */
    private static String single(SQLiteDatabase db, String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }
}
