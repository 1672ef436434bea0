/*
 * Exercises the launch screen's three tabs (the user's events, open invitations and past events),
 * joining by event code, refresh, and the accept, reject and delete actions, each against the
 * server from Run.server(). Static helpers sign in through the OTP screen, wait for a tab's list,
 * find a tab's fragment, tap the result dialog and read one value from the app's local database.
 * The splash and profile tests reuse these helpers. The tests check the guest state in the server
 * store, the local master_event_ids table, the "MyPrefsFileUpdated" preferences and which activity
 * starts next.
 */
package com.DrateVia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.Bridato.Event_splash_screen;
import com.Cytalor.ui.SelectEventFragment;
import com.login.OtpRequestActivity;
import com.peldavel.R;
import com.peldavel.Run;
import com.telsanor.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Pick an event in a tab, join by code, refresh, accept/reject, delete a past event. */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreenActivityTest {

    /**
     * Fetched again before each test by setUp; guestState and the assertions read its store.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
    }

    /** Signs in with the OTP screen; the intent of the launch screen it opens. */
    public static Intent signInIntent(StandInServer server, String phone) {
        // Runs the real OTP flow: request a code, wait for the login button, type the code from
        // the server's otps table, then log in.
        OtpRequestActivity otp = Robolectric.buildActivity(OtpRequestActivity.class).setup().get();
        ((EditText) otp.findViewById(R.id.edit_mobilenumber)).setText(phone);
        Run.click(otp.findViewById(R.id.btn_get_otp));
        // The login button shows only once the OTP request has returned for a number with an
        // account; a new number gets the register button instead.
        Run.until(() -> otp.findViewById(R.id.btn_get_login).getVisibility() == View.VISIBLE);
        ((EditText) otp.findViewById(R.id.edit_my_password)).setText(
                server.store.first("otps", "phone", phone).get("otp").getAsString());
        Run.click(otp.findViewById(R.id.btn_get_login));
        // Returns the intent the OTP screen started, so the launch screen gets the same extras it
        // would in the app.
        return Run.nextActivity(otp);
    }

    /** The launch screen sign-in opens, its tooltip intent consumed. */
    public static LaunchScreenActivity signIn(StandInServer server, String phone) {
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class, signInIntent(server, phone)).setup().get();
        // The launch screen starts a tooltip activity when created; taking that intent here leaves
        // nextActivity free for the one a test triggers.
        shadowOf(launch).getNextStartedActivity();
        return launch;
    }

    /** The list of the tab's page, once the server's events are in it (header and first row drawn). */
    public static ExpandableListView list(LaunchScreenActivity launch, Class<? extends Fragment> page, int listId) {
        // Tab index by page class: SelectEventFragment is 0, OpenEventTab is 1, and any other
        // class selects 2, the past tab.
        launch.tabLayoutevents.getTabAt(page == SelectEventFragment.class ? 0 : page == OpenEventTab.class ? 1 : 2).select();
        // A one-element array, so the lambda can store the list it finds.
        ExpandableListView[] list = new ExpandableListView[1];
        Run.until(() -> {
            // Rescanned on each poll, since a page's view exists only after the pager has created
            // it.
            for (Fragment f : launch.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    list[0] = (ExpandableListView) f.getView().findViewById(listId);
                }
            }
            // More than one child means a month header plus at least one event row; an empty list,
            // or a header alone, keeps the wait going.
            return list[0] != null && list[0].getChildCount() > 1;
        });
        return list[0];
    }

    /**
     * Returns the first fragment of the class, or null when the manager holds none; callers
     * dereference the result, so that tab must already exist.
     */
    static Fragment fragment(LaunchScreenActivity launch, Class<? extends Fragment> page) {
        for (Fragment f : launch.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the result dialog and taps its button. */
    public static SweetAlertDialog confirm() {
        // The progress dialog is a SweetAlertDialog too, so the wait also requires a non-progress
        // type, which is the one that carries the result text.
        Run.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() != SweetAlertDialog.PROGRESS_TYPE);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Tapping confirm runs the screen's listener, which is what starts the next activity in
        // the accept, reject and delete flows.
        Run.click(dialog.findViewById(R.id.confirm_button));
        return dialog;
    }

    /**
     * Returns the first column of the first row, or null when there are no rows; the cursor and
     * the database are closed on each call.
     */
    public static String single(Activity screen, String sql) {
        // Mode 0 is Context.MODE_PRIVATE, and the same file name opens the database the app
        // writes.
        SQLiteDatabase db = screen.openOrCreateDatabase("peldavel.db", 0, null);
        Cursor cursor = db.rawQuery(sql, null);
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        db.close();
        return value;
    }

    /**
     * The state of the signed-in number's invitation to eventId, as the server store holds it.
     */
    private String guestState(String eventId) {
        return server.store.first("guests", "event_id", eventId, "phone", "9876543210").get("state").getAsString();
    }

    @Test
    public void tabsListTheUsersEventsAndAPickedOneOpensItsDashboard() {
        LaunchScreenActivity launch = signIn(server, "9876543210");
        ExpandableListView open = list(launch, OpenEventTab.class, R.id.list_open_events);
        // Each tab lists its events under a month header: child 0 is the header and child 1 is the
        // first event row.
        assertEquals("November 2031", text(open.getChildAt(0), R.id.txt_select_even_date));
        assertEquals("Neha weds Arjun", text(open.getChildAt(1), R.id.txt_ev_name_inlist));
        ExpandableListView past = list(launch, PastEventTab.class, R.id.list_previous_wedding);
        assertEquals("Priya weds Karan", text(past.getChildAt(1), R.id.txt_ev_name_inlist));
        ExpandableListView mine = list(launch, SelectEventFragment.class, R.id.listviewMasterEvents);
        assertEquals("February 2030", text(mine.getChildAt(0), R.id.txt_select_even_date));
        assertEquals("Asha weds Ravi", text(mine.getChildAt(1), R.id.txt_ev_name_inlist));

        // Tapping the first event of the user's own list opens the splash screen, which then
        // starts the dashboard.
        mine.performItemClick(mine.getChildAt(1), 1, mine.getItemIdAtPosition(1));
        Intent splash = Run.nextActivity(launch);
        assertEquals(Event_splash_screen.class.getName(), splash.getComponent().getClassName());
        Event_splash_screen screen = Robolectric.buildActivity(Event_splash_screen.class, splash).setup().get();
        assertEquals(DashboardActivity.class.getName(), Run.nextActivity(screen).getComponent().getClassName());
        // The picked event's id, 3, is stored under master_event_id.
        assertEquals("3", launch.getSharedPreferences("MyPrefsFileUpdated", 0).getString("master_event_id", null));
    }

    @Test
    public void knownCodeJoinsTheEventAndOpensTheDashboard() {
        LaunchScreenActivity launch = signIn(server, "9876543210");
        // btn_search opens the event-code dialog.
        Run.click(launch.findViewById(R.id.btn_search));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_masterEventCode)).setText("MEERA2031");
        Run.click(dialog.findViewById(R.id.btn_get_M_id));

        assertEquals(DashboardActivity.class.getName(), Run.nextActivity(launch).getComponent().getClassName());
        assertEquals("accepted", guestState("6"));
        assertEquals("Meera", single(launch, "select bride from master_event_ids where id='6'"));
        // Joining stores the event locally exactly once, so the count is 1.
        assertEquals("1", single(launch, "select count(*) from master_event_ids where id='6'"));
        assertEquals("6", launch.getSharedPreferences("MyPrefsFileUpdated", 0).getString("master_event_id", null));
    }

    @Test
    public void unknownCodeShowsServersMessageAndBlankCodeSendsNothing() {
        LaunchScreenActivity launch = signIn(server, "9876543210");
        Run.click(launch.findViewById(R.id.btn_search));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_masterEventCode)).setText("  ");
        Run.click(dialog.findViewById(R.id.btn_get_M_id));
        assertEquals("Please enter event code", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().contains("addEventMaster"));

        ((EditText) dialog.findViewById(R.id.edt_masterEventCode)).setText("NOSUCH1");
        Run.click(dialog.findViewById(R.id.btn_get_M_id));
        // An unknown code gets the server's message as a toast, waited for because the reply is
        // asynchronous; no screen starts after it.
        Run.until(() -> "Invalid event code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void pastTabCodeJoinsTheSignedInUser() {
        LaunchScreenActivity launch = signIn(server, "9876543210");
        // Waits for the past tab so its fragment exists before showpopup is called on it directly.
        list(launch, PastEventTab.class, R.id.list_previous_wedding);
        ((PastEventTab) fragment(launch, PastEventTab.class)).showpopup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_masterEventCode)).setText("MEERA2031");
        Run.click(dialog.findViewById(R.id.btn_get_M_id));

        assertEquals(DashboardActivity.class.getName(), Run.nextActivity(launch).getComponent().getClassName());
        assertEquals("accepted", guestState("6"));
    }

    @Test
    public void errorStatusOnMyEventsRefreshKeepsTheStoredEvents() {
        LaunchScreenActivity launch = signIn(server, "9876543210");
        list(launch, SelectEventFragment.class, R.id.listviewMasterEvents);
        // The refresh's settings call fails; the events stored before it must survive.
        server.fail("settings");
        Run.click(fragment(launch, SelectEventFragment.class).getView().findViewById(R.id.btn_refresh));
        // Waits until the call has been made and the progress dialog has closed.
        Run.until(() -> server.calls().contains("settings") && !ShadowDialog.getLatestDialog().isShowing());
        // Ids 3 and 5 remain; ordering them keeps the concatenated string stable.
        assertEquals("3,5", single(launch, "select group_concat(id) from (select id from master_event_ids order by id)"));
    }

    /** The screen closes while the open and past tabs still wait for their lists; no reply may reach them. */
    @Test
    public void leavingBeforeTheEventListsArriveLeavesTheClosedScreenAlone() {
        // No sign-in: only a phone extra, with no user_id, opens the launch screen.
        ActivityController<LaunchScreenActivity> controller =
                Robolectric.buildActivity(LaunchScreenActivity.class, new Intent().putExtra("phone", "9000000003")).setup();
        OpenEventTab open = (OpenEventTab) fragment(controller.get(), OpenEventTab.class);
        // Waits for the first empty result so the open tab is idle, then starts a second fetch
        // that is still pending when the screen closes.
        Run.until(() -> open.txt_no_record_prev.getVisibility() == View.VISIBLE);
        open.GetOpenEvents();
        // Selecting tab 2 makes the past tab start its own fetch.
        controller.get().tabLayoutevents.getTabAt(2).select();
        // The screen is destroyed with both requests still in flight.
        controller.pause().stop().destroy();
        // Keeps the loop turning for 3 seconds so the late replies arrive; the test passes if none
        // of them throws on the closed screen.
        long end = System.currentTimeMillis() + 3000;
        Run.until(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void refreshStoresTheUsersEventsWithParents() {
        LaunchScreenActivity launch = signIn(server, "9876543210");
        // Marks event 4 as accepted on the server only, so the refresh has to fetch it.
        server.store.first("guests", "event_id", "4").addProperty("state", "accepted");
        Run.click(launch.findViewById(R.id.btn_refresh));
        Run.until(() -> single(launch, "select id from master_event_ids where id='4'") != null);
        // distinct keeps repeated rows out of the check; after the refresh the ids are 3, 4 and 5.
        assertEquals("3,4,5", single(launch, "select group_concat(id) from (select distinct id from master_event_ids order by id)"));
        // The refreshed event also stores its parents' names.
        assertEquals("D/o Mr. & Mrs. Shah", single(launch, "select brideparent from master_event_ids where id='4'"));
    }

    @Test
    public void acceptedOpenEventIsRecordedAndItsSplashShowsIt() {
        LaunchScreenActivity launch = signIn(server, "9876543210");
        View row = list(launch, OpenEventTab.class, R.id.list_open_events).getChildAt(1);
        // rel_accept_reject opens the row's actions, and acceptevent sends the acceptance.
        Run.click(row.findViewById(R.id.rel_accept_reject));
        Run.click(row.findViewById(R.id.acceptevent));
        // Accepting ends in a success dialog.
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, confirm().getAlerType());

        assertEquals("accepted", guestState("4"));
        Intent splash = Run.nextActivity(launch);
        Event_splash_screen screen = Robolectric.buildActivity(Event_splash_screen.class, splash).setup().get();
        // The splash opened after confirm shows the accepted event.
        assertEquals("Arjun", ((TextView) screen.findViewById(R.id.txt_groomname)).getText().toString());
    }

    @Test
    public void rejectedOpenEventIsRecordedAndTheOpenTabComesBack() {
        LaunchScreenActivity launch = signIn(server, "9876543210");
        View row = list(launch, OpenEventTab.class, R.id.list_open_events).getChildAt(1);
        Run.click(row.findViewById(R.id.rel_accept_reject));
        Run.click(row.findViewById(R.id.rejectevent));
        confirm();

        assertEquals("deleted", guestState("4"));
        // Rejecting restarts the launch screen on the open tab, with both the tab strip and the
        // pager at index 1.
        LaunchScreenActivity again = Robolectric.buildActivity(LaunchScreenActivity.class, Run.nextActivity(launch)).setup().get();
        assertEquals(1, again.tabLayoutevents.getSelectedTabPosition());
        assertEquals(1, again.PagerEvents.getCurrentItem());
    }

    @Test
    public void deletedPastEventIsRecordedAndThePastTabComesBack() {
        LaunchScreenActivity launch = signIn(server, "9876543210");
        View row = list(launch, PastEventTab.class, R.id.list_previous_wedding).getChildAt(1);
        Run.click(row.findViewById(R.id.rel_openevent));
        Run.click(row.findViewById(R.id.delete));
        confirm();

        assertEquals("deleted", guestState("5"));
        // Deleting restarts it on the past tab, with both at index 2.
        LaunchScreenActivity again = Robolectric.buildActivity(LaunchScreenActivity.class, Run.nextActivity(launch)).setup().get();
        assertEquals(2, again.tabLayoutevents.getSelectedTabPosition());
        assertEquals(2, again.PagerEvents.getCurrentItem());
    }
}
