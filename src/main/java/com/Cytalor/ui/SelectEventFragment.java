/*
 * Shows the signed-in user's wedding events in two expandable lists, upcoming and previous, each
 * fetched from the same server call with a different flag and grouped by calendar date. Picking an
 * event empties two local tables and two preference files, stores the event as current in shared
 * preferences and in Constants' static fields, and opens the event splash screen. The refresh
 * button downloads every event of the user and rewrites the master_event_ids table row by row
 * through a set of scratch fields. find_U_ID_Phone must run before any server call, because the
 * calls send u_id, which it reads from the user_details table. A status of "1" in a server reply
 * marks success throughout.
 */
package com.Cytalor.ui;

import android.app.Dialog;
import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Bridato.Event_splash_screen;
import com.Cytalor.adapter.MyeventMergeAdapter;
import com.daimajia.swipe.SwipeLayout;
import com.telsanor.modelDashboard.Event;
import com.telsanor.modelDashboard.EventNew;
import com.telsanor.modelDashboard.EventWrapper;
import com.telsanor.modelDashboard.GetUserInfoWrapper;
import com.telsanor.modelDashboard.MasterEventWrapper;
import com.telsanor.modelDashboard.ResultNew;
import com.database.DataProviderContract;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.google.gson.Gson;
import com.login.OtpRequestActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.nhaarman.supertooltips.ToolTipView;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.TypefaceCache;
import com.utils.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as loader callback for one cursor over the master events table and as a tooltip click
 * listener, whose callback does nothing.
 */
public class SelectEventFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        ToolTipView.OnToolTipViewClickedListener {
    public static final String current_event = "1";
    /**
     * u_id comes from the local user_details table and is sent with the Retrofit calls; user_id
     * comes from the host activity's intent extras and is sent only by add_MasterEvent.
     */
    String u_id, user_id, phoneNumber, bride_Image, groom_Image;
    SQLiteDatabase db;
    @Bind(R.id.txt_no_record_prev)
    TextView txt_no_record_prev;
    @Bind(R.id.img_SelectEventProfile)
    ImageView btn_profile;
    @Bind(R.id.btn_previous_wedding)
    Button Previous_Wedding;
    @Bind(R.id.btn_upcoming_wedding)
    Button Upcoming_wedding;
    MyeventMergeAdapter mergAdapter, mergAdapterprevious;
    /**
     * Loader id 0, matched in both onCreateLoader and onLoadFinished; any other id gets no loader.
     */
    private final int URL_MASTER_EVENTS_LIST = 0;
    @Bind(R.id.listviewMasterEvents)
    ExpandableListView masterEventList;

    @Bind(R.id.list_previous_wedding)
    ExpandableListView listpreviouswedding;
    private String dialogflag = "0";
    private SwipeLayout swipeLayout;
    Button btn_search, btn_refresh;
    Call<MasterEventWrapper> callSettingChangeMasterEvent;
    Call<GetUserInfoWrapper> callCheckPrivilege;
    @Bind(R.id.tvActivityTitle)
    TextView tvActionBarTitle;

    private Effectstype effect;
    List<EventNew> row;
    List<Event> rowItems;
    Toolbar toolbar;
    ToolTipView myToolTipView;
    /**
     * Appended to by GetPreviousWedding on each successful fetch; nothing in this class clears it,
     * so repeated fetches make it grow.
     */
    List<ResultNew> previousWeddingGroups = new ArrayList<>();
    /**
     * Appended to by GetUpcomingWedding on each successful fetch and not cleared here, so it grows
     * across refreshes.
     */
    List<EventNew> upcomingWeddingEvents = new ArrayList<EventNew>();

    ArrayList list3 = new ArrayList();

    /**
     * Scratch fields for one event at a time: the refresh and list fetches copy an event into
     * them, and the no-argument insert_masterEvents_table reads them, so they must be filled
     * before that insert is called.
     */
    String god1, god2, god3, bride_name, groom_name, event_date, countDowndate, colorCode, textViewColor, invitationTextColor, ChecknullLat, ChecknullLng, current_time, current_date, packages, template, splash, settingImage, bride_parent, groom_parent, address, master_event_id, master_event_name, edit_event_code, trigger_event_time, trigger_event_date;
    ToolTipView myToolTipView1;
    RelativeLayout relativeLayout_background;
    /**
     * Shared by the upcoming and previous fetches; each new request replaces the reference to the
     * one before.
     */
    Call<EventWrapper> masterEventWrapperNewCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // ButterKnife.bind must run right after inflation, because every field marked @Bind, such
        // as txt_no_record_prev used by GetUpcomingWedding below, is null until then.
        View rootView = inflater.inflate(R.layout.activity_select_event, container, false);
        ButterKnife.bind(this, rootView);
        Dialog d = new Dialog(getActivity());
        masterEventList = (ExpandableListView) rootView.findViewById(R.id.listviewMasterEvents);
        btn_search = (Button) rootView.findViewById(R.id.btn_search);
        btn_refresh = (Button) rootView.findViewById(R.id.btn_refresh);
        // Starts the master events query at once; its result arrives later in onLoadFinished.
        getfromdb();

