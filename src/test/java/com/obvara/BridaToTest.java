/*
 * Robolectric tests for the invitations list and shared helpers used by EventDetailsTest and
 * others. pick recreates the state a chosen event leaves: a guest stored for the event, the
 * event's invitation text colour in a static Constants field, and the event's sync stamps in the
 * MyPrefsFileUpdated preferences. openInvitations builds BridaTo, checks that it moves on to
 * EventsDashboard and builds that screen from the captured Intent. row and text read list rows and
 * labels. Because the list is only refetched when the stored invitation stamp changes, the second
 * test renames a sub-event on the server and moves the stamp to see the new name.
 */
package com.obvara;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.News.News_ListTest;
import com.peldavel.R;
import com.peldavel.Run;
import com.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/** My invitations: Events tile → BridaTo → myinvitation → EventsDashboard (list; pager in EventsDashboardTest). */
@RunWith(RobolectricTestRunner.class)
public class BridaToTest {

    /**
     * A fresh server per test, so store edits such as the rename below stay within one test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
    }

    /**
     * The state a picked event leaves, as the dashboard writes it: Constants from the event, the
     * user's user_details row, and the sync stamps in MyPrefsFileUpdated.
     */
    static void pick(StandInServer server, String eventId) {
        News_ListTest.guest(server, eventId);
        // A static field, so it keeps the value until the next pick changes it.
        Constants.COLOR_INVITATION_TEXT = server.store.first("events", "id", eventId).get("invitationTextColor").getAsString();
        Context app = RuntimeEnvironment.getApplication();
        JsonObject stamps = server.store.first("stamps", "id", eventId);
        // commit writes at once, so the stamps are in place before any screen built afterwards
        // reads them.
        app.getSharedPreferences("MyPrefsFileUpdated", 0).edit().putString("master_event_id", eventId)
                .putString("myInvitation", stamps.get("myInvitation").getAsString())
                .putString("foodMenu", stamps.get("foodMenu").getAsString())
                .putString("attendees", stamps.get("attendees").getAsString()).commit();
    }

    /** Events tile → BridaTo → the EventsDashboard it opens. */
    static EventsDashboard openInvitations() {
        Activity splash = Robolectric.buildActivity(BridaTo.class, new Intent()).setup().get();
        // BridaTo only forwards; the helper fails if it opens anything other than EventsDashboard.
        Intent next = Run.nextActivity(splash);
        assertEquals(EventsDashboard.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EventsDashboard.class, next).setup().get();
    }

    static View row(EventsDashboard screen, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.lst_events_list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would end this call with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Looks up from the window's decor view, so activity text is read by the same code as row
        // text.
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void eventsTileListsTheSubEventsOfThePickedEvent() {
        pick(server, "3");
        EventsDashboard screen = openInvitations();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lst_events_list).getVisibility());
        // Event "3" has three sub-events, each a row.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.lst_events_list)).getAdapter().getItemCount());
        assertEquals("Mehendi", text(row(screen, 0), R.id.txt_event_name));
        assertEquals("14 February 2030, 6:00 PM", text(row(screen, 1), R.id.txt_event_time));
        SQLiteDatabase db = screen.openOrCreateDatabase("peldavel.db", 0, null);
        // The sub-events fetched for the list are also stored in events_list under their master
        // event id.
        Cursor c = db.rawQuery("select group_concat(id) from events_list where e_master_id = ?", new String[]{"3"});
        c.moveToFirst();
        assertEquals("31,32,33", c.getString(0));
        c.close();
        db.close();
    }

    @Test
    public void storedListIsShownUntilTheInvitationStampMoves() {
        pick(server, "3");
        openInvitations();
        openInvitations(); // the first fetch (empty table) leaves MyPrefsFileOld unset; this one stores the stamp
        // The server's name changes, but the stored stamp still matches, so the next open shows
        // the stored "Mehendi".
        server.store.first("sub_events", "id", "31").addProperty("event_name", "Mehndi night");
        assertEquals("Mehendi", text(row(openInvitations(), 0), R.id.txt_event_name));
        // Moving the invitation stamp makes the next open fetch the list again and pick up the new
        // name.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFileUpdated", 0).edit()
                .putString("myInvitation", "2").commit();
        assertEquals("Mehndi night", text(row(openInvitations(), 0), R.id.txt_event_name));
    }
}
