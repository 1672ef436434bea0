/*
 * Backs a read-only expandable list of ResultNew groups, each showing a calendar date and image.
 * Each group's children are its EventNew entries, drawn with the myevent_row layout as a name, a
 * date and a round day-of-month badge. Unlike MergAdapter, child rows get no swipe, edit or delete
 * handlers. Deleteevent removes the event held in Constants.MASTER_EVENT_ID for Constants.USER_ID
 * and reports the result through showSuccessDialog, whose success button opens
 * LaunchScreenActivity.
 */
package com.Cytalor.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.DrateVia.LaunchScreenActivity;
import com.Cytalor.model.DeleteEventWrapper;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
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

public class MyeventMergeAdapter extends BaseExpandableListAdapter {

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
     * day1 is set by getChildView before each badge is built. As a field, it keeps the last parsed
     * day between rows.
     */
    int month1, hr, min, year1, day1;


    /**
     * Stores the caller's list by reference. Counts and lookups read it directly on each call.
     */
    public MyeventMergeAdapter(Context context, List<ResultNew> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's children come from its getEvent list, which must not be null.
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
        // Ids are positions, consistent with hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id repeats across groups. Every group's first child has id 0.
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

        // row_select_master is inflated only for a new row. A recycled view is rebound with this
        // group's date and image.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_select_master,
                    null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.txt_select_even_date);
        tv.setText(group.getCalenderDate().toString());
        ImageView img = (ImageView)convertView.findViewById(R.id.imgevent);
        // Glide loads the calendar image asynchronously. A recycled ImageView receives a new load
        // for its current group on each bind.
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
        // Inflation happens only for a fresh row. The lookups and text below run on every call, so
        // recycled rows show the current child.
        if (convertView == null) {

            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.myevent_row, null);

        }
        tv = (TextView) convertView.findViewById(R.id.txt_ev_name_inlist);
        txt_event_date = (TextView) convertView.findViewById(R.id.txt_ev_date_inlist);
        ImageView initialtext = (ImageView) convertView.findViewById(R.id.img_date);
        ColorGenerator generator = ColorGenerator.MATERIAL;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
        Calendar c = null;

        // Day of month shown in the round badge
        try {
            c = Calendar.getInstance();
            // A failed parse is printed and leaves day1 at the previous row's day, so the badge
            // repeats that number.
            c.setTime(sdf.parse(child.getDate()));
            day1 = c.get(c.DAY_OF_MONTH);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A random material colour is chosen per bind, so a row's badge colour is not fixed across
        // scrolls.
        int color = generator.getRandomColor();
        String firstLetter = child.getDate().toString().substring(0, 2);
        String secondletter = child.getDate().toString().substring(0, 2);

        // The day number is drawn inside a filled circle. For example, day1 = 23 shows "23".
        TextDrawable drawable = TextDrawable.builder().buildRound(String.valueOf(day1), color);

        initialtext.setImageDrawable(drawable);
        tv.setText(child.getEventName().toString());

        // Both labels use the same asset font, fetched through TypefaceCache on every bind.
        Typeface typeface = TypefaceCache.get(convertView.getContext().getAssets(), "fonts/Dancing Script.ttf");
        tv.setTypeface(typeface);
        txt_event_date.setText(child.getDate().toString());

        Typeface typeface1 = TypefaceCache.get(convertView.getContext().getAssets(), "fonts/Dancing Script.ttf");
        txt_event_date.setTypeface(typeface1);

        RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rel_openevent);


        // The tag is overwritten with the child currently shown, so it stays in step with
        // recycling.
        convertView.setTag(child);
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Deletes whichever event Constants.MASTER_EVENT_ID holds when this is called, for
     * Constants.USER_ID. The result arrives asynchronously in the callback below.
     */
    public void Deleteevent() {


        // The call is kept in a field. Calling again before a reply replaces the reference, but
        // the earlier request still runs.
        deleteEventWrapperCall = ApiManager.getService().DeleteEvent(
                Constants.MASTER_EVENT_ID, Constants.USER_ID
        );

        deleteEventWrapperCall.enqueue(new Callback<DeleteEventWrapper>() {
            @Override
            public void onResponse(Call<DeleteEventWrapper> call, Response<DeleteEventWrapper> response) {
                // Only a successful HTTP response whose status is "1" is treated as deleted. Any
                // other status shows the failure toast and the error dialog.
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
                    // A non-success HTTP response is only logged, without any user-visible
                    // message.
                    System.out.println("Error in response");
                }
            }

            // Network failures are silently ignored.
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
                    // The success button starts the activity with "pasttab" set to "2". It does
                    // not dismiss the dialog.
                    context.startActivity(details_intent);
                }
            }, Constants.SUCCESS, message);
        } else {
            Utility.sweetDialogShow(context, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // The error dialog's button only closes the dialog with its animation. Nothing
                    // else happens.
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, Constants.FAILURE, message);
        }

    }


}
