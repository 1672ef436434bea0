/*
 * Shows one upcoming event's image with its name, location and time for about three seconds, then
 * forwards to Upcoming_Event_details with the same event data. onCreate reads the intent extras
 * into fields, fills the views and starts a Glide image load. It also starts a background thread
 * that sleeps and then builds the forwarding intent from those fields. onDestroy interrupts that
 * thread so the forward is skipped once the screen is gone. The back and home buttons both clear
 * the task and return to DashboardActivity.
 */
package com.obvara;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telsanor.DashboardActivity;
import com.peldavel.R;
import com.utils.Constants;

public class Upcoming_Event_Full_Image extends AppCompatActivity {

    /**
     * Filled from the intent extras in onCreate and copied unchanged into the intent for the
     * details screen; that intent always carries eventflag as the literal "1".
     */
    public String sub_event_id,event_location,event_time,evnt_lat,evnt_lng,event_Smallimg,event_Largeimg,eventflag;
    LinearLayout linearLayout_background;
    /**
     * Kept in a field so onDestroy can interrupt the delayed forward.
     */
    Thread thread;
    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming__event__full__image);
        ButterKnife.bind(this);
        linearLayout_background=(LinearLayout)findViewById(R.id.event_imglnr_background);
        SetBackground();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        Statusbarcolor();
        fullImg = (ImageView) findViewById(R.id.event_fullimage);
        eventName=(TextView)findViewById(R.id.fullimgtxt_eventName);
        eventLocation = (TextView) findViewById(R.id.fullimgtxt_eventLocation);
        eventTime = (TextView) findViewById(R.id.fullimgtxt_eventtime);
        // The screen expects to be started with extras, and each key missing from them reads as
        // null.
        Bundle bundle = getIntent().getExtras();
        img_url = bundle.getString("img_url");
        event_name=bundle.getString("event_name");
        Event_locaion = bundle.getString("event_location");
        Event_time = bundle.getString("event_time");
        sub_event_id=bundle.getString("sub_event_id");
        evnt_lat=bundle.getString("evnt_lat");
        evnt_lng=bundle.getString("evnt_lng");
        event_Smallimg=bundle.getString("event_Smallimg");
        event_Largeimg=bundle.getString("event_Largeimg");
        eventLocation.setText(Event_locaion);
        eventTime.setText(Event_time);
        eventName.setText(event_name);

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // COLOR_INVITATION_TEXT must hold a form such as #RRGGBB.
        int mycol = Color.parseColor(Constants.COLOR_INVITATION_TEXT);
        eventLocation.setTextColor(mycol);
        eventName.setTextColor(mycol);
        eventTime.setTextColor(mycol);

        // The events icon shows until Glide finishes loading img_url. Passing the application
        // context ties the load to the app's lifecycle rather than this activity's.
        fullImg.setImageResource(R.drawable.events_icon);
        Glide.with(this.getApplicationContext()).load(img_url).into(fullImg);

        tvActivityTitle.setText(getString(R.string.eventDetails));
        // show the image for a few seconds, then open the event details
        thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // 3000 ms, three seconds, before the forward.
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Keeps the interrupt from onDestroy for the check below.
                    interrupt();
                } finally {
                    // Built in finally, so the intent is prepared whether the sleep completes or
                    // is interrupted; the isInterrupted check below decides whether it is started.
                    Intent i = new Intent(getApplicationContext(),Upcoming_Event_details.class);
                    i.putExtra("sub_event_id",sub_event_id);
                    i.putExtra("event_name",event_name);
                    i.putExtra("event_location",Event_locaion);
                    i.putExtra("event_time",Event_time);
                    i.putExtra("evnt_lat",evnt_lat);
                    i.putExtra("evnt_lng",evnt_lng);
                    i.putExtra("event_Smallimg",event_Smallimg);
                    i.putExtra("event_Largeimg",event_Largeimg);
                    i.putExtra("eventflag","1");
                    // Interrupted at onDestroy: the user has left, so the details screen stays shut.
                    if (!isInterrupted()) {
                        startActivity(i);
                    }

                }
            }
        };
        thread.start();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Wakes the sleeping thread early; the interrupt status it restores then stops the
        // startActivity call in run.
        thread.interrupt();
    }
    /**
     * Declared after onCreate, but like the fields above they are filled there from the extras and
     * read by the forwarding thread.
     */
    ImageView fullImg;
    String img_url,Event_time, Event_locaion;
    String event_name;
    TextView eventName,eventLocation,eventTime;

    /**
     * Both the system back key and btn_back go to the dashboard instead of the previous screen.
     * CLEAR_TASK with NEW_TASK empties the current task so DashboardActivity starts as its only
     * activity, and finish ends this screen.
     */
    @Override
    @Nullable
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        Intent homeint = new Intent(Upcoming_Event_Full_Image.this,DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }

    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {

        Intent homeint = new Intent(Upcoming_Event_Full_Image.this,DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }

    public void SetBackground()
    {
        // Constants.TEMPLATE must be non-null here. A value that matches none of the three keys
        // leaves the layout's own background.
        if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1))
        {
            linearLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }
        else if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2))
        {
            linearLayout_background.setBackgroundResource(R.drawable.gold_background);
        }
        else if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3))
        {
            linearLayout_background.setBackgroundResource(R.drawable.temp3bg);
        }
    }

    public  void Statusbarcolor(){
        // The status bar colour call exists only from Lollipop (API 21); earlier versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol= Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }
    }
}
