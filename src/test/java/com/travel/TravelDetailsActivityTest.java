/*
 * Tests the privileged-guest travel flow, in which PriGuestJson_splashscreen fetches travel info
 * and starts TravelDetailsActivity. Each test first calls dashboard to seed the static Constants,
 * the two preference files and the user row in "peldavel.db". travelTile then runs the splash and
 * builds the screen from the Intent the splash started. Assertions compare the screen's views, the
 * server's "travel" and "family" stores, and the local "privilege_guest" table read through local.
 * A "GetPrivillegeInfo" value in "MyPrefsFileUpdated" acts as a stamp: the tests show the splash
 * fetching again only when it changes. Server failures and route swaps on the StandInServer drive
 * the error paths.
 */
package com.travel;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.Cytalor.ui.RetrivedProfileActivity;
import com.google.gson.JsonObject;
import com.peldavel.R;
import com.peldavel.Run;
import com.telsanor.DashboardActivity;
import com.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Travel info, editing it, family members: Travel tile → PriGuestJson_splashscreen → TravelDetailsActivity. */
@RunWith(RobolectricTestRunner.class)
public class TravelDetailsActivityTest {

    /**
     * A new server per test, so store edits and failures do not leak between tests.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
        // A static field keeps its value across tests in the same class loader, so the member
        // relation picked earlier is cleared.
        TravelDetailsActivity.relation_fmember = null;
    }

    /** What the dashboard leaves for the user and event; the user's row as login stored it. */
    static void dashboard(String userId, String eventId, String privileged) {
        Application app = RuntimeEnvironment.getApplication();
        // The screens read these statics and preferences directly, so all of them must be set
        // before the splash is built.
        Constants.USER_ID = userId;
        Constants.MASTER_EVENT_ID = eventId;
        DashboardActivity.MASTER_EVENT_ID = eventId;
        Constants.IS_PRIVILEGE_GUEST = privileged;
        Constants.COLOR_CODE = "#9F1127";
        Constants.COLOR_TEXTVIEW = "#333333";
        Constants.TEMPLATE = "1";
        // A stamp of "1" here is what storedCopyIsShownUntilTheStampMoves and
        // changedInfoIsFetchedAgainAfterAFailedFetch later raise to "2" to force a new fetch.
        app.getSharedPreferences("MyPrefsFileOld", 0).edit().putString("is_privilege", privileged).commit();
        app.getSharedPreferences("MyPrefsFileUpdated", 0).edit().putString("master_event_id", eventId)
                .putString("GetPrivillegeInfo", "1").commit();
        ContentValues user = new ContentValues();
        user.put("id", userId);
        user.put("first_name", "Asha");
        user.put("middle_name", "");
        user.put("last_name", "Rao");
        user.put("phone", "9876543210");
        user.put("email", "asha@mail.example");
        // Stands for the user row the login would have stored; the screen shows names from it.
        SQLiteDatabase db = app.openOrCreateDatabase("peldavel.db", 0, null);
        db.insert("user_details", null, user);
        db.close();
    }

    /** The Travel tile: the splash, then the screen it starts. */
    private static TravelDetailsActivity travelTile() {
        PriGuestJson_splashscreen splash = Robolectric.buildActivity(PriGuestJson_splashscreen.class).setup().get();
        // The screen is built from the Intent the splash started, so extras and the local table
        // come from a real fetch.
        return Robolectric.buildActivity(TravelDetailsActivity.class, Run.nextActivity(splash)).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String local(String column) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("peldavel.db", 0, null);
        Cursor cursor = db.rawQuery("select " + column + " from privilege_guest", null);
        cursor.moveToFirst();
        // The row count is prefixed, so "1:IndiGo" asserts a single row holding "IndiGo". A
        // duplicated row yields "2:…" and fails. An empty stored value reads as "1:".
        String value = cursor.getCount() + ":" + cursor.getString(0);
        cursor.close();
        db.close();
        return value;
    }

    @Test
    public void travelTileShowsTravelReturnCarAndStay() {
        dashboard("7", "3", "1");
        TravelDetailsActivity screen = travelTile();

        assertEquals("Asha  Rao", text(screen, R.id.fname));
        assertEquals("IndiGo", text(screen, R.id.airline));
        assertEquals("6E 2134", text(screen, R.id.flightno));
        assertEquals("12-02-2030", text(screen, R.id.fl_journeydate));
        assertEquals("Karnataka Express", text(screen, R.id.ret_trainname));
        assertEquals("Suresh", text(screen, R.id.car_drivername));
        // Times show with two spaces before AM or PM, and are sent to the server the same way.
        assertEquals("5:45  PM", text(screen, R.id.ret_car_pickuptime));
        assertEquals("12 Park Road, Bengaluru", text(screen, R.id.pri_edt_acchomeaddr));
        assertTrue(screen.findViewById(R.id.flightinfo_layout).isShown());
        assertTrue(screen.findViewById(R.id.ret_traininfo_layout).isShown());
        assertFalse(screen.findViewById(R.id.athotel_rel17).isShown());
        assertTrue(screen.findViewById(R.id.editimage).isShown());
        // The fetch has already written the local table, with one row.
        assertEquals("1:IndiGo", local("travel_company"));
    }

