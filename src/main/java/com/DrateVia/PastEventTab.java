/*
 * Shows the signed-in user's past events in an expandable list grouped by calendar date, fetched
 * through ApiManager with the user id read from the local user_details table. Tapping an event
 * wipes the locally cached event tables and both preference files, records that event as current
 * in shared preferences and Constants, and opens the event splash screen. A dialog lets the user
 * add an event by code: an AsyncTask posts the code, stores each returned event as current and in
 * master_event_ids, then routes to the dashboard or profile screen. find_U_ID_Phone must run
 * before the fetch, since the request sends u_id.
 */
package com.DrateVia;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Bridato.Event_splash_screen;
import com.Cytalor.adapter.MergAdapter;
import com.Cytalor.ui.RetrivedProfileActivity;
import com.telsanor.DashboardActivity;
import com.telsanor.modelDashboard.Event;
import com.telsanor.modelDashboard.EventNew;
import com.telsanor.modelDashboard.EventWrapper;
import com.telsanor.modelDashboard.ResultNew;
import com.google.gson.Gson;
import com.login.OtpRequestActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.TypefaceCache;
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

/**
 * Previous/Past Wedding Fragment
 */
public class PastEventTab extends Fragment {

    MergAdapter mergAdapter;
    public static final String Past_event_value = "2";

    //my Db Variables
    SQLiteDatabase db;

    /**
     * Filled while parsing the fetched list; with an empty result they stay null.
     */
    String master_event_id, master_event_name;
    String bride_name, bride_Image, groom_name, groom_Image;
    String event_date, address, colorCode, settingImage, splash, textViewColor, invitationTextColor, template, u_id, phoneNumber;
    String user_id,packages;
    String countDowndate;

    /**
     * Assigned by the generated ViewBinder during ButterKnife.bind, so these fields must stay
     * non-private.
     */
    @Bind(R.id.list_previous_wedding)
    ExpandableListView listpreviouswedding;
    @Bind(R.id.txt_no_record_prev)
    TextView txt_no_record_prev;
    String bride_parent,groom_parent, god1,god2,god3;
    /**
     * Created only after a successful fetch; until then the list has no adapter and so no children
     * to tap.
     */
    MergAdapter mergAdapterprevious;
    /**
     * Held in a field so onDestroyView can reach the request that is in flight.
     */
    Call<EventWrapper> masterEventWrapperNewCall;


