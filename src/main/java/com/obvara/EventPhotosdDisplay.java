/*
 * Shows an event's photos in a three-column grid fetched from the server, with buttons to upload
 * more photos and to reload the album. onCreate binds views, applies the template background and
 * theme colours, then starts an asynchronous Retrofit request. Its callback turns the result list
 * into an array of image URLs and installs a new adapter, or shows a no-record message. The call
 * to ButterKnife.bind must come before SetBackground, because SetBackground uses the bound
 * background layout.
 */
package com.obvara;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsanor.DashboardActivity;
import com.obvara.model.EventPhotosWrapper;
import com.obvara.model.PhotosResult;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventPhotosdDisplay extends AppCompatActivity {

    /**
     * subeventid is filled from the intent extra, while LoadPhotosFromServer reads the id from
     * EventDetails.sub_event_id instead.
     */
    String subeventid, Subeventidtoserver;
    Button btn_addPhotoEvents;
    TextView txt_norecord;
    LinearLayout lnr_backbtn, lnr_homebtn;

    RecyclerView rView;
    /**
     * Set to true only after a response with status "1" and at least one photo.
     */
    boolean isImgsLoded;
    GridLayoutManager lLayout;
    String strURL[];
    Call<EventPhotosWrapper> callEventPhotosFromServer;
    EventDetailPhotoAdapter adapter;
    @Bind(R.id.rel_photo_display)
    RelativeLayout relativeLayout_background;
    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    Button btn_album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_photosd_display);
        // Binding fills relativeLayout_background and tvActivityTitle; SetBackground and the title
        // text depend on it, so it must run first.
        ButterKnife.bind(this);
        SetBackground();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        Statusbarcolor();
        tvActivityTitle.setText(getString(R.string.photos));
        btn_album = (Button) findViewById(R.id.btn_album);
        Intent intent = getIntent();
        if (intent != null) {
            subeventid = intent.getStringExtra("sub_event_id");
        }

        rView = (RecyclerView) findViewById(R.id.rvEventDetail);
        btn_addPhotoEvents = (Button) findViewById(R.id.btn_addPhotoEvents);
        txt_norecord = (TextView) findViewById(R.id.txt_evnt_photo_norecord);
        SinglePhoto.uploadFlag = 1;
        LoadPhotosFromServer();
        btn_addPhotoEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two colours are set back to back, so the button ends up white.
                btn_album.setTextColor(Color.BLACK);
                btn_album.setTextColor(Color.WHITE);
                Intent addint = new Intent(EventPhotosdDisplay.this, EventUploadPhotoActivity.class);
                startActivity(addint);
            }
        });


        // Each press sends a new request; on success, it swaps in a new adapter with the fresh
        // URLs.
        btn_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_album.setTextColor(Color.WHITE);
                btn_album.setTextColor(Color.BLACK);
                LoadPhotosFromServer();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    void LoadPhotosFromServer() {
        // Each call replaces the stored Call reference, so only the latest request is kept in the
        // field.
        callEventPhotosFromServer = ApiManager.getService().getEventPhotos(EventDetails.sub_event_id);
        callEventPhotosFromServer.enqueue(new Callback<EventPhotosWrapper>() {
            @Override
            public void onResponse(Call<EventPhotosWrapper> call, Response<EventPhotosWrapper> response) {

                EventPhotosWrapper eventPhotosWrapper = response.body();
                // An error status comes without a body and is told like a failed request.
                if (eventPhotosWrapper == null) {
                    onFailure(call, null);
                    return;
                }

                // Any status other than "1" or "0" leaves the screen as it was.
                if (eventPhotosWrapper.getStatus().equals("1")) {

                    List<EventPhotosWrapper> photowrapper = new ArrayList<EventPhotosWrapper>(eventPhotosWrapper.getResult().size());

                    List<PhotosResult> photolist = eventPhotosWrapper.getResult();

                    // URLs are copied in list order, so grid position i shows the image of result
                    // i.
                    strURL = new String[photolist.size()];
                    for (int i = 0; i < photolist.size(); i++) {
                        strURL[i] = photolist.get(i).getImage();
                    }
                    // If status is "1" but the result list is empty, neither a new adapter nor the
                    // no-record text is set, so the previous grid stays on screen.
                    if (strURL.length > 0) {
                        isImgsLoded = true;
                        txt_norecord.setVisibility(View.GONE);
                        // A new layout manager and adapter are created on every non-empty load;
                        // the grid has three columns.
                        lLayout = new GridLayoutManager(EventPhotosdDisplay.this, 3);
                        rView.setLayoutManager(lLayout);
                        adapter = new EventDetailPhotoAdapter(EventPhotosdDisplay.this, strURL);
                        rView.setAdapter(adapter);

                    }
                } else if (eventPhotosWrapper.getStatus().equals("0")) {
                    // The message is shown, but any earlier adapter stays attached to the
                    // RecyclerView.
                    txt_norecord.setVisibility(View.VISIBLE);
                    txt_norecord.setText("No photos to display");

                }

            }

            @Override
            public void onFailure(Call<EventPhotosWrapper> call, Throwable t) {
                // Also reached from onResponse with a null Throwable when the response has no
                // body, so server errors show this same network message.
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    @OnClick(R.id.btn_back)
    @Nullable
    public void onBackPressed() {
        // The custom slide animation is applied after the super call so it replaces the default
        // exit animation; the back button reaches this method through the view binder.
        super.onBackPressed();
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);

    }

    @OnClick(R.id.btn_home)
    @Nullable
    public void homeBtnClick() {
        Intent homeint = new Intent(this, DashboardActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the current task, so the dashboard starts as
        // its only activity.
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
        finish();

    }

    // change color of status bar at runtime
    public void Statusbarcolor() {

        // setStatusBarColor exists only from Lollipop onward; older devices keep the default
        // status bar colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            // Color.parseColor throws IllegalArgumentException if Constants.COLOR_CODE is not a
            // valid colour string.
            window.setStatusBarColor(mycol);
        }
    }

    /**
     * set background according to template
     */
    public void SetBackground() {
        // A null or empty TEMPLATE falls back to the silver background, while an unmatched
        // non-empty value sets no background.
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                relativeLayout_background.setBackgroundResource(R.drawable.gold_background);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                relativeLayout_background.setBackgroundResource(R.drawable.temp3bg);

            }
        } else {
            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }
    }
}