        // Colors the status bar from Constants.COLOR_CODE before the toolbar gets the same color
        // below.
        Statusbarcolor();
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // A null or empty color code falls back to a fixed color; any other value goes to
        // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
        if (Constants.COLOR_CODE != null) {
            if (Constants.COLOR_CODE.equals("")) {

                toolbar.setBackgroundColor(Color.parseColor("#9F1127"));

            } else {
                int toolbar_color = Color.parseColor(Constants.COLOR_CODE);
                toolbar.setBackgroundColor(toolbar_color);
            }
        } else {
            toolbar.setBackgroundColor(Color.parseColor("#9F1127"));
        }
        tvActionBarTitle.setText("Setting");
        // Takes user_id and phone from the host activity's intent when it has extras; the phone
        // can be replaced just after by the value stored in user_details.
        if (getActivity().getIntent().getExtras() != null) {
            user_id = (String) getActivity().getIntent().getExtras().get("user_id");
            phoneNumber = (String) getActivity().getIntent().getExtras().get("phone");
        }
        // Must come before GetUpcomingWedding, because that request sends u_id, which is only set
        // here.
        find_U_ID_Phone();
        GetUpcomingWedding();

        // Handles a tap on an upcoming event: clears local state for the old event, records the
        // new one as current, and opens the splash screen.
        masterEventList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                EventNew obj;
                obj = (EventNew) v.getTag();
                // The event is taken from the adapter by group and child position, not from the
                // view's tag.
                EventNew item = (EventNew) mergAdapter.getChild(groupPosition, childPosition);
                item.getEventName();

                // Empties the attendee and privileged-guest tables so no rows from the previously
                // chosen event remain.
                dropTableInformation();

