/*
 * Backs an expandable list in which each group row shows a date string and an image loaded with
 * Glide, and each child row shows one event that the user can accept or reject. Binding a child
 * row wires its swipe layout and two buttons to Retrofit calls made through ApiManager with the
 * child's id and Constants.USER_ID. A successful accept clears two preference files, records the
 * event as the current master event in shared preferences and in static Constants fields, and
 * hands a converted Event to the hosting LaunchScreenActivity. A dialog then leads on to the
 * splash screen. A successful delete shows a dialog that returns to the launch screen.
 */
package com.Cytalor.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.Bridato.Event_splash_screen;
import com.DrateVia.LaunchScreenActivity;
import com.Cytalor.model.DeleteEventWrapper;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.telsanor.modelDashboard.Event;
import com.telsanor.modelDashboard.EventNew;
import com.telsanor.modelDashboard.EventWrapper;
import com.telsanor.modelDashboard.MasterEventWrapper;
import com.telsanor.modelDashboard.ResultNew;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.TypefaceCache;
import com.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MergeAdapterAcceptReject extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The list is kept by reference, not copied, and counts and items are read from it on every
     * call, so it must not shrink while the list view is still drawing positions taken from it.
     */
    private List<ResultNew> groups;
    /**
     * Written by every accept response, so it holds the last status received from any row.
     */
    String status;

    String event_date;
    String groom_name;
    String bride_name;
    /**
     * Shared by all rows: each child bind writes the parsed day here just before drawing it in the
     * badge.
     */
    int day1;
    int month1;
    int year1;

    int hr, min;
    String countDowndate;

    String splash;

    String textViewColor;
    String invitationTextColor;
    String colorCode;
    String settingImage;
    String packages;
    String template;
    String master_event_name;
    String master_event_id;
    /**
     * Each click replaces the held Call, so only the latest delete or accept request of this
     * adapter is kept in these fields.
     */
    Call<DeleteEventWrapper> deleteEventWrapperCall;
    Call<DeleteEventWrapper> acceptEventWrapperCall;
    Call<EventWrapper> masterEventWrapperNewCall;
    Call<MasterEventWrapper> callSettingChangeMasterEvent;

    public MergeAdapterAcceptReject(Context context, List<ResultNew> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's event list; a group whose list is empty shows
        // no children.
        List<EventNew> chList = groups.get(groupPosition).getEvent();
        return chList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<EventNew> chList = groups.get(groupPosition).getEvent();
        return chList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is unique only within its group; hasStableIds
        // returning false tells the list view not to rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {


        ResultNew group = (ResultNew) getGroup(groupPosition);
        // The row layout is inflated only when no recycled view is given, but text and image are
        // set on every call because a reused view still shows the previous group.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_select_master, null);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.txt_select_even_date);
        tv.setText(group.getCalenderDate().toString());

        ImageView img = (ImageView) convertView.findViewById(R.id.imgevent);

        Glide.with(context).load(group.getCalenderImage().toString()).into(img);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The child is declared final so the click listeners created below can capture it; they
        // are attached afresh on every bind, so a recycled view's buttons act on the child now
        // shown and not on the one it held before.
        final EventNew child = (EventNew) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.rowaccepterejctevent, null);
        }

        // Overwritten on each child bind, so this field holds the id of the row drawn last, not of
        // the row the user clicks.
        master_event_id = child.getId().toString();

        TextView tv = (TextView) convertView.findViewById(R.id.txt_ev_name_inlist);

        final TextView txt_event_date = (TextView) convertView.findViewById(R.id.txt_ev_date_inlist);

        ImageView initialtext = (ImageView) convertView.findViewById(R.id.img_date);

        ImageView Delete_event = (ImageView) convertView.findViewById(R.id.rejectevent);
        ImageView Acept_event = (ImageView) convertView.findViewById(R.id.acceptevent);
        ColorGenerator generator = ColorGenerator.MATERIAL;
        // A new random material colour is picked on each bind, so the same row may get a different
        // badge colour after it scrolls away and back.
        int color = generator.getRandomColor();

        String firstLetter = child.getDate().toString().substring(0,2);
        firstLetter.substring(0,2);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
        try {
            Calendar c = Calendar.getInstance();
            // Only the day of month is taken from the parsed value; hours and the rest are
            // dropped.
            c.setTime(sdf.parse(child.getDate()));
            day1 = c.get(Calendar.DAY_OF_MONTH);
        }
        catch (ParseException e) {
            // an unparseable date keeps the previous day value
        }

        // The badge shows day1 as text; for example a parse giving day 7 draws "7" in a circle of
        // the colour picked above.
        TextDrawable drawable = TextDrawable.builder().buildRound(String.valueOf(day1), color);
        initialtext.setImageDrawable(drawable);
        tv.setText(child.getEventName().toString());
        // Both labels ask TypefaceCache for the same asset path, so they share one typeface.
        Typeface typeface = TypefaceCache.get(convertView.getContext().getAssets(), "fonts/Dancing Script.ttf");
        tv.setTypeface(typeface);
        txt_event_date.setText(child.getDate().toString());
        Typeface typeface1 = TypefaceCache.get(convertView.getContext().getAssets(), "fonts/Dancing Script.ttf");
        txt_event_date.setTypeface(typeface1);

        final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipelayout_acept);

        RelativeLayout relativeLayout_accept = (RelativeLayout) convertView.findViewById(R.id.rel_accept_reject);

        // Tapping the row body opens the swipe layout, which reveals the accept and reject
        // buttons.
        relativeLayout_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.open();
            }
        });

        Delete_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                System.out.println("m id in delete" + child.getId());
                System.out.println("u id in delete" + Constants.USER_ID);

                // The request sends the child's id with the current user id; enqueue runs it
                // asynchronously, so the swipe layout closes below before any reply arrives.
                deleteEventWrapperCall = ApiManager.getService().DeleteEvent(child.getId(), Constants.USER_ID);

                deleteEventWrapperCall.enqueue(new Callback<DeleteEventWrapper>() {
                    @Override
                    public void onResponse(Call<DeleteEventWrapper> call, Response<DeleteEventWrapper> response) {
                        if (response.isSuccessful()) {
                            DeleteEventWrapper model = response.body();
                            System.out.println("Status in delete" + model.getStatus());
                            // Status "1" means the delete succeeded; any other status shows both a
                            // toast and the failure dialog.
                            if (model.getStatus().equals("1")) {

                                showSuccessDialogforDelete(true, "Event Deleted");
                                Toast.makeText(context, "Event Deleted", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "Fail to delete Event Deleted", Toast.LENGTH_SHORT).show();
                                showSuccessDialogforDelete(false, "Fail to deleted");
                            }
                        } else {
                            // Error
                            System.out.println("Error in response");
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteEventWrapper> call, Throwable t) {

                    }
                });
                swipeLayout.close();
            }
        });

        Acept_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Accept uses the same id and user pair as delete and the same response type, read
                // through getStatus.
                acceptEventWrapperCall = ApiManager.getService().AcceptEvent(child.getId(), Constants.USER_ID
                );
                acceptEventWrapperCall.enqueue(new Callback<DeleteEventWrapper>() {
                    @Override
                    public void onResponse(Call<DeleteEventWrapper> call, Response<DeleteEventWrapper> response) {
                        if (response.isSuccessful()) {
                            // Success
                            DeleteEventWrapper model = response.body();
                            status = model.getStatus();
                            System.out.println("Status in accept" + model.getStatus());
                            // Only status "1" moves on to storing the event; any other value shows
                            // a toast and the failure dialog instead.
                            if (status.equals("1")) {
                                showSuccessDialog(true, "Event Accepted");


                                // Both preference files are cleared before
                                // currentMasterEventInsert writes into "MyPrefsFileUpdated";
                                // reversing the order would erase the id and name it has just
                                // stored. commit writes synchronously, so the clear is done before
                                // the next step reads or writes.
                                SharedPreferences sharedPrefsOLD = context.getSharedPreferences("MyPrefsFileOld", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPrefsOLD.edit();
                                editor.clear();
                                editor.commit();

                                SharedPreferences sharedPrefsUPDATED = context.getSharedPreferences("MyPrefsFileUpdated", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editr = sharedPrefsUPDATED.edit();
                                editr.clear();
                                editr.commit();

                                // The accepted child becomes the current master event. The
                                // following step casts context to LaunchScreenActivity, so this
                                // adapter must be built with that activity as its context or a
                                // ClassCastException is thrown, and it turns the child into an
                                // Event by a Gson round trip that copies the fields whose JSON
                                // names match.
                                currentMasterEventInsert(child.getEventName(), child.getId(), child.getPackage(), child.getTemplate(), child.getColorCode(), child.getTextViewColor(), child.getInvitationTextColor());
                                // Event_splash_screen and the dashboard read the event's row in master_event_ids.
                                ((LaunchScreenActivity) context).insert_masterEvents_table(new Gson().fromJson(new Gson().toJson(child), Event.class));


                            } else {
                                Toast.makeText(context, "Fail to add event", Toast.LENGTH_SHORT).show();
                                showSuccessDialog(false, "Fail to add event");
                            }
                        } else {
                            // Error
                            System.out.println("Error in response");
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteEventWrapper> call, Throwable t) {

                        // A failed accept request, such as one that never reaches the server, ends
                        // here with a toast and no dialog.
                        Toast.makeText(context, "Please check your network connection", Toast.LENGTH_SHORT).show();
                    }
                });
                swipeLayout.close();
            }
        });


        // The row's tag is set to the bound child, so code that gets the view can read back the
        // event it shows.
        convertView.setTag(child);
        return convertView;


    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * On success the dialog's confirm button starts Event_splash_screen with a plain intent; on
     * failure it only dismisses the dialog. Utility.sweetDialogShow receives the dialog type, the
     * listener, a Constants title and the message.
     */
    private void showSuccessDialog(boolean value, String message) {
        if (value) {
            Utility.sweetDialogShow(context, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent details_intent = new Intent(context, Event_splash_screen.class);
                    context.startActivity(details_intent);
                }
            }, Constants.SUCCESS, message);
        } else {
            Utility.sweetDialogShow(context, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, Constants.FAILURE, message);
        }
    }


    // on success, reopens the launch screen on tab "1"
    private void showSuccessDialogforDelete(boolean value, String message) {
        // The failure branch matches showSuccessDialog: its confirm button just dismisses the
        // dialog with an animation.
        if (value) {
            Utility.sweetDialogShow(context, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent details_intent = new Intent(context, LaunchScreenActivity.class);
                    details_intent.putExtra("opentab", "1");
                    context.startActivity(details_intent);
                }
            }, Constants.SUCCESS, message);
        } else {
            Utility.sweetDialogShow(context, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, Constants.FAILURE, message);
        }
    }

    /**
     * Stores the chosen event in two places: id and name go into "MyPrefsFileUpdated" with a
     * synchronous commit, and all seven values go under "PREFS_USER" through Utility. The static
     * Constants fields are refreshed afterwards, so other code reading Constants sees the new
     * event without reloading preferences.
     */
    public void currentMasterEventInsert(String eventName, String mEventId, String mPackage, String mTemplate, String mColorCode, String mtextcolor, String minvitationcolor) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPrefsFileUpdated", Context.MODE_PRIVATE).edit();
        editor.putString("master_event_id", mEventId);
        editor.putString("master_event_name", eventName);
        editor.commit();

        Utility.storeToSharedPref("PREFS_USER", context, "current_event_id", mEventId);
        Utility.storeToSharedPref("PREFS_USER", context, "current_event_name", eventName);
        Utility.storeToSharedPref("PREFS_USER", context, "current_package", mPackage);
        Utility.storeToSharedPref("PREFS_USER", context, "current_template", mTemplate);
        Utility.storeToSharedPref("PREFS_USER", context, "current_color_code", mColorCode);
        Utility.storeToSharedPref("PREFS_USER", context, "current_color_textview", mtextcolor);
        Utility.storeToSharedPref("PREFS_USER", context, "current_color_invitation_text", minvitationcolor);

        // USER_ID is reloaded from the stored "current_user_id", which this method does not write;
        // MASTER_EVENT_ID takes the argument directly, while the other fields read back the values
        // stored just above.
        Constants.USER_ID = Utility.getFromSharedPref("PREFS_USER", context, "current_user_id");
        Constants.MASTER_EVENT_ID = mEventId;
        Constants.PACKAGE_NAME = Utility.getFromSharedPref("PREFS_USER", context, "current_package");
        Constants.TEMPLATE = Utility.getFromSharedPref("PREFS_USER", context, "current_template");
        Constants.COLOR_CODE = Utility.getFromSharedPref("PREFS_USER", context, "current_color_code");
        Constants.COLOR_TEXTVIEW = Utility.getFromSharedPref("PREFS_USER", context, "current_color_textview");
        Constants.COLOR_INVITATION_TEXT = Utility.getFromSharedPref("PREFS_USER", context, "current_color_invitation_text");
    }

}
