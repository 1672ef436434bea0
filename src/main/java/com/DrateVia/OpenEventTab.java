/*
 * Lists the user's events, fetched from the server, in an expandable list, and opens the one the
 * user taps. onCreateView binds the views, reads the user id from the local user_details table and
 * then sends the request; the callback either builds the adapter and expands every group or shows
 * a no-record text. Tapping a child clears the local event tables and both preference files, then
 * stores the chosen event's id, package, template and colours in preferences and Constants. Only
 * after that does it start Event_splash_screen, which reads those Constants.
 */
package com.DrateVia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Bridato.Event_splash_screen;
import com.Cytalor.adapter.MergeAdapterAcceptReject;
import com.telsanor.modelDashboard.EventNew;
import com.telsanor.modelDashboard.EventWrapper;
import com.telsanor.modelDashboard.ResultNew;
import com.nhaarman.supertooltips.ToolTipView;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.TypefaceCache;
import com.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenEventTab extends Fragment {

    public static final String opentabvalue = "1";
    SQLiteDatabase db;
    @Bind(R.id.list_open_events)
    ExpandableListView listOpenEvents;
    String event_date, bride_name, groom_name, bride_parent, groom_parent, master_event_id, master_event_name, countDowndate;
    MergeAdapterAcceptReject mergAdapteropenevents;
    @Bind(R.id.txt_no_record_prev)
    TextView txt_no_record_prev;
    /**
     * Each GetOpenEvents call sets this field, so onDestroyView cancels whichever call was made
     * last.
     */
    Call<EventWrapper> masterEventWrapperNewCall;

    String phoneNumber, u_id,
            splash, god1, god2, god3, bride_Image, groom_Image, user_id, address;
    ToolTipView myToolTipView, myToolTipView1;
    String packages, template, settingImage, colorCode, textViewColor, invitationTextColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.openevents, container, false);
        // Binding comes first because the callback fills listOpenEvents and txt_no_record_prev.
        // find_U_ID_Phone must run before GetOpenEvents because the request is sent with u_id.
        ButterKnife.bind(this, rootView);

        //getting USER_ID/U_ID from sqlite
        find_U_ID_Phone();

        GetOpenEvents();

        /***child click to list***/
        listOpenEvents.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {


                /**sending values to details screen**/
                EventNew tag = (EventNew) v.getTag();

                // The clicked event is taken from the adapter by group and child position, and its
                // fields are what get stored below.
                EventNew item = (EventNew) mergAdapteropenevents.getChild(groupPosition, childPosition);

                // This runs before anything new is stored, so the previous event's local tables
                // are emptied first. Both preference files are then cleared before
                // currentMasterEventInsert writes the new id and name into MyPrefsFileUpdated;
                // clearing after that call would wipe them, and commit makes each clear finish
                // before the next step starts.
                dropTableInformation();

                /*****************************************
                 * Cleaning old(top) SharedPreference Data
                 *****************************************/
                SharedPreferences sharedPrefsOLD = getActivity().getSharedPreferences("MyPrefsFileOld", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefsOLD.edit();
                editor.clear();
                editor.commit();

                /*****************************************
                 * Cleaning Updated SharedPreference Data
                 ****************************************/
                SharedPreferences sharedPrefsUPDATED = getActivity().getSharedPreferences("MyPrefsFileUpdated", Context.MODE_PRIVATE);
                SharedPreferences.Editor editr = sharedPrefsUPDATED.edit();
                editr.clear();
                editr.commit();

                // This must finish before the splash starts, because Event_splash_screen reads
                // Constants.MASTER_EVENT_ID, TEMPLATE and COLOR_CODE in its onCreate.
                currentMasterEventInsert(item.getEventName(),
                        item.getId(),
                        item.getPackage(),
                        item.getTemplate(),
                        item.getColorCode(),
                        item.getTextViewColor(),
                        item.getInvitationTextColor());

                Intent details_intent = new Intent(getContext(), Event_splash_screen.class);
                startActivity(details_intent);
                getActivity().overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);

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

    /**
     * Get open events from server
     ***/
    void GetOpenEvents() {

        // Every branch of both callbacks hides the dialog shown here.
        Utility.showProgressDialog(getActivity(), "Loading");
        // Sends u_id as read by find_U_ID_Phone; if user_details had no rows, it is still null at
        // this point.
        masterEventWrapperNewCall = ApiManager.getService().getPreviousWedding(u_id, "2");
        masterEventWrapperNewCall.enqueue(new Callback<EventWrapper>() {

            @Override
            public void onResponse(Call<EventWrapper> call, Response<EventWrapper> response) {

                // isSuccessful is true only for HTTP 2xx codes. Any other code just hides the
                // dialog and logs, leaving the list empty.
                if (response.isSuccessful()) {

                    EventWrapper model = response.body();

                    System.out.println("Status in open events" + model.getStatus());

                    // A status of "1" means the result list is used; any other status shows the
                    // no-record text instead.
                    if (model.getStatus().equals("1")) {

                        List<ResultNew> resultNewList = new ArrayList<>();
                        resultNewList = model.getResult();

                        List<EventNew> eventNewList = new ArrayList<>();
                        ResultNew resultitem = new ResultNew();
                        // The loops copy each event's values into this fragment's fields,
                        // overwriting them every time, so afterwards they hold the last event of
                        // the last date group. For example, with groups of 2 and 3 events, the
                        // third event of the second group wins. The adapter below is built from
                        // resultNewList itself, not from these fields.
                        for (int i = 0; i < resultNewList.size(); i++) {

                            resultNewList.get(i).getCalenderDate();

                            resultitem.setCalenderDate(resultNewList.get(i).getCalenderDate());

                            resultNewList.get(i).getCalenderImage();
                            resultitem.setCalenderImage(resultNewList.get(i).getCalenderImage());

                            eventNewList = resultNewList.get(i).getEvent();

                            EventNew item = new EventNew();
                            for (int j = 0; j < eventNewList.size(); j++) {

                                master_event_id = eventNewList.get(j).getId();
                                master_event_name = eventNewList.get(j).getEventName();

                                bride_name = eventNewList.get(j).getBride();
                                item.setBride(eventNewList.get(j).getBride());

                                groom_name = eventNewList.get(j).getGroom();
                                item.setGroom(eventNewList.get(j).getGroom());

                                event_date = eventNewList.get(j).getEventDate();
                                item.setDate(eventNewList.get(j).getEventDate());

                                countDowndate = eventNewList.get(j).getDate();

                                bride_parent = eventNewList.get(j).getBride_parent();
                                item.setBride_parent(eventNewList.get(j).getBride_parent());

                                groom_parent = eventNewList.get(j).getGroom_parent();
                                item.setGroom_parent(eventNewList.get(j).getGroom_parent());

                                address = eventNewList.get(j).getAddress();
                                item.setAddress(eventNewList.get(j).getAddress());

                                god1 = eventNewList.get(j).getGod1();
                                item.setGod1(eventNewList.get(j).getGod1());

                                god2 = eventNewList.get(j).getGod2();
                                item.setGod2(eventNewList.get(j).getGod2());

                                god3 = eventNewList.get(j).getGod3();
                                item.setGod3(eventNewList.get(j).getGod3());

                                bride_Image = eventNewList.get(j).getBrideImage();
                                item.setBrideImage(eventNewList.get(j).getBrideImage());

                                groom_Image = eventNewList.get(j).getGroomImage();
                                item.setGroomImage(eventNewList.get(j).getGroomImage());
                                packages = eventNewList.get(j).getPackage();
                                template = eventNewList.get(j).getTemplate();
                                splash = eventNewList.get(j).getSplash();
                                colorCode = eventNewList.get(j).getColorCode();
                                settingImage = eventNewList.get(j).getSettingImage();
                                textViewColor = eventNewList.get(j).getTextViewColor();
                                invitationTextColor = eventNewList.get(j).getInvitationTextColor();
                            }
                        }

                        // The adapter is built from the whole result list, and each of its groups
                        // is then expanded so the children show without a tap.
                        mergAdapteropenevents = new MergeAdapterAcceptReject(getActivity(), resultNewList);
                        listOpenEvents.setAdapter(mergAdapteropenevents);

                        for (int i = 0; i < mergAdapteropenevents.getGroupCount(); i++) {
                            listOpenEvents.expandGroup(i);
                        }

                        Utility.hideProgressBar();

                    } else {

                        Utility.hideProgressBar();

                        txt_no_record_prev.setVisibility(View.VISIBLE);
                        // The script font is loaded from the app's assets through TypefaceCache.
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
                // Covers network errors, a fetch cancelled by onDestroyView, and any exception
                // thrown while making the request or converting the response.
                Utility.hideProgressBar();
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(getActivity(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * find U_ID and Phone from SqlLite
     **/
    public void find_U_ID_Phone() {
        // Reads every row of user_details, so with several rows the last one's id and phone
        // remain. The id is also published as Constants.USER_ID for other screens.
        db = getActivity().openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        String searchQuery = "select * from user_details";
        Cursor c = db.rawQuery(searchQuery, null);

        if (c != null && c.moveToFirst()) {
            do {

                //Set User Id
                u_id = c.getString(c.getColumnIndex("id"));
                //Setting Global user id
                Constants.USER_ID = u_id;

                phoneNumber = c.getString(c.getColumnIndex("phone"));

            } while (c.moveToNext());
        }

        db.close();
    }

    /****
     * Clear event tables in the local database
     *******/
    private void dropTableInformation() {
        SQLiteDatabase db = getActivity().openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        // delete with a null where clause removes every row but keeps the tables, so the chosen
        // event starts with empty event, attendee and privileged-guest tables.
        db.delete("events_list", null, null);
        db.delete("list_of_attendees", null, null);
        db.delete("privilege_guest", null, null);
        db.close();
    }


    /******
     * Store Master Event Data
     ******/
    public void currentMasterEventInsert(String eventName, String mEventId, String mPackage, String mTemplate, String mColorCode, String mtextcolor, String minvitationcolor) {

        // commit writes the id and name synchronously, so they are on disk before the splash
        // starts.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("MyPrefsFileUpdated", Context.MODE_PRIVATE).edit();
        editor.putString("master_event_id", mEventId);
        editor.putString("master_event_name", eventName);
        editor.commit();

        /**store shared prefs current_event_id...**/
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_event_id", mEventId);
        // The same id and name are stored again under PREFS_USER as the current event, together
        // with the package, the template and three colours.
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_event_name", eventName);
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_package", mPackage);
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_template", mTemplate);
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_color_code", mColorCode);
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_color_textview", mtextcolor);
        Utility.storeToSharedPref("PREFS_USER", getActivity(), "current_color_invitation_text", minvitationcolor);


        /******** fetch USER DATA from SharedPref*********/
        Constants.USER_ID = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_user_id");
        // Constants.USER_ID was just reloaded from the current_user_id key, which this method does
        // not write, and that replaces the value find_U_ID_Phone set. MASTER_EVENT_ID is taken
        // straight from the argument, while the other theme values are read back from PREFS_USER
        // just after being stored there.
        Constants.MASTER_EVENT_ID = mEventId;

        Constants.PACKAGE_NAME = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_package");
        Constants.TEMPLATE = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_template");
        Constants.COLOR_CODE = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_color_code");
        Constants.COLOR_TEXTVIEW = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_color_textview");
        Constants.COLOR_INVITATION_TEXT = Utility.getFromSharedPref("PREFS_USER", getActivity(), "current_color_invitation_text");
    }

}
