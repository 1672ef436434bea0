/*
 * Splash activity that fetches the event's moments and forwards them to the Moments screen. On
 * create it binds the background view and applies the template background and status bar color.
 * Online, it runs a background task whose blocking HTTP post (getMomentsList) caches the raw JSON
 * and opens Moments when the status is "1". Offline, it reopens Moments from that cached JSON. The
 * status field is written by the response handler on the worker thread and read afterwards in
 * onPostExecute. A second path, Data_From_Server, parses a response into the parallel e_* arrays,
 * which copydata writes row by row into a local events_list table.
 */
package com.eldevan.ui;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telsanor.DashboardActivity;
import com.eldevan.model.MomentsModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.Utility;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MomentSplashScreen extends AppCompatActivity {
    ProgressDialog ringProgressDialog;
    String yourJsonStringUrl;
    /**
     * Parallel arrays indexed by record position: element i of each array belongs to the same
     * record, which is how copydata builds one row per index.
     */
    String[] e_id;
    SQLiteDatabase db;
    ContentValues insertvalue = new ContentValues();
    Cursor cur;
    String[] e_name;
    String[] e_host, e_art_small, e_art_large;
    String[] e_starttime, e_timetostartevent, e_longitude, e_latitude, e_location, e_notes, e_listatendees, e_tags, e_socialurl, e_foodurl, e_triggereventtime;
    String[] e_triggerfreq_mode, e_trigger_longitude, e_trigger_latitude;
    ProgressDialog mDialog;
    /**
     * Held so onDestroy can cancel the fetch if the activity goes away mid-request.
     */
    AsyncTask momentsTask;
    /**
     * Server status of the last successful response; left unchanged when the request fails or the
     * body cannot be parsed.
     */
    String status;

    @Bind(R.id.rel_moment_splash)
    RelativeLayout relativeLayoutBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment_splash_screen);
        // Binding must come before SetBackground, which dereferences relativeLayoutBackground.
        ButterKnife.bind(this);
        SetBackground();
        Statusbarcolor();

        if (NetworkUtils.isNetworkAvailable(this)) {
            momentsTask = new AsyncTask<Void, Void, Void>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    mDialog = ProgressDialog.show(
                            MomentSplashScreen.this, "", "Loading...");
                }

                @Override
                protected Void doInBackground(Void... params) {
                    // SyncHttpClient blocks this worker thread until the response handler has run,
                    // so status is already set when onPostExecute runs.
                    getMomentsList(DashboardActivity.MASTER_EVENT_ID);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // The "no photo" toast appears only when the dialog still reports showing and
                    // the status was "0".
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                        if (status.equals("0")) {
                            Toast.makeText(getApplicationContext(), "no photo", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.execute();

        } else {
            // Offline fallback: reuse the body cached by the last successful fetch; a null or
            // empty cache means there is nothing to show.
            String moment_data = Utility.getFromSharedPref(this, Utility.PREF_KEY_MOMENT_JSON);
            if (moment_data != null && !moment_data.equals("")) {
                showMomentPage(moment_data);
            } else {
                Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }


    }

    private void getMomentsList(String event_id) {
        // Sends master_event_id as a form parameter; the synchronous client invokes the handler
        // below on the calling thread.
        SyncHttpClient client = new SyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("master_event_id", event_id);
        client.post(this, "http://events-host.example/dev/index.php/webservice/subEventMoments", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                try {
                    // The raw body is cached before parsing, so any successful response, including
                    // one with status "0" or unparseable JSON, replaces the offline copy.
                    Utility.storeToSharedPref(MomentSplashScreen.this, Utility.PREF_KEY_MOMENT_JSON, (new String(responseBody)));
                    MomentsModel mMoment = new Gson().fromJson((new String(responseBody)), MomentsModel.class);
                    status = mMoment.getStatus();
                    // A missing status makes this call throw, which the catch below only prints;
                    // statuses other than "1" and "0" do nothing.
                    if (mMoment.getStatus().equals("1")) {
                        // Forwards the unparsed body, so the Moments screen receives the same JSON
                        // that was cached.
                        showMomentPage(new String(responseBody));

                    } else if (mMoment.getStatus().equals("0")) {
                        // the response arrives on the task's worker thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "no record", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure nothing is cached and status keeps its earlier value, so the previous
                // offline copy stays in place.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Hands the JSON to Moments under the "moment_data" extra and finishes this activity so Back
     * does not return to the splash.
     */
    private void showMomentPage(String moment) {
        Intent i = new Intent(this, Moments.class);
        i.putExtra("moment_data", moment);
        startActivity(i);
        finish();
    }

    /**
     * Alternative loader that parses the "result" array into e_id, e_name and e_host, then opens
     * Moments without passing any data.
     */
    public class Data_From_Server extends AsyncTask<Void, Void, Void> {
        final String TAG = "AsyncTaskParseJson.java";
        String yourJsonStringUrl = "subEventMoments";
        JSONArray dataJsonArr = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is cancelable, so the user can dismiss it while the download continues.
            ringProgressDialog = ProgressDialog.show(MomentSplashScreen.this, "Please wait ...", "Downloading Data ...", true);
            ringProgressDialog.setCancelable(true);
            ringProgressDialog.show();


        }


        @Override
        protected Void doInBackground(Void... params) {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("master_event_id", DashboardActivity.MASTER_EVENT_ID));
            HttpClient httpClient = null;
            HttpPost httpPost = null;
            String responseStr = null;
            try {
                httpClient = new DefaultHttpClient();
                httpPost = new HttpPost("http://events-host.example/app/index.php/webservice/subEventMoments");
                // Posts master_event_id URL-encoded; the trimmed body must be a JSON object whose
                // "result" value holds a JSON array.
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();
                responseStr = EntityUtils.toString(entity).trim();

                // getString returns the value as text, which the next line parses again as an
                // array.
                String records = new JSONObject(responseStr).getString("result");

                JSONArray jArray = new JSONArray(records);

                // Arrays are sized to the record count; an exception partway through the loop
                // leaves the remaining slots null.
                e_id = new String[jArray.length()];
                e_name = new String[jArray.length()];
                e_host = new String[jArray.length()];


                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject j_obj = jArray.getJSONObject(i);
                    e_id[i] = j_obj.getString("date");
                    e_name[i] = j_obj.getString("name");
                    // The whole image array is stored as its JSON text, and the date field goes
                    // into e_id.
                    e_host[i] = j_obj.getJSONArray("image").toString();


                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            ringProgressDialog.dismiss();

            // Runs after any outcome, including a caught exception, and starts Moments with no
            // extras.
            Intent i = new Intent(MomentSplashScreen.this, Moments.class);
            startActivity(i);
            finish();

        }


    }

    /**
     * Writes one events_list row per index of e_id, reading the same index from every other e_*
     * array; all of them must be non-null and at least as long as e_id, or an exception ends the
     * loop. The work is posted to the UI thread.
     */
    void copydata() {
        runOnUiThread(new Runnable() {
            public void run() {
                for (int i = 0; i < e_id.length; i++) {
                    db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
                    // Clearing on each pass keeps values from the previous record out of this row.
                    insertvalue.clear();
                    insertvalue.put("id", e_id[i]);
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
                    insertvalue.put("trigger_event_time", e_triggereventtime[i]);
                    insertvalue.put("trigger_frequency_mode", e_triggerfreq_mode[i]);
                    insertvalue.put("trigger_longitude", e_trigger_longitude[i]);
                    insertvalue.put("trigger_latitude", e_trigger_latitude[i]);
                    insertvalue.put("list_attendees", e_listatendees[i]);
                    insertvalue.put("tags", e_tags[i]);
                    db.insert("events_list", null, insertvalue);
                    // The database is opened and closed once per record.
                    db.close();


                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the worker thread; a task that has already finished is left
        // alone.
        if (momentsTask != null && momentsTask.getStatus() == AsyncTask.Status.RUNNING) {
            momentsTask.cancel(true);
        }
    }
    public void Statusbarcolor(){

        // setStatusBarColor exists from API 21, so older versions keep the default color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){

            Window window = getWindow();
            // Without this flag the window does not draw the status bar background, and the color
            // set below has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            int mycol=Color.parseColor(Constants.COLOR_CODE);
            // parseColor throws IllegalArgumentException if COLOR_CODE is not a recognised color
            // string.
            window.setStatusBarColor(mycol);
        }
    }

    public void SetBackground() {
        // A null or empty template falls back to the silver background; a non-empty value matching
        // none of the three keys leaves the layout's own background.
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                relativeLayoutBackground.setBackgroundResource(R.drawable.silverbackground);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                relativeLayoutBackground.setBackgroundResource(R.drawable.gold_background);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                relativeLayoutBackground.setBackgroundResource(R.drawable.temp3bg);
            }

        } else {
            relativeLayoutBackground.setBackgroundResource(R.drawable.silverbackground);
        }
    }
}