                // Both preference files are wiped; currentMasterEventInsert then writes the new
                // event's id and name back into MyPrefsFileUpdated.
                SharedPreferences sharedPrefsOLD = getActivity().getSharedPreferences("MyPrefsFileOld", getContext().MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefsOLD.edit();
                editor.clear();
                editor.commit();

                SharedPreferences sharedPrefsUPDATED = getActivity().getSharedPreferences("MyPrefsFileUpdated", getContext().MODE_PRIVATE);
                SharedPreferences.Editor editr = sharedPrefsUPDATED.edit();
                editr.clear();
                editr.commit();

                // Stores the event in preferences and Constants before the splash screen starts,
                // so the new screen can read it.
                currentMasterEventInsert(item.getEventName(), item.getId(),
                        item.getPackage(), item.getTemplate(),
                        item.getColorCode(), item.getTextViewColor(), item.getInvitationTextColor());
                Intent details_intent = new Intent(getActivity(), Event_splash_screen.class);
                startActivity(details_intent);
                // Only the upcoming list plays the slide-in transition; a tap on the previous list
                // opens the same screen without it.
                getActivity().overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                return true;

            }
        });

        // Same sequence as the upcoming list, but the event comes from the previous-weddings
        // adapter.
        listpreviouswedding.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                EventNew obj;
                obj = (EventNew) v.getTag();
                EventNew item = (EventNew) mergAdapterprevious.getChild(groupPosition, childPosition);

                dropTableInformation();
                SharedPreferences sharedPrefsOLD = getActivity().getSharedPreferences("MyPrefsFileOld", getContext().MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefsOLD.edit();
                editor.clear();
                editor.commit();

                SharedPreferences sharedPrefsUPDATED = getActivity().getSharedPreferences("MyPrefsFileUpdated", getContext().MODE_PRIVATE);
                SharedPreferences.Editor editr = sharedPrefsUPDATED.edit();
                editr.clear();
                editr.commit();

                currentMasterEventInsert(item.getEventName(), item.getId(),
                        item.getPackage(), item.getTemplate(),
                        item.getColorCode(), item.getTextViewColor(), item.getInvitationTextColor());
                Intent details_intent = new Intent(getContext(), Event_splash_screen.class);
                startActivity(details_intent);
                return true;

            }
        });

        SwipeDetector swipeDetector = new SwipeDetector();
        masterEventList.setOnTouchListener(swipeDetector

        );
        // Refresh downloads every event of the user again and rewrites the master_event_ids table;
        // the lists on screen are not rebuilt.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeMasterEvent();
            }
        });

        // Applies to both tab buttons the same color rule that the toolbar uses.
        PreviuosNextBtnColor();

        return rootView;
    }

    /**
     * delete with a null where clause removes every row, so both tables end up empty while keeping
     * their structure; the database is opened by file name and closed on each call.
     */
    private void dropTableInformation() {

        SQLiteDatabase db = getActivity().openOrCreateDatabase("peldavel.db", getActivity().MODE_PRIVATE, null);
        db.delete("list_of_attendees", null, null);
        db.delete("privilege_guest", null, null);

        db.close();
    }

    /**
     * restartLoader, unlike initLoader, throws away any earlier loader with this id, so a new
     * query runs each time the view is created; this fragment receives the callbacks.
     */
    public void getfromdb() {
        getActivity().getLoaderManager().restartLoader(URL_MASTER_EVENTS_LIST, null, this);
    }


    /**
     * Writes the chosen event in three places: id and name into MyPrefsFileUpdated, all seven
     * values into the PREFS_USER store through Utility, and then the Constants statics, read back
     * from PREFS_USER so they hold what was stored there.
     */
    public void currentMasterEventInsert(String eventName, String mEventId, String mPackage, String mTemplate, String mColorCode, String mtextcolor, String minvitationcolor) {

        SharedPreferences sharedPrefsUPDATED;

        sharedPrefsUPDATED = getActivity().getSharedPreferences("MyPrefsFileUpdated", getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefsUPDATED.edit();

        editor.putString("master_event_id", mEventId);
        editor.putString("master_event_name", eventName);
        // commit writes synchronously, so the values are saved before the next line runs.
        editor.commit();


        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_event_id", mEventId);
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_event_name", eventName);
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_package", mPackage);
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_template", mTemplate);
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_color_code", mColorCode);
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_color_textview", mtextcolor);
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_color_invitation_text", minvitationcolor);

        // USER_ID is read from "current_user_id", a key this method does not write, so it keeps
        // whatever an earlier step stored there.
        Constants.USER_ID = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_user_id");
        Constants.MASTER_EVENT_ID = mEventId;
        Constants.PACKAGE_NAME = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_package");
        Constants.TEMPLATE = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_template");
        Constants.COLOR_CODE = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_color_code");
        Constants.COLOR_TEXTVIEW = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_color_textview");
        Constants.COLOR_INVITATION_TEXT = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_color_invitation_text");
    }


    /**
     * Removes every row of master_event_ids and leaves the table in place.
     */
    public void deleteTable() {
        SQLiteDatabase db = getActivity().openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        db.delete("master_event_ids", null, null);
        db.close();

    }

    /**
     * Creates master_event_ids if it does not exist, then adds one row built from the Event,
     * copying each getter into its column.
     */
    public void insert_masterEvents_table(Event event) {
        ContentValues insertvalue = new ContentValues();

        SQLiteDatabase db = getActivity().openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS master_event_ids (id VARCHAR2,master_event VARCHAR2,bride VARCHAR2,groom VARCHAR2,date VARCHAR2,package VARCHAR2,template VARCHAR2,splash VARCHAR2,colorCode VARCHAR2,settingImage VARCHAR2,textViewColor VARCHAR2,brideparent VARCHAR2,groomparent VARCHAR2,invitationTextColor VARCHAR2,god1 VARCHAR2,god2 VARCHAR2,god3 VARCHAR2,brideImage VARCHAR2,grooomImage VARCHAR2,event_date VARCHAR2);");
        insertvalue.clear();
        insertvalue.put("id", event.getId());
        insertvalue.put("master_event", event.getEventName());
        insertvalue.put("bride", event.getBride());
        insertvalue.put("groom", event.getGroom());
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

        try {
            // SQLiteDatabase.insert returns -1 rather than throwing when the row cannot be
            // written, so that case is what shows the toast; thrown exceptions are caught and
            // dropped.
            if ((db.insert("master_event_ids", null, insertvalue)) < 0) {
                Toast.makeText(getActivity(), "Data Not Added", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
        // The database is closed on both paths, since the try block catches every exception.
        db.close();

    }

    @Override
    public void onToolTipViewClicked(ToolTipView toolTipView) {
    }


    /**
     * For id 0, builds a CursorLoader over the master events content URI with no projection,
     * selection or sort, so it returns every column of every row; any other id returns null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader = null;
        switch (id) {
            case URL_MASTER_EVENTS_LIST:
                loader = new CursorLoader(getActivity(),
                        DataProviderContract.CONTENT_URI_TABLE_MASTER_EVENTS,
                        null,
                        null,
                        null,
                        null);

        }

        return loader;
    }

    /**
     * Walks every row of the loaded cursor; a row with a blank id brings up a toast, and any other
     * row is copied column by column into a new Event.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A cursor that is already closed is skipped entirely.
        if (!data.isClosed()) {
            switch (loader.getId()) {
                case URL_MASTER_EVENTS_LIST:


                    // moveToFirst returns false on an empty cursor, so an empty table does nothing
                    // at all.
                    if (data.moveToFirst()) {
                        if (data.getCount() != 0) {

                            rowItems = new ArrayList<Event>();
                            if (data != null) {
                                do {

                                    Event item = new Event();
                                    // getColumnIndexOrThrow throws IllegalArgumentException if the
                                    // provider leaves out one of these columns.
                                    if (!data.getString(data.getColumnIndexOrThrow("id")).trim().equals("")) {


                                        item.setId(data.getString(data.getColumnIndexOrThrow("id")));
                                        item.setEventName(data.getString(data.getColumnIndexOrThrow("master_event")));

                                        item.setPackage(data.getString(data.getColumnIndexOrThrow("package")));
                                        item.setTemplate(data.getString(data.getColumnIndexOrThrow("template")));
                                        item.setSplash(data.getString(data.getColumnIndexOrThrow("splash")));
                                        item.setColorCode(data.getString(data.getColumnIndexOrThrow("colorCode")));
                                        item.setSettingImage(data.getString(data.getColumnIndexOrThrow("settingImage")));
                                        item.setTextViewColor(data.getString(data.getColumnIndexOrThrow("textViewColor")));
                                        item.setInvitationTextColor(data.getString(data.getColumnIndexOrThrow("invitationTextColor")));


                                    } else {
                                        Toast.makeText(getActivity(), "empty database " + " in selectevent loader ", Toast.LENGTH_SHORT).show();
                                    }
                                } while (data.moveToNext());
                            }

                        }
                    }
                    break;

            }
        }
    }
    /**
     * Nothing here keeps a reference to the cursor, so there is nothing to release on reset.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * A non-null Constants.USER_ID counts as registered. Both branches open
     * RetrivedProfileActivity; the unregistered branch adds a toast and opens it editable, as a
     * new user.
     */
    @Nullable
    @OnClick(R.id.img_SelectEventProfile)
    void profileClickEvent() {

        if (Constants.USER_ID != null) {
            Intent in = new Intent(getActivity(), RetrivedProfileActivity.class);
            startActivity(in);
        } else {
            Toast.makeText(getActivity(), "Please Register", Toast.LENGTH_LONG).show();
            Intent iregister = new Intent(getActivity(), RetrivedProfileActivity.class);
            iregister.putExtra("is_editable", true);
            iregister.putExtra("is_newUser", "newUser");
            startActivity(iregister);
        }

    }

    /**
     * Picks the background drawable from the current template key; a template matching neither key
     * leaves the background unchanged.
     */
    public void SetBackground() {
        if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {

            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);

        } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {

            relativeLayout_background.setBackgroundResource(R.drawable.gold_background);

        }
    }

    /**
     * Builds one row from the scratch fields that the caller has just filled, and inserts it
     * without creating the table, so master_event_ids must already exist; failures are dropped
     * with no toast.
     */
    public void insert_masterEvents_table() {
        ContentValues insertvalue = new ContentValues();


        db = getActivity().openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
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

        try {
            db.insert("master_event_ids", null, insertvalue);
        } catch (Exception e) {

        }
        db.close();
    }


    /**
     * Fetches every event of u_id through Retrofit, shows a progress dialog until a reply or
     * failure arrives, and on success rebuilds master_event_ids from the reply.
     */
    void ChangeMasterEvent() {

        callSettingChangeMasterEvent = ApiManager.getService().getAllEvents(u_id);
        Utility.showProgressDialog(getActivity(), "Loading");
        callSettingChangeMasterEvent.enqueue(new retrofit2.Callback<MasterEventWrapper>() {

            @Override
            public void onResponse(Call<MasterEventWrapper> call, Response<MasterEventWrapper> response) {
                MasterEventWrapper eventWrapper = response.body();
                // The dialog is hidden before the body is checked, so it closes on every reply,
                // including errors.
                Utility.hideProgressBar();
                // A null body (HTTP error) or any status other than "1" leaves the table as it was.
                if (eventWrapper != null && eventWrapper.getStatus().equals("1")) {//success response

                    // Old rows are deleted before any insert, so after a full run the table holds
                    // only the server's current list.
                    SQLiteDatabase db = getActivity().openOrCreateDatabase("peldavel.db", getActivity().MODE_PRIVATE, null);
                    db.delete("master_event_ids", null, null);
                    db.close();

                    List<com.telsanor.modelDashboard.Result> listnew = new ArrayList<com.telsanor.modelDashboard.Result>(eventWrapper.getResult().size());

                    List<com.telsanor.modelDashboard.Result> eventresult = eventWrapper.getResult();
                    for (int i = 0; i < eventresult.size(); i++) {
                        // Each result group holds its own event list; the loop below flattens all
                        // groups into the single table. For example, groups of 3 and 1 events give
                        // 4 rows.
                        List<Event> eventlist = new ArrayList<Event>(eventresult.get(i).getEvent());
                        eventresult.get(i).getEvent().size();
                        for (int j = 0; j < eventlist.size(); j++) {
                            // Each event is copied into the scratch fields and then inserted; the
                            // insert must come after the copy because it reads those fields, and
                            // each insert opens and closes the database.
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

            // On a network failure only the dialog is hidden; the table keeps its old rows.
            @Override
            public void onFailure(Call<MasterEventWrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }


        });

    }


    /**
     * Reads every row of user_details, and each pass overwrites u_id, Constants.USER_ID and
     * phoneNumber, so the last row wins; with no rows u_id stays as it was.
     */
    public void find_U_ID_Phone() {
        db = getActivity().openOrCreateDatabase("peldavel.db", getActivity().MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from user_details", null);
        if (c != null && c.moveToFirst()) {
            do {
                u_id = c.getString(c.getColumnIndex("id"));
                Constants.USER_ID = u_id;
                phoneNumber = c.getString(c.getColumnIndex("phone"));
            } while (c.moveToNext());
        }
        db.close();
    }

    /**
     * Only on API 21 and above, where Window.setStatusBarColor exists; the window must draw system
     * bar backgrounds for the color to show. An empty code gives black, and a null code leaves the
     * bar unchanged.
     */
    public void Statusbarcolor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Constants.COLOR_CODE != null) {
                if (Constants.COLOR_CODE.equals("")) {
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.BLACK);

                } else {
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    int mycol = Color.parseColor(Constants.COLOR_CODE);

                    window.setStatusBarColor(mycol);

                }
            }
        }

    }


    /**
     * Requests events with flag "0" for the previous list, as opposed to "1" for upcoming; on
     * status "1" the adapter is built straight from the server's result list.
     */
    void GetPreviousWedding() {

        Utility.showProgressDialog(getActivity(), "Loading");
        masterEventWrapperNewCall = ApiManager.getService().getPreviousWedding(u_id, "0");


        masterEventWrapperNewCall.enqueue(new retrofit2.Callback<EventWrapper>() {
            @Override
            public void onResponse(Call<EventWrapper> call, Response<EventWrapper> response) {
                // isSuccessful is true only for HTTP 2xx; other codes just hide the dialog and
                // print a line.
                if (response.isSuccessful()) {
                    EventWrapper model = response.body();
                    System.out.println("Status in settingnew" + model.getStatus());
                    if (model.getStatus().equals("1")) {
                        List<ResultNew> listnew = new ArrayList<ResultNew>();
                        List<ResultNew> resultNewList = model.getResult();

                        ArrayList alllist = new ArrayList();
                        ResultNew resultitem = new ResultNew();
                        // This loop only copies values into the scratch fields and helper objects;
                        // the list itself is drawn from resultNewList, not from what the loop
                        // builds.
                        for (int i = 0; i < resultNewList.size(); i++) {
                            String cal_date = resultNewList.get(i).getCalenderDate();
                            resultitem.setCalenderDate(resultNewList.get(i).getCalenderDate());
                            String cal_img = resultNewList.get(i).getCalenderImage();
                            resultitem.setCalenderImage(resultNewList.get(i).getCalenderImage());
                            System.out.println("Cal_date" + cal_date);
                            System.out.println("cal_img" + cal_img);
                            previousWeddingGroups.add(resultitem);
                            List<EventNew> eventlist = resultNewList.get(i).getEvent();
                            EventNew item = new EventNew();
                            for (int j = 0; j < eventlist.size(); j++) {

                                master_event_id = eventlist.get(j).getId();
                                master_event_name = eventlist.get(j).getEventName();
                                bride_name = eventlist.get(j).getBride();
                                item.setBride(eventlist.get(j).getBride());
                                groom_name = eventlist.get(j).getGroom();
                                item.setGroom(eventlist.get(j).getGroom());
                                event_date = eventlist.get(j).getEventDate();
                                item.setDate(eventlist.get(j).getEventDate());
                                countDowndate = eventlist.get(j).getDate();
                                bride_parent = eventlist.get(j).getBride_parent();
                                item.setBride_parent(eventlist.get(j).getBride_parent());
                                groom_parent = eventlist.get(j).getGroom_parent();
                                item.setGroom_parent(eventlist.get(j).getGroom_parent());
                                address = eventlist.get(j).getAddress();
                                item.setAddress(eventlist.get(j).getAddress());
                                packages = eventlist.get(j).getPackage();
                                template = eventlist.get(j).getTemplate();
                                splash = eventlist.get(j).getSplash();
                                colorCode = eventlist.get(j).getColorCode();
                                settingImage = eventlist.get(j).getSettingImage();
                                textViewColor = eventlist.get(j).getTextViewColor();

                                invitationTextColor = eventlist.get(j).getInvitationTextColor();
                                god1 = eventlist.get(j).getGod1();
                                item.setGod1(eventlist.get(j).getGod1());
                                god2 = eventlist.get(j).getGod2();
                                item.setGod2(eventlist.get(j).getGod2());
                                god3 = eventlist.get(j).getGod3();
                                item.setGod3(eventlist.get(j).getGod3());
                                bride_Image = eventlist.get(j).getBrideImage();
                                item.setBrideImage(eventlist.get(j).getBrideImage());
                                groom_Image = eventlist.get(j).getGroomImage();
                                item.setGroomImage(eventlist.get(j).getGroomImage());

                            }
                        }

                        // Each group of the adapter is one calendar-date entry of the reply; every
                        // group is expanded so its events show without a tap.
                        mergAdapterprevious = new MyeventMergeAdapter(getActivity(), resultNewList);
                        listpreviouswedding.setAdapter(mergAdapterprevious);
                        for (int i = 0; i < mergAdapterprevious.getGroupCount(); i++)
                            listpreviouswedding.expandGroup(i);
                        Utility.hideProgressBar();

                    } else {
                        Utility.hideProgressBar();
                        txt_no_record_prev.setVisibility(View.VISIBLE);
                        Typeface typeface = TypefaceCache.get(getActivity().getAssets(), "fonts/Dancing Script.ttf");
                        txt_no_record_prev.setTypeface(typeface);
                        txt_no_record_prev.setText("No record found");
                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("Error in response");
                }
            }

            @Override
            public void onFailure(Call<EventWrapper> call, Throwable t) {
                // Covers transport failures such as no connection or a timeout; the list keeps its
                // old adapter.
                Utility.hideProgressBar();
                Toast.makeText(getActivity(), "Please check your network connection",
                        Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Fetches upcoming events with flag "1"; the previous list's "No record found" label is hidden
     * first, so it does not linger after the user switches back.
     */
    void GetUpcomingWedding() {
        txt_no_record_prev.setVisibility(View.GONE);
        Utility.showProgressDialog(getActivity(), "Loading...");
        masterEventWrapperNewCall = ApiManager.getService().getPreviousWedding(u_id, "1");


        masterEventWrapperNewCall.enqueue(new retrofit2.Callback<EventWrapper>() {
            @Override
            public void onResponse(Call<EventWrapper> call, Response<EventWrapper> response) {
                if (response.isSuccessful()) {
                    EventWrapper model = response.body();
                    System.out.println("Status in myevents" + model.getStatus());
                    // Unlike the previous list, a non-"1" status here only hides the dialog and
                    // shows no label.
                    if (model.getStatus().equals("1")) {
                        List<ResultNew> listnew = new ArrayList<ResultNew>();
                        List<ResultNew> resultNewList = model.getResult();

                        ArrayList alllist = new ArrayList();
                        ResultNew resultitem = new ResultNew();
                        for (int i = 0; i < resultNewList.size(); i++) {
                            String cal_date = resultNewList.get(i).getCalenderDate();
                            resultitem.setCalenderDate(resultNewList.get(i).getCalenderDate());
                            String cal_img = resultNewList.get(i).getCalenderImage();
                            resultitem.setCalenderImage(resultNewList.get(i).getCalenderImage());

                            List<EventNew> eventlist = resultNewList.get(i).getEvent();
                            EventNew item = new EventNew();
                            for (int j = 0; j < eventlist.size(); j++) {

                                master_event_id = eventlist.get(j).getId();
                                master_event_name = eventlist.get(j).getEventName();
                                bride_name = eventlist.get(j).getBride();
                                item.setBride(eventlist.get(j).getBride());
                                groom_name = eventlist.get(j).getGroom();
                                item.setGroom(eventlist.get(j).getGroom());
                                event_date = eventlist.get(j).getEventDate();
                                item.setDate(eventlist.get(j).getEventDate());
                                countDowndate = eventlist.get(j).getDate();
                                bride_parent = eventlist.get(j).getBride_parent();
                                item.setBride_parent(eventlist.get(j).getBride_parent());

                                address = eventlist.get(j).getAddress();
                                item.setAddress(eventlist.get(j).getAddress());
                                groom_parent = eventlist.get(j).getGroom_parent();
                                item.setGroom_parent(eventlist.get(j).getGroom_parent());
                                god1 = eventlist.get(j).getGod1();
                                item.setGod1(eventlist.get(j).getGod1());


                                bride_Image = eventlist.get(j).getBrideImage();
                                item.setBrideImage(eventlist.get(j).getBrideImage());
                                groom_Image = eventlist.get(j).getGroomImage();
                                item.setGroomImage(eventlist.get(j).getGroomImage());

                                god2 = eventlist.get(j).getGod2();
                                item.setGod2(eventlist.get(j).getGod2());
                                god3 = eventlist.get(j).getGod3();
                                item.setGod3(eventlist.get(j).getGod3());
                                packages = eventlist.get(j).getPackage();
                                template = eventlist.get(j).getTemplate();
                                splash = eventlist.get(j).getSplash();
                                colorCode = eventlist.get(j).getColorCode();
                                settingImage = eventlist.get(j).getSettingImage();
                                textViewColor = eventlist.get(j).getTextViewColor();

                                invitationTextColor = eventlist.get(j).getInvitationTextColor();
                                upcomingWeddingEvents.add(item);

                            }
                        }

                        // A new adapter is set on each successful fetch, replacing the old one,
                        // and all groups are expanded.
                        mergAdapter = new MyeventMergeAdapter(getActivity(), resultNewList);
                        masterEventList.setAdapter(mergAdapter);
                        for (int i = 0; i < mergAdapter.getGroupCount(); i++)
                            masterEventList.expandGroup(i);
                        Utility.hideProgressBar();
                    } else {
                        Utility.hideProgressBar();
                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("Error in response");
                }
            }

            @Override
            public void onFailure(Call<EventWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getActivity(), "Please check your network connection",
                        Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * A null or empty color code gives both tab buttons the fixed fallback color; otherwise the
     * parsed code is used, so a code that will not parse throws here as well.
     */
    public void PreviuosNextBtnColor() {

        if (Constants.COLOR_CODE != null) {
            if (Constants.COLOR_CODE.equals("")) {

                Previous_Wedding.setBackgroundColor(Color.parseColor("#9F1127"));
                Upcoming_wedding.setBackgroundColor(Color.parseColor("#9F1127"));

            } else {
                int mycol = Color.parseColor(Constants.COLOR_CODE);

                Previous_Wedding.setBackgroundColor(mycol);
                Upcoming_wedding.setBackgroundColor(mycol);

            }
        } else {
            Previous_Wedding.setBackgroundColor(Color.parseColor("#9F1127"));
            Upcoming_wedding.setBackgroundColor(Color.parseColor("#9F1127"));
        }
    }

    /**
     * Checks the network before switching, so offline taps leave the current list visible; when
     * online it shows only the upcoming list and fetches it again.
     */
    @OnClick(R.id.btn_upcoming_wedding)
    void upcoming_wedding() {
        if (NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            listpreviouswedding.setVisibility(View.GONE);
            masterEventList.setVisibility(View.VISIBLE);
            GetUpcomingWedding();
        } else {

            Toast.makeText(getActivity().getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same as the upcoming tab, but shows only the previous list and fetches it again on each tap.
     */
    @OnClick(R.id.btn_previous_wedding)
    void previous_wedding() {

        if (NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            listpreviouswedding.setVisibility(View.VISIBLE);
            masterEventList.setVisibility(View.GONE);

            GetPreviousWedding();
        } else {

            Toast.makeText(getActivity().getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Background task that sends an event code to the server, saves the returned events locally,
     * and then routes the user to the splash or profile screen.
     */
    class add_MasterEvent extends AsyncTask<String, Void, Boolean> {
        private String status;
        String errorMessage;
        /**
         * Set by the response handler and returned by doInBackground; it stays false unless a
         * status "1" reply is parsed without error.
         */
        boolean returnValue = false;
        String eventCode;

        public add_MasterEvent(String eventCode) {
            this.eventCode = eventCode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Utility.showProgressDialog(getActivity(), "Loading");
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                final SyncHttpClient client = new SyncHttpClient();
                final RequestParams param;
                param = new RequestParams();
                // user_id is sent only when the host activity supplied it; event_code is always
                // sent.
                if (user_id != null) {
                    param.put("user_id", user_id);
                }
                param.put("event_code", eventCode);
                // synchronous client: the handler has run by the time post() returns
                client.post("https://events-service.example/dev/index.php/webservice/addEventMaster", param,
                        new AsyncHttpResponseHandler() {

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                try {
                                    // new String(byte[]) decodes with the platform's default
                                    // charset.
                                    String str = new String(responseBody);
                                    Gson gson = new Gson();
                                    JSONObject obj = new JSONObject(str);
                                    // getString throws JSONException if the key is missing; the
                                    // catch below turns that into a false result.
                                    status = obj.getString("status");
                                    if (status.equals("1")) {

                                        // Only the first element of "result" is read; any further
                                        // elements are ignored.
                                        JSONObject store_data = obj.getJSONArray("result").getJSONObject(0);
                                        JSONArray eventsArray = store_data.getJSONArray("event");
                                        for (int i = 0; i < eventsArray.length(); i++) {
                                            JSONObject eventname_obj = eventsArray.getJSONObject(i);
                                            // Every event in the array is stored as current in
                                            // turn, so the last one stays current. With events A
                                            // then B, B ends as the current event.
                                            currentMasterEventInsert(eventname_obj.getString("event_name"), eventname_obj.getString("id"),
                                                    eventname_obj.getString("package"), eventname_obj.getString("template"),
                                                    eventname_obj.getString("colorCode"), eventname_obj.getString("textViewColor"),
                                                    eventname_obj.getString("invitationTextColor"));
                                            // A row goes into master_event_ids only when user_id
                                            // is known; Gson maps the same JSON object onto an
                                            // Event.
                                            if (user_id != null) {
                                                Event event = gson.fromJson(eventname_obj.toString(),
                                                        Event.class);
                                                insert_masterEvents_table(event);
                                            }

                                        }

                                        returnValue = true;

                                    } else if (status.equals("0")) {
                                        errorMessage = obj.getString("message");
                                        returnValue = false;
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    returnValue = false;
                                }

                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                                  Throwable error) {
                                // HTTP or transport failure gives a false result with no message.
                                returnValue = false;

                            }
                        });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return returnValue;
        }

        @Override
        protected void onPostExecute(Boolean isEventValid) {
            super.onPostExecute(isEventValid);
            Utility.hideProgressBar();

            if (isEventValid) {
                // The static flag from OtpRequestActivity picks the route: "login" opens the
                // splash screen and finishes this activity, any other non-null value opens the
                // profile editor as a new user, and null opens the splash screen. The flag is set
                // back to null so it takes effect once.
                if (OtpRequestActivity.loginORnewUser != null) {
                    if (OtpRequestActivity.loginORnewUser.equals("login")) {
                        OtpRequestActivity.loginORnewUser = null;
                        Intent intent = new Intent(getActivity(), Event_splash_screen.class);
                        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with
                        // FLAG_ACTIVITY_NEW_TASK; with both, the new screen starts on an empty
                        // back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        Intent intent = new Intent(getActivity(), RetrivedProfileActivity.class);
                        OtpRequestActivity.loginORnewUser = null;
                        intent.putExtra("phone", phoneNumber);
                        intent.putExtra("is_editable", true);
                        intent.putExtra("is_newUser", "newUser");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), Event_splash_screen.class);
                    intent.putExtra("phone", phoneNumber);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                // errorMessage is null after a network failure or an unknown status, so the toast
                // then has no server text.
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Takes a dp value; adding 0.5 rounds to the nearest pixel. 35 dp
     * at density 1.5 is 52.5 + 0.5 = 53 px.
     */
    public int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Places the group indicator of both lists between 35 dp and 5 dp from the right edge of the
     * screen. With a width of 1080 px and density 3, that is 1080 - 105 = 975 to 1080 - 15 = 1065
     * px.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onMultiWindowModeChanged(hasFocus);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        // setIndicatorBoundsRelative exists only from API 18 (JELLY_BEAN_MR2), so older devices
        // use the absolute version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            masterEventList.setIndicatorBounds(width - GetPixelFromDips(35), width - GetPixelFromDips(5));
            listpreviouswedding.setIndicatorBounds(width - GetPixelFromDips(35), width - GetPixelFromDips(5));
        } else {
            masterEventList.setIndicatorBoundsRelative(width - GetPixelFromDips(35), width - GetPixelFromDips(5));
            listpreviouswedding.setIndicatorBoundsRelative(width - GetPixelFromDips(35), width - GetPixelFromDips(5));
        }
    }
}
