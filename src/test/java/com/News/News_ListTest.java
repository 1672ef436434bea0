/*
 * Covers the News tile and shares two helpers with the other tile tests. guest writes the event's
 * settings into the static Constants and DashboardActivity fields and stores guest 7 in the local
 * database. offline removes the active network. The news tests use two preference files: one holds
 * the stamp the dashboard's sync saw, the other the stamp last shown. From these the list decides
 * whether to fetch from the server or read its cached copy. The tests also cover a stored-cache
 * read with no network, no network and no cache, and an error status from the server.
 */
package com.News;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldavel.R;
import com.peldavel.Run;
import com.telsanor.DashboardActivity;
import com.utils.Constants;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The News tile's list of the event's news, cached for offline use, and a news item's page. */
@RunWith(RobolectricTestRunner.class)
public class News_ListTest {

    private StandInServer server;

    /**
     * The state the dashboard leaves for its tiles: guest 7 (Asha Rao) signed in and stored, the
     * event's package, template and colours in Constants, its id also in DashboardActivity.
     */
    public static void guest(StandInServer server, String eventId) {
        // If eventId is not in the store this is null, and the reads below fail.
        JsonObject event = server.store.first("events", "id", eventId);
        Constants.USER_ID = "7";
        Constants.MASTER_EVENT_ID = eventId;
        // The id goes into both static fields, so screens that read either one see the same event.
        DashboardActivity.MASTER_EVENT_ID = eventId;
        Constants.PACKAGE_NAME = event.get("package").getAsString();
        Constants.TEMPLATE = event.get("template").getAsString();
        Constants.COLOR_CODE = event.get("colorCode").getAsString();
        Constants.COLOR_TEXTVIEW = event.get("textViewColor").getAsString();
        // The row goes into the app's own database file, and the connection is closed so that
        // screens can open their own.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("peldavel.db", 0, null);
        ContentValues user = new ContentValues();
        user.put("id", "7");
        user.put("first_name", "Asha");
        user.put("last_name", "Rao");
        db.insert("user_details", null, user);
        db.close();
    }

    public static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // Setting the active network to null makes connectivity checks report no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Before
    public void setUp() throws Exception {
        // Event 3 has three news items.
        server = Run.server();
        guest(server, "3");
        // the dashboard's sync found the news changed; the food menu was last seen at its stamp 1
        stamp("MyPrefsFileUpdated", "GetNews", "2");
        stamp("MyPrefsFileOld", "foodMenu", "1");
    }

    private static void stamp(String file, String key, String value) {
        // commit writes synchronously, so the screen sees the stamp as soon as it is built.
        RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit().putString(key, value).commit();
    }

    private static String stamp(String file, String key) {
        // Returns null when the key was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).getString(key, null);
    }

    private static ListView openNews() {
        News_List screen = Robolectric.buildActivity(News_List.class, new Intent()).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list_news);
        // Waits for all three news rows of event 3 to be laid out.
        Run.until(() -> list.getAdapter() != null && list.getChildCount() == 3);
        return list;
    }

    public static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newsListShowsEventsNewsAndOpensDetail() {
        ListView list = openNews();
        assertEquals("Shuttle from the hotel", text(list.getChildAt(0), R.id.ceremoney_heading));
        assertEquals("2026-12-10 09:15:00", text(list.getChildAt(0), R.id.datetime));
        assertEquals("Welcome to the celebrations", text(list.getChildAt(2), R.id.ceremoney_heading));

        // Position 1 is the second news item, "Sangeet moved to the lawn".
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The list's context is the News_List activity, which is the one that started the detail
        // screen.
        Intent next = shadowOf((News_List) list.getContext()).getNextStartedActivity();
        News_Detail detail = Robolectric.buildActivity(News_Detail.class, next).setup().get();
        assertEquals("Sangeet moved to the lawn", ((TextView) detail.findViewById(R.id.EventListDetail_txttitle)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.EventListDetail_txtDescription)).getText().toString().startsWith("The Sangeet on 13 February"));
        assertEquals("2026-12-01 18:30:00", ((TextView) detail.findViewById(R.id.EventListDetail_txtDate)).getText().toString());
    }

    @Test
    public void newsStampIsKeptSoCachedNewsShowOffline() {
        openNews();
        // Opening the news copies its new stamp "2" into the old file; the foodMenu stamp there
        // stays at "1".
        assertEquals("2", stamp("MyPrefsFileOld", "GetNews"));
        assertEquals("1", stamp("MyPrefsFileOld", "foodMenu"));

        // The first opening ends with two GetNews calls. Waiting for both means the later check of
        // the call count, after going offline, is not racing with them.
        Run.until(() -> Collections.frequency(server.calls(), "GetNews") == 2);

        offline();
        // Offline, the list is read from the cache, so the server still shows only two GetNews
        // calls afterwards.
        ListView list = openNews();
        assertEquals("Shuttle from the hotel", text(list.getChildAt(0), R.id.ceremoney_heading));
        assertEquals(2, Collections.frequency(server.calls(), "GetNews"));
    }

    @Test
    public void offlineWithoutStoredNewsClosesWithMessage() {
        offline();
        News_List screen = Robolectric.buildActivity(News_List.class, new Intent()).setup().get();
        // With no network and nothing cached, the screen shows a toast and finishes.
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void errorStatusShowsTheFailureMessage() {
        server.fail("GetNews");
        News_List screen = Robolectric.buildActivity(News_List.class, new Intent()).setup().get();
        // The error status leads to a second toast, and the latest one is the failure message; the
        // screen stays open.
        Run.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Please check network connection", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
