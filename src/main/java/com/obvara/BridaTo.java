/*
 * Splash screen that decides whether to download the invitation list for the master event or open
 * the dashboard with rows already cached in the local events_list table. onCreate looks for cached
 * rows, then compares the "myInvitation" values kept in two preference files and checks the
 * network to choose a path. GetSubEventsFroimServer makes the asynchronous API request. On a
 * status "1" reply it empties the table, spreads each result across the parallel e_* arrays by
 * position, and has copydata write one row per index before the dashboard starts. On a failed
 * request or any other reply, the activity simply finishes.
 */
package com.obvara;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.obvara.model.SubEventsResult;
import com.obvara.model.SubeventsWrapper;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BridaTo extends AppCompatActivity {


    /**
     * Parallel arrays: index i of every e_* array holds one field of the i-th server result. All
     * of them are allocated together with the same length, and copydata walks them using
     * e_id.length as its bound.
     */
    static String[] e_id;
    String e_name[];
    String e_host[];
    String e_art_small[];
    String e_art_large[];
    String e_starttime[];
    String e_timetostartevent[];
    String e_longitude[];
    String e_latitude[];
    String e_location[];
    String e_notes[];
    String e_socialurl[];
    String e_foodurl[];
    String e_triggereventtime[];
    String e_triggerfreq_mode[];
    String e_trigger_longitude[];
    String e_trigger_latitude[];
    String e_listatendees[];
    String e_host1[];
    String e_host2[];
    String e_host3[];
    String e_host4[];
    String e_tags[];
    String e_triggereventdate[];
    String yourJsonStringUrl;
    String user_id;
    ProgressDialog ringProgressDialog;
    String starttime, startdate;
    ContentValues insertvalue = new ContentValues();
    SQLiteDatabase profile_db;
    SQLiteDatabase db;
    Call<SubeventsWrapper> CallsubeventsWrapper;
    Context context;
    SubEventsResult subEventsResult;
    Cursor cur;

    /**
     * Returns the value of the first child node under the first descendant element named tag. If
     * no element has that tag, item(0) yields null and the chained call throws
     * NullPointerException.
     */
    private static String getValue(String tag, Element element) {
        NodeList nodeList = element.getElementsByTagName(tag).item(0).getChildNodes();
        Node node = nodeList.item(0);
        return node.getNodeValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_splash_screen);


        context = getApplicationContext();
        subEventsResult = new SubEventsResult();

        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        // The master event ID is concatenated straight into the SQL. The row count of this cursor
        // picks the branch below.
        cur = db.rawQuery("SELECT * FROM events_list WHERE e_master_id=" + Constants.MASTER_EVENT_ID, null);


        Statusbarcolor();


        // Rows already cached for this master event lead to the preference and network checks. An
        // empty cache always triggers a download.
        if (cur != null & cur.getCount() != 0) {

                /* Get the old  My Invitation value's*/
            String sharedPrefFile_myInvitationupdated = "MyPrefsFileUpdated";
            SharedPreferences mySharedPreferencesupdated = getSharedPreferences(sharedPrefFile_myInvitationupdated, MODE_PRIVATE);

            // A single space is the default, so " " here means nothing was ever saved under this
            // key in that file.
            String getval_myInvitation_updated = mySharedPreferencesupdated.getString("myInvitation", " ");
            String sharedPrefFile_myInvitationolde = "MyPrefsFileOld";

            SharedPreferences mySharedPreferencesold = getSharedPreferences(sharedPrefFile_myInvitationolde, MODE_PRIVATE);
            String getval_myInvitation_old = mySharedPreferencesold.getString("myInvitation", " ");


             /*Check for network connection*/

            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {


                    /*Compare old and current my invitation value*/

                if (getval_myInvitation_updated.equals(getval_myInvitation_old)) {

                    // Equal values that are both " " mean neither file has been written yet, so
                    // the list is fetched even though rows exist. Equal non-blank values mean
                    // nothing changed, and the cached rows are shown.
                    if (getval_myInvitation_updated.equals(" ") && getval_myInvitation_old.equals(" ")) {

                        /*Invoke GetSubEventsFroimServer function call*/

                        GetSubEventsFroimServer();
                    } else {
                        Intent intent = new Intent(BridaTo.this, EventsDashboard.class);
                        startActivity(intent);
                        finish();
                    }

                } else {

                   /*Update updated value and store in old value*/

                    SharedPreferences.Editor editor = getSharedPreferences(sharedPrefFile_myInvitationolde, MODE_PRIVATE).edit();
                    // Copying the new value into the old file marks this change as handled. For
                    // example, with updated "5" and old "3", old becomes "5" and a download runs;
                    // on the next launch both read "5" and the dashboard opens directly. commit
                    // writes synchronously before the request starts.
                    editor.putString("myInvitation", getval_myInvitation_updated);
                    editor.commit();

                        /*Invoke GetSubEventsFroimServer function call*/

                    GetSubEventsFroimServer();


                }
            } else {

                // Offline with a cache: the stored rows are shown without contacting the server.
                Intent intent = new Intent(BridaTo.this, EventsDashboard.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                finish();
            }


        } else {

            /*Call the function for server call for get subevent list*/

            GetSubEventsFroimServer();

            // No network check is made on this path. If the request cannot be made, onFailure
            // shows a toast and closes the screen.
            System.out.println("Event Splashscreen 1...");


        }


    }


    /**
     * Inserts one events_list row per array index, tagging each with the master event ID so that
     * the query in onCreate finds it later. is_notification always starts at "0". The arrays must
     * already be filled by the response handler, or e_id.length throws.
     */
    void copydata() {

        runOnUiThread(new Runnable() {
            public void run() {
                for (int i = 0; i < e_id.length; i++) {
                    // The database is reopened on every pass because it is closed at the end of
                    // the same pass.
                    db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
                    // insertvalue is a shared field, so it is cleared so that each row starts from
                    // an empty set of values.
                    insertvalue.clear();
                    insertvalue.put("id", e_id[i]);
                    insertvalue.put("e_master_id", Constants.MASTER_EVENT_ID);
                    System.out.println("eventId" + e_id[i].toString());
                    insertvalue.put("event_name", e_name[i]);
                    insertvalue.put("host", e_host[i]);
                    insertvalue.put("art_small", e_art_small[i]);
                    insertvalue.put("art_large", e_art_large[i]);
                    insertvalue.put("start_time", e_starttime[i]);
                    insertvalue.put("time_to_start_event", e_timetostartevent[i]);
                    insertvalue.put("longitude", e_longitude[i]);
                    insertvalue.put("latitude", e_latitude[i]);
                    insertvalue.put("location", e_location[i]);
                    insertvalue.put("notes", e_notes[i]);
                    insertvalue.put("social_wall_url", e_socialurl[i]);
                    insertvalue.put("food_menu_url", e_foodurl[i]);
                    insertvalue.put("trigger_event_date", e_triggereventdate[i]);
                    insertvalue.put("trigger_event_time", e_triggereventtime[i]);
                    insertvalue.put("trigger_frequency_mode", e_triggerfreq_mode[i]);
                    insertvalue.put("trigger_longitude", e_trigger_longitude[i]);
                    insertvalue.put("trigger_latitude", e_trigger_latitude[i]);
                    insertvalue.put("list_attendees", e_listatendees[i]);
                    insertvalue.put("host1", e_host1[i]);
                    insertvalue.put("host2", e_host2[i]);
                    insertvalue.put("host3", e_host3[i]);
                    insertvalue.put("host4", e_host4[i]);
                    insertvalue.put("is_notification", "0");
                    insertvalue.put("tags", e_tags[i]);


                    System.out.println("Event Splashscreen 7 Event name..." + e_name);


                    // SQLiteDatabase.insert returns -1 on failure instead of throwing, so a
                    // rejected row is silently skipped.
                    db.insert("events_list", null, insertvalue);

                    db.close();

                }
            }
        });

    }

    /**
     * Shows a progress dialog and queues the invitation request. Every branch of the callback
     * hides the dialog, then either opens the dashboard or finishes.
     */
    void GetSubEventsFroimServer() {

           /*Show progress dialog and invoke web service to get subevents from server*/

              /* My invitation service */
        Utility.showProgressDialog(this, "Loading");

        // The request is keyed by the master event ID and the user ID.
        CallsubeventsWrapper = ApiManager.getService().getmyInvitation(Constants.MASTER_EVENT_ID, Constants.USER_ID);
        CallsubeventsWrapper.enqueue(new Callback<SubeventsWrapper>() {
            @Override
            public void onResponse(Call<SubeventsWrapper> call, Response<SubeventsWrapper> response) {
                SubeventsWrapper subeventsWrapper = response.body();
                // A null body, as with an HTTP error response, falls to the else branch just like
                // a status other than "1".
                if (subeventsWrapper != null && subeventsWrapper.getStatus().equals("1")) {

                    /*Remove list before reload*/
                    SQLiteDatabase db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
                    // A null where clause deletes every row in the table, including rows of other
                    // master events, so the list is reloaded from scratch.
                    db.delete("events_list", null, null);
                    db.close();

                    ArrayList<SubEventsResult> imageName = new ArrayList<SubEventsResult>(subeventsWrapper.getResult().size());
                    List<SubEventsResult> myInvitationList = subeventsWrapper.getResult();



                    int len = myInvitationList.size();
                    // Each successful response replaces the arrays from any earlier call, sized to
                    // the new result count.
                    e_id = new String[len];
                    e_name = new String[len];
                    e_host = new String[len];
                    e_art_small = new String[len];
                    e_art_large = new String[len];
                    e_starttime = new String[len];
                    e_timetostartevent = new String[len];
                    e_longitude = new String[len];
                    e_latitude = new String[len];
                    e_location = new String[len];
                    e_notes = new String[len];
                    e_socialurl = new String[len];
                    e_foodurl = new String[len];
                    e_triggereventtime = new String[len];
                    e_triggerfreq_mode = new String[len];
                    e_trigger_longitude = new String[len];
                    e_trigger_latitude = new String[len];
                    e_listatendees = new String[len];
                    e_host1 = new String[len];
                    e_host2 = new String[len];
                    e_host3 = new String[len];
                    e_host4 = new String[len];
                    e_tags = new String[len];
                    e_triggereventdate = new String[len];


                    for (int i = 0; i < myInvitationList.size(); i++) {
                        e_id[i] = myInvitationList.get(i).getId();
                        e_name[i] = myInvitationList.get(i).getEventName();
                        e_host[i] = myInvitationList.get(i).getHost();
                        e_art_small[i] = myInvitationList.get(i).getArtSmall();
                        e_art_large[i] = myInvitationList.get(i).getArtLarge();
                        // The event date goes into e_starttime and the result's start time goes
                        // into e_timetostartevent. These arrays are then stored in the start_time
                        // and time_to_start_event columns.
                        e_starttime[i] = myInvitationList.get(i).getEventDate();
                        e_timetostartevent[i] = myInvitationList.get(i).getStartTime();
                        e_longitude[i] = myInvitationList.get(i).getLongitude();
                        e_latitude[i] = myInvitationList.get(i).getLatitude();
                        e_location[i] = myInvitationList.get(i).getLocation();
                        e_notes[i] = myInvitationList.get(i).getNotes();
                        e_socialurl[i] = myInvitationList.get(i).getSocialWallUrl();
                        e_foodurl[i] = myInvitationList.get(i).getFoodMenuUrl();
                        e_triggereventdate[i] = myInvitationList.get(i).getTriggerEventDate();
                        e_triggereventtime[i] = myInvitationList.get(i).getTriggerEventTime();
                        e_triggerfreq_mode[i] = myInvitationList.get(i).getTriggerFrequencyMode();
                        e_trigger_longitude[i] = myInvitationList.get(i).getTriggerLongitude();
                        e_trigger_latitude[i] = myInvitationList.get(i).getTriggerLatitude();
                        e_listatendees[i] = myInvitationList.get(i).getListAttendees();
                        e_host1[i] = myInvitationList.get(i).getHost1();
                        e_host2[i] = myInvitationList.get(i).getHost2();
                        e_host3[i] = myInvitationList.get(i).getHost3();
                        e_host4[i] = myInvitationList.get(i).getHost4();
                        e_tags[i] = myInvitationList.get(i).getTags();

                    }

                    db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
                    cur = db.rawQuery("SELECT * FROM events_list WHERE e_master_id=" + Constants.MASTER_EVENT_ID, null);
                    // Right after the delete above, the count is normally 0, so every result is
                    // copied in.
                    if (cur.getCount() == 0) {
                        copydata();
                    } else {
                        // A nonzero count equal to len skips the copy. Any other count inserts all
                        // len rows on top of the existing ones; for example, 2 existing rows and 3
                        // results leave 5 rows.
                        if (cur.getCount() != len) {   // checking if db is already stored, so no need to store again
                            copydata();
                        }
                    }
                    db.close();


                    Utility.hideProgressBar();

                    // finish removes the splash screen from the back stack, so Back from the
                    // dashboard does not return here.
                    Intent intent = new Intent(BridaTo.this, EventsDashboard.class);
                    startActivity(intent);
                    finish();

                } else {

                    Utility.hideProgressBar();
                    // A reply without status "1" closes the splash screen without opening the
                    // dashboard.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<SubeventsWrapper> call, Throwable t) {
                // Reached on network errors and on failures to convert the response. The user gets
                // a toast and the screen closes.
                System.out.println("Failure in subevent...");
                Toast.makeText(getApplicationContext(), "Failure Please check your network connection",
                        Toast.LENGTH_SHORT).show();
                Utility.hideProgressBar();
                finish();
            }

        });
    }

    /**
     * setStatusBarColor exists only from API 21 (Lollipop) on, and the color only takes effect
     * with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. Color.parseColor throws IllegalArgumentException
     * if COLOR_CODE is not a parsable color string.
     */
    public void Statusbarcolor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }
    }

}
