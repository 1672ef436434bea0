/*
 * Shows one event's details, records the user's yes or no to its invitation, and plays background
 * music while visible. onCreate copies the event from the intent extras into static fields and
 * starts a cursor loader that queries the events content URI by id. onLoadFinished fills the
 * texts, adds host rows and marks the stored answer. Tapping yes or no switches the icons at once
 * and sends the answer: status "1" writes it to the local events_list table and to tag, and a
 * failure resets the icons from tag. onResume builds the player from a stored play or stop state,
 * and onStop releases it.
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
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class Upcoming_Event_details extends AppCompatActivity implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {
    Button detail, photos, atandees, foodmenu, btnSocialWall;
    TextView host, location, notes, eventname, datetime;
    ImageView event_img;
    ImageButton share, cross, right, no, yes;
    /**
     * Container that receives one row per host slot from addHostNameView.
     */
    LinearLayout lnr_hos_dynamic;
    SQLiteDatabase db;
    Cursor cur;
    GridView gridView;
    public static String u_id;
    /**
     * Static, so it is shared by every instance. onCreate copies eventid here before starting the
     * loader, and both the query and the RSVP call read it.
     */
    public static String sub_event_id;
    private GridLayoutManager lLayout;
    String eventflag;
    int LOCATION_REFRESH_TIME = 0;
    int LOCATION_REFRESH_DISTANCE = 0;
    protected LocationManager locationManager;
    protected double currentLat;
    protected double currentLong;
    protected double eventlat;
    protected double eventlng;
    protected LocationListener locationListener;
    private static final int URL_LOADER_EVENTS = 0;
    /**
     * Answer stored for this event: "Yes", "No" or null. It is read from the tags column and
     * changed only after the server confirms. The failure handler restores the icons from it.
     */
    static String tag;
    /**
     * Static, so a new instance of this activity overwrites the values of any earlier one.
     * acceptOrReject holds the answer last tapped, which is what the server receives.
     */
    static String eventid, event_name, event_location, event_time, smallimg_url, largeimg_url, lat, lng, acceptOrReject;
    private String TAG = Upcoming_Event_details.class.getSimpleName();
    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    RelativeLayout relativeLayout_background;
    /**
     * Raw host slot values from columns host1 to host4. addHostNameView splits each non-empty one
     * at a colon.
     */
    String host1, host2, host3, host4;
    protected LocationManager mLocationManager;
    @Bind(R.id.fab_volume)
    FloatingActionButton fab_volume;

    /**
     * Null before the first resume, after onStop or onDestroy releases it, or when
     * MediaPlayer.create fails. Every player method checks it before use.
     */
    MediaPlayer mPlayer;
    // Photo upload
    ImageView imgUpload;
    Button btn_sendToServer, uploadphoto;
    Bitmap bitmap;
    byte[] upload_pic;
    /**
     * Request code that ties startActivityForResult in openGallery to its case in
     * onActivityResult.
     */
    private static final int PICK_FROM_FILE = 3;
    private Uri mImageCaptureUri;
    Bitmap photo;

    Call<AcceptRejectWrapper> callAcceptRejectInvitation;

    EventDetailPhotoAdapter adapter;

    @Bind(R.id.lnr_notes)
    LinearLayout lnr_notes;
    @Bind(R.id.lnr_host_fix)
    LinearLayout lnr_host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming__event_details);
        // SetBackground draws on this layout, so the layout must be looked up before that call.
        relativeLayout_background = (RelativeLayout) findViewById(R.id.event_detailRel_background);
        SetBackground();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        Statusbarcolor();
        // ButterKnife.bind fills the @Bind fields. tvActivityTitle is null until it runs, so the
        // title is set after it.
        ButterKnife.bind(this);
        tvActivityTitle.setText(getString(R.string.eventDetails));

        detail = (Button) findViewById(R.id.btn_eventdetail_details);
        photos = (Button) findViewById(R.id.btn_EventDetailPhotos);

        lnr_hos_dynamic = (LinearLayout) findViewById(R.id.lnr_hos_dynamic);
        event_img = (ImageView) findViewById(R.id.img_eventdetails_img);
        share = (ImageButton) findViewById(R.id.ibtn_eventdetail_share);
        cross = (ImageButton) findViewById(R.id.ibtn_eventdetail_cross);
        right = (ImageButton) findViewById(R.id.ibtn_eventdetail_right);
        atandees = (Button) findViewById(R.id.btn_eventdetail_listofatnd);
        foodmenu = (Button) findViewById(R.id.btn_eventdetails_foodmenu);

        host = (TextView) findViewById(R.id.txt_eventdetail_host);
        location = (TextView) findViewById(R.id.txt_eventdetail_vanue);
        notes = (TextView) findViewById(R.id.txt_eventdetails_notes);
        btnSocialWall = (Button) findViewById(R.id.btnSocialWall);

        eventname = (TextView) findViewById(R.id.txt_eventdetail_eventname);
        datetime = (TextView) findViewById(R.id.txt_eventdetail_datetime);
        // yes and right are the same button, as are no and cross. Icons are switched through yes
        // and no, while clicks are registered through right and cross.
        yes = (ImageButton) findViewById(R.id.ibtn_eventdetail_right);
        no = (ImageButton) findViewById(R.id.ibtn_eventdetail_cross);

        int mycol = Color.parseColor(Constants.COLOR_INVITATION_TEXT);
        eventname.setTextColor(mycol);
        datetime.setTextColor(mycol);

        // Without extras, the event fields keep whatever an earlier instance left in the static
        // fields.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventid = bundle.getString("sub_event_id");
            event_name = bundle.getString("event_name");
            event_location = bundle.getString("event_location");
            event_time = bundle.getString("event_time");
            smallimg_url = bundle.getString("event_Smallimg");
            largeimg_url = bundle.getString("event_Largeimg");
            lat = bundle.getString("evnt_lat");
            lng = bundle.getString("evnt_lng");
            // The coordinates are parsed here for eventlat and eventlng. lat and lng keep the same
            // values as text for the map screen.
            eventlat = Double.parseDouble(bundle.getString("evnt_lat"));
            eventlng = Double.parseDouble(bundle.getString("evnt_lng"));
            eventflag = bundle.getString("eventflag");
            System.out.println("event flag.." + eventflag);
        }
        // Glide loads the small image asynchronously into event_img, so the rest of the screen
        // does not wait for it.
        Glide.with(getApplicationContext()).load(smallimg_url).into(event_img);

        // Must come before retrive_data, because onCreateLoader builds its selection from
        // sub_event_id.
        sub_event_id = eventid;
        retrive_data(eventid);

        hideFunctions();

        atandees.setOnClickListener(this);
        foodmenu.setOnClickListener(this);
        detail.setOnClickListener(this);
        share.setOnClickListener(this);
        cross.setOnClickListener(this);
        right.setOnClickListener(this);
        photos.setOnClickListener(this);
        btnSocialWall.setOnClickListener(this);
    }

    /**
     * Toggles the state stored under key "ON": "PLAY" becomes "STOP" and pauses, and any other
     * value becomes "PLAY" and starts. A missing value counts as playing, matching
     * setMusicPlayPause, which starts music when nothing is stored, so the first tap on a fresh
     * install stops the music.
     */
    @OnClick(R.id.fab_volume)
    void playPauseMusic() {
        String music_state = Utility.getFromSharedPref(this, "ON");

        if (music_state == null) {
            Utility.storeToSharedPref(this, "ON", "STOP");
            pauseMusicPlayer();
        } else if (music_state.equals("PLAY")) {
            Utility.storeToSharedPref(this, "ON", "STOP");
            pauseMusicPlayer();
        } else {
            Utility.storeToSharedPref(this, "ON", "PLAY");
            startMusicPlayer();
        }
    }

    /**
     * Creates a player unless one is still held (a resume without onStop), then applies the stored
     * state. A missing state starts the music.
     */
    private void setMusicPlayPause() {
        initMusicPlayer();
        String music_state = Utility.getFromSharedPref(this, "ON");

        if (music_state == null) {
            startMusicPlayer();
        } else if (music_state.equals("PLAY")) {
            startMusicPlayer();
        } else {
            pauseMusicPlayer();
        }
    }

    /**
     * Keeps the player and its position. The icon switches to volume_off only when a player
     * exists.
     */
    private void pauseMusicPlayer() {
        if (mPlayer != null) {
            mPlayer.pause();
            fab_volume.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.volume_off));
        }
    }

    /**
     * Releases the player so the next onResume creates a new one. A second call, as in onStop
     * followed by onDestroy, does nothing because mPlayer is null by then.
     */
    private void stopMusicPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * start followed by seekTo(0) means every start plays from the beginning. For example, a
     * player paused at 40 seconds starts again at 0, not at 40.
     */
    private void startMusicPlayer() {
        if (mPlayer != null) {
            mPlayer.start();
            mPlayer.seekTo(0);
            fab_volume.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.volume_on));
        } else {
            // No player yet (creating it failed): make one, and start it only if that worked.
            initMusicPlayer();
            if (mPlayer != null) {
                // This nested call takes the first branch, because mPlayer is non-null, so the
                // recursion goes only one level deep.
                startMusicPlayer();
            }
        }
    }

    /**
     * MediaPlayer.create returns null when it cannot prepare the resource, so callers check
     * mPlayer afterwards. An existing player is kept, not replaced.
     */
    private void initMusicPlayer() {
        if (mPlayer == null) {
            mPlayer = MediaPlayer.create(this, R.raw.music);
        }
    }

    /**
     * restartLoader drops any loader already under id URL_LOADER_EVENTS and runs a fresh query,
     * with this activity as the callback for onCreateLoader and onLoadFinished.
     */
    public void retrive_data(String event_id) {
        getLoaderManager().restartLoader(URL_LOADER_EVENTS, null,
                this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The icons change before the server answers. acceptOrReject is set first because
            // Accept_Reject_Invitation_toServer sends it.
            case R.id.ibtn_eventdetail_right:
                no.setImageResource(R.drawable.close);
                yes.setImageResource(R.drawable.check_red);
                acceptOrReject = "Yes";
                Accept_Reject_Invitation_toServer();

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
                // With name Party, time 7 PM and location Hall, the text has three lines: "Event
                // Name: Party, ", " Time:  7 PM, " and " Location: Hall". Time gets two spaces
                // because a separate " " follows its label.
                String shareBody = "Event Name: " + event_name + ", \n Time: "
                        + " " + event_time + ", \n Location: " + event_location;
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
            case R.id.btn_eventdetail_listofatnd:
                Intent i = new Intent(this, ListOfAtandees.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if that screen is already in the task, the
                // activities above it are finished instead of stacking another copy.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("sub_evnt_id", eventid);
                i.putExtra("event_name", event_name);
                startActivity(i);
                break;
            case R.id.btn_eventdetail_details:
                Intent mapIntent = new Intent(this, MapsActivity.class);
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The coordinates go as the text from the extras, not as the parsed eventlat and
                // eventlng.
                mapIntent.putExtra("evnt_lat", lat);
                mapIntent.putExtra("evnt_lng", lng);
                startActivity(mapIntent);
                break;

            case R.id.btn_eventdetails_foodmenu:
                Intent foodMenuIntent = new Intent(this, Food_Menu.class);
                foodMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                foodMenuIntent.putExtra("sub_evnt_id", eventid);
                foodMenuIntent.putExtra("event_name", event_name);
                startActivity(foodMenuIntent);
                break;
            case R.id.btnSocialWall:
                // Social wall and photos open only with a network. Otherwise a toast shows and
                // nothing starts.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    Intent social_wall = new Intent(this, SocialWallActivity.class);
                    social_wall.putExtra("sub_event_id", eventid);
                    startActivity(social_wall);
                } else {
                    Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_EventDetailPhotos:
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {

                    Intent intent_photo = new Intent(this, upcomingeventphotodisplay.class);
                    intent_photo.putExtra("sub_event_id", eventid);
                    startActivity(intent_photo);
                } else {
                    Toast.makeText(getApplicationContext(), "Please check your Internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes a confirmed answer into the tags column of events_list. It opens the database file
     * directly rather than going through the content URI the loader queries. The table is created
     * first if it is absent, so the update does not meet a missing table on a fresh install. Every
     * column is VARCHAR2, which SQLite stores with text affinity.
     */
    void updatetable(String stausOfAccept) {
        // Variables
        ContentValues updatevalue;
        updatevalue = new ContentValues();

        // Open the database file, creating it if needed
        File database = getApplicationContext().getDatabasePath("peldavel.db");
        db = SQLiteDatabase.openDatabase(database.getAbsolutePath(), null,
                SQLiteDatabase.CREATE_IF_NECESSARY);

        // Check and creates table events_list
        db.execSQL("CREATE TABLE IF NOT EXISTS events_list ("
                + "id VARCHAR2," + "event_name VARCHAR2," + "host VARCHAR2,"
                + "art_small VARCHAR2," + "art_large VARCHAR2," + "start_time VARCHAR2," + "time_to_start_event VARCHAR2"
                + "," + "longitude VARCHAR2," + "latitude VARCHAR2," + "location VARCHAR2," + "notes VARCHAR2," + "social_wall_url VARCHAR2,"
                + "food_menu_url VARCHAR2," + "trigger_event_time VARCHAR2," + "trigger_frequency_mode VARCHAR2,"
                + "trigger_longitude VARCHAR2," + "trigger_latitude VARCHAR2," + "list_attendees VARCHAR2," + "host1 VARCHAR2," + "host2 VARCHAR2," + "host3 VARCHAR2," + "host4 VARCHAR2,"
                + "is_notification VARCHAR2" + "," + "tags VARCHAR2);");

        // Update the accept/reject tag of the event
        updatevalue.clear();
        // A null answer is stored as an empty string. onLoadFinished reads that back as neither
        // Yes nor No and leaves the icons as they are.
        if (stausOfAccept != null) {
            updatevalue.put("tags", stausOfAccept);
        } else {
            updatevalue.put("tags", "");
        }

        // Rows are matched by the static eventid. If no row matches, the update changes nothing
        // and raises no error.
        db.update("events_list", updatevalue, " id = ?", new String[]{eventid});

        // Closed on each call and reopened the next time.
        db.close();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only URL_LOADER_EVENTS builds a loader. Any other id returns null.
        CursorLoader loader = null;

        // A null projection returns every column, which onLoadFinished needs for the notes, host,
        // hostN and tags reads.
        String[] projection = null;
        switch (id) {
            case URL_LOADER_EVENTS:
                String sel = "id=?";

                String[] selectionArgs = new String[]{
                        String.valueOf(sub_event_id)
                };

                loader = new CursorLoader(this,
                        DataProviderContract.CONTENT_URI_TABLE_EVENTS, projection, sel, selectionArgs,
                        null);
                break;
            default:
                break;
        }

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (!data.isClosed()) {
            switch (loader.getId()) {
                case URL_LOADER_EVENTS:
                    // moveToFirst returns false on an empty cursor, so this branch covers an id
                    // with no stored event.
                    if (!data.moveToFirst() || data.getCount() == 0) {
                        // show no records found
                        Toast.makeText(getApplicationContext(), "No Records Found", Toast.LENGTH_LONG).show();
                    } else {

                        if (data != null) {
                            // Each row overwrites the same views, so with several rows the last
                            // one wins, while addHostNameView appends four more rows on every
                            // pass.
                            do {
                                eventname.setText(data.getString(data.getColumnIndexOrThrow("event_name")));
                                datetime.setText(data.getString(data.getColumnIndexOrThrow("start_time")));
                                location.setText(data.getString(data.getColumnIndexOrThrow("location")));

                                // An empty notes or host value hides its whole section rather than
                                // showing a blank label.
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
                                addHostNameView();
                                // "Yes" draws check_red with a plain close, and "No" draws
                                // close_red with a plain check. Null draws both plain. Any other
                                // value, such as the empty string updatetable writes for null,
                                // leaves the icons unchanged.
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
                            } while (data.moveToNext());
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Nothing is released here: the views keep the text already copied from the cursor.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rebuilds the player after onStop released it, then applies the stored play
        // or stop state.
        setMusicPlayPause();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is released here rather than in onPause, so the music keeps playing until the
        // screen is no longer visible.
        stopMusicPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopMusicPlayer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case PICK_FROM_FILE:
                mImageCaptureUri = imageReturnedIntent.getData();

                try {
                    photo = MediaStore.Images.Media.getBitmap(getContentResolver(), mImageCaptureUri);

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
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        String message = "If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 8002, message, false);
                    } else {
                        String message = "Application needs your permission to access storage";
                        CheckPermission.openPermissionConfirmDialog(this, null, 0, message, true);
                    }
                }
        }
    }

    /**
     * Opens the chooser only when Utility.checkPermission returns true. The picked image comes
     * back through onActivityResult under PICK_FROM_FILE.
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
     * Appends four rows to lnr_hos_dynamic on every call, one per slot from host1 to host4. A
     * non-empty slot must contain a colon, since host[1] is read. For example, "Role:Name" gives a
     * bold title "Role  :" and the text "Name", and any parts after a second colon are not shown.
     */
    public void addHostNameView() {
        LinearLayout host_lnr;
        TextView title;
        TextView txt;
        // Titles follow the theme color code, while values use the fixed font_color resource.
        int mycolor = Color.parseColor(Constants.COLOR_CODE);

        for (int i = 1; i <= 4; i++) {
            host_lnr = new LinearLayout(getApplicationContext());
            host_lnr.setOrientation(LinearLayout.HORIZONTAL);
            title = new TextView(getApplicationContext());
            txt = new TextView(getApplicationContext());

            title.setTextColor(mycolor);
            title.setTypeface(null, Typeface.BOLD);

            txt.setTextColor(getResources().getColor(R.color.font_color));
            title.setPadding(10, 5, 0, 5);
            txt.setPadding(10, 5, 0, 5);

            if (i == 1) {
                if (!host1.equals("")) {
                    String[] host = host1.split(":");
                    title.setText(host[0] + "  :");
                    txt.setText(host[1]);
                    host_lnr.addView(title);
                    host_lnr.addView(txt);
                } else {
                    title.setVisibility(View.GONE);
                    txt.setVisibility(View.GONE);
                }
            }
            if (i == 2) {
                if (!host2.equals("")) {
                    String[] host = host2.split(":");
                    title.setText(host[0] + "  :");
                    txt.setText(host[1]);
                    host_lnr.addView(title);
                    host_lnr.addView(txt);
                } else {
                    title.setVisibility(View.GONE);
                    txt.setVisibility(View.GONE);
                }
            }
            if (i == 3) {
                if (!host3.equals("")) {
                    String[] host = host3.split(":");
                    title.setText(host[0] + "  :");
                    txt.setText(host[1]);
                    host_lnr.addView(title);
                    host_lnr.addView(txt);
                } else {
                    title.setVisibility(View.GONE);
                    txt.setVisibility(View.GONE);
                }
            }
            if (i == 4) {
                if (!host4.equals("")) {
                    String[] host = host4.split(":");
                    title.setText(host[0] + "  :");
                    txt.setText(host[1]);
                    host_lnr.addView(title);
                    host_lnr.addView(txt);
                } else {
                    title.setVisibility(View.GONE);
                    txt.setVisibility(View.GONE);
                }
            }
            // The row is added even for an empty slot, where it holds no children.
            lnr_hos_dynamic.addView(host_lnr);
        }
    }

    /**
     * Sends the master event id, user id, sub_event_id and the tapped answer asynchronously. The
     * icons already show the tapped answer, so the callbacks either keep it or undo it.
     */
    void Accept_Reject_Invitation_toServer() {

        callAcceptRejectInvitation = ApiManager.getService().sendRsvp(Constants.MASTER_EVENT_ID,
                Constants.USER_ID, sub_event_id, acceptOrReject);
        // Retrofit on Android delivers these callbacks on the main thread, so they can change
        // views directly.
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
                String message = acceptRejectWrapper.getMessage();
                // Only status "1" counts as saved. The database and tag change together, so a
                // later failure reverts to this answer. Any other status stores nothing and leaves
                // the tapped icons.
                if (status.equals("1")) {
                    updatetable(acceptOrReject);
                    tag = acceptOrReject;
                }
            }

            @Override
            public void onFailure(Call<AcceptRejectWrapper> call, Throwable t) {
                // Nothing was saved, so the icons go back to the stored answer.
                no.setImageResource("No".equals(tag) ? R.drawable.close_red : R.drawable.close);
                yes.setImageResource("Yes".equals(tag) ? R.drawable.check_red : R.drawable.check);
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Both package keys hide the same two buttons, and any other package name keeps them.
     */
    void hideFunctions() {
        if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER)) {
            btnSocialWall.setVisibility(View.GONE);
            photos.setVisibility(View.GONE);
        } else if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)) {
            btnSocialWall.setVisibility(View.GONE);
            photos.setVisibility(View.GONE);
        }
    }

    /**
     * Back, from either the system key or btn_back, does not return to the previous screen. It
     * starts DashboardActivity as the root of a new task, because FLAG_ACTIVITY_CLEAR_TASK empties
     * the task and works only together with FLAG_ACTIVITY_NEW_TASK. Then it finishes this screen.
     */
    @Override
    @Nullable
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        Intent homeint = new Intent(this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }

    /**
     * Same navigation as onBackPressed, bound to btn_home.
     */
    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {
        Intent homeint = new Intent(this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }

    /**
     * Picks one of three backgrounds by template key. An unknown key leaves the layout's own
     * background.
     */
    public void SetBackground() {
        if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
        } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
            relativeLayout_background.setBackgroundResource(R.drawable.gold_background);
        } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
            relativeLayout_background.setBackgroundResource(R.drawable.temp3bg);
        }
    }

    public void Statusbarcolor() {
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }
    }
}
