/*
 * Shows event invitations in a RecyclerView and lets the user answer each one, open it full size,
 * add it to the device calendar or see it on a map. onCreateViewHolder picks one of two row
 * layouts by the current template, and onBindViewHolder fills the row and sets the answer images
 * from the item's tag. A tap on an answer button changes the images at once, stores the event id
 * and answer in the adapter's fields, then calls Accept_Reject_Invitation_toServer. A successful
 * reply passes the answer to updatetable, which writes it into the local events_list table and
 * into the matching list items so later binds show it.
 */
package com.obvara;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obvara.model.AcceptRejectWrapper;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Events_Adapter extends RecyclerView.Adapter<Events_Adapter.EventViewHolder> {

    /**
     * Backing rows, read by position in bind and click handlers and changed in place by
     * updatetable; if null, the list shows no rows.
     */
    List<Events_RowItems> mdata;
    Context context;
    /**
     * These fields are shared by every row. They hold the most recent tap's event id and answer,
     * which the request reads; its reply updates the row it was sent for.
     */
    String evnt_id;
    /**
     * Holds the latest request only; each tap replaces it, and earlier requests keep running with
     * their own callbacks.
     */
    Call<AcceptRejectWrapper> callAcceptRejectInvitation;
    String acceptOrReject;
    int acceptOrRejectFLAG;
    /**
     * Reassigned to a freshly opened database on each updatetable call and closed there, so it
     * cannot be used between calls.
     */
    SQLiteDatabase db;
    /**
     * Date parts of the last start time parsed by a share tap; a failed parse leaves the previous
     * values, or zeros before any parse succeeds.
     */
    int year1,month1,day1,hr,min;
    Activity activity;


    /**
     * The list is kept by reference, so the items updatetable changes are the same objects the
     * caller holds.
     */
    public Events_Adapter(Context context,List<Events_RowItems> items) {

        this.context = context;
        mdata = items;

    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventViewHolder holder;
        // Template 3 uses events_row and every other template uses event_row_new; both layouts
        // must contain every view id EventViewHolder looks up, because the holder is built the
        // same way for either.
        if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.events_row, parent, false);
            holder = new EventViewHolder(v);
        }else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_row_new, parent, false);
            holder = new EventViewHolder(v);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {

        // Glide loads the small image asynchronously and, bound to this ImageView, replaces any
        // earlier load still pending on a recycled holder.
        Glide.with(context).load(mdata.get(position).getImgsSmall()).into(holder.mImageView);
        holder.tv_eventname.setText(mdata.get(position).getName());
        holder.tv_eventtime.setText(mdata.get(position).getTime());
        holder.tv_location.setText(mdata.get(position).getLocation());
        // The id is also shown in the layout, but clicks read it from mdata, not from this view.
        holder.event_id.setText(mdata.get(position).getId());
        int myColor = Color.parseColor(Constants.COLOR_CODE);
        int mycol;
        // Template 3 uses a fixed text color and the others take Constants.COLOR_INVITATION_TEXT;
        // Color.parseColor throws IllegalArgumentException if that string is not a valid color.
        if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
            mycol=Color.parseColor("#9F1127");
        }
        else {
            mycol=Color.parseColor(Constants.COLOR_INVITATION_TEXT);
        }

        // The three texts share one color; the event id view keeps the color set in its layout.
        holder.tv_eventname.setTextColor(mycol);
        holder.tv_eventtime.setTextColor(mycol);
        holder.tv_location.setTextColor(mycol);
        // "Yes" shows the accepted images and "No" shows the declined ones. Any other tag value
        // shows the layout's unanswered images, also on a recycled holder.
        if (mdata.get(position).getTags().equals("Yes")) {


            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {

                holder.btnEventNotCommingDisable.setImageResource(R.drawable.closewhite);
                holder.btnEventCommingDisable.setImageResource(R.drawable.check_red1);

            } else {
                holder.btnEventNotCommingDisable.setImageResource(R.drawable.close);
                holder.btnEventCommingDisable.setImageResource(R.drawable.check_red);

            }

            acceptOrRejectFLAG = 1;
        } else if (mdata.get(position).getTags().equals("No")) {

            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {

                holder.btnEventNotCommingDisable.setImageResource(R.drawable.close_red2);
                holder.btnEventCommingDisable.setImageResource(R.drawable.checkwhite);

            } else {
                holder.btnEventNotCommingDisable.setImageResource(R.drawable.close_red);
                holder.btnEventCommingDisable.setImageResource(R.drawable.check);

            }

            acceptOrRejectFLAG = 1;
        } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
            holder.btnEventNotCommingDisable.setImageResource(R.drawable.closewhite);
            holder.btnEventCommingDisable.setImageResource(R.drawable.checkwhite);
        } else {
            holder.btnEventNotCommingDisable.setImageResource(R.drawable.close);
            holder.btnEventCommingDisable.setImageResource(R.drawable.check);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called on it.
        return (mdata != null) ? mdata.size() : 0;
    }

    /**
     * Holds one row's views and handles every tap in it: the holder is the click listener for both
     * answer buttons, the share and location buttons and the whole row layout.
     */
    class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mImageView;
        TextView tv_eventname, tv_eventtime, tv_location, event_id;
        ImageButton btnEventNotCommingDisable, btnEventCommingDisable, btnEventShare,btnEventLocation ;
        Events_RowItems data;
        TextView lat,lng;

        public EventViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.img_event_img);
            tv_eventname = (TextView) itemView.findViewById(R.id.txt_event_name);
            tv_eventtime = (TextView) itemView.findViewById(R.id.txt_event_time);
            tv_location = (TextView) itemView.findViewById(R.id.txt_event_loc_address);
            event_id = (TextView) itemView.findViewById(R.id.txt_event_id);
            btnEventNotCommingDisable = (ImageButton) itemView.findViewById(R.id.btn_event_notcomming_disable);
            btnEventCommingDisable = (ImageButton) itemView.findViewById(R.id.btn_event_comming_disable);
            btnEventShare = (ImageButton) itemView.findViewById(R.id.btn_event_share);
            btnEventLocation = (ImageButton) itemView.findViewById(R.id.btn_event_location);


            btnEventCommingDisable.setOnClickListener(this);
            btnEventNotCommingDisable.setOnClickListener(this);
            itemView.findViewById(R.id.layoutEventList).setOnClickListener(this);
            btnEventShare.setOnClickListener(this);
            btnEventLocation.setOnClickListener(this);

        }

        /**
         * Reads the item again from mdata at the current layout position, so it acts on what the
         * row shows now rather than on data kept in the holder; all values are read before the
         * switch, even those the tapped view does not use.
         */
        public void onClick(View v) {


            String sub_event_id = mdata.get(getLayoutPosition()).getId();
            String event_name = mdata.get(getLayoutPosition()).getName();
            String event_Smallimg = mdata.get(getLayoutPosition()).getImgsSmall();
            String event_Largeimg = mdata.get(getLayoutPosition()).getImgsLarge();
            String evnt_lat = mdata.get(getLayoutPosition()).getLat();
            String evnt_lng = mdata.get(getLayoutPosition()).getLng();
            String event_time = mdata.get(getLayoutPosition()).getTime();
            String event_location = mdata.get(getLayoutPosition()).getLocation();
            String TAGS = mdata.get(getLayoutPosition()).getTags();
            int myColor = Color.parseColor(Constants.COLOR_CODE);
            String timetostartevent = mdata.get(getLayoutPosition()).getTime_to_start_event();
            switch (v.getId()) {
                // A tap anywhere on the row opens the full view screen, which gets the large image
                // as img_url and the small one separately.
                case R.id.layoutEventList:
                    Intent img_full = new Intent(v.getContext(), Eventimage_fullview.class);
                    img_full.putExtra("event_name", event_name);
                    img_full.putExtra("event_location", event_location);
                    img_full.putExtra("event_time", event_time);
                    img_full.putExtra("img_url", event_Largeimg);
                    img_full.putExtra("sub_event_id", sub_event_id);
                    img_full.putExtra("evnt_lat", evnt_lat);
                    img_full.putExtra("evnt_lng", evnt_lng);
                    img_full.putExtra("event_Smallimg", event_Smallimg);
                    v.getContext().startActivity(img_full);
                    break;
                // The images change before the request is sent, but the item's tag changes only
                // after the server reports status 1, so a rebind before that, or after an offline
                // or failed request, shows the old answer again.
                case R.id.btn_event_comming_disable:

                    if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {

                        btnEventNotCommingDisable.setImageResource(R.drawable.closewhite);
                        btnEventCommingDisable.setImageResource(R.drawable.check_red1);

                    } else {
                        btnEventNotCommingDisable.setImageResource(R.drawable.close);
                        btnEventCommingDisable.setImageResource(R.drawable.check_red);

                    }


                    // Both shared fields must be set before the call, because
                    // Accept_Reject_Invitation_toServer reads them instead of taking parameters.
                    acceptOrReject = "Yes";
                    evnt_id = mdata.get(getLayoutPosition()).getId();
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        Accept_Reject_Invitation_toServer();
                    } else {
                        Toast.makeText(v.getContext(), "Please Check internet connection", Toast.LENGTH_LONG).show();
                    }
                    break;
                // Same flow as the accept button, with the declined images and the answer No.
                case R.id.btn_event_notcomming_disable:

                    if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {

                        btnEventNotCommingDisable.setImageResource(R.drawable.close_red2);
                        btnEventCommingDisable.setImageResource(R.drawable.checkwhite);

                    } else {
                        btnEventNotCommingDisable.setImageResource(R.drawable.close_red);
                        btnEventCommingDisable.setImageResource(R.drawable.check);

                    }


                    acceptOrReject = "No";
                    evnt_id = mdata.get(getLayoutPosition()).getId();
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        Accept_Reject_Invitation_toServer();
                    } else {
                        Toast.makeText(v.getContext(), "Please Check internet connection", Toast.LENGTH_LONG).show();
                    }
                    break;
                // Despite the button's name, this adds the event to the device calendar through
                // the system insert screen.
                case R.id.btn_event_share:

                    // The start time must match this pattern. Calendar.MONTH is zero-based and set
                    // below takes the same zero-based value, so month text 03 gives month1 = 2,
                    // which set reads back as March.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Calendar c = Calendar.getInstance();
                        // If parsing fails the exception is swallowed and year1 through min keep
                        // their earlier values.
                        c.setTime(sdf.parse(timetostartevent));
                        year1 = c.get(Calendar.YEAR);
                        System.out.println("YEAR1 in event adapter"+year1);
                        month1 = c.get(Calendar.MONTH);
                        System.out.println("month1 in event adapter"+month1);
                        day1 = c.get(Calendar.DATE);
                        System.out.println("day1 in event adapter"+day1);
                        hr = c.get(Calendar.HOUR_OF_DAY);
                        min = c.get(Calendar.MINUTE);

                    } catch (ParseException e) {
                    }


                    // The five-argument set keeps seconds and milliseconds from the current time,
                    // and begin and end get the same minute, so the calendar entry starts and ends
                    // together.
                    Calendar beginTime = Calendar.getInstance();
                    beginTime.set(year1, month1, day1, hr, min);
                    Calendar endTime = Calendar.getInstance();
                    endTime.set(year1, month1, day1, hr,min);
                    Intent intent = new Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                            .putExtra(CalendarContract.Events.TITLE, event_name)
                            .putExtra(CalendarContract.Events.EVENT_LOCATION, event_location)
                            .putExtra(CalendarContract.Events.EVENT_COLOR,v.getContext().getResources().getColor(R.color.colorPrimary))
                            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
                    v.getContext().startActivity(intent);


                    break;
                // Latitude and longitude are passed as the item's strings, not parsed here.
                case R.id.btn_event_location:
                    Intent locInt = new Intent(context, MapsActivity.class);
                    locInt.putExtra("evnt_lat",evnt_lat);
                    locInt.putExtra("evnt_lng",evnt_lng);
                    v.getContext().startActivity(locInt);
                    break;
                default:
                    break;
            }


        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Sends the answer with the master event id and user id from Constants. Retrofit runs the
     * request off the main thread and on Android delivers the callback on the main thread, so the
     * Toast and the list update inside it run on the UI thread.
     */
    void Accept_Reject_Invitation_toServer() {
        final String sentEventId = evnt_id, sentAnswer = acceptOrReject;
        callAcceptRejectInvitation = ApiManager.getService().sendRsvp(Constants.MASTER_EVENT_ID, Constants.USER_ID, evnt_id, acceptOrReject);

        callAcceptRejectInvitation.enqueue(new Callback<AcceptRejectWrapper>() {
            @Override
            public void onResponse(Call<AcceptRejectWrapper> call, Response<AcceptRejectWrapper> response) {
                AcceptRejectWrapper acceptRejectWrapper = response.body();
                // A missing body, such as from a non-success HTTP code, ends the reply with no
                // message to the user and no local change.
                if (acceptRejectWrapper == null) {
                    return;
                }
                String status = acceptRejectWrapper.getStatus();
                acceptRejectWrapper.getMessage();
                // Only status 1 counts as success; any other value leaves the database and the
                // list as they were.
                if (status.equals("1")) {
                    // The id and answer this request sent, even if another row was tapped since.
                    updatetable(sentAnswer, sentEventId);
                }

            }

            @Override
            public void onFailure(Call<AcceptRejectWrapper> call, Throwable t) {
                // Runs on transport errors such as no connection or a timeout; nothing local
                // changes, so the row's tag keeps the old answer.
                Toast.makeText(context, "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Opens the database on each call and closes it at the end. Creating the table if it is
     * missing keeps the update from failing with "no such table". If no row matches the id, zero
     * rows change. The list's row gets the same tag, so a rebind shows the stored answer.
     */
    void updatetable(String stausOfAccept, String eventId) {
        ContentValues updatevalue = new ContentValues();
        File dbFile = context.getDatabasePath("peldavel.db");
        // CREATE_IF_NECESSARY creates an empty database file when none exists at this path, and
        // the statement below then gives it the table.
        db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.CREATE_IF_NECESSARY);
        db.execSQL("CREATE TABLE IF NOT EXISTS events_list (id VARCHAR2,event_name VARCHAR2,host VARCHAR2,art_small VARCHAR2,art_large VARCHAR2,start_time VARCHAR2,time_to_start_event VARCHAR2,longitude VARCHAR2," +
                "latitude VARCHAR2,location VARCHAR2,notes VARCHAR2,social_wall_url VARCHAR2,food_menu_url VARCHAR2,trigger_event_time VARCHAR2,trigger_frequency_mode VARCHAR2,trigger_longitude VARCHAR2,trigger_latitude VARCHAR2,list_attendees VARCHAR2,host1 VARCHAR2,host2 VARCHAR2,host3 VARCHAR2,host4 VARCHAR2,is_notification VARCHAR2,tags VARCHAR2);");
        updatevalue.clear();
        // A null answer is stored as an empty string, which onBindViewHolder shows as unanswered.
        if (stausOfAccept != null) {
            updatevalue.put("tags", stausOfAccept);
        } else updatevalue.put("tags", "");

        // Every row whose id equals eventId gets the tag, so duplicate ids are all updated.
        db.update("events_list", updatevalue, " id = ?", new String[]{eventId});
        db.close();
        // List items get the same value read back from the ContentValues; no notify call follows,
        // so the row on screen keeps the images the tap set until it is bound again.
        for (Events_RowItems item : mdata) {
            if (item.getId().equals(eventId)) item.setTags(updatevalue.getAsString("tags"));
        }
    }

}
