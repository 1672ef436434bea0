/*
 * Drives the invitations screen under Robolectric against StandInServer and checks that an RSVP
 * made from a list row or a pager page lands in two places: the server's sub_event_answers table
 * and the tags column of the app's local events_list table. Each test picks an event through
 * BridaToTest, opens EventsDashboard, clicks, and then polls with Run.until, because replies are
 * handled on the main looper. Event 3 shows the list and event 4 shows the pager. The error,
 * offline and calendar-share paths are covered as well.
 */
package com.obvara;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.provider.CalendarContract;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.peldavel.R;
import com.peldavel.Run;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** RSVP from the list and the pager, and the calendar entry. */
@RunWith(RobolectricTestRunner.class)
public class EventsDashboardTest {

    /**
     * Each test gets a fresh server from Run.server, which resets the store and clears the app's
     * statics, so no answer carries over between tests.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
    }

    /**
     * Reads the status the server stored for user 7 on the given sub-event; it is the server-side
     * counterpart of tags.
     */
    private String answer(String subEvent) {
        return server.store.first("sub_event_answers", "sub_event_id", subEvent, "user_id", "7").get("status").getAsString();
    }

    /**
     * Reads the app's own database file directly. It assumes the row exists: the result of
     * moveToFirst is ignored, so an unknown id makes getString throw. Run.until calls this
     * repeatedly, and because the cursor and database are closed on every call, no handle stays
     * open between polls.
     */
    static String tags(Context context, String subEvent) {
        SQLiteDatabase db = context.openOrCreateDatabase("peldavel.db", 0, null);
        Cursor c = db.rawQuery("select tags from events_list where id = ?", new String[]{subEvent});
        c.moveToFirst();
        String tags = c.getString(0);
        c.close();
        db.close();
        return tags;
    }

    @Test
    public void noFromTheListIsStoredOnServerAndLocally() {
        BridaToTest.pick(server, "3");
        EventsDashboard screen = BridaToTest.openInvitations();
        // Run.click runs the main looper once after the click so the request is sent. The reply
        // comes later, so the local tag is polled before the server row is checked.
        Run.click(BridaToTest.row(screen, 0).findViewById(R.id.btn_event_notcomming_disable));
        Run.until(() -> "No".equals(tags(screen, "31")));
        assertEquals("No", answer("31"));
    }

    @Test
    public void pagerForTemplate3AnswersYes() {
        BridaToTest.pick(server, "4");
        EventsDashboard screen = BridaToTest.openInvitations();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.event_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lst_events_list).getVisibility());
        View page = pager.getChildAt(0);
        assertEquals("Sangeet", BridaToTest.text(page, R.id.txt_event_name));
        Run.click(page.findViewById(R.id.btn_event_comming_disable));
        Run.until(() -> "Yes".equals(tags(screen, "41")));
        assertEquals("Yes", answer("41"));
    }

    @Test
    public void answersOnTwoRowsBeforeTheFirstReplyAreEachStoredOnTheirRow() {
        BridaToTest.pick(server, "3");
        EventsDashboard screen = BridaToTest.openInvitations();
        // This uses a plain performClick rather than Run.click, so the looper does not run between
        // the two taps. Both answers are therefore sent before any reply is handled, and each must
        // still land on its own row: No on 31 and Yes on 32.
        BridaToTest.row(screen, 0).findViewById(R.id.btn_event_notcomming_disable).performClick();
        Run.click(BridaToTest.row(screen, 1).findViewById(R.id.btn_event_comming_disable));
        Run.until(() -> "No".equals(tags(screen, "31")) && "Yes".equals(tags(screen, "32")));
        assertEquals("No", answer("31"));
        assertEquals("Yes", answer("32"));
    }

    @Test
    public void answersOnTwoPagesBeforeTheFirstReplyAreEachStoredOnTheirRow() {
        BridaToTest.pick(server, "4");
        EventsDashboard screen = BridaToTest.openInvitations();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.event_pager);
        View sangeet = pager.getChildAt(0), wedding = pager.getChildAt(1);
        // Pins which page holds which sub-event before clicking, so the expected Yes on 41 and No
        // on 42 are tied to the right pages.
        assertEquals("41", BridaToTest.text(sangeet, R.id.txt_event_id));
        assertEquals("42", BridaToTest.text(wedding, R.id.txt_event_id));
        sangeet.findViewById(R.id.btn_event_comming_disable).performClick();
        Run.click(wedding.findViewById(R.id.btn_event_notcomming_disable));
        Run.until(() -> "Yes".equals(tags(screen, "41")) && "No".equals(tags(screen, "42")));
        assertEquals("Yes", answer("41"));
        assertEquals("No", answer("42"));
    }

    @Test
    public void errorStatusForAnAnswerIsReportedAndNotStored() {
        BridaToTest.pick(server, "4");
        EventsDashboard screen = BridaToTest.openInvitations();
        // Set before the click, so the reply to this answer carries an error status.
        server.fail("attendEvent");
        Run.click(((ViewPager) screen.findViewById(R.id.event_pager)).getChildAt(0).findViewById(R.id.btn_event_comming_disable));
        Run.until(() -> "Please check your network connection".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, sub-event 41's local tag must still be the empty string.
        assertEquals("", tags(screen, "41"));
    }

    @Test
    public void shareIconSendsCalendarInsertWithTitleAndTime() {
        BridaToTest.pick(server, "3");
        EventsDashboard screen = BridaToTest.openInvitations();
        Run.click(BridaToTest.row(screen, 1).findViewById(R.id.btn_event_share));
        // getNextStartedActivity takes the intent that the share click started off Robolectric's
        // queue of started activities.
        Intent insert = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Wedding", insert.getStringExtra(CalendarContract.Events.TITLE));
        // Formatted in the JVM's default time zone at minute precision; begin and end are both
        // expected to be the same minute.
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals("2030-02-14 18:00", minute.format(new Date(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))));
        assertEquals("2030-02-14 18:00", minute.format(new Date(insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))));
    }

    @Test
    public void answerOfflineIsNotSent() {
        BridaToTest.pick(server, "3");
        EventsDashboard screen = BridaToTest.openInvitations();
        // With no active network, the click is handled without any waiting: the toast must appear
        // at once, no attendEvent call may reach the server, and the tag must stay unchanged.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Run.click(BridaToTest.row(screen, 0).findViewById(R.id.btn_event_notcomming_disable));
        assertEquals("Please Check internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().contains("attendEvent"));
        // Row 31 keeps its earlier Yes, which shows the No was not stored locally.
        assertEquals("Yes", tags(screen, "31"));
    }
}
