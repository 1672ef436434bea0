/*
 * Reacts to a location broadcast by checking whether an event of the current master event in the
 * local "peldavel.db" has reached its trigger time today, and if so, whether the device is within
 * 1000 metres of that event's stored coordinates. On arrival it posts a notification, writes
 * is_notification = "1" for that event through the content provider so later broadcasts stop at
 * the notification check, and reports attendance to the server with Retrofit. Most methods first
 * call get_EventData_from_DB, which refills the shared fields (event_id, eventlat, eventlng,
 * notif_displayed, TrigerTimeFlag) that the later steps read, so those steps depend on it having
 * run.
 */
package com.brivono;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.support.v7.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.telsanor.DashboardActivity;
import com.database.DataProviderContract;
import com.obvara.model.AcceptRejectWrapper;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The receiver keeps its working data in instance fields rather than passing values between
 * methods, so one method's result reaches another only through these fields.
 */
public class UserLocationBroadcast extends BroadcastReceiver {
    private static final int UPDATE_LOADER_EVENT = 0;
    Context mContext;
    Double eventlat, eventlng;
    String ChecknullLat, ChecknullLng, u_id, subeventid, evnt_id;
    Double currentLat, currentLong;
    /**
     * Set to true by get_EventData_from_DB when a due event is found; nothing in this class sets
     * it back to false.
     */
    public boolean TrigerTimeFlag = false;
    Calendar c;
    String current_date, current_time, trigger_event_date, trigger_event_time, event_id;
    int count;
    /**
     * Set only after the server answers with status "1"; nothing in this class reads it.
     */
    public boolean alreadyDisplayedNotification = false;
    SQLiteDatabase db;
    String acceptOrReject;
    /**
     * Holds the is_notification column of the due event; "1" means the arrival notification was
     * already shown.
     */
    String notif_displayed;
    Call<AcceptRejectWrapper> callacceptRejectWrapper;
    String MASTER_EVENT_ID;

    @Override
    public void onReceive(Context context, Intent intent) { mContext = context;


            System.out.println("broadcast  1");
            // Loads the due event first because the checks below read TrigerTimeFlag and
            // notif_displayed, which only this call fills.
            get_EventData_from_DB();

            if (TrigerTimeFlag) {
                if (!notif_displayed.equals("1")) {
                    // The Location is expected under the "LOCATION" extra of the broadcast intent.
                    Location location = (Location) intent.getExtras().get("LOCATION");

                    System.out.println("location in broadcast on receive" + location);
                    currentLat = location.getLatitude();
                    currentLong = location.getLongitude();
                    System.out.println("Distance cal 1");
                    System.out.println("current lat in broadcast on receive" + currentLat);



                    distanceCalculate();

                }

            }

    }

