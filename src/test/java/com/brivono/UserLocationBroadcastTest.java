/*
 * Covers arrival at a sub-event. setUp opens the dashboard and the Events tile so the sub-events
 * are stored locally, then starts GPSService from the intent the dashboard sent. fix feeds one GPS
 * location through Robolectric, and replaces the registered UserLocationBroadcast with a new one
 * before each fix. Near sub-event 32 after its trigger time, the receiver shows one notification,
 * marks the sub-event in events_list and reports attendance to the server. The tests also cover a
 * second fix at the same place, a location too far away, another day, a missing trigger time and a
 * failed attendance call.
 */
package com.brivono;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;

import com.obvara.BridaTo;
import com.peldavel.R;
import com.peldavel.Run;
import com.telsanor.DashboardActivity;
import com.telsanor.DashboardActivityTest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A location fix from GPSService near a sub-event after its trigger time. */
@RunWith(RobolectricTestRunner.class)
public class UserLocationBroadcastTest {

    private StandInServer server;
    private Application app;
    /**
     * Each fix adds 120000 ms, so two fixes in a row are two minutes apart.
     */
    private long time = System.currentTimeMillis();
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Sub-event 32 (of event 3, at 12.9721,77.5950) triggers today from midnight; the dashboard
     * starts the location service and its Events tile stores the sub-events (31, 32, 33).
     */
    @Before
    public void setUp() throws Exception {
        server = Run.server();
        // The static survives from earlier tests and is cleared before the dashboard opens.
        DashboardActivity.u_id = null;
        app = RuntimeEnvironment.getApplication();
        // A trigger date of today at midnight puts sub-event 32 past its trigger time for the
        // whole test day.
        server.store.first("sub_events", "id", "32").addProperty("trigger_event_date", today);
        server.store.first("sub_events", "id", "32").addProperty("trigger_event_time", "00:00:00");
        // The location service needs a GPS provider and location permissions before it can
        // register for updates.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        DashboardActivity dashboard = DashboardActivityTest.open(server, "3", "7");
        GridView grid = (GridView) dashboard.findViewById(R.id.grid_lnr_menu);
        // Item 1 of the grid is the Events tile.
        grid.performItemClick(null, 1, 0);
        Robolectric.buildActivity(BridaTo.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        // Waits until all three sub-events are stored in events_list.
        Run.until(() -> "3".equals(eventsList("count(*)", "1=1")));

        Intent service;
        // Other services may have been started first; they are skipped until the GPSService intent
        // is reached.
        do {
            service = shadowOf(app).getNextStartedService();
        } while (!new Intent(app, GPSService.class).filterEquals(service));
        // create followed by startCommand runs the service the way the platform would start it.
        Robolectric.buildService(GPSService.class, service).create().startCommand(0, 1);
    }

    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The platform makes a new manifest receiver for each broadcast; Robolectric keeps one.
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (registered.broadcastReceiver instanceof UserLocationBroadcast) {
                app.unregisterReceiver(registered.broadcastReceiver);
                app.registerReceiver(new UserLocationBroadcast(), registered.intentFilter);
                break;
            }
        }
        // Robolectric drops a fix that comes within GPSService's minimum time, on elapsed realtime.
        location.setTime(time += 120000);
        // The elapsed time is set to the same clock as the fix time, in nanoseconds.
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(time));
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Running the main looper delivers the simulated fix and then the broadcast that carries
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The newest broadcast carries the fix under "LOCATION"; matching its latitude shows this
        // fix is the one that arrived.
        Location delivered = broadcasts.get(broadcasts.size() - 1).getParcelableExtra("LOCATION");
        assertEquals(latitude, delivered.getLatitude(), 0);
    }

    /**
     * Reads the first column of the first row; column and where are put into the SQL as given.
     */
    private String eventsList(String column, String where) {
        SQLiteDatabase db = app.openOrCreateDatabase("peldavel.db", 0, null);
        Cursor cursor = db.rawQuery("select " + column + " from events_list where " + where, null);
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        db.close();
        return value;
    }

    private int notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void nearTheSubEventOneNotificationAndItsAttendanceReachTheServer() {
        // This point is about 340 m from sub-event 32 (0.0029° of latitude is about 322 m, 0.001°
        // of longitude is about 108 m).
        fix(12.9750, 77.5960);
        assertEquals(1, notifications());
        // Only sub-event 32 is marked as notified.
        assertEquals("32", eventsList("group_concat(id)", "is_notification='1'"));
        Run.until(() -> server.store.first("sub_event_arrivals", "user_id", "7") != null);
        assertEquals("32", server.store.first("sub_event_arrivals", "user_id", "7").get("sub_event_id").getAsString());
        Run.until(() -> "Welcome u reached at event location".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("Please check your network connection"));

        int toasts = ShadowToast.shownToastCount();
        // A second fix right at the venue adds no toast, no notification and no second attendance
        // call.
        fix(12.9721, 77.5950);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, notifications());
        assertEquals(1, server.calls().stream().filter("attendEventTrigger"::equals).count());
    }

    @Test
    public void fartherAwayOrOnAnotherDayNothingHappens() {
        // This point is 0.0129° of latitude, about 1.4 km, from the venue, and nothing happens.
        fix(12.9850, 77.5950);
        SQLiteDatabase db = app.openOrCreateDatabase("peldavel.db", 0, null);
        // A future trigger date stops a fix at the venue itself from doing anything.
        db.execSQL("update events_list set trigger_event_date='2030-02-14' where id='32'");
        db.close();
        fix(12.9721, 77.5950);
        assertEquals(0, notifications());
        assertEquals("0", eventsList("count(*)", "is_notification='1'"));
        assertFalse(server.calls().contains("attendEventTrigger"));

        db = app.openOrCreateDatabase("peldavel.db", 0, null);
        // With the date back to today, the next fix at the venue notifies.
        db.execSQL("update events_list set trigger_event_date=? where id='32'", new Object[]{today});
        db.close();
        fix(12.9721, 77.5950);
        assertEquals(1, notifications());
    }

    @Test
    public void aSubEventWithoutTriggerTimeIsPassedOver() {
        SQLiteDatabase db = app.openOrCreateDatabase("peldavel.db", 0, null);
        // Sub-event 31 loses its trigger time; it is skipped and sub-event 32 is still handled.
        db.execSQL("update events_list set trigger_event_time=null where id='31'");
        db.close();
        fix(12.9750, 77.5960);
        assertEquals(1, notifications());
        assertEquals("32", eventsList("group_concat(id)", "is_notification='1'"));
    }

    @Test
    public void anErrorStatusForTheAttendanceShowsTheFailureToast() {
        // The attendance call gets an error status; the notification still shows, and the call is
        // made only once.
        server.fail("attendEventTrigger");
        fix(12.9750, 77.5960);
        assertEquals(1, notifications());
        Run.until(() -> "unable to connect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.calls().stream().filter("attendEventTrigger"::equals).count());
    }
}
