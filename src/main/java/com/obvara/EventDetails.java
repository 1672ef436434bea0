/*
 * Shows one event's details, takes the user's yes or no answer to its invitation, plays background
 * music, and opens the attendee, map, food, social wall and photo screens. onCreate copies the
 * intent extras into static fields and restarts a CursorLoader; onLoadFinished fills the text
 * views and host rows and marks the stored answer. An answer tap posts the RSVP through Retrofit,
 * and a reply with status "1" writes it to the events_list table through updatetable. onResume
 * creates or reuses the music player and applies the stored "ON" preference, while onStop and
 * onDestroy release it; every music path is skipped when the master event id is "7".
 */
package com.obvara;

import android.Manifest;
import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telsanor.DashboardActivity;
import com.database.DataProviderContract;
import com.obvara.model.AcceptRejectWrapper;
import com.server.ApiManager;
import com.peldavel.R;
import com.socialwall.SocialWallActivity;
import com.utils.CheckPermission;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the four buttons wired in onCreate and as the callbacks for the
 * single event query.
 */
public class EventDetails extends AppCompatActivity implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * This field is public and static, so it keeps the last opened event's id after this screen is
     * gone. onCreate copies eventid into it, and both the loader query and the RSVP call read it.
     */
    public static String sub_event_id;
    public static String u_id;
    private static final int PICK_FROM_FILE = 3;
    private static final int URL_LOADER_EVENTS = 0;
    /**
     * These are filled from intent extras in onCreate. Because they are static, an intent with no
     * extras leaves the values from the previously shown event in place.
     */
    static String event_name;
    static String event_location;
    static String event_time;
    static String smallimg_url, largeimg_url;
    static String eventid;
    static String lat;
    static String lng;
    /**
     * The answer known to be stored for this event. It is set from the tags column on load and
     * again after a successful RSVP, and onFailure restores the buttons from it.
     */
    static String tag;
    /**
     * Carries "Yes" or "No" from the tap in onClick to the asynchronous RSVP callback, which
     * stores it on success.
     */
    static String acceptOrReject;
    protected double currentLat, currentLong, eventlat, eventlng;
    protected LocationManager locationManager;
    protected LocationListener locationListener;
    SQLiteDatabase db;
    ImageView event_img, imgUpload;
    TextView eventname, notes, datetime, host, location;
    ImageButton share, yes, no, cross, right;
    Button btn_sendToServer, atandees, uploadphoto;
    Cursor cur;
    LinearLayout lnr_hos_dynamic;
    String eventflag;

    Call<AcceptRejectWrapper> callAcceptRejectInvitation;
    String host1, host2, host3, host4;
    protected LocationManager mLocationManager;
    @Bind(R.id.lnr_scr)
    LinearLayout lnr;
    @Bind(R.id.fab_volume)
    ImageView fab_volume;
    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    @Bind(R.id.lnr_notes)
    LinearLayout lnr_notes;
    @Bind(R.id.lnr_host_fix)
    LinearLayout lnr_host;
    @Bind(R.id.scr_event_detail)
    ScrollView scrollView;
    byte[] upload_pic;
    MediaPlayer mPlayer;
    GridView gridView;
    Bitmap bitmap;
    GridView grid;
    private GridLayoutManager lLayout;
    EventDetailPhotoAdapter adapter;
    RelativeLayout relativeLayout_background;
    int LOCATION_REFRESH_TIME = 0;
    int LOCATION_REFRESH_DISTANCE = 0;
    private Uri mImageCaptureUri;
    Bitmap photo;
    private String TAG = EventDetails.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        relativeLayout_background = (RelativeLayout) findViewById(R.id.event_detailRel_background);
        grid = (GridView) findViewById(R.id.event_grid);
        // Must run after relativeLayout_background is looked up on the line above, since it sets
        // that view's background.
        SetBackground();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        Statusbarcolor();
        // Fills the fields annotated with @Bind. tvActivityTitle and fab_volume are used just
        // below, so binding must happen first.
        ButterKnife.bind(this);
        grid.setFocusable(false);

        tvActivityTitle.setText(getString(R.string.eventDetails));
        // Hides the volume button for master event id "7", matching the music methods, which all
        // skip that id.
        if (Constants.MASTER_EVENT_ID.equals("7")) {
            if (mPlayer != null) {
                mPlayer.pause();
            }
            fab_volume.setVisibility(View.GONE);
        } else {
            fab_volume.setVisibility(View.VISIBLE);
        }

        lnr_hos_dynamic = (LinearLayout) findViewById(R.id.lnr_hos_dynamic);
        event_img = (ImageView) findViewById(R.id.img_eventdetails_img);
        share = (ImageButton) findViewById(R.id.ibtn_eventdetail_share);
        cross = (ImageButton) findViewById(R.id.ibtn_eventdetail_cross);
        right = (ImageButton) findViewById(R.id.ibtn_eventdetail_right);
        atandees = (Button) findViewById(R.id.btn_eventdetail_listofatnd);
        host = (TextView) findViewById(R.id.txt_eventdetail_host);
        location = (TextView) findViewById(R.id.txt_eventdetail_vanue);
        notes = (TextView) findViewById(R.id.txt_eventdetails_notes);
        eventname = (TextView) findViewById(R.id.txt_eventdetail_eventname);
        datetime = (TextView) findViewById(R.id.txt_eventdetail_datetime);
        // These lookups find the same views as right and cross, so yes and right are one button,
        // and no and cross are one button.
        yes = (ImageButton) findViewById(R.id.ibtn_eventdetail_right);
        no = (ImageButton) findViewById(R.id.ibtn_eventdetail_cross);
        int mycol = Color.parseColor(Constants.COLOR_INVITATION_TEXT);
        eventname.setTextColor(mycol);
        datetime.setTextColor(mycol);

        final Bundle bundle = getIntent().getExtras();
        // With no extras, the static fields keep their earlier values and the screen shows the
        // previous event.
        if (bundle != null) {

            eventid = bundle.getString("sub_event_id");
            event_name = bundle.getString("event_name");
            event_location = bundle.getString("event_location");
            event_time = bundle.getString("event_time");
            smallimg_url = bundle.getString("event_Smallimg");
            largeimg_url = bundle.getString("event_Largeimg");
            lat = bundle.getString("evnt_lat");
            lng = bundle.getString("evnt_lng");
            // Both extras must be numeric strings, or parseDouble throws while the activity is
            // being created.
            eventlat = Double.parseDouble(bundle.getString("evnt_lat"));
            eventlng = Double.parseDouble(bundle.getString("evnt_lng"));
            eventflag = bundle.getString("eventflag");
            System.out.println("event flag.." + eventflag);
        }

        Glide.with(getApplicationContext())
                .load(smallimg_url)
                .into(event_img);

        // Must come before retrive_data, because onCreateLoader builds its query from sub_event_id
        // and not from the argument passed.
        sub_event_id = eventid;

        retrive_data(eventid);
        hideFunctions();

        atandees.setOnClickListener(this);
        share.setOnClickListener(this);
        cross.setOnClickListener(this);
        right.setOnClickListener(this);

        EventGrid();

    }


    @OnClick(R.id.fab_volume)
    void playPauseMusic() {
        if (Constants.MASTER_EVENT_ID.equals("7")) {
            System.out.println("no music");
        } else {
            String music_state = Utility.getFromSharedPref(this, "ON");
            if (music_state == null) {
                Utility.storeToSharedPref(this, "ON", "STOP");
                pauseMusicPlayer();
            } else {
                if (music_state.equals("PLAY")) {
                    Utility.storeToSharedPref(this, "ON", "STOP");
                    pauseMusicPlayer();
                } else {
                    Utility.storeToSharedPref(this, "ON", "PLAY");
                    startMusicPlayer();

                }
            }
        }
    }


    /**
     * Runs from onResume and creates a player unless one is still held (a resume without onStop),
     * then applies the stored state. A null state starts playback. This pairs with stopMusicPlayer
     * in onStop, which releases the player.
     */
    private void setMusicPlayPause() {
        initMusicPlayer();
        String music_state = Utility.getFromSharedPref(this, "ON");

        if (music_state == null) {
            startMusicPlayer();
        } else {
            if (music_state.equals("PLAY")) {
                startMusicPlayer();
            } else {
                pauseMusicPlayer();
            }
        }
    }


    //pause the audio
    private void pauseMusicPlayer() {
        // With no player (master event "7", or after a release), neither the playback nor the icon
        // changes.
        if (mPlayer != null) {
            mPlayer.pause();

            fab_volume.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.volume_off));
        }
    }

    /**
     * Releases the player and nulls the field, so the next onResume builds a new one through
     * initMusicPlayer. A second call, such as onDestroy after onStop, does nothing.
     */
    private void stopMusicPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

    }


    private void startMusicPlayer() {
        if (mPlayer != null) {
            // Calling seekTo(0) right after start rewinds the track, so every resume or toggle
            // plays it from the beginning.
            mPlayer.start();
            mPlayer.seekTo(0);
            fab_volume.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.volume_on));
        } else {
            // No player yet (creating it failed): make one, and start it only if that worked.
            initMusicPlayer();
            if (mPlayer != null) {
                // This recursion runs at most once: after a successful create mPlayer is non-null,
                // so the call takes the first branch.
                startMusicPlayer();
            }
        }
    }


    private void initMusicPlayer() {
        if (!Constants.MASTER_EVENT_ID.equals("7") && mPlayer == null) {
            // Leaves mPlayer untouched for master event "7", and keeps a player not yet released.
            mPlayer = MediaPlayer.create(this, R.raw.music);
        }
    }

    public void retrive_data(String event_id) {
        // The event_id argument is not used. restartLoader drops any earlier loader with id 0, so
        // the query always runs again for the current sub_event_id.
        getLoaderManager().restartLoader(URL_LOADER_EVENTS, null, this);

    }

    public void onClick(View v) {
        // The two answer buttons highlight the tapped choice at once, before the server replies.
        // The callback then keeps or reverts that highlight.
        switch (v.getId()) {

            case R.id.btn_eventdetail_listofatnd:

                Intent i = new Intent(EventDetails.this, ListOfAtandees.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("sub_evnt_id", eventid);
                i.putExtra("event_name", event_name);
                startActivity(i);

                break;

            case R.id.ibtn_eventdetail_cross:

                no.setImageResource(R.drawable.close_red);
                yes.setImageResource(R.drawable.check);
                acceptOrReject = "No";
                Accept_Reject_Invitation_toServer();
                break;

            case R.id.ibtn_eventdetail_share:

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // For an event named Gala at 7 PM in Hall A, the text is "Event Name: Gala, " then
                // " Time:  7 PM, " then " Location: Hall A", each on its own line.
                String shareText = "Event Name: " + event_name + ", \n Time:  " + event_time + ", \n Location: " + event_location;
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;

            case R.id.ibtn_eventdetail_right:

                no.setImageResource(R.drawable.close);
                yes.setImageResource(R.drawable.check_red);
                acceptOrReject = "Yes";
                Accept_Reject_Invitation_toServer();

                break;
        }
    }

    /*
	 * updating database
	 */
    void updatetable(String stausOfAccept) {

        ContentValues updatevalue = new ContentValues();
        File dbFile = getApplicationContext().getDatabasePath("peldavel.db");
        db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.CREATE_IF_NECESSARY);
        db.execSQL("CREATE TABLE IF NOT EXISTS events_list (id VARCHAR2,event_name VARCHAR2,host VARCHAR2,art_small VARCHAR2,art_large VARCHAR2,start_time VARCHAR2,time_to_start_event VARCHAR2,longitude VARCHAR2,latitude VARCHAR2,location VARCHAR2,notes VARCHAR2,social_wall_url VARCHAR2,food_menu_url VARCHAR2,trigger_event_time VARCHAR2,trigger_frequency_mode VARCHAR2,trigger_longitude VARCHAR2,trigger_latitude VARCHAR2,list_attendees VARCHAR2,host1 VARCHAR2,host2 VARCHAR2,host3 VARCHAR2,host4 VARCHAR2,is_notification VARCHAR2,tags VARCHAR2);");
        updatevalue.clear();
        // A null answer is stored as an empty string, never as SQL NULL.
        if (stausOfAccept != null) {
            updatevalue.put("tags", stausOfAccept);
        } else {
            updatevalue.put("tags", "");
        }
        // Only the tags column of rows whose id equals eventid changes. If no row matches, the
        // update changes nothing and reports no error.
        db.update("events_list", updatevalue, " id = ?", new String[]{eventid});
        db.close();

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader = null;
        switch (id) {
            case URL_LOADER_EVENTS:
                String sel = "id=?";
                String[] selectionArgs = {String.valueOf(sub_event_id)};
                loader = new CursorLoader(this, DataProviderContract.CONTENT_URI_TABLE_EVENTS,
                        null, sel, selectionArgs, null);
                break;
        }

        return loader;
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A closed cursor is ignored. Each matching row overwrites the same views, so with several
        // rows the last one is shown, and tag and host1 to host4 also end with that row's values.
        if (!data.isClosed()) {
            switch (loader.getId()) {
                case URL_LOADER_EVENTS:
                    if (data.moveToFirst() && data.getCount() != 0) {
                        if (data != null) {
                            do {
                                eventname.setText(data.getString(data.getColumnIndexOrThrow("event_name")));

                                datetime.setText(data.getString(data.getColumnIndexOrThrow("start_time")));

                                // Turns each literal backslash-n pair stored in location into a
                                // space and a real line break. For example, stored Hall A\nCity
                                // shows as "Hall A" on one line and "City" on the next.
                                String loc1 = data.getString(data.getColumnIndexOrThrow("location")).replace("\\n", " \n");
                                location.setText(loc1);
                                // An empty notes value hides the whole notes row rather than
                                // showing a blank label. The host row below follows the same rule.
                                if (data.getString(data.getColumnIndex("notes")).equals("")) {
                                    lnr_notes.setVisibility(View.GONE);

                                } else {
                                    lnr_notes.setVisibility(View.VISIBLE);
                                    notes.setText(data.getString(data.getColumnIndexOrThrow("notes")));

                                }
                                if (data.getString(data.getColumnIndexOrThrow("host")).equals("")) {
                                    lnr_host.setVisibility(View.GONE);
                                } else {
                                    lnr_host.setVisibility(View.VISIBLE);
                                    host.setText(data.getString(data.getColumnIndexOrThrow("host")));
                                }
                                tag = data.getString(data.getColumnIndexOrThrow("tags"));
                                host1 = data.getString(data.getColumnIndexOrThrow("host1"));
                                host2 = data.getString(data.getColumnIndexOrThrow("host2"));
                                host3 = data.getString(data.getColumnIndexOrThrow("host3"));
                                host4 = data.getString(data.getColumnIndexOrThrow("host4"));

                                // Runs once per row, after host1 to host4 have been read from that
                                // row.
                                addHostNameView();


                                // Only "Yes" or "No" marks a choice. Any other non-null tag leaves
                                // the button images as they were, and null shows both unmarked.
                                if (tag != null) {
                                    if (tag.equals("Yes")) {
                                        no.setImageResource(R.drawable.close);
                                        yes.setImageResource(R.drawable.check_red);
                                    }
                                    if (tag.equals("No")) {
                                        no.setImageResource(R.drawable.close_red);
                                        yes.setImageResource(R.drawable.check);
                                    }

                                } else {
                                    no.setImageResource(R.drawable.close);
                                    yes.setImageResource(R.drawable.check);
                                }
                            }
                            while (data.moveToNext());
                        }

                    } else {

                        Toast.makeText(getApplicationContext(), "No Records Found", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.MASTER_EVENT_ID.equals("7")) {
            System.out.println("no music resume");
        } else {
            setMusicPlayPause();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Constants.MASTER_EVENT_ID.equals("7")) {
            System.out.println("no music stop");
        } else {
            stopMusicPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (Constants.MASTER_EVENT_ID.equals("7")) {
            System.out.println("no music destroy");
        } else {
            stopMusicPlayer();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case PICK_FROM_FILE:

                mImageCaptureUri = data.getData();

                try {

                    photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    upload_pic = bos.toByteArray();
                    uploadphoto.setVisibility(View.GONE);
                    btn_sendToServer.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 8003:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    openGallery();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String message = "If you don't grant the permission, then the application will not behave properly";
                    CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 8002, message, false);
                } else {
                    String message = "Application needs your permission to access storage";
                    CheckPermission.openPermissionConfirmDialog(this, null, 0, message, true);
                }
                break;
        }
    }

    /**
     * The gallery result comes back to onActivityResult under PICK_FROM_FILE. If
     * Utility.checkPermission returns false, nothing is started here.
     */
    private void openGallery() {
        boolean ispermissionok = Utility.checkPermission(this);
        if (ispermissionok) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_FILE);
        }
    }

    /**
     * Appends four horizontal rows to lnr_hos_dynamic, one for each of host1 to host4. A non-empty
     * value is split on ':' into a bold title and a plain value, so "Caterer:Main Hall" shows
     * "Caterer  :" followed by "Main Hall", and any text after a second colon is dropped. An empty
     * value still appends a row, but with no children.
     */
    public void addHostNameView() {
        int mycolor = Color.parseColor(Constants.COLOR_CODE);
        for (int i = 1; i <= 4; i++) {
            LinearLayout host_lnr = new LinearLayout(getApplicationContext());
            host_lnr.setOrientation(LinearLayout.HORIZONTAL);

            TextView title = new TextView(getApplicationContext());
            TextView txt = new TextView(getApplicationContext());
            title.setTextColor(mycolor);
            title.setTypeface(null, Typeface.BOLD);
            txt.setTextColor(getResources().getColor(R.color.font_color));
            title.setPadding(10, 5, 0, 5);
            txt.setPadding(10, 5, 0, 5);
            if (i == 1) {
                if (!host1.equals("")) {
                    String[] hostAndName = host1.split(":");
                    title.setText(hostAndName[0] + "  :");
                    txt.setText(hostAndName[1]);

                    host_lnr.addView(title);
                    host_lnr.addView(txt);

                } else {
                    title.setVisibility(View.GONE);
                    txt.setVisibility(View.GONE);

                }
            }

            if (i == 2) {

                if (!host2.equals("")) {
                    String[] hostAndName = host2.split(":");
                    title.setText(hostAndName[0] + "  :");
                    txt.setText(hostAndName[1]);

                    host_lnr.addView(title);
                    host_lnr.addView(txt);
                } else {
                    title.setVisibility(View.GONE);
                    txt.setVisibility(View.GONE);

                }
            }

            if (i == 3) {

                if (!host3.equals("")) {
                    String[] hostAndName = host3.split(":");
                    title.setText(hostAndName[0] + "  :");
                    txt.setText(hostAndName[1]);
                    host_lnr.addView(title);
                    host_lnr.addView(txt);
                } else {
                    title.setVisibility(View.GONE);
                    txt.setVisibility(View.GONE);
                }
            }
            if (i == 4) {
                if (!host4.equals("")) {
                    String[] hostAndName = host4.split(":");
                    title.setText(hostAndName[0] + "  :");
                    txt.setText(hostAndName[1]);
                    host_lnr.addView(title);
                    host_lnr.addView(txt);
                } else {
                    title.setVisibility(View.GONE);
                    txt.setVisibility(View.GONE);

                }
            }
            lnr_hos_dynamic.addView(host_lnr);
        }
    }

    /**
     * Sends the master event id, the user id, sub_event_id and the chosen answer. enqueue runs the
     * request off the main thread, and Retrofit on Android delivers the callbacks on the main
     * thread, so they can update views directly.
     */
    void Accept_Reject_Invitation_toServer() {


        callAcceptRejectInvitation = ApiManager.getService().sendRsvp(Constants.MASTER_EVENT_ID, Constants.USER_ID, sub_event_id, acceptOrReject);

        callAcceptRejectInvitation.enqueue(new Callback<AcceptRejectWrapper>() {
            @Override
            public void onResponse(Call<AcceptRejectWrapper> call, Response<AcceptRejectWrapper> response) {
                AcceptRejectWrapper acceptRejectWrapper = response.body();
                // An error status comes without a body: nothing was saved, as on a failed call.
                if (acceptRejectWrapper == null || acceptRejectWrapper.getStatus() == null) {
                    onFailure(call, null);
                    return;
                }

                String status = acceptRejectWrapper.getStatus();
                acceptRejectWrapper.getMessage();

                // Only status "1" stores the answer and updates tag. Any other status stores
                // nothing and leaves the buttons showing the tapped choice.
                if (status.equals("1")) {
                    updatetable(acceptOrReject);
                    tag = acceptOrReject;
                }
            }

            @Override
            public void onFailure(Call<AcceptRejectWrapper> call, Throwable t) {

                // Reached on transport or conversion errors. Nothing is stored, so the buttons go
                // back to the stored answer.
                no.setImageResource("No".equals(tag) ? R.drawable.close_red : R.drawable.close);
                yes.setImageResource("Yes".equals(tag) ? R.drawable.check_red : R.drawable.check);
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });


    }


    void hideFunctions() {
        if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER)) {
            // silver
        } else if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)) {
            // gold

        }
    }


    /**
     * The binder attaches this method to btn_back, so the on-screen button and the system back key
     * run the same code.
     */
    @OnClick({R.id.btn_back})

    @Nullable
    public void onBackPressed() {
        // Both branches behave the same. Back always starts EventsDashboard with NEW_TASK,
        // CLEAR_TOP and CLEAR_TASK, and then finishes this screen.
        if (eventflag == null) {
            Intent homeint = new Intent(EventDetails.this, EventsDashboard.class);
            homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeint);
            overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
            finish();
        } else {
            Intent homeint = new Intent(EventDetails.this, EventsDashboard.class);
            homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeint);
            overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
            finish();
        }
    }


    ///home btn click
    @OnClick(R.id.btn_home)
    @Nullable
    public void homeBtnClick() {
        // Uses the same flags as back but opens DashboardActivity. CLEAR_TASK together with
        // NEW_TASK empties the task, so the dashboard becomes its only activity, and finish then
        // closes this screen.
        Intent homeint = new Intent(EventDetails.this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
        finish();
    }

    /**
     * Chooses the background from Constants.TEMPLATE. A null or empty value falls back to
     * silverbackground, while a non-empty value matching none of the three keys leaves the
     * layout's own background.
     */
    public void SetBackground() {

        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) // silver
            {
                relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);

            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) // gold
            {
                relativeLayout_background.setBackgroundResource(R.drawable.gold_background);

            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3))
            {
                relativeLayout_background.setBackgroundResource(R.drawable.temp3bg);

            }
        } else {
            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);

        }

    }

    public void Statusbarcolor() {

        // On API 21 and later the status bar takes COLOR_CODE. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // is needed for setStatusBarColor to take effect, and older versions keep the default
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }

    }

    /**
     * Grid positions follow the labels array order: 0 opens the map with the raw lat and lng
     * strings, 1 opens the food menu, 2 opens the social wall, and 3 opens the photos screen.
     */
    public void EventGrid() {
        String[] labels = {"Location", "Food", "Social Wall", "Selfie"};

        event_grid_adapter adapter = new event_grid_adapter(this, labels);
        grid.setAdapter(adapter);

        grid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_MOVE consumes drags, so the grid itself never scrolls.
                // Other actions pass through, so taps still reach the item click listener.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });


        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {

                    case 0:

                        Intent i = new Intent(EventDetails.this, MapsActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("evnt_lat", lat);
                        i.putExtra("evnt_lng", lng);
                        startActivity(i);
                        overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);

                        break;
                    case 1:

                        Intent foodMenuIntent = new Intent(EventDetails.this, Food_Menu.class);
                        foodMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        foodMenuIntent.putExtra("sub_evnt_id", eventid);
                        foodMenuIntent.putExtra("event_name", event_name);
                        startActivity(foodMenuIntent);
                        overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                        break;

                    case 2:

                        Intent socialwall_intent = new Intent(EventDetails.this, SocialWallActivity.class);
                        socialwall_intent.putExtra("sub_event_id", eventid);
                        startActivity(socialwall_intent);
                        overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                        break;

                    case 3:
                        // Without a network the photos screen is not opened and only a toast is
                        // shown. This is the last case, so no break is needed.
                        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {


                            Intent photosIntent = new Intent(EventDetails.this, EventPhotosdDisplay.class);
                            startActivity(photosIntent);
                            overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                            break;

                        } else {

                            Toast.makeText(getApplicationContext(), "Please check your Internet connection", Toast.LENGTH_SHORT).show();

                        }

                }
            }
        });
    }
}