    /** Sets the time in the screen's shared picker (a second pick in one screen misreads the hour under Robolectric). */
    private static void pickTime(TravelDetailsActivity screen, int field, int hour, int minute) {
        Run.click(screen.findViewById(field));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the time on the picker the field opened; the positive button then writes it back
        // into the field.
        time.updateTime(hour, minute);
        Run.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void editWithPickersAndSaveUpdatesServerAndLocalTable() {
        dashboard("7", "3", "1");
        TravelDetailsActivity screen = travelTile();
        Run.click(screen.findViewById(R.id.editimage));
        type(screen, R.id.airline, "Vistara");
        Run.click(screen.findViewById(R.id.fl_journeydate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 1 is February; the pick is stored as
        // "11-02-2030" (day-month-year).
        date.updateDate(2030, 1, 11);
        Run.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        pickTime(screen, R.id.flight_deptime, 12, 30);
        Run.click(screen.findViewById(R.id.pri_radio_acchotel));
        type(screen, R.id.pri_edt_acchotelname, "Hotel Lotus");
        type(screen, R.id.pri_edt_acchoteladdr, "MG Road");
        type(screen, R.id.pri_edt_acchotelphone, "08041234567");
        Run.click(screen.findViewById(R.id.btn_save_priguests));
        Run.until(() -> "Updated sucessfully".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject record = server.store.first("travel", "event_id", "3", "user_id", "7");
        assertEquals("Vistara", record.get("name").getAsString());
        assertEquals("11-02-2030", record.get("date").getAsString());
        assertEquals("12:30  PM", record.get("departure").getAsString());
        assertEquals("08041234567", record.get("hotel_phone").getAsString());
        // Choosing a hotel stay sends the home address as empty.
        assertEquals("", record.get("home_add").getAsString());
        assertEquals("1:Vistara", local("travel_company"));
        assertEquals("1:12:30  PM", local("travel_deptime"));
        assertEquals("1:08041234567", local("accommodation_hotelphone"));
        assertTrue(screen.findViewById(R.id.athotel_rel17).isShown());
        // After saving, the screen leaves edit mode and the fields are disabled again.
        assertFalse(screen.findViewById(R.id.airline).isEnabled());
    }

    @Test
    public void guestWithoutTravelYetAddsItWithTheAddButton() {
        // Event "5" has no travel record, so this guest is made privileged there to reach the
        // empty state.
        server.store.first("guests", "event_id", "5", "phone", "9876543210").addProperty("is_privilege", "1");
        dashboard("7", "5", "1");
        TravelDetailsActivity screen = travelTile();
        assertFalse(screen.findViewById(R.id.parent_lnr_travelinfo).isShown());
        assertTrue(screen.findViewById(R.id.btn_addtravelinfo_float).isShown());

        Run.click(screen.findViewById(R.id.btn_addtravelinfo_float));
        type(screen, R.id.airline, "Vistara");
        type(screen, R.id.pri_edt_acchomeaddr, "3 Hill Street");
        Run.click(screen.findViewById(R.id.pri_guest_savedata));
        Run.until(() -> "Updated sucessfully".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject record = server.store.first("travel", "event_id", "5", "user_id", "7");
        // A new record saved from the add form gets travel type "Flight".
        assertEquals("Flight", record.get("travel_type").getAsString());
        assertEquals("Vistara", record.get("name").getAsString());
        assertEquals("1:Vistara", local("travel_company"));
        assertTrue(screen.findViewById(R.id.flightinfo_layout).isShown());
        assertTrue(screen.findViewById(R.id.athome_rel17).isShown());
    }

    @Test
    public void midnightPickedShowsTwelveAm() {
        dashboard("7", "3", "1");
        TravelDetailsActivity screen = travelTile();
        Run.click(screen.findViewById(R.id.editimage));
        // Hour 0, minute 5 shows as "12:05  AM", not "0:05".
        pickTime(screen, R.id.car_pickuptime, 0, 5);
        assertEquals("12:05  AM", text(screen, R.id.car_pickuptime));
    }

    @Test
    public void hotelThenHomeSavesOnlyTheHome() {
        dashboard("7", "3", "1");
        TravelDetailsActivity screen = travelTile();
        Run.click(screen.findViewById(R.id.editimage));
        Run.click(screen.findViewById(R.id.pri_radio_acchotel));
        type(screen, R.id.pri_edt_acchotelname, "Hotel Lotus");
        type(screen, R.id.pri_edt_acchoteladdr, "MG Road");
        Run.click(screen.findViewById(R.id.btn_save_priguests));
        // Each save ends with one toast, so the toast count marks when each save has finished.
        Run.until(() -> ShadowToast.shownToastCount() == 1);

        Run.click(screen.findViewById(R.id.editimage));
        Run.click(screen.findViewById(R.id.pri_radio_acchome));
        type(screen, R.id.pri_edt_acchomeaddr, "3 Hill Street");
        Run.click(screen.findViewById(R.id.btn_save_priguests));
        Run.until(() -> ShadowToast.shownToastCount() == 2);

        assertEquals("Updated sucessfully", ShadowToast.getTextOfLatestToast());
        JsonObject record = server.store.first("travel", "event_id", "3", "user_id", "7");
        assertEquals("3 Hill Street", record.get("home_add").getAsString());
        assertEquals("", record.get("hotel_name").getAsString());
        // Switching to home clears the hotel name in the local table as well as on the server.
        assertEquals("1:", local("accommodation_hotelname"));
        assertTrue(screen.findViewById(R.id.athome_rel17).isShown());
        assertFalse(screen.findViewById(R.id.athotel_rel17).isShown());
    }

    @Test
    public void failedUpdateSaysSo() {
        dashboard("7", "3", "1");
        TravelDetailsActivity screen = travelTile();
        Run.click(screen.findViewById(R.id.editimage));
        type(screen, R.id.airline, "Vistara");
        server.fail("updatePrivillegeInfo");
        Run.click(screen.findViewById(R.id.btn_save_priguests));
        Run.until(() -> ShadowToast.shownToastCount() == 1);

        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        // The failed update leaves the local row unchanged, so the local table is written only
        // after the server accepts the change.
        assertEquals("1:IndiGo", local("travel_company"));
    }

    @Test
    public void splashGoesBackWhenTheServiceHasNoRecordOrFails() {
        dashboard("7", "5", "1");
        PriGuestJson_splashscreen splash = Robolectric.buildActivity(PriGuestJson_splashscreen.class).setup().get();
        // For event "5" the splash just finishes, with its loading dialog dismissed.
        Run.until(splash::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        dashboard("7", "3", "1");
        server.fail("GetPrivillegeInfo");
        splash = Robolectric.buildActivity(PriGuestJson_splashscreen.class).setup().get();
        Run.until(splash::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed fetch also ends the splash without starting the travel screen.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void changedInfoIsFetchedAgainAfterAFailedFetch() {
        dashboard("7", "3", "1");
        travelTile();
        JsonObject record = server.store.first("travel", "id", "1");
        record.addProperty("name", "Akasa Air");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFileUpdated", 0).edit()
                .putString("GetPrivillegeInfo", "2").commit();
        // The fetch route is swapped for one that answers null. The handler it returns is put back
        // afterwards, so only this splash sees the failure.
        StandInServer.Route fetch = server.route("GetPrivillegeInfo", r -> null);
        PriGuestJson_splashscreen splash = Robolectric.buildActivity(PriGuestJson_splashscreen.class).setup().get();
        Run.until(splash::isFinishing);

        server.route("GetPrivillegeInfo", fetch);
        // After the failed fetch the raised stamp still triggers a fetch, so the new airline
        // appears.
        assertEquals("Akasa Air", text(travelTile(), R.id.airline));
    }

    @Test
    public void offlineWithoutAStoredGuestIdGoesToTheProfile() {
        dashboard("7", "3", "1");
        Application app = RuntimeEnvironment.getApplication();
        // A stamp in the older preference file, with no active network, sends the splash to the
        // profile screen instead of the travel screen.
        app.getSharedPreferences("MyPrefsFileOld", 0).edit().putString("GetPrivillegeInfo", "1").commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PriGuestJson_splashscreen splash = Robolectric.buildActivity(PriGuestJson_splashscreen.class).setup().get();

        assertEquals(RetrivedProfileActivity.class.getName(), Run.nextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void guestNotPrivilegedSeesNoTravelAndCannotEdit() {
        dashboard("8", "3", "0");
        TravelDetailsActivity screen = travelTile();

        // A guest who is not privileged causes no travel fetch at all. The screen then hides
        // travel and editing and keeps only the add-members button.
        assertFalse(server.calls().contains("GetPrivillegeInfo"));
        assertFalse(screen.findViewById(R.id.parent_lnr_travelinfo).isShown());
        assertFalse(screen.findViewById(R.id.editimage).isShown());
        assertFalse(screen.findViewById(R.id.btn_addtravelinfo_float).isShown());
        assertFalse(screen.findViewById(R.id.btn_save_priguests).isShown());
        assertTrue(screen.findViewById(R.id.addmembersbtn).isShown());
    }

    @Test
    public void hotelStayShowsTheHotelsPhone() {
        server.store.first("guests", "event_id", "4", "phone", "9876543210").addProperty("is_privilege", "1");
        dashboard("7", "4", "1");
        TravelDetailsActivity screen = travelTile();

        assertTrue(screen.findViewById(R.id.athotel_rel17).isShown());
        assertEquals("Sea Princess", text(screen, R.id.pri_edt_acchotelname));
        // Event "4"'s record is a hotel stay; its name, phone and room fill the hotel fields.
        assertEquals("02226117600", text(screen, R.id.pri_edt_acchotelphone));
        assertEquals("508", text(screen, R.id.pri_edt_acchotelroom));
    }

    @Test
    public void storedCopyIsShownUntilTheStampMoves() {
        dashboard("7", "3", "1");
        travelTile();
        server.store.first("travel", "id", "1").addProperty("name", "Akasa Air");

        // The second tile shows the stored copy, and only one fetch is made over both tiles.
        assertEquals("IndiGo", text(travelTile(), R.id.airline));
        assertEquals(Collections.singletonList("GetPrivillegeInfo"), server.calls());

        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFileUpdated", 0).edit()
                .putString("GetPrivillegeInfo", "2").commit();
        // Raising the stamp makes the next tile fetch again, and the new value replaces the old
        // one in the local table.
        assertEquals("Akasa Air", text(travelTile(), R.id.airline));
        assertEquals("1:Akasa Air", local("travel_company"));
    }

    /** Opens the add-member dialog and fills it. */
    private static Dialog addMember(TravelDetailsActivity screen, String first, String last, String phone) {
        Run.click(screen.findViewById(R.id.addmembersbtn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.addfamily_fname_edt)).setText(first);
        ((EditText) dialog.findViewById(R.id.addfamily_lname_edt)).setText(last);
        ((EditText) dialog.findViewById(R.id.addfamily_contact_edt)).setText(phone);
        return dialog;
    }

    @Test
    public void addFamilyMemberRegistersAndListsIt() {
        dashboard("7", "3", "1");
        TravelDetailsActivity screen = travelTile();
        Dialog dialog = addMember(screen, "Kiran", "Rao", "9876500002");
        ((Spinner) dialog.findViewById(R.id.spin_dialog_addfamily)).setSelection(3);
        Run.click(dialog.findViewById(R.id.addfamily_savebtn));
        Run.until(() -> server.store.first("family", "phone", "9876500002") != null);

        JsonObject member = server.store.first("family", "phone", "9876500002");
        assertEquals("7", member.get("user_id").getAsString());
        assertEquals("Kiran", member.get("first_name").getAsString());
        assertEquals("Brother", member.get("relation").getAsString());
        LinearLayout list = (LinearLayout) screen.findViewById(R.id.lnr_addfamilymember);
        // The member list gains four child rows. Row 1 holds the name and row 3 the relation, each
        // text starting with a space.
        assertEquals(4, list.getChildCount());
        assertEquals(" Kiran  Rao", ((TextView) ((LinearLayout) list.getChildAt(1)).getChildAt(1)).getText().toString());
        assertEquals(" Brother", ((TextView) ((LinearLayout) list.getChildAt(3)).getChildAt(1)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void familyDialogRefusesMissingFieldAndShortNumber() {
        dashboard("7", "3", "1");
        TravelDetailsActivity screen = travelTile();
        // An empty last name is refused before the phone number is checked.
        Dialog dialog = addMember(screen, "Kiran", "", "9876500002");
        Run.click(dialog.findViewById(R.id.addfamily_savebtn));
        assertEquals("Enter all fields", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.addfamily_lname_edt)).setText("Rao");
        ((EditText) dialog.findViewById(R.id.addfamily_contact_edt)).setText("987650000");
        Run.click(dialog.findViewById(R.id.addfamily_savebtn));
        // A nine-digit number is refused. The dialog stays open, no "register" call is made, and
        // the member list stays empty.
        assertEquals("Enter 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(server.calls().contains("register"));
        assertEquals(0, ((LinearLayout) screen.findViewById(R.id.lnr_addfamilymember)).getChildCount());
    }
}
