/*
 * Shows the photos of one sub-event in a three-column grid, fetched from the server by the
 * sub_event_id in the intent. onCreate binds the views, raises SinglePhoto's shared uploadFlag and
 * starts the first fetch. The album button fetches again, and the add button opens
 * upcomingeventuploadphoto for the same sub-event. LoadPhotosFromServer runs asynchronously
 * through Retrofit. A status "1" reply that has photos replaces the grid's layout manager and
 * adapter with new ones built from the image URLs, and status "0" shows a no-photos message. Back
 * and home both clear the task and return to DashboardActivity.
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

public class upcomingeventphotodisplay extends AppCompatActivity {
    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    RecyclerView rView;
    GridLayoutManager lLayout;
    /**
     * Replaced on every fetch, so it refers only to the latest call.
     */
    Call<EventPhotosWrapper> callEventPhotosFromServer;
    EventDetailPhotoAdapter adapter;
    /**
     * Image URLs from the latest reply that had photos, in the server's order.
     */
    String[] strURL;
    String subeventid;
    /**
     * Set to true once a reply with at least one photo has been shown.
     */
    boolean isImgsLoded;
    Button btn_addPhotoEvents;
    Button btn_album;
    TextView txt_norecord;
    String Subeventidtoserver;
    LinearLayout lnr_backbtn,lnr_homebtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_photosd_display);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        Statusbarcolor();

        tvActivityTitle.setText(getString(R.string.photos));

        btn_album = (Button) findViewById(R.id.btn_album);
        Bundle bundle = getIntent().getExtras();
        // Without extras subeventid stays null, and LoadPhotosFromServer sends that null as the
        // id.
        if (bundle != null) {
            subeventid = (String) bundle.get("sub_event_id");
                System.out.println("sub id.." + subeventid);
        }

        rView = (RecyclerView) findViewById(R.id.rvEventDetail);
        btn_addPhotoEvents = (Button) findViewById(R.id.btn_addPhotoEvents);
        txt_norecord = (TextView) findViewById(R.id.txt_evnt_photo_norecord);

        // SinglePhoto's onCreate sets it back to 0.
        SinglePhoto.uploadFlag=1;

        // First fetch; the album button repeats it, and each reply with photos rebuilds the grid.
        LoadPhotosFromServer();

        btn_addPhotoEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_album.setTextColor(Color.BLACK);
                btn_album.setTextColor(Color.WHITE);

                // Passes the same sub-event id so the upload screen works on this event.
                Intent addint=new Intent(upcomingeventphotodisplay.this,upcomingeventuploadphoto.class);
                addint.putExtra("sub_event_id",subeventid);
                System.out.println("sub id.." + subeventid);
                startActivity(addint);

            }
        });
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
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callbacks on the main thread, so they can change views directly.
        callEventPhotosFromServer = ApiManager.getService().getEventPhotos(subeventid);
        callEventPhotosFromServer.enqueue(new Callback<EventPhotosWrapper>() {
            @Override
            public void onResponse(Call<EventPhotosWrapper> call, Response<EventPhotosWrapper> response) {
                EventPhotosWrapper eventPhotosWrapper = response.body();
                // Retrofit gives a null body for a non-2xx response; such a reply leaves the
                // screen unchanged.
                if (eventPhotosWrapper == null) {
                    return;
                }
                // The reply's status must be non-null; values other than "1" and "0" leave the
                // screen as it is.
                if (eventPhotosWrapper.getStatus().equals("1")) {
                    List<String> listURLs = new ArrayList<>(eventPhotosWrapper.getResult().size());
                    List<PhotosResult> photolist = eventPhotosWrapper.getResult();
                    strURL = new String[photolist.size()];
                    // Copies each result's image URL in order; e.g. three results give strURL of
                    // length 3, with indices 0 to 2 matching the results.
                    for (int i = 0; i < photolist.size(); i++) {
                        strURL[i] = photolist.get(i).getImage();
                        }
                    // A status "1" reply with an empty list leaves both the previous grid and the
                    // no-record text as they were.
                    if (strURL.length > 0) {
                        isImgsLoded = true;
                        txt_norecord.setVisibility(View.GONE);
                        // Three columns: with 7 URLs the grid fills rows of 3, 3 and 1.
                        lLayout = new GridLayoutManager(upcomingeventphotodisplay.this, 3);
                        rView.setLayoutManager(lLayout);
                        adapter = new EventDetailPhotoAdapter(upcomingeventphotodisplay.this, strURL);
                        rView.setAdapter(adapter);
                    }
                } else if (eventPhotosWrapper.getStatus().equals("0")) {
                    txt_norecord.setVisibility(View.VISIBLE);
                    txt_norecord.setText("No photos to display");
                }
            }

            @Override
            public void onFailure(Call<EventPhotosWrapper> call, Throwable t) {
                // Network and conversion failures only show a toast, and any grid already shown
                // stays.
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Both the system back key and btn_back clear the task and start DashboardActivity as its only
     * activity, then finish this screen.
     */
    @Override
    @Nullable
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        Intent homeint = new Intent(upcomingeventphotodisplay.this,DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }

    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {

        Intent homeint = new Intent(upcomingeventphotodisplay.this,DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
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
