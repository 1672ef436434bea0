/*
 * Shows an event's image with its name, location and time. After three seconds it opens
 * EventDetails with the same extras plus eventflag "1". onCreate reads the extras into fields that
 * both the labels and the delayed intent use. A background thread does the wait and the launch,
 * and onDestroy interrupts it so nothing launches once the user has left. Back returns to
 * EventsDashboard and home to DashboardActivity, both clearing the task.
 */
package com.obvara;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telsanor.DashboardActivity;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.TypefaceCache;

public class Eventimage_fullview extends AppCompatActivity {
    ImageView fullImg;
    TextView eventName, eventLocation, eventTime;
    RelativeLayout relativeLayout_background;
    /**
     * Values received from the starting intent and shown in the labels; the delayed intent passes
     * them on.
     */
    String img_url, event_name, Event_locaion, Event_time;
    @Bind(R.id.tvActivityTitle) TextView tvActivityTitle;
    /**
     * The delayed launcher, started in onCreate and interrupted in onDestroy.
     */
    Thread thread;
    /**
     * sub_event_id, the coordinates and the image URLs are only forwarded to EventDetails, never
     * displayed.
     */
    public String event_location,event_time,event_Smallimg,event_Largeimg,eventflag,sub_event_id,evnt_lat,evnt_lng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventimage_fullview);
        ButterKnife.bind(Eventimage_fullview.this);

        // Slides this screen in from the right.
        overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
        relativeLayout_background = (RelativeLayout) this.findViewById(R.id.event_imglnr_background);
        SetBackground();
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        Statusbarcolor();
        fullImg = (ImageView) this.findViewById(R.id.event_fullimage);
        eventName = (TextView) this.findViewById(R.id.fullimgtxt_eventName);
        eventLocation = (TextView) this.findViewById(R.id.fullimgtxt_eventLocation);
        eventTime = (TextView) this.findViewById(R.id.fullimgtxt_eventtime);

        // getString returns null for a missing key, and a null event_location breaks the replace
        // call below.
        Bundle bundle = getIntent().getExtras();
        img_url = bundle.getString("img_url");
        event_name = bundle.getString("event_name");
        Event_locaion = bundle.getString("event_location");
        Event_time = bundle.getString("event_time");
        sub_event_id=bundle.getString("sub_event_id");
        evnt_lat=bundle.getString("evnt_lat");
        evnt_lng=bundle.getString("evnt_lng");
        event_Smallimg=bundle.getString("event_Smallimg");
        event_Largeimg=bundle.getString("event_Largeimg");

        Typeface typeface = TypefaceCache.get(getApplicationContext().getAssets(),"fonts/pt-sans.regular.ttf");
        eventLocation.setTypeface(typeface);
        eventTime.setTypeface(typeface);

        // Turns a literal backslash-n pair into a space and a real newline. For example,
        // "Hall\nCity" with a literal backslash shows as "Hall " above "City".
        String loc1= Event_locaion.replace("\\n"," \n");
        eventLocation.setText(loc1);
        eventTime.setText(Event_time);
        eventName.setText(event_name);
        // One parsed colour is applied to all three labels.
        int mycol = Color.parseColor(Constants.COLOR_INVITATION_TEXT);
        eventLocation.setTextColor(mycol);
        eventName.setTextColor(mycol);
        eventTime.setTextColor(mycol);
        // Placeholder shown until Glide loads img_url into the same view.
        fullImg.setImageResource(R.drawable.events_icon);
        Glide.with(getApplicationContext()).load(img_url).into(fullImg);

        tvActivityTitle.setText(getString(R.string.eventDetails));

        // Shows the image briefly, then opens the event details screen
        thread = new Thread() {
            @Override
            public void run() {

                super.run();

                try {
                    // Three-second display time before EventDetails opens.
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Keeps the interrupt from onDestroy for the check below.
                    interrupt();
                } finally {
                    // Built in finally so it runs whether the sleep ended or was interrupted; only
                    // the check below decides whether it starts.
                    Intent i = new Intent(getApplicationContext(), EventDetails.class);
                    i.putExtra("sub_event_id", sub_event_id);
                    i.putExtra("event_name", event_name);
                    i.putExtra("event_location", Event_locaion);
                    i.putExtra("event_time", Event_time);
                    i.putExtra("evnt_lat", evnt_lat);
                    i.putExtra("evnt_lng", evnt_lng);
                    i.putExtra("event_Smallimg", event_Smallimg);
                    i.putExtra("event_Largeimg", event_Largeimg);
                    i.putExtra("eventflag", "1");
                    // Interrupted at onDestroy: the user has left, so the details screen stays shut.
                    if (!isInterrupted()) {
                        startActivity(i);
                        // This screen is not finished here, so backing out of EventDetails returns
                        // to it.
                        overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                    }
                }

            }
        };

        thread.start();


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Has no effect once the thread has already started EventDetails.
        thread.interrupt();
    }

    @Override
    @OnClick(R.id.btn_back)
    @Nullable
    public void onBackPressed() {
        // Back does not return to the previous screen. It starts EventsDashboard as the only
        // activity in a new task and slides it in from the left.
        Intent homeint = new Intent(this, EventsDashboard.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
        finish();

    }

    @OnClick(R.id.btn_home)
    @Nullable
    public void homeBtnClick() {

        Intent homeint = new Intent(this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();

    }
    /**
     * Same template rule as the upload screen: null or empty gives silver, and unmatched keys set
     * nothing.
     */
    public void SetBackground() {
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                relativeLayout_background.setBackgroundResource(R.drawable.gold_background);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                relativeLayout_background.setBackgroundResource(R.drawable.temp3bg);
            }
        } else {
            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground); }
    }
    /**
     * Colours the status bar only on API 21 and up, where setStatusBarColor exists.
     */
    public void Statusbarcolor() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);

        }
    }



}
