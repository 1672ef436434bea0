/*
 * Backs an expandable list in which each group is a ResultNew showing a calendar date and image,
 * and each child is one of that group's EventNew entries. Each child row has a SwipeLayout, a
 * name, a date and a round day-of-month badge. Tapping the row opens the swipe layout. The edit
 * button clears two preference files, records the child as the current event through
 * currentMasterEventInsert and starts Event_splash_screen. The delete button sends DeleteEvent for
 * the child's id. Delete results, whether from a row or from Deleteevent, are reported through
 * showSuccessDialog, whose success button opens LaunchScreenActivity.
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

public class MergAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ResultNew> groups;
    Call<DeleteEventWrapper> deleteEventWrapperCall;

    String event_date, groom_name, bride_name, countDowndate,
            master_event_id, splash, settingImage, master_event_name;


    String template, colorCode, textViewColor, invitationTextColor;
    String packages;
    Call<MasterEventWrapper> callSettingChangeMasterEvent;
    Call<EventWrapper> masterEventWrapperNewCall;
    /**
     * day1 is written by getChildView just before each badge is built. Because it is a field, its
     * value carries over from one bound row to the next.
     */
    int month1, hr, min, year1, day1;


    /**
     * Keeps a reference to the caller's list, not a copy. The count and lookup methods below index
     * straight into it.
     */
    public MergAdapter(Context context, List<ResultNew> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's children are its getEvent list. A null list would throw here, so every
        // ResultNew must carry one, even if it is empty.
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
        // Ids are plain positions, which is consistent with hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is unique only within its group. For example, the first child of every group
        // has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        ResultNew group = (ResultNew) getGroup(groupPosition);

        // row_select_master is inflated only when no recycled view is passed in. A recycled row is
        // simply rebound below with this group's text and image.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_select_master,
                    null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.txt_select_even_date);
        tv.setText(group.getCalenderDate().toString());
        ImageView img = (ImageView)convertView.findViewById(R.id.imgevent);
        // Glide loads the group's calendar image asynchronously into the ImageView. Because the
        // view may be recycled, each bind issues a new load for its current group.
        Glide.with(context).load(group.getCalenderImage().toString())
                .into(img);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final EventNew child = (EventNew) getChild(groupPosition, childPosition);

        TextView tv = null;
        TextView txt_event_date = null;
        // Only a fresh row is inflated. All the lookups and listeners below run on every call, so
        // a recycled row gets this child's data and handlers instead of the previous child's.
        if (convertView == null) {

            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.event_namelayout, null);

        }

        tv = (TextView) convertView.findViewById(R.id.txt_ev_name_inlist);
        txt_event_date = (TextView) convertView.findViewById(R.id.txt_ev_date_inlist);
        ImageView initialtext = (ImageView) convertView.findViewById(R.id.img_date);
        ImageView Delete_event = (ImageView) convertView.findViewById(R.id.delete);

        ColorGenerator generator = ColorGenerator.MATERIAL;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
        Calendar c = null;

        // Day of month shown in the round badge
        try {
            c = Calendar.getInstance();
            // The parsed date feeds only day1. On ParseException, day1 keeps the value from the
            // last row that parsed successfully.
            c.setTime(sdf.parse(child.getDate()));
            day1 = c.get(c.DAY_OF_MONTH);

        } catch (ParseException e) {

        }

        // A new random material colour is picked on every bind, so the same row's badge colour can
        // change whenever it is rebound.
        int color = generator.getRandomColor();
        String firstLetter = child.getDate().toString().substring(0, 2);
        String secondletter = child.getDate().toString().substring(0, 2);

        // buildRound draws the text on a filled circle. For example, day1 = 7 gives a circle
        // reading "7".
        TextDrawable drawable = TextDrawable.builder().buildRound(String.valueOf(day1), color);

        initialtext.setImageDrawable(drawable);
        final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe_layout1);
        tv.setText(child.getEventName().toString());

        // Both text views use the same asset font, fetched through TypefaceCache each time the row
        // is bound.
        Typeface typeface = TypefaceCache.get(convertView.getContext().getAssets(), "fonts/Dancing Script.ttf");
        tv.setTypeface(typeface);
        txt_event_date.setText(child.getDate().toString());
        Typeface typeface1 = TypefaceCache.get(convertView.getContext().getAssets(), "fonts/Dancing Script.ttf");
        txt_event_date.setTypeface(typeface1);
        // Swiping is re-enabled on every bind, including for recycled rows.
        swipeLayout.setEnabled(true);
        Delete_event = (ImageView) convertView.findViewById(R.id.delete);

        View btnEdit = convertView.findViewById(R.id.edit_query);

        System.out.println("date in merge adapter" + child.getDate());


        RelativeLayout relativeLayout_event_name = (RelativeLayout) convertView.findViewById(R.id.rel_openevent);
        // Tapping the event-name area opens the swipe layout. It does not navigate anywhere.
        relativeLayout_event_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                swipeLayout.open();
            }
        });

        // The edit flow runs in this order: wipe MyPrefsFileOld and MyPrefsFileUpdated, store this
        // child as the current event, start Event_splash_screen, then close the row.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPrefsOLD = context.getSharedPreferences(
                        "MyPrefsFileOld", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefsOLD.edit();
                editor.clear();
                // commit writes synchronously, so each file is empty before the next step runs.
                editor.commit();


                SharedPreferences sharedPrefsUPDATED = context.getSharedPreferences(
                        "MyPrefsFileUpdated", Context.MODE_PRIVATE);
                SharedPreferences.Editor editr = sharedPrefsUPDATED.edit();
                editr.clear();
                // Clearing MyPrefsFileUpdated must come before currentMasterEventInsert. That
                // method writes master_event_id and master_event_name into the same file, and
                // clearing afterwards would erase them.
                editr.commit();

                // The arguments are passed in the parameter order of currentMasterEventInsert:
                // name, id, package, template, then the three colours.
                currentMasterEventInsert(
                        child.getEventName(),
                        child.getId(),
                        child.getPackage(),
                        child.getTemplate(),
                        child.getColorCode(),
                        child.getTextViewColor(),
                        child.getInvitationTextColor());

                Intent details_intent = new Intent(context, Event_splash_screen.class);
                context.startActivity(details_intent);

                // The row is closed after the activity is started, so it does not stay open in the
                // list.
                swipeLayout.close();
            }
        });
        // The delete flow asks the server to remove this child's id for Constants.USER_ID. The
        // callback reports the outcome with a toast and a dialog.
        Delete_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("m id in delete" + child.getId());
                System.out.println("u id in delete" + Constants.USER_ID);

                // The call is stored in the shared deleteEventWrapperCall field. A second delete
                // issued before the first returns replaces the reference, but both requests still
                // run.
                deleteEventWrapperCall = ApiManager.getService().DeleteEvent(child.getId(), Constants.USER_ID);

                deleteEventWrapperCall.enqueue(new Callback<DeleteEventWrapper>() {
                    @Override
                    public void onResponse(Call<DeleteEventWrapper> call, Response<DeleteEventWrapper> response) {
                        // The event counts as deleted only when the HTTP response succeeds and its
                        // status is "1". Any other status shows the failure toast and the error
                        // dialog. A non-success HTTP response only logs.
                        if (response.isSuccessful()) {
                            DeleteEventWrapper model = response.body();
                            System.out.println("Status in delete" + model.getStatus());
                            if (model.getStatus().equals("1")) {

                                showSuccessDialog(true, "Event Deleted");


                                Toast.makeText(context, "Event Deleted", Toast.LENGTH_SHORT).show();

                            } else {

                                Toast.makeText(context, "Fail to delete Event Deleted", Toast.LENGTH_SHORT).show();
                                showSuccessDialog(false, "Fail to deleted");
                            }

                        } else {
                            System.out.println("Error in response");
                        }
                    }

                    // Network failures produce no toast, dialog or log.
                    @Override
                    public void onFailure(Call<DeleteEventWrapper> call, Throwable t) {
                    }
                });

                // This runs as soon as the request is queued, not when the response arrives. The
                // groups list is not changed here.
                notifyDataSetChanged();
                swipeLayout.close();
            }
        });

        // The row's tag is replaced with its current EventNew on every bind.
        convertView.setTag(child);
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Deletes the event held in Constants.MASTER_EVENT_ID, not a row's id.
     * currentMasterEventInsert sets that value, so after an edit it refers to the event last
     * chosen there. The result handling is the same as the row delete.
     */
    public void Deleteevent() {
        System.out.println("m id in delete" + Constants.MASTER_EVENT_ID);
        System.out.println("u id in delete" + Constants.USER_ID);

        deleteEventWrapperCall = ApiManager.getService().DeleteEvent(
                Constants.MASTER_EVENT_ID, Constants.USER_ID
        );

        deleteEventWrapperCall.enqueue(new Callback<DeleteEventWrapper>() {
            @Override
            public void onResponse(Call<DeleteEventWrapper> call, Response<DeleteEventWrapper> response) {
                if (response.isSuccessful()) {
                    DeleteEventWrapper model = response.body();
                    System.out.println("Status in delete" + model.getStatus());
                    if (model.getStatus().equals("1")) {

                        showSuccessDialog(true, "Event Deleted");
                        Toast.makeText(context, "Event Deleted", Toast.LENGTH_SHORT).show();


                    } else {

                        Toast.makeText(context, "Fail to delete Event Deleted", Toast.LENGTH_SHORT).show();
                        showSuccessDialog(false, "Fail to deleted");
                    }

                } else {
                    // A non-success HTTP response is only logged. The user sees no dialog or
                    // toast.
                    System.out.println("Error in response");
                }
            }

            @Override
            public void onFailure(Call<DeleteEventWrapper> call, Throwable t) {
            }
        });
    }


    /**
     * true shows a success dialog whose button opens LaunchScreenActivity with "pasttab" = "2".
     * false shows an error dialog, whose button only dismisses it.
     */
    private void showSuccessDialog(boolean value, String message) {
        if (value) {
            Utility.sweetDialogShow(context, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent details_intent = new Intent(context, LaunchScreenActivity.class);
                    details_intent.putExtra("pasttab", "2");
                    // The success button starts the activity but does not call dismiss on the
                    // dialog.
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
     * Makes the given event the current one in three steps. First it writes the id and name to
     * MyPrefsFileUpdated. Then it writes all seven values to PREFS_USER. Finally it refreshes the
     * Constants fields from PREFS_USER.
     */
    public void currentMasterEventInsert(String eventName, String mEventId, String mPackage, String mTemplate, String mColorCode, String mtextcolor, String minvitationcolor) {

        SharedPreferences sharedPrefs = context.getSharedPreferences(
                "MyPrefsFileUpdated", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("master_event_id", mEventId);
        editor.putString("master_event_name", eventName);
        // commit saves these two keys synchronously before any PREFS_USER write starts.
        editor.commit();

        Utility.storeToSharedPref("PREFS_USER", context, "current_event_id", mEventId);
        Utility.storeToSharedPref("PREFS_USER", context, "current_event_name", eventName);
        Utility.storeToSharedPref("PREFS_USER", context, "current_package", mPackage);
        Utility.storeToSharedPref("PREFS_USER", context, "current_template", mTemplate);
        Utility.storeToSharedPref("PREFS_USER", context, "current_color_code", mColorCode);
        Utility.storeToSharedPref("PREFS_USER", context, "current_color_textview", mtextcolor);
        Utility.storeToSharedPref("PREFS_USER", context, "current_color_invitation_text", minvitationcolor);
        // USER_ID does not come from an argument. It is reloaded from the stored current_user_id,
        // so it changes only if that preference differs from the current value.
        Constants.USER_ID = Utility.getFromSharedPref("PREFS_USER", context, "current_user_id");
        // MASTER_EVENT_ID is taken directly from mEventId. The other Constants are read back
        // through getFromSharedPref, so they mirror exactly what PREFS_USER now holds.
        Constants.MASTER_EVENT_ID = mEventId;
        Constants.PACKAGE_NAME = Utility.getFromSharedPref("PREFS_USER", context, "current_package");
        Constants.TEMPLATE = Utility.getFromSharedPref("PREFS_USER", context, "current_template");
        Constants.COLOR_CODE = Utility.getFromSharedPref("PREFS_USER", context, "current_color_code");
        Constants.COLOR_TEXTVIEW = Utility.getFromSharedPref("PREFS_USER", context, "current_color_textview");
        Constants.COLOR_INVITATION_TEXT = Utility.getFromSharedPref("PREFS_USER", context, "current_color_invitation_text");
    }
}
