/*
 * Shows an event's photos as named albums in a three-column sectioned grid, or a list of videos,
 * switched by a radio group whose video option is shown or hidden by the package and template
 * constants. Each switch calls callToServer. When online, it runs an AsyncTask that opens a
 * progress dialog and makes a blocking HTTP POST in doInBackground, so the response handlers run
 * on that worker thread. The handlers parse the JSON with Gson and pass it to
 * setDataToRecyclerView, which builds adapters and posts the view changes with runOnUiThread.
 * Offline, the moments response cached in shared preferences is shown instead, for photos only.
 */
package com.eldevan.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsanor.DashboardActivity;
import com.eldevan.adapter.SectionedGridRecyclerViewAdapter;
import com.eldevan.adapter.SimpleAdapter;
import com.eldevan.adapter.VideoListAdapter;
import com.eldevan.model.ImageResponse;
import com.eldevan.model.MomentsModel;
import com.eldevan.model.VideoResponse;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class Moments extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; the other views are looked up by hand with
     * findViewById.
     */
    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    RecyclerView rvMomentScreen;
    /**
     * Created in onPreExecute of each request and dismissed by whichever of the response handler
     * or onPostExecute runs first, which is why both check isShowing.
     */
    ProgressDialog mDialog;
    /**
     * Holds the most recent request so onDestroy can cancel it; each online call to callToServer
     * replaces it.
     */
    AsyncTask momentsTask;
    RadioGroup radio_group;
    RadioButton radio_album, radio_video;
    TextView txt_no_record;
    int radio_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moments);
        // Must run before the title text is set below, since until then tvActivityTitle is null.
        ButterKnife.bind(Moments.this);
        tvActivityTitle.setText(getString(R.string.moments));
        rvMomentScreen = (RecyclerView) findViewById(R.id.rvMomentScreen);
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        radio_album = (RadioButton) findViewById(R.id.rbtn_album);
        radio_video = (RadioButton) findViewById(R.id.rbtn_video);

        // Must follow the lookup of rvMomentScreen, because SetBackground sets that view's
        // background.
        SetBackground();
        Statusbarcolor();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));

        txt_no_record = (TextView) findViewById(R.id.txt_no_moments);

        getWindow().setEnterTransition(TransitionInflater.from(this).inflateTransition(R.transition.explode));

        // Photos load at start without any radio change; the listener is registered later and
        // registration does not fire it, so this is the only initial load.
        this.getPhotosAlbum("PHOTOS");

        // Must be set before radiobtncolor reads it below.
        radio_color = Color.parseColor(Constants.COLOR_CODE);

        // Diamond shows both options, silver and gold hide video. Platinum is decided by the next
        // block, which runs after this one: platinum with template "3" hides video, any other
        // platinum shows both. Any other package keeps the layout's own visibility.
        if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_DIAMOND)) {
            radio_video.setVisibility(View.VISIBLE);
            radio_album.setVisibility(View.VISIBLE);
        } else if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER) ||
                Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)) {
            radio_video.setVisibility(View.GONE);
            radio_album.setVisibility(View.VISIBLE);
        }

        if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_PLATINUM) && Constants.TEMPLATE.equals("3")) {
            radio_video.setVisibility(View.GONE);
            radio_album.setVisibility(View.VISIBLE);
        } else if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_PLATINUM)) {
            radio_video.setVisibility(View.VISIBLE);
            radio_album.setVisibility(View.VISIBLE);
        }

        radiobtncolor();

        // Each change of selection starts a fresh load for that type; a checkedId matching neither
        // button does nothing.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rbtn_album:
                        getPhotosAlbum("PHOTOS");
                        break;
                    case R.id.rbtn_video:
                        getVideosAlbum("VIDEOS");
                        break;
                }
            }
        });
    }

    /**
     * Stops a load still running and closes its dialog. The interrupted worker thread drops the
     * response, so nothing reaches this screen afterwards.
     */
    @Override
    protected void onDestroy() {
        if (momentsTask != null) {
            momentsTask.cancel(true);
        }
        // mDialog stays null until the first online request, hence the null check.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Called on the worker thread for network responses and on the UI thread for cached data.
     * Parsing and adapter building happen on the caller's thread; only the layout manager and
     * adapter changes go through runOnUiThread, which runs at once when already on the UI thread.
     * A type other than PHOTOS or VIDEOS does nothing, and a JSON error throws to the caller.
     */
    private void setDataToRecyclerView(String data, String type) {
        if (type.equalsIgnoreCase("PHOTOS")) {
            rvMomentScreen.setHasFixedSize(true);

            MomentsModel mMoment = new Gson().fromJson(data, MomentsModel.class);

            final List<ImageResponse> result = mMoment.getResult();
            final SimpleAdapter mAdapter = new SimpleAdapter(Moments.this, result);
            final List<SectionedGridRecyclerViewAdapter.Section> sections = new ArrayList<>();

            // Each album's header sits at the index of its first image in the flat image list:
            // albums with 4, 2 and 5 images give sections at 0, 4 and 6.
            int totalImages = 0;
            for (int i = 0; i < result.size(); i++) {
                sections.add(new SectionedGridRecyclerViewAdapter.Section(totalImages, result.get(i).getName()));
                totalImages = totalImages + result.get(i).getImage().size();
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rvMomentScreen.setLayoutManager(new GridLayoutManager(Moments.this, 3));
                    // Sized to the section count so toArray fills this array directly.
                    SectionedGridRecyclerViewAdapter.Section[] dummy = new SectionedGridRecyclerViewAdapter.Section[sections.size()];
                    SectionedGridRecyclerViewAdapter mSectionedAdapter = new
                            SectionedGridRecyclerViewAdapter(Moments.this, R.layout.section, R.id.section_text, rvMomentScreen, mAdapter);
                    mSectionedAdapter.setSections(sections.toArray(dummy));

                    //Apply this adapter to the RecyclerView
                    rvMomentScreen.setAdapter(mSectionedAdapter);

                }
            });

        } else if (type.equalsIgnoreCase("VIDEOS")) {
            rvMomentScreen.setHasFixedSize(true);
            // Videos use their own response shape and are shown as a single vertical list.
            VideoResponse mVideoResponse = new Gson().fromJson(data, VideoResponse.class);
            final VideoListAdapter adapter = new VideoListAdapter(Moments.this, mVideoResponse.getVideoUrl());

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rvMomentScreen.setLayoutManager(new LinearLayoutManager(Moments.this));
                    rvMomentScreen.setAdapter(adapter);
                }
            });

        }
    }

    /**
     * getPhotosAlbum and getVideosAlbum both just forward to callToServer; the type string alone
     * picks the request.
     */
    private void getPhotosAlbum(final String type) {
        this.callToServer(type);
    }

    private void getVideosAlbum(final String type) {
        this.callToServer(type);
    }

    /**
     * Only PHOTOS and VIDEOS, case ignored, start a request; any other type still opens and closes
     * the dialog without loading anything.
     */
    private void callToServer(final String type) {
        if (NetworkUtils.isNetworkAvailable(Moments.this)) {
            momentsTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Assigned on the UI thread before doInBackground starts, so the handlers on
                    // the worker thread find the dialog already set.
                    mDialog = ProgressDialog.show(Moments.this, "", "Loading...");
                }

                @Override
                protected Void doInBackground(Void... voids) {
                    if (type.equalsIgnoreCase("PHOTOS")) {
                        getMomentsList(DashboardActivity.MASTER_EVENT_ID, type);
                    } else if (type.equalsIgnoreCase("VIDEOS")) {
                        String VideoListUrl = "https://files.example/youtube_videos.json?dl=0";
                        getVideoList(VideoListUrl, type);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // The response handler normally closes the dialog first, so this check avoids
                    // a second dismiss.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                }
            }.execute();
        } else {

            // The cache is written only by getMomentsList, so it holds the last moments response
            // and serves photos only.
            String moment_data = Utility.getFromSharedPref(Moments.this, Utility.PREF_KEY_MOMENT_JSON);

            // An absent or empty cache, or a VIDEOS request, ends in the toast instead.
            if (moment_data != null && !moment_data.equals("") && type.equalsIgnoreCase("PHOTOS")) {
                this.setDataToRecyclerView(moment_data, type);
            } else {
                Toast.makeText(Moments.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * SyncHttpClient blocks the calling worker thread until the handler has run, so
     * doInBackground, and with it onPostExecute, finishes only after the list is posted or the
     * failure handled. The body is decoded with the platform default charset; parse errors are
     * printed and leave the list as it was.
     */
    private void getVideoList(String videoListUrl, final String type) {
        SyncHttpClient client = new SyncHttpClient();
        client.post(Moments.this, videoListUrl, null, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (mDialog.isShowing())
                    mDialog.dismiss();
                try {
                    setDataToRecyclerView(new String(responseBody), type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed request only closes the dialog; no message is shown and the previous
                // list stays.
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
        });
    }

    /**
     * Sends the event id as master_event_id. On success, the raw body is cached before parsing, so
     * the offline path later replays this exact response whatever its status.
     */
    private void getMomentsList(String event_id, final String type) {
        SyncHttpClient client = new SyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("master_event_id", event_id);

        client.post(Moments.this, "http://api.example/dev/index.php/webservice/subEventMoments", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (mDialog.isShowing())
                    mDialog.dismiss();
                try {
                    Utility.storeToSharedPref(Moments.this, Utility.PREF_KEY_MOMENT_JSON, new String(responseBody));
                    MomentsModel mMoment = new Gson().fromJson(new String(responseBody), MomentsModel.class);
                    // Status "1" shows the albums; any other value, for example "0", reveals the
                    // no-photos text instead.
                    if (mMoment.getStatus().equals("1")) {
                        setDataToRecyclerView(new String(responseBody), type);
                    }else{
                        // the response arrives on a worker thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txt_no_record.setVisibility(View.VISIBLE);
                                txt_no_record.setText("No photos to display");
                            }
                        });
                    }
                } catch (Exception e) {
                    // A body that is not valid JSON, or that has no status, ends here after it has
                    // already been cached.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
        });
    }

    /**
     * Reached both from the system back key and from the btn_back click wired by the binder; the
     * slide animation is set after finishing so it replaces the default exit transition.
     */
    @Override
    @Nullable
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
    }

    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {
        // CLEAR_TASK together with NEW_TASK empties the current task so the dashboard starts as
        // its only activity; finish also ends this screen at once.
        Intent homeint = new Intent(Moments.this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }

    /**
     * A null or empty template falls back to the silver background; a non-empty template matching
     * none of the three keys leaves the recycler view's own background.
     */
    public void SetBackground() {
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                rvMomentScreen.setBackgroundResource(R.drawable.silverbackground);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                rvMomentScreen.setBackgroundResource(R.drawable.gold_background);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                rvMomentScreen.setBackgroundResource(R.drawable.temp3bg);
            }
        } else {
            rvMomentScreen.setBackgroundResource(R.drawable.silverbackground);
        }
    }

    /**
     * Runs only on API 21 and later, where setStatusBarColor exists, and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the colour be drawn. COLOR_CODE must be a form
     * Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
     */
    public void Statusbarcolor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }
    }

    /**
     * Enabled and disabled states get the same colour, so the tint stays the same when a button is
     * disabled; setButtonTintList needs API 21, hence the check.
     */
    public void radiobtncolor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{-android.R.attr.state_enabled},
                            new int[]{android.R.attr.state_enabled}
                    },
                    new int[]{

                            radio_color,
                            radio_color
                    }
            );

            radio_album.setButtonTintList(colorStateList);//set the color tint list
            radio_album.invalidate();
            radio_video.setButtonTintList(colorStateList);//set the color tint list
            radio_video.invalidate();

        }
    }
}
