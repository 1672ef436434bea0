/*
 * Shows the event chooser screen: a three-tab pager of events, a profile shortcut, and search and
 * refresh actions, all tinted from Constants.COLOR_CODE. onCreate reads the user from intent
 * extras and then from the local user_details table, picks the starting tab and wires the buttons.
 * In search, the server checks an entered event code through add_MasterEvent; each event it
 * returns becomes the current event in shared preferences and Constants and is stored as a row in
 * master_event_ids, and then the screen hands off to the dashboard or to the profile screen.
 * Refresh fetches all of the user's events through ApiManager and copies each one into the
 * activity's event fields before inserting it as a row. Each operation opens peldavel.db and
 * closes it again.
 */
package com.DrateVia;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Cytalor.ui.RetrivedProfileActivity;
import com.telsanor.DashboardActivity;
import com.telsanor.modelDashboard.Event;
import com.telsanor.modelDashboard.GetUserInfoWrapper;
import com.telsanor.modelDashboard.MasterEventWrapper;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.google.gson.Gson;
import com.login.OtpRequestActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.server.ApiManager;
import com.peldavel.R;
import com.peldavel.Tooltip_activity;
import com.utils.Constants;
import com.utils.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LaunchScreenActivity extends AppCompatActivity implements ToolTipView.OnToolTipViewClickedListener, TabLayout.OnTabSelectedListener
{
    @Bind(R.id.pager_events)
    ViewPager PagerEvents;
    @Bind(R.id.tabLayout_events)
    TabLayout tabLayoutevents;
    @Bind(R.id.img_SelectEventProfile)
    ImageView btn_profile;
    @Bind(R.id.tvActivityTitle)
    TextView tvActionBarTitle;
    Toolbar toolbar;
    RelativeLayout relativeLayout_background;
    /**
     * user_id comes from the launching intent and is sent with an event code. u_id and phoneNumber
     * are overwritten from the user_details table, and u_id is what refresh sends to getAllEvents.
     */
    String user_id, phoneNumber, u_id;
    SQLiteDatabase db;
    Call<MasterEventWrapper> callSettingChangeMasterEvent;
    Call<GetUserInfoWrapper> callCheckPrivilege;
    /**
     * These event fields, together with those on the next two lines, are scratch storage.
     * ChangeMasterEvent overwrites them for each event and the no-argument
     * insert_masterEvents_table reads them straight after, so they only ever hold the last event
     * copied.
     */
    String colorCode, textViewColor, invitationTextColor, settingImage, bride_parent, groom_parent;
    String master_event_id, address, master_event_name, bride_name, groom_name, event_date, tooltip;
    String god1, god2, god3, bride_Image, groom_Image, packages, template, splash, countDowndate;
    List<Event> rowItems;
    ToolTipView myToolTipView, myToolTipView1, myToolTipView11;
    private Effectstype effect;
    Button btn_search, btn_refresh;
    private final int URL_MASTER_EVENTS_LIST = 0;
    private String dialogflag = "0";
    String edit_event_code, tabvalue, current_date, ChecknullLng, ChecknullLat, current_time, trigger_event_date, trigger_event_time;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_screen2);
        // Must run right after setContentView and before any use of PagerEvents, tabLayoutevents,
        // btn_profile or tvActionBarTitle, which stay null until the binder fills them.
        ButterKnife.bind(this);

        ToolTipRelativeLayout toolTipRelativeLayout = (ToolTipRelativeLayout) findViewById(R.id.activity_main_tooltipRelativeLayout);
        relativeLayout_background = (RelativeLayout) findViewById(R.id.select_event_background);
        Dialog dialog = new Dialog(this);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_refresh = (Button) findViewById(R.id.btn_refresh);

        // COLOR_CODE is a shared static that currentMasterEventInsert sets. A null or empty value
        // falls back to the fixed color on the toolbar and tabs below. A non-empty value must be a
        // string Color.parseColor accepts, such as "#RRGGBB", or parseColor throws.
        Statusbarcolor();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (Constants.COLOR_CODE!=null)
        {
            if (Constants.COLOR_CODE.equals(""))
            {
                toolbar.setBackgroundColor(Color.parseColor("#9F1127"));
            }
            else
            {
                int toolbar_color = Color.parseColor(Constants.COLOR_CODE);
                toolbar.setBackgroundColor(toolbar_color);
            }
        }
        else
        {
            toolbar.setBackgroundColor(Color.parseColor("#9F1127"));
        }

        if (Constants.COLOR_CODE!=null)
        {
            if (Constants.COLOR_CODE.equals(""))
            {
                tabLayoutevents.setBackgroundColor(Color.parseColor("#9F1127"));
            }
            else
            {
                int toolbar_color = Color.parseColor(Constants.COLOR_CODE);
                tabLayoutevents.setBackgroundColor(toolbar_color);
            }
        }
        else
        {
            tabLayoutevents.setBackgroundColor(Color.parseColor("#9F1127"));
        }

        tvActionBarTitle.setText("Setting");
        // Extras may carry user_id, phone and tooltip. Any of them can be absent, and that field
        // then stays null.
        if (getIntent().getExtras() != null)
        {
            user_id = (String) getIntent().getExtras().get("user_id");
            phoneNumber = (String) getIntent().getExtras().get("phone");
            tooltip = (String) getIntent().getExtras().get("tooltip");

        }
        // Runs after the extras are read, so a phone found in user_details replaces the one passed
        // in the intent, and the tooltip screen below receives the database value.
        find_U_ID_Phone();
        // Any non-null tooltip extra, whatever its text, opens Tooltip_activity on top of this
        // screen.
        if (tooltip != null)
        {
            Intent intent = new Intent(getApplicationContext(), Tooltip_activity.class);
            intent.putExtra("phone", phoneNumber);
            startActivity(intent);
        }

        tabLayoutevents.addTab(tabLayoutevents.newTab().setText("MY Events"));
        tabLayoutevents.addTab(tabLayoutevents.newTab().setText("Open Events"));
        tabLayoutevents.addTab(tabLayoutevents.newTab().setText("Past Events"));
        tabLayoutevents.setTabGravity(tabLayoutevents.GRAVITY_FILL);

        if (getIntent().getExtras() != null)
        {
            tabvalue = (String) getIntent().getExtras().get("opentab");
            // getString returns the opentab value when pasttab is absent, so pasttab wins when
            // both are given. With opentab "1" alone the result is tab 1; adding pasttab "2" gives
            // tab 2. The value must parse as an index from 0 to 2.
            tabvalue = getIntent().getExtras().getString("pasttab", tabvalue);


        }
        // The pager is given the tab count, 3, so its page positions line up with the tab
        // positions used by onTabSelected.
        final Pager adapter = new Pager(getSupportFragmentManager(), tabLayoutevents.getTabCount());
        PagerEvents.setAdapter(adapter);
        // Must be registered before the tab taken from the extras is selected below. Registered
        // later, the listener would miss that selection and the pager would stay on page 0.
        tabLayoutevents.setOnTabSelectedListener(this);
        // "opentab" / "pasttab" reopen the screen on that tab; selecting it also moves the pager.
        if (tabvalue != null)
        {
            tabLayoutevents.getTabAt(Integer.parseInt(tabvalue)).select();
        }


        // The profile shortcut is shown only when a current event id is already known. Both null
        // and empty hide it.
        if (Constants.MASTER_EVENT_ID != null && !Constants.MASTER_EVENT_ID.equals(""))
        {
            btn_profile.setVisibility(View.VISIBLE);
        }
        else
        {
            btn_profile.setVisibility(View.GONE);
        }

        // The plain search button and the bound floating search view both open the same code-entry
        // popup.
        btn_search.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showpopup();
                dialogflag = "1";
            }
        });

        // Refresh pulls every event of the user from the server into master_event_ids. It relies
        // on u_id, which find_U_ID_Phone has already set in onCreate.
        btn_refresh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChangeMasterEvent();

            }
        });


    }

    /**
     * Builds a new untitled dialog on each call, tints its two buttons the same way as the
     * toolbar, and shows it. A blank or whitespace-only code only shows a toast; any other text
     * starts add_MasterEvent. The dialog stays open while the request runs.
     */
    public void showpopup()
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View alertLayout = getLayoutInflater().inflate(R.layout.search_event_layout, null);

        dialog.setContentView(alertLayout);
        final EditText edt_EventCode = (EditText) dialog.findViewById(R.id.edt_masterEventCode);
        final Button btn_Add_Master_event = (Button) dialog.findViewById(R.id.btn_get_M_id);
        final Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        ToolTipRelativeLayout toolTipRelativeLayout = (ToolTipRelativeLayout) dialog.findViewById(R.id.activity_main_tooltipRelativeLayout1);
        if (Constants.COLOR_CODE!=null)
        {
            if (Constants.COLOR_CODE.equals(""))
            {
                btn_Add_Master_event.setBackgroundColor(Color.parseColor("#9F1127"));
                btn_cancel.setBackgroundColor(Color.parseColor("#9F1127"));
            }
            else
            {
                int mycol = Color.parseColor(Constants.COLOR_CODE);
                btn_Add_Master_event.setBackgroundColor(mycol);
                btn_cancel.setBackgroundColor(mycol);
            }
        }
        else
        {
            btn_Add_Master_event.setBackgroundColor(Color.parseColor("#9F1127"));
            btn_cancel.setBackgroundColor(Color.parseColor("#9F1127"));
        }
        dialog.show();

        btn_Add_Master_event.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // trim is used only for the emptiness check. The untrimmed text is what gets sent,
                // so " AB12 " is posted with its spaces.
                if ((edt_EventCode.getText().toString().trim()).equals(""))
                {
                    Toast.makeText(LaunchScreenActivity.this, "Please enter event code", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    LaunchScreenActivity.add_MasterEvent request = new LaunchScreenActivity.add_MasterEvent(edt_EventCode.getText().toString());
                    request.execute();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }

    /**
     * Anchors a tooltip with a fixed hint to the view activity_main_redtv inside the main tooltip
     * layout and keeps it in myToolTipView.
     */
    public void addview()
    {
        ToolTipRelativeLayout toolTipRelativeLayout = (ToolTipRelativeLayout) findViewById(R.id.activity_main_tooltipRelativeLayout);
        ToolTip toolTip = new ToolTip()
                .withText("Click on search button and enter event code")
                .withColor(Color.parseColor("#D3D3D3"))
                .withTextColor(Color.WHITE)
                .withShadow()
                .withAnimationType(ToolTip.AnimationType.FROM_TOP);

        myToolTipView = toolTipRelativeLayout.showToolTipForView(toolTip, findViewById(R.id.activity_main_redtv));
    }

    // Sends the entered event code to the server and stores the events it returns
    class add_MasterEvent extends AsyncTask<String, Void, Boolean>
    {
        /**
         * Set by the response handler. It stays false unless a status "1" reply is parsed to the
         * end.
         */
        boolean returnValue;
        /**
         * The server message from a status "0" reply, shown as the toast when the request fails.
         */
        String errorMessage;
        private String status;
        String eventCode;

        public add_MasterEvent(String eventCode)
        {
            this.eventCode = eventCode;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The progress dialog is opened on the UI thread here and closed in onPostExecute, so
            // it covers the whole request.
            Utility.showProgressDialog(LaunchScreenActivity.this, "Loading");
        }

        @Override
        protected Boolean doInBackground(String... strings)
        {
            try
            {
                // SyncHttpClient runs the request on this background thread and invokes the
                // handler before post returns. That is why returnValue is already set when it is
                // returned below.
                SyncHttpClient client = new SyncHttpClient();
                RequestParams param = new RequestParams();
                // user_id is sent only when the launching intent supplied it; event_code is always
                // sent.
                if (user_id != null)
                {
                    param.put("user_id", user_id);
                }
                param.put("event_code", eventCode);

                client.post("https://events.example/dev/index.php/webservice/addEventMaster", param, new AsyncHttpResponseHandler()
                {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
                    {
                        try
                        {
                            String str = new String(responseBody);
                            Gson gson = new Gson();
                            JSONObject obj = new JSONObject(str);
                            status = obj.getString("status");
                            // Only status "1" carries events, read from result[0].event. Any other
                            // status leaves returnValue as it was.
                            if (status.equals("1"))
                            {
                                JSONArray json_Array_result = obj.getJSONArray("result");
                                JSONObject store_data = json_Array_result.getJSONObject(0);
                                JSONArray eventsArray = store_data.getJSONArray("event");
                                // Each event in turn is made current and then stored. With three
                                // events, the third ends up as the current event in preferences
                                // and Constants, and all three are inserted as rows.
                                for (int i = 0; i < eventsArray.length(); i++)
                                {
                                    JSONObject eventname_obj = eventsArray.getJSONObject(i);
                                    System.out.println("Current master event insert in launch screen");
                                    currentMasterEventInsert(eventname_obj.getString("event_name"),
                                            eventname_obj.getString("id"),
                                            eventname_obj.getString("package"),
                                            eventname_obj.getString("template"),
                                            eventname_obj.getString("colorCode"),
                                            eventname_obj.getString("textViewColor"),
                                            eventname_obj.getString("invitationTextColor"));


                                    // Gson maps the same JSON object onto Event, so the row gets
                                    // the full event while the preferences above take only seven
                                    // named fields. A missing key among those seven makes
                                    // getString throw JSONException, which ends the loop with
                                    // returnValue false.
                                    insert_masterEvents_table(gson.fromJson((eventname_obj).toString(), Event.class));

                                }

                                returnValue = true;
                            }
                            else if (status.equals("0"))
                            {
                                errorMessage = obj.getString("message");
                                returnValue = false;
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            returnValue = false;
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
                    {
                        returnValue = false;
                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The primitive boolean is boxed on return, so onPostExecute never receives null.
            return returnValue;
        }

        @Override
        protected void onPostExecute(Boolean isEventValid)
        {
            super.onPostExecute(isEventValid);
            Utility.hideProgressBar();
            if (isEventValid)
            {
                // loginORnewUser is a static shared with the OTP screen and is cleared here once
                // used. "login" goes to the dashboard, any other non-null value opens the profile
                // as a new user, and null goes to the dashboard with the phone. The three flags
                // clear the task so this screen is not left on the back stack, and finish closes
                // it.
                if (OtpRequestActivity.loginORnewUser != null)
                {
                    if (OtpRequestActivity.loginORnewUser.equals("login"))
                    {
                        OtpRequestActivity.loginORnewUser = null;
                        Intent intent = new Intent(LaunchScreenActivity.this, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                    else
                    {
                        Intent intent = new Intent(LaunchScreenActivity.this, RetrivedProfileActivity.class);
                        OtpRequestActivity.loginORnewUser = null;
                        intent.putExtra("phone", phoneNumber);
                        intent.putExtra("is_editable", true);
                        intent.putExtra("is_newUser", "newUser");
                        System.out.println("phn from launch screen" + phoneNumber);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                }
                else
                {
                    Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                    intent.putExtra("phone", phoneNumber);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }
            else
            {
                Toast.makeText(LaunchScreenActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Records the given event as current in two stores: MyPrefsFileUpdated gets the id and name
     * only, and PREFS_USER gets all seven values. Constants is then reloaded from PREFS_USER,
     * except MASTER_EVENT_ID, which takes the argument directly. USER_ID is read from
     * current_user_id, which this method does not write. commit writes synchronously before
     * returning.
     */
    public void currentMasterEventInsert(String master_event_name, String master_event_id, String packages,
                                         String template, String colorCode, String textViewColor, String invitationTextColor)
    {
        SharedPreferences settings = this.getSharedPreferences("MyPrefsFileUpdated", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("master_event_id", master_event_id);
        editor.putString("master_event_name", master_event_name);
        editor.commit();

        Utility.storeToSharedPref("PREFS_USER", this, "current_event_id", master_event_id);
        Utility.storeToSharedPref("PREFS_USER", this, "current_event_name", master_event_name);
        Utility.storeToSharedPref("PREFS_USER", this, "current_package", packages);
        Utility.storeToSharedPref("PREFS_USER", this, "current_template", template);
        Utility.storeToSharedPref("PREFS_USER", this, "current_color_code", colorCode);
        Utility.storeToSharedPref("PREFS_USER", this, "current_color_textview", textViewColor);
        Utility.storeToSharedPref("PREFS_USER", this, "current_color_invitation_text", invitationTextColor);
        Constants.USER_ID = Utility.getFromSharedPref("PREFS_USER", this, "current_user_id");
        Constants.MASTER_EVENT_ID = master_event_id;

        Constants.PACKAGE_NAME = Utility.getFromSharedPref("PREFS_USER", this, "current_package");
        Constants.TEMPLATE = Utility.getFromSharedPref("PREFS_USER", this, "current_template");
        Constants.COLOR_CODE = Utility.getFromSharedPref("PREFS_USER", this, "current_color_code");
        Constants.COLOR_TEXTVIEW = Utility.getFromSharedPref("PREFS_USER", this, "current_color_textview");
        Constants.COLOR_INVITATION_TEXT = Utility.getFromSharedPref("PREFS_USER", this, "current_color_invitation_text");

    }

    /**
     * Clicks on a tooltip are accepted but do nothing.
     */
    @Override
    public void onToolTipViewClicked(ToolTipView toolTipView)
    {
    }

    @Nullable
    @OnClick(R.id.img_SelectEventProfile)
    void profileClickEvent()
    {
        // A null USER_ID means no known user: it shows "Please Register" and opens the profile in
        // edit mode as a new user; otherwise it opens the profile with no extras.
        if (Constants.USER_ID != null)
        {
            Intent in = new Intent(LaunchScreenActivity.this, RetrivedProfileActivity.class);
            startActivity(in);
        }
        else
        {
            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
            Intent iregister = new Intent(LaunchScreenActivity.this, RetrivedProfileActivity.class);
            iregister.putExtra("is_editable", true);
            iregister.putExtra("is_newUser", "newUser");
            startActivity(iregister);

        }
    }

    /**
     * Stores one Event as a row. It creates master_event_ids if the table does not exist yet,
     * which the no-argument overload does not do. It uses a local db, so the db field is left
     * untouched. The table has no key, so inserting the same event twice gives two rows.
     */
    public void insert_masterEvents_table(Event event)
    {
        ContentValues insertvalue = new ContentValues();
        // The database is opened and closed on every call.
        SQLiteDatabase db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
        String master_Events = "CREATE TABLE IF NOT EXISTS master_event_ids " +
                "(id VARCHAR2," +
                "master_event VARCHAR2," +
                "bride VARCHAR2," +
                "groom VARCHAR2," +
                "date VARCHAR2," +
                "package VARCHAR2," +
                "template VARCHAR2," +
                "splash VARCHAR2," +
                "colorCode VARCHAR2," +
                "settingImage VARCHAR2," +
                "textViewColor VARCHAR2," +
                "invitationTextColor VARCHAR2," +
                "brideparent VARCHAR2," +
                "groomparent VARCHAR2," +
                "location VARCHAR2," +
                "god1 VARCHAR2," +
                "god2 VARCHAR2," +
                "god3 VARCHAR2," +
                "brideImage VARCHAR2," +
                "grooomImage VARCHAR2," +
                "event_date VARCHAR2" +
                ");";
        db.execSQL(master_Events);

        insertvalue.clear();
        insertvalue.put("id", event.getId());
        insertvalue.put("master_event", event.getEventName());
        insertvalue.put("bride", event.getBride());
        insertvalue.put("groom", event.getGroom());
        // event_date takes getEventDate and date takes getDate. The no-argument overload keeps the
        // same mapping through its event_date and countDowndate fields.
        insertvalue.put("event_date", event.getEventDate());
        insertvalue.put("date", event.getDate());
        insertvalue.put("package", event.getPackage());
        insertvalue.put("template", event.getTemplate());
        insertvalue.put("splash", event.getSplash());
        insertvalue.put("colorCode", event.getColorCode());
        insertvalue.put("settingImage", event.getSettingImage());
        insertvalue.put("textViewColor", event.getTextViewColor());
        insertvalue.put("invitationTextColor", event.getInvitationTextColor());
        insertvalue.put("brideparent", event.getBride_parent());
        insertvalue.put("groomparent", event.getGroom_parent());
        insertvalue.put("location", event.getAddress());
        insertvalue.put("god1", event.getGod1());
        insertvalue.put("god2", event.getGod2());
        insertvalue.put("god3", event.getGod3());
        insertvalue.put("brideImage", event.getBrideImage());
        insertvalue.put("grooomImage", event.getGroomImage());

        try
        {
            // insert returns -1 on failure rather than throwing, hence the sign check.
            if (db.insert("master_event_ids", null, insertvalue) < 0)
            {
                Toast.makeText(this, "Data Not Added", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {

        }
        db.close();
    }

    public void deleteTable()
    {


    }

    /**
     * Inserts one row from the fields ChangeMasterEvent just filled. If master_event_ids does not
     * exist yet, insert returns -1 and nothing is stored.
     */
    public void insert_masterEvents_table()
    {
        ContentValues insertvalue = new ContentValues();
        // Reuses the db field, which find_U_ID_Phone also opens and closes. The handle is closed
        // again at the end of this method.
        db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
        insertvalue.clear();
        insertvalue.put("id", master_event_id);
        insertvalue.put("master_event", master_event_name);
        insertvalue.put("bride", bride_name);
        insertvalue.put("groom", groom_name);
        insertvalue.put("event_date", event_date);
        insertvalue.put("date", countDowndate);
        insertvalue.put("package", packages);
        insertvalue.put("template", template);
        insertvalue.put("splash", splash);
        insertvalue.put("colorCode", colorCode);
        insertvalue.put("settingImage", settingImage);
        insertvalue.put("textViewColor", textViewColor);
        insertvalue.put("invitationTextColor", invitationTextColor);
        insertvalue.put("brideparent", bride_parent);
        insertvalue.put("groomparent", groom_parent);
        insertvalue.put("location", address);
        insertvalue.put("god1", god1);
        insertvalue.put("god2", god2);
        insertvalue.put("god3", god3);
        insertvalue.put("brideImage", bride_Image);
        insertvalue.put("grooomImage", groom_Image);
        try
        {
            db.insert("master_event_ids", null, insertvalue);
        }
        catch (Exception e)
        {

        }
        db.close();

    }


    /**
     * Asks the server for every event of u_id. On a status "1" body it walks every Result and
     * every Event inside it, copying each event into the scratch fields and inserting it at once,
     * so rows are added and never replaced. Retrofit delivers both callbacks on the main thread,
     * so the inserts run there. A null body, any other status or a network failure only closes the
     * progress dialog.
     */
    void ChangeMasterEvent()
    {
        callSettingChangeMasterEvent = ApiManager.getService().getAllEvents(u_id);
        Utility.showProgressDialog(this, "Loading");
        callSettingChangeMasterEvent.enqueue(new Callback<MasterEventWrapper>() {
            @Override
            public void onResponse(Call<MasterEventWrapper> call, Response<MasterEventWrapper> response)
            {
                MasterEventWrapper eventWrapper = response.body();
                Utility.hideProgressBar();
                if (eventWrapper != null && eventWrapper.getStatus().equals("1"))
                {
                    List<Event> eventList = new ArrayList<Event>(eventWrapper.getResult().size());
                    List<com.telsanor.modelDashboard.Result> eventresult = eventWrapper.getResult();
                    for (int i = 0; i < eventresult.size(); i++)
                    {
                        List<Event> eventlist = new ArrayList<Event>(eventresult.get(i).getEvent());
                        int eventsize = eventresult.get(i).getEvent().size();
                        for (int j = 0; j < eventlist.size(); j++)
                        {

                            // Each field is overwritten for every event and read by
                            // insert_masterEvents_table a few lines below, so the copying and the
                            // insert must stay paired inside this loop.
                            master_event_id = eventlist.get(j).getId();
                            master_event_name = eventlist.get(j).getEventName();
                            bride_name = eventlist.get(j).getBride();
                            groom_name = eventlist.get(j).getGroom();
                            event_date = eventlist.get(j).getEventDate();
                            countDowndate = eventlist.get(j).getDate();
                            packages = eventlist.get(j).getPackage();
                            template = eventlist.get(j).getTemplate();
                            splash = eventlist.get(j).getSplash();
                            colorCode = eventlist.get(j).getColorCode();
                            settingImage = eventlist.get(j).getSettingImage();
                            textViewColor = eventlist.get(j).getTextViewColor();
                            invitationTextColor = eventlist.get(j).getInvitationTextColor();
                            bride_parent = eventlist.get(j).getBride_parent();
                            groom_parent = eventlist.get(j).getGroom_parent();
                            address = eventlist.get(j).getAddress();
                            god1 = eventlist.get(j).getGod1();
                            god2 = eventlist.get(j).getGod2();
                            god3 = eventlist.get(j).getGod3();
                            bride_Image = eventlist.get(j).getBrideImage();
                            groom_Image = eventlist.get(j).getGroomImage();
                            insert_masterEvents_table();
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<MasterEventWrapper> call, Throwable t)
            {
                Utility.hideProgressBar();
            }
        });
    }

    /**
     * Reads every row of user_details and keeps the last one. With two rows, u_id,
     * Constants.USER_ID and phoneNumber all end up taken from the second. With no rows, all three
     * keep their earlier values. The query expects user_details to exist already, because this
     * method does not create it.
     */
    public void find_U_ID_Phone()
    {

        db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from user_details", null);
        if (c != null)
        {
            if (c.moveToFirst())
            {

                do
                {
                    u_id = c.getString(c.getColumnIndex("id"));
                    Constants.USER_ID = u_id;
                    phoneNumber = c.getString(c.getColumnIndex("phone"));
                }
                while (c.moveToNext());
            }
        }
        db.close();
    }

    public void Statusbarcolor()
    {
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            if (Constants.COLOR_CODE != null)
            {
                // An empty COLOR_CODE gives black, and a null one leaves the bar as the theme
                // draws it. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the color to show.
                if (Constants.COLOR_CODE.equals(""))
                {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.BLACK);
                }
                else
                {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    int mycol = Color.parseColor(Constants.COLOR_CODE);
                    window.setStatusBarColor(mycol);
                }
            }
        }

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // Uses the tab index as the page index, which relies on the pager having one page per tab
        // in the same order.
        PagerEvents.setCurrentItem(tab.getPosition());
    }

    // Method of OnTabSelectedListener
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
    // Method of OnTabSelectedListener
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The generated binder wires this to the floating search view. It opens the same popup as
     * btn_search.
     */
    @OnClick(R.id.floating_search)
    void search()
    {
        showpopup();
        dialogflag = "1";
    }
}