    //fragment layout view acquisition
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.pastevents, container, false);/*LAYOUT VIEW ACQUISITION*/

        // Must run before anything touches listpreviouswedding or txt_no_record_prev, which are
        // null until bound.
        ButterKnife.bind(this,rootView);

        //find user information
        find_U_ID_Phone();

        // Depends on u_id from the call above; the result arrives later on the main thread through
        // the Retrofit callback.
        GetPreviousWedding();

        listpreviouswedding.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                EventNew tag = (EventNew) v.getTag();

                // The adapter's child at these positions is taken as the selected event; its id,
                // name, package, template and colours become the current event.
                final EventNew item = (EventNew) mergAdapterprevious.getChild(groupPosition, childPosition);


                //clear stored event tables
                dropTableInformation();

                //clear old sharedpref
                SharedPreferences sharedPrefsOLD = getActivity().getSharedPreferences("MyPrefsFileOld", getContext().MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefsOLD.edit();
                editor.clear();
                editor.commit();

                //clear sharedprefs updated
                SharedPreferences sharedPrefsUPDATED = getActivity().getSharedPreferences("MyPrefsFileUpdated",getContext().MODE_PRIVATE);
                SharedPreferences.Editor editr = sharedPrefsUPDATED.edit();
                editr.clear();
                editr.commit();

                //store currently selecte master event
                currentMasterEventInsert(item.getEventName(), item.getId(), item.getPackage(), item.getTemplate(), item.getColorCode(), item.getTextViewColor(), item.getInvitationTextColor());

                // Started only after every store above has been committed, so anything the next
                // screen reads from them already holds the new event.
                Intent details_intent = new Intent(getContext(), Event_splash_screen.class);
                startActivity(details_intent);
                getActivity().overridePendingTransition(R.anim.slidefromright,R.anim.slidetoleft);

                // Returning true marks the child click as handled.
                return true;
            }
        });

        return rootView;
    }

    // The list is fetched again by onCreateView, so a fetch still running when the view goes is
    // cancelled here; its callback then runs onFailure, which leaves the screen alone.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        masterEventWrapperNewCall.cancel();
    }



    //getPastWedding

    void GetPreviousWedding(){

        // Every branch of both callbacks hides this dialog again, including a cancelled call.
        Utility.showProgressDialog(getActivity(),"Loading");


            // u_id is null when user_details had no rows.
            masterEventWrapperNewCall = ApiManager.getService().getPreviousWedding(u_id,"0");

                    masterEventWrapperNewCall.enqueue(new Callback<EventWrapper>() {
                @Override
                public void onResponse(Call<EventWrapper> call, Response<EventWrapper> response) {

                    // isSuccessful is true only for HTTP 2xx; any other code takes the last
                    // branch, which only hides the progress and logs.
                    if(response.isSuccessful()) {

                        EventWrapper model = response.body();
                        System.out.println("Status in pastevents"+model.getStatus());

                        // Status "1" means the result list is usable; any other status shows the
                        // empty-state text instead.
                        if (model.getStatus().equals("1")){
                String cal_date;
                List<ResultNew> resultNewList=new ArrayList<ResultNew>();
                resultNewList= model.getResult();

                ResultNew item = new ResultNew();

                // Walks each calendar-date group and each event inside it, copying values into the
                // fragment fields and into item and item1; the adapter below is built from
                // resultNewList directly.
                for(int i =0; i<resultNewList.size(); i++){


                String cal_img;

                List<EventNew> eventlist = null;
                cal_date = resultNewList.get(i).getCalenderDate();
                item.setCalenderDate(resultNewList.get(i).getCalenderDate());

                cal_img = resultNewList.get(i).getCalenderImage();
                item.setCalenderImage(resultNewList.get(i).getCalenderImage());


                System.out.println("Cal_date"+cal_date);
                System.out.println("cal_img"+cal_img);

                eventlist = resultNewList.get(i).getEvent();
                EventNew item1 = new EventNew();
                for(int j=0;j<eventlist.size();j++){



                // Each pass overwrites the same fields, so with two groups of three events they
                // end holding the third event of the second group.
                master_event_id=eventlist.get(j).getId();
                        master_event_name=eventlist.get(j).getEventName();
                bride_name=eventlist.get(j).getBride();
                                item1.setBride(eventlist.get(j).getBride());
                groom_name=eventlist.get(j).getGroom();
                                item1.setGroom(eventlist.get(j).getGroom());
                event_date=eventlist.get(j).getEventDate();
                                item1.setDate(eventlist.get(j).getEventDate());
                countDowndate=eventlist.get(j).getDate();

                        bride_parent=eventlist.get(j).getBride_parent();
                                item1.setBride_parent(eventlist.get(j).getBride_parent());
                        groom_parent=eventlist.get(j).getGroom_parent();
                                item1.setGroom_parent(eventlist.get(j).getGroom_parent());

                        address=eventlist.get(j).getAddress();
                                item1.setAddress(eventlist.get(j).getAddress());

                packages=eventlist.get(j).getPackage();
                template=eventlist.get(j).getTemplate();
                splash=eventlist.get(j).getSplash();
                colorCode=eventlist.get(j).getColorCode();
                settingImage=eventlist.get(j).getSettingImage();
                textViewColor=eventlist.get(j).getTextViewColor();
                invitationTextColor=eventlist.get(j).getInvitationTextColor();
                god1=eventlist.get(j).getGod1();
                        item1.setGod1(eventlist.get(j).getGod1());
                god2=eventlist.get(j).getGod2();
                        item1.setGod2(eventlist.get(j).getGod2());
                god3=eventlist.get(j).getGod3();
                        item1.setGod3(eventlist.get(j).getGod3());

                bride_Image=eventlist.get(j).getBrideImage();
                        item1.setBrideImage(eventlist.get(j).getBrideImage());
                groom_Image=eventlist.get(j).getGroomImage();
                        item1.setGroomImage(eventlist.get(j).getGroomImage());

                }

                }
                    // A new adapter replaces any earlier one on each successful fetch.
                    mergAdapterprevious = new MergAdapter(getActivity(), resultNewList);
                    listpreviouswedding.setAdapter(mergAdapterprevious);

                    // Expands every group so all events show without tapping a date header; an
                    // empty result gives zero groups and an empty list with no message.
                    for (int i = 0; i < mergAdapterprevious.getGroupCount(); i++)
                    listpreviouswedding.expandGroup(i);

                Utility.hideProgressBar();
            }else {
                        Utility.hideProgressBar();
                        // The message is made visible only here; the list keeps whatever adapter
                        // it had, which is none on the first load.
                        txt_no_record_prev.setVisibility(View.VISIBLE);
                        Typeface typeface = TypefaceCache.get(getActivity().getAssets(), "fonts/Dancing Script.ttf");
                        txt_no_record_prev.setTypeface(typeface);
                        txt_no_record_prev.setText("No record found");
                    }
                }
        else{
            Utility.hideProgressBar();
                        System.out.println("Error in response");
        }

    }


                @Override
                public void onFailure(Call<EventWrapper> call, Throwable t) {


                    Utility.hideProgressBar();
                    // Progress is hidden before the cancel check so it closes either way; only a
                    // failure that was not a cancel reaches the toast.
                    if (call.isCanceled()) {
                        return;
                    }
                    Toast.makeText(getActivity(),"Please check your network connection",Toast.LENGTH_SHORT).show();

                }

});
    }


    //get all user information - user_id, phone number
    public void find_U_ID_Phone() {

        db = getActivity().openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from user_details", null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    // With several rows the loop keeps overwriting, so u_id and phoneNumber end as
                    // the last row's values; with no rows both stay null and Constants.USER_ID is
                    // left as it was.
                    u_id = c.getString(c.getColumnIndex("id"));

                    Constants.USER_ID = u_id;

                    phoneNumber=c.getString(c.getColumnIndex("phone"));

                } while (c.moveToNext());
            }
        }
        db.close();
    }

    //drop all information
    private void dropTableInformation() {

        // A null whereClause deletes every row while keeping the tables; each table must already
        // exist, or delete throws SQLiteException.
        SQLiteDatabase db = getActivity().openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);

        db.delete("events_list", null, null);
        db.delete("list_of_attendees", null, null);
        db.delete("privilege_guest",null,null);

        db.close();

    }

    //store data to sharedpref
    public void currentMasterEventInsert(String eventName, String mEventId, String mPackage, String mTemplate, String mColorCode, String mtextcolor, String minvitationcolor) {

        // Only the id and name go into MyPrefsFileUpdated; the full set of current-event values
        // goes into PREFS_USER below.
        SharedPreferences sharedPrefsUPDATED = getActivity().getSharedPreferences("MyPrefsFileUpdated", getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefsUPDATED.edit();
        editor.putString("master_event_id", mEventId);
        editor.putString("master_event_name", eventName);
        // commit writes synchronously, so the values are stored before the caller goes on.
        editor.commit();

        //store to constant class and shared pref for particular key

        //current master event id
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_event_id", mEventId);

        //current master event name/title
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_event_name", eventName);

        //current package name
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_package", mPackage);

        //current Selected template
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_template", mTemplate);

        //current color codes
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_color_code", mColorCode);

        //current color textview
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_color_textview", mtextcolor);

        //current color invitation text
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_color_invitation_text", minvitationcolor);

        // USER_ID is read from current_user_id, a key this method does not write, so it gets
        // whatever was stored under it earlier.
        Constants.USER_ID = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_user_id");
        // MASTER_EVENT_ID takes the argument directly, while the other fields read back the keys
        // stored just above.
        Constants.MASTER_EVENT_ID = mEventId;
        Constants.PACKAGE_NAME = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_package");
        Constants.TEMPLATE = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_template");
        Constants.COLOR_CODE = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_color_code");
        Constants.COLOR_TEXTVIEW = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_color_textview");
        Constants.COLOR_INVITATION_TEXT = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_color_invitation_text");


    }

    //dialog to add a master event by its event code
    public void showpopup() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflaterPop = getActivity().getLayoutInflater();

        View alertLayout = inflaterPop.inflate(R.layout.search_event_layout, null);//searcheventlayout

        dialog.setContentView(alertLayout);
        final EditText edt_EventCode = (EditText) dialog.findViewById(R.id.edt_masterEventCode);//editext master event code

        Button btn_Add_Master_event = (Button) dialog.findViewById(R.id.btn_get_M_id);//get master event id frm api
        Button btn_cancel=(Button)dialog.findViewById(R.id.btn_cancel);

        ToolTipRelativeLayout frm_layout = (ToolTipRelativeLayout) dialog.findViewById(R.id.activity_main_tooltipRelativeLayout1);

        // A null or empty COLOR_CODE falls back to the fixed colour; any other value goes to
        // Color.parseColor, which accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise. For example "#FF0000" paints both buttons red.
        if (Constants.COLOR_CODE!=null){

            if (Constants.COLOR_CODE.equals("")) {
                btn_Add_Master_event.setBackgroundColor(Color.parseColor("#9F1127"));
                btn_cancel.setBackgroundColor(Color.parseColor("#9F1127"));
            } else {
                int mycol;
                mycol = Color.parseColor(Constants.COLOR_CODE);
                btn_Add_Master_event.setBackgroundColor(mycol);
                btn_cancel.setBackgroundColor(mycol);
            }
        }
        else{
            btn_Add_Master_event.setBackgroundColor(Color.parseColor("#9F1127"));
            btn_cancel.setBackgroundColor(Color.parseColor("#9F1127"));
        }

        dialog.show();
        btn_Add_Master_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whitespace-only input counts as empty, but a non-empty code is sent untrimmed.
                if (edt_EventCode.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Please enter event code", Toast.LENGTH_SHORT).show();
                } else {
                    // Each tap starts a new task; the dialog stays open while it runs.
                    new add_MasterEvent(edt_EventCode.getText().toString()).execute();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }


    //INSERT MASTER EVENTS DATA TO TABLE
    public void insert_masterEvents_table(Event event) {

        final ContentValues insertvalue = new ContentValues();
        SQLiteDatabase db = getActivity().openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);

        // Creates the table on first use; no column is a key or unique, so each call adds a row
        // even when the same id is already stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS master_event_ids (id VARCHAR2,master_event VARCHAR2,bride VARCHAR2,groom VARCHAR2,date VARCHAR2,package VARCHAR2,template VARCHAR2,splash VARCHAR2,colorCode VARCHAR2,settingImage VARCHAR2,textViewColor VARCHAR2,invitationTextColor VARCHAR2,brideparent VARCHAR2,groomparent VARCHAR2,location VARCHAR2,god1 VARCHAR2,god2 VARCHAR2,god3 VARCHAR2,brideImage VARCHAR2,grooomImage VARCHAR2,event_date VARCHAR2);");

        insertvalue.clear();
        insertvalue.put("id", event.getId());
        insertvalue.put("master_event", event.getEventName());
        insertvalue.put("bride", event.getBride());
        insertvalue.put("groom", event.getGroom());
        // event_date takes getEventDate and date takes getDate, so the two date columns hold
        // different fields.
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
        insertvalue.put("god1",event.getGod1());
        insertvalue.put("god2",event.getGod2());
        insertvalue.put("god3",event.getGod3());
        insertvalue.put("brideImage",event.getBrideImage());
        insertvalue.put("grooomImage",event.getGroomImage());

        try {
            // insert returns the new row id, or -1 when the row could not be written, which is the
            // case that shows the toast.
            long id = db.insert("master_event_ids", null, insertvalue);
            if (id < 0) {
                Toast.makeText(getActivity(), "Data Not Added", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
        // Reached whether the insert succeeded, failed or threw, because the catch swallows the
        // exception.
        db.close();

    }

    //ASYNCTASK TO GET MASTER EVENT ID
    class add_MasterEvent extends AsyncTask<String, Void, Boolean> {
        String eventCode;
        /**
         * Stays false unless the response handler sets it true; a status other than "1" or "0"
         * leaves it false.
         */
        boolean returnValue;
        private String status = null;
        String  errorMessage;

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

                // SyncHttpClient runs the request on the calling background thread and invokes the
                // handler before post returns, which is why returnValue is already set at the
                // return below.
                SyncHttpClient client = new SyncHttpClient();
                RequestParams param = new RequestParams();

                // u_id is sent only when non-null. Otherwise the request carries just
                // event_code.
                if (u_id != null) {
                    param.put("user_id", u_id);

                }

                param.put("event_code", eventCode);


                client.post("https://api.events.example/dev/index.php/webservice/addEventMaster", param, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                        try {
                            String str = new String(responseBody);
                            Gson gson = new Gson();
                            JSONObject obj = new JSONObject(str);
                            // getString throws JSONException when status is missing, which the
                            // catch below turns into a false result.
                            status = obj.getString("status");
                            if (status.equals("1")) {
                                // Only the first element of result is read; its event array may
                                // hold several events, each handled in turn.
                                JSONObject store_data = obj.getJSONArray("result").getJSONObject(0);
                                JSONArray eventsArray = store_data.getJSONArray("event");
                                for (int i = 0; i < eventsArray.length(); i++) {
                                    JSONObject eventname_obj = eventsArray.getJSONObject(i);

                                    System.out.println("Current master event insert in launch screen");

                                    //store the master event as the current one
                                    currentMasterEventInsert(eventname_obj.getString("event_name"), eventname_obj.getString("id"), eventname_obj.getString("package"), eventname_obj.getString("template"), eventname_obj.getString("colorCode"), eventname_obj.getString("textViewColor"), eventname_obj.getString("invitationTextColor"));


                                    // With several events, each pass overwrites the current-event
                                    // preferences, so the last event in the array becomes current,
                                    // while every event gets its own table row.
                                    insert_masterEvents_table(gson.fromJson(eventname_obj.toString(), Event.class));


                                    if (user_id != null) {

                                        insert_masterEvents_table(gson.fromJson(eventname_obj.toString(), Event.class));
                                    }

                                }

                                // Set only after every event is handled; a JSONException part-way
                                // leaves earlier rows and preferences in place and returns false.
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
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Network errors and non-2xx responses end here.
                        returnValue = false;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            return returnValue;
        }

        @Override
        protected void onPostExecute(Boolean isEventValid) {
            super.onPostExecute(isEventValid);
            Utility.hideProgressBar();


            // isEventValid is the returnValue that doInBackground returned.
            if (isEventValid) {

                // loginORnewUser is a static flag: "login" goes to the dashboard, any other
                // non-null value to the profile screen as a new user, and null to the dashboard
                // with the phone number. Both non-null branches reset it to null so it is consumed
                // once.
                if (OtpRequestActivity.loginORnewUser != null) {
                    if (OtpRequestActivity.loginORnewUser.equals("login")) {
                        OtpRequestActivity.loginORnewUser = null;
                        Intent intent = new Intent(getActivity(), DashboardActivity.class);
                        // CLEAR_TASK together with NEW_TASK starts the target as the only activity
                        // in a fresh task, so back does not return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), RetrivedProfileActivity.class);
                        OtpRequestActivity.loginORnewUser = null;
                        intent.putExtra("phone", phoneNumber);
                        intent.putExtra("is_editable", true);
                        intent.putExtra("is_newUser", "newUser");
                        System.out.println("phn from launch screen" + phoneNumber);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), DashboardActivity.class);
                    intent.putExtra("phone", phoneNumber);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            } else {
                // errorMessage is set only when the server returned status "0".
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            }

        }
    }
}