    /**
     * Reads every row of user_details and keeps the id of each in turn, so with several rows u_id
     * ends as the id of the last row the cursor returns.
     */
    public void find_U_ID_Phone() {
        String query;
        db = mContext.openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        query = "select * from user_details";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.moveToFirst()) {
            do {
                u_id = c.getString(c.getColumnIndex("id"));
            } while (c.moveToNext());
        }
        db.close();
    }

    /**
     * Same pattern for events_list: subeventid ends as the id of the last row read, with no filter
     * on master event or trigger time.
     */
    public void findsubid() {
        String query;
        db = mContext.openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        query = "select * from events_list";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.moveToFirst()) {
            do {
                subeventid = c.getString(c.getColumnIndex("id"));
                System.out.println("subeventid" + subeventid);
            } while (c.moveToNext());
        }
        db.close();
    }

    /**
     * Reads the master event id saved in the "MyPrefsFileUpdated" preferences, falling back to a
     * single space when none is stored.
     */
    public void getMasterEventId(){
        // Restore preferences
        SharedPreferences settings = mContext.getSharedPreferences("MyPrefsFileUpdated", Context.MODE_PRIVATE);
        MASTER_EVENT_ID = settings.getString("master_event_id", " ");
    }

    /**
     * Compares the current fix with the due event's coordinates; reloading event data refreshes
     * eventlat and eventlng before they are used.
     */
    public void distanceCalculate() {
        get_EventData_from_DB();

        Location locationA = new Location("point A");

        locationA.setLatitude(currentLat);
        System.out.println("event current lat " + currentLat);
        locationA.setLongitude(currentLong);

        Location locationB = new Location("point B");

        locationB.setLatitude(eventlat);
        locationB.setLongitude(eventlng);
        System.out.println("event current lng " + currentLong);



        // distanceTo returns metres, so the arrival radius is 1 km; for example, a fix 850 m from
        // the event passes, while one at 1200 m does nothing.
        if (locationA.distanceTo(locationB) < 1000) {

            Toast.makeText(mContext, "You reached at event location dfdgfgfhh", Toast.LENGTH_SHORT).show();

            showNotification();
            SendAttendEventToServer();

        }


    }


    /**
     * Builds an auto-cancelling notification that opens DashboardActivity when tapped.
     */
    private void showNotification() {
        System.out.println("notification  1");
        Toast.makeText(mContext,"Get notification1",Toast.LENGTH_SHORT).show();
        NotificationCompat.Builder mBuilder =
                (NotificationCompat.Builder) new NotificationCompat.Builder(mContext)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(mContext.getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setContentText("You reached at event location");
        Intent resultIntent = new Intent(mContext, DashboardActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = mBuilder.build();
        // With the fixed id 0, a new arrival notification replaces any earlier one still shown
        // rather than stacking.
        mNotifyMgr.notify(0, notification);
        notif_displayed = "1";
        //When user reached at location so that notification not appaer in next time of location
        updatetable(notif_displayed);

    }

    /**
     * Finds the event of Constants.MASTER_EVENT_ID whose trigger date is today and whose trigger
     * time has passed, copying its fields into the shared members. When several rows qualify, each
     * overwrites the previous one, so the last qualifying row in cursor order wins.
     */
    public void get_EventData_from_DB(){
        db = mContext.openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        // Asks sqlite_master whether the events_list table exists; the count is 1 if it does and 0
        // if not, which keeps the select below from running against a missing table.
        String query_event = "select DISTINCT tbl_name from sqlite_master where tbl_name = 'events_list'";
        Cursor cursor = db.rawQuery(query_event, null);
        count = cursor.getCount();
        System.out.println("Cursor count " + count);

        if (cursor != null) {

            c = Calendar.getInstance();
            // Dates are compared as "yyyy-MM-dd" strings, so the match is exact-day only: an event
            // dated yesterday never triggers.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
            current_date = sdf.format(c.getTime());
            current_time = stf.format(c.getTime());
            int hr = c.get(Calendar.HOUR_OF_DAY);
            int min = c.get(Calendar.MINUTE);


            if (count > 0) {

                cursor.close();
                Cursor curevent = db.rawQuery("SELECT * FROM events_list WHERE e_master_id=?",
                        new String[]{String.valueOf(Constants.MASTER_EVENT_ID)});
                System.out.println("cue event count" + curevent.getCount());

                if (curevent != null && curevent.moveToFirst()) {
                    do {
                        String event_date = curevent.getString(curevent.getColumnIndex("trigger_event_date"));
                        String event_time = curevent.getString(curevent.getColumnIndex("trigger_event_time"));
                        System.out.println("evnt date in broadcast" + event_date);
                        System.out.println("evnt time in broadcast" + event_time);

                        System.out.println("current date in broadcast11.." + current_date);

                        if (event_date != null && event_time != null) {
                            // Only the hours and minutes of the stored time are compared, as
                            // minutes since midnight; for example, "14:30:00" gives 14*60+30 =
                            // 870, and at 14:45 the current value is 885, so 870 <= 885 marks the
                            // event as due. Seconds are ignored.
                            String dbHrMin[] = event_time.split(":");
                            int dbHr = Integer.parseInt(dbHrMin[0]);
                            int dbMin = Integer.parseInt(dbHrMin[1]);

                            // Trigger time has been reached today
                            if (event_date.equals(current_date) && dbHr * 60 + dbMin <= hr * 60 + min) {


                                event_id = curevent.getString(curevent.getColumnIndex("id"));
                                System.out.println("eventId in broadcast receiver" + trigger_event_date);
                                ChecknullLat = curevent.getString(curevent.getColumnIndex("latitude"));
                                ChecknullLng = curevent.getString(curevent.getColumnIndex("longitude"));

                                // Latitude and longitude are stored as text and parsed here into
                                // the doubles used by distanceCalculate.
                                eventlat = Double.parseDouble(curevent.getString(curevent.getColumnIndex("latitude")));
                                eventlng = Double.parseDouble(curevent.getString(curevent.getColumnIndex("longitude")));

                                trigger_event_date = curevent.getString(curevent.getColumnIndex("trigger_event_date"));
                                trigger_event_time = curevent.getString(curevent.getColumnIndex("trigger_event_time"));
                                notif_displayed = curevent.getString(curevent.getColumnIndex("is_notification"));

                                System.out.println("event lat in db");
                                System.out.println("event lat in db" + eventlat);
                                Log.d("event lat", String.valueOf(eventlat));
                                System.out.println("event lng in db" + eventlng);

                                TrigerTimeFlag = true;
                            }

                        }

                    } while (curevent.moveToNext());
                    curevent.close();
                }
            }

        }
        // The database is opened for each lookup and closed again here, so each helper works on
        // its own connection.
        db.close();
    }

    //stores the notification state of the current event
    void updatetable(String notificationState) {
        // Reloads event data so event_id names the due event; the update below targets exactly
        // that row.
        get_EventData_from_DB();
        findsubid();
        ContentResolver cr = mContext.getContentResolver();
        String sel = "id=?";
        String[] selectionArgs = {String.valueOf(event_id)};
        ContentValues values = new ContentValues();
        values.put("is_notification", notificationState);
        // Goes through the content provider rather than the raw db handle, writing is_notification
        // for the row whose id equals event_id.
        cr.update(DataProviderContract.CONTENT_URI_TABLE_EVENTS, values, sel,
                selectionArgs);
    }

    /**
     * Reports the arrival to the server as an acceptance ("Yes") for the due event. The request
     * uses Constants.MASTER_EVENT_ID and Constants.USER_ID together with event_id from the
     * refreshed event data.
     */
    void SendAttendEventToServer() {
        Log.e("AttendEventServer","AttendEvent1");
        get_EventData_from_DB();

        System.out.println("reachatloc");
        acceptOrReject = "Yes";
        find_U_ID_Phone();
        findsubid();
        getMasterEventId();
        System.out.println("master Id"+ Constants.MASTER_EVENT_ID);
        System.out.println("user Id"+ Constants.USER_ID);
        System.out.println("eventId2" + subeventid);
        callacceptRejectWrapper = ApiManager.getService().confirmAttendance(Constants.MASTER_EVENT_ID,Constants.USER_ID,event_id, acceptOrReject);
        // enqueue runs the request in the background and returns at once; the callbacks below run
        // later, so the notification and table update have already happened whatever the server
        // replies.
        callacceptRejectWrapper.enqueue(new Callback<AcceptRejectWrapper>() {
            @Override
            public void onResponse(Call<AcceptRejectWrapper> call, Response<AcceptRejectWrapper> response) {

                Log.d("AttendEventServer","AttendEvent2");
                System.out.println("reachatloc1");


                AcceptRejectWrapper acceptRejectWrapper = response.body();
                // An error status comes with no body; it is told as a failed call.
                if (acceptRejectWrapper == null) {
                    onFailure(call, null);
                    return;
                }
                Log.e("AttendEventServerstatus", acceptRejectWrapper.getStatus().toString());

                Log.e("AttendEventServer msg", acceptRejectWrapper.getMessage().toString());


                // Status "1" counts as a confirmed attendance; any other status is logged above
                // and otherwise ignored.
                if (acceptRejectWrapper.getStatus().equals("1")) {
                    alreadyDisplayedNotification = true;
                    Toast.makeText(mContext, "Welcome u reached at event location", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<AcceptRejectWrapper> call, Throwable t) {

                // Reached both on network errors and, through the null-body branch above, on
                // responses that carry no body, so both show the same message.
                Toast.makeText(mContext, "unable to connect", Toast.LENGTH_SHORT).show();

            }
        });

    }

}
