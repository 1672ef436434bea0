/*
 * Shows the home screen of one event: couple names, images, date, address and a live countdown
 * read from the local peldavel.db database, with a grid of tiles that open the other screens.
 * onCreate fixes the order. setLayoutForPackage chooses a layout from the package and template
 * values in Constants and installs the grid before ButterKnife binds the fields. Then the stored
 * master event id, that event's row and the user row are read into fields that the views,
 * countdown, tiles and requests rely on. With a network, a background synchronization stores
 * version values in the MyPrefsFileUpdated preferences, and a privilege check may be sent whose
 * answer ends up in Constants. The settings button fetches all of the user's events, stores them
 * and restarts at the launch screen.
 */
package com.telsanor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Visibility;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Pelnovik.Accomodation_DetatlActivity;
import com.Animation.TransitionHelper;
import com.Lantafen.GallaryActivity;
import com.DrateVia.LaunchScreenActivity;
import com.DrateVia.Swipescreen;
import com.MAP.Venu_map_Activity;
import com.News.News_List;
import com.torlania.Blessing;
import com.bumptech.glide.Glide;
import com.telsanor.modelDashboard.Event;
import com.telsanor.modelDashboard.EventWrapper;
import com.telsanor.modelDashboard.GetUserInfoWrapper;
import com.telsanor.modelDashboard.MasterEventWrapper;
import com.obvara.BridaTo;
import com.eldevan.ui.FamilyDashboardActivity;
import com.eldevan.ui.Moments;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.brivono.GPSService;
import com.brivono.UserLocationBroadcast;
import com.login.OtpRequestActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.server.ApiManager;
import com.peldavel.R;
import com.peldavel.adapter.News_Adapter;
import com.peldavel.model.GetSet_Menunews;
import com.peldavel.model.NewsModelResponse;
import com.peldavel.model.NewsModelWrapper;
import com.peldavel.ui.InformationActivity;
import com.quanorix.SplashscreenActivity;
import com.travel.PriGuestJson_splashscreen;
import com.utils.CheckPermission;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.TypefaceCache;
import com.utils.Utility;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for the two action-bar buttons; onClick routes by view id.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener {

    // Views from Dashboard
    public static int width, height;
    @Bind(R.id.txt_menu_bridename3)
    @Nullable
    TextView tvBrideName;
    @Bind(R.id.txt_menu_groomname_Temp3)
    @Nullable
    TextView tvGroomName;
    @Bind(R.id.view3)
    @Nullable
    TextView txt_groomname_final_layout;
    @Bind(R.id.view2)
    @Nullable
    TextView txt_bridename_final_layout;
    @Bind(R.id.txt_menu_groomname)
    @Nullable
    ImageView img_groom;
    @Bind(R.id.txt_menu_bridename)
    ImageView img_bride;
    @Bind(R.id.menu_datetxt)
    TextView tvEventDate;
    @Bind(R.id.txt_menu_groomname1)
    TextView tv_upper_groom;
    @Bind(R.id.menu_location)
    TextView address;
    @Bind(R.id.txt_menu_bridename1)
    TextView tv_upper_bride;
    @Bind(R.id.menu_datetxt1)
    TextView tv_upper_event_date;
    @Bind(R.id.btn_home)
    Button btnInfo;
    @Bind(R.id.btn_back)
    Button btnMenuSettings;
    @Bind(R.id.tvActivityTitle)
    TextView tvActionBarTitle;
    /**
     * Set by get_EventData_from_DB from the last events_list row whose trigger time today has been
     * reached.
     */
    String event_id;
    @Bind(R.id.rel_bride_grrom_name_layout)
    RelativeLayout Upper_bride_groom_layout;
    @Bind(R.id.menu_rel_brGrName)
    RelativeLayout Center_bride_groom_layout;
    @Bind(R.id.img_menu)
    ImageView img_menu;
    @Bind(R.id.img_down_menu)
    ImageView img_down_menu;
    @Bind(R.id.grid_lnr_menu)
    GridView grid;
    LinearLayout linearLayout_menu;
    /**
     * Shared handle reassigned by every method that opens peldavel.db; each of those methods
     * closes it before returning.
     */
    SQLiteDatabase db;
    File dbpath;
    /**
     * cursor holds the news lookup in getNewsDataFromServer and curdata the read in displayNews;
     * each call replaces them.
     */
    Cursor cursor, curdata;
    /**
     * Reused for every news row inserted by getNewsDataFromServer; each row puts the same five
     * keys, so no value carries over from the previous row.
     */
    ContentValues insertvalue = new ContentValues();
    /**
     * Set to true by get_EventData_from_DB when a row matches; that method never sets it back to
     * false.
     */
    boolean TrigerTimeFlag = false;
    /**
     * ChangeMasterEvent declares its own local list with this name, so it does not fill this
     * field.
     */
    List<Event> eventlist = new ArrayList<>();
    int count;
    List<GetSet_Menunews> rowitems;
    News_Adapter adapter;
    private Swipescreen detector;
    /**
     * Display date read from master_event_ids and shown as text; the countdown uses countDowndate
     * instead.
     */
    String event_date;
    private Handler handler;
    String bride_name;
    String groom_name;
    String location;
    String bride_parent;
    String groom_parent;
    String bride_Image;
    String groom_Image;
    /**
     * packages through invitationTextColor, together with the name, date, parent, location and
     * image fields, are set per event by ChangeMasterEvent and written out by
     * insert_masterEvents_table.
     */
    String packages;
    String template;
    String splash;
    String master_event_id;
    String master_event_name;
    String colorCode;
    String settingImage;
    String textViewColor;
    String invitationTextColor;
    String phoneNumber;
    /**
     * Must be in yyyy-MM-dd form, the pattern the countdown parses; any other form makes every
     * tick fail inside its catch.
     */
    String countDowndate;
    private AdView mAdView;
    String chk_is_privilege;
    /**
     * Read from preferences by getMasterEventId and used as the key of every event-specific query
     * and request. It is a single space when no id has been stored. Static, so it is shared with
     * other code in the process.
     */
    public static String MASTER_EVENT_ID, u_id;
    /**
     * Last privilege answer from the server, also saved under is_privilege in MyPrefsFileOld.
     */
    static String is_privilege;
    double eventlat, eventlng;
    String trigger_event_date, trigger_event_time;
    String ChecknullLat, ChecknullLng;
    public static int nexfeventflag = 0;
    /**
     * lat, lng and EventDate are set by IncomingEvents and hold the values of the last row it
     * read.
     */
    String lat, lng, lat2, lng2, Eventlocation, Eventlocation2, EventDate, EventDate2, EventName, EventName2, timetostart1;
    private Runnable runnable;
    RelativeLayout linearLayout_background;
    /**
     * IncomingEvents writes only rows 0 and 1, in columns 0 to 8; the other cells stay null.
     */
    String[][] arrevent = new String[11][11];
    Animation slideUpAnimation;
    String current_time, current_date;
    TextView tv_txt_hr;
    String mydate;
    Calendar c;

    private String TAG = DashboardActivity.class.getSimpleName();

    //Service call variable declaration
    Call<NewsModelWrapper> callNewsData;
    /**
     * Retrofit calls kept in fields when enqueued. Retrofit delivers their callbacks on the main
     * thread, so the callbacks touch views and fields directly.
     */
    Call<EventWrapper> masterEventWrapperNewCall;
    Call<GetUserInfoWrapper> callCheckPrivilege;
    Call<MasterEventWrapper> callSettingChangeMasterEvent;


    /**
     * Values from the first entry of the synchronization result, written on the sync thread and
     * copied into MyPrefsFileUpdated by putValuesInSharedPreference.
     */
    public static String val_GetUserInfo, val_foodMenu, val_myInvitation, val_GetNews, val_attendees, val_GetPrivillegeInfo;

    /**
     * Filled per event by ChangeMasterEvent and stored in master_event_ids alongside the other
     * event fields.
     */
    String god1, god2, god3;


    /**
     * Each timer value is shown twice, in the plain view and its 1-suffixed twin; initUI looks all
     * of them up.
     */
    private TextView tvDay1, tvHour1;
    private TextView tvDay, tvHour, tvMinute, tvSecond;
    private TextView tvMinute1;

    /**
     * Opens the tile menu. It hides the centre names block and the groom image, shows the grid
     * with a staggered item animation and the upper names bar, and swaps the open button for the
     * close button.
     */
    @Nullable
    @OnClick(R.id.img_menu)
    public void menu() {

        img_groom.setVisibility(View.GONE);
        img_down_menu.setVisibility(View.VISIBLE);
        img_menu.setVisibility(View.VISIBLE);
        Center_bride_groom_layout.setVisibility(View.GONE);
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottomup);
        Animation animate = new TranslateAnimation(0, 0, 0, -Upper_bride_groom_layout.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        // The controller delays each item by 0.2 of the item animation's duration per column and
        // per row, so the tiles appear in a diagonal sweep.
        animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.grid_item_anim);
        GridLayoutAnimationController controller = new GridLayoutAnimationController(animation1, 0.2f, 0.2f);
        grid.setLayoutAnimation(controller);
        grid.setVisibility(View.VISIBLE);
        Upper_bride_groom_layout.setVisibility(View.VISIBLE);
        img_menu.setVisibility(View.GONE);
        // toLowerCase makes the package match whatever its case; the advert is shown only for the
        // silver and gold packages.
        if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER) || Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)) {
            mAdView.setVisibility(View.VISIBLE);

        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Every step below depends on the ones before it, so moving a call can leave fields unset or
     * views unbound when they are used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because it calls setContentView and bind needs the
        // inflated layout to find the views.
        setLayoutForPackage();
        ButterKnife.bind(this);
        System.out.println("setting value in dshboard111111111" + SplashscreenActivity.settings);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_animation);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // Reads up to two upcoming events into arrevent, lat, lng and EventDate before the rest of
        // the setup.
        IncomingEvents();
        // Found directly because it has no @Bind field; the lifecycle methods null-check it, while
        // menu, menu_down and Addview expect it set.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);
        setupWindowAnimations();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Constants.COLOR_CODE must be a string that Color.parseColor accepts, such as #RRGGBB, or
        // this line throws IllegalArgumentException.
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        Statusbarcolor();
        initActionbar();
        // getMasterEventId must run before getbride_groom, whose query is keyed by
        // MASTER_EVENT_ID. find_U_ID_Phone sets u_id, which onClick, the tiles and the privilege
        // request depend on.
        getMasterEventId();
        getbride_groom();
        find_U_ID_Phone();
        // initUI must run before countDownStart, whose ticks write to the timer views and parse
        // the countDowndate that getbride_groom has just read.
        initUI();
        countDownStart();
        // Applies any privilege flag saved in an earlier run, before this launch's network check
        // can replace it.
        loadPrivilegeGuestFlag();
        tvBrideName.setText(bride_name);
        tvGroomName.setText(groom_name);
        txt_bridename_final_layout.setText(bride_name);
        txt_groomname_final_layout.setText(groom_name);
        // bride_Image and groom_Image come from master_event_ids and are handed to Glide as the
        // source to load into the image views.
        Glide.with(getApplicationContext()).load(bride_Image).into(img_bride);
        Glide.with(getApplicationContext()).load(groom_Image).into(img_groom);
        tvEventDate.setText(event_date);
        tv_upper_bride.setText(bride_name);
        tv_upper_groom.setText(groom_name);
        tv_upper_event_date.setText(event_date);
        // Replaces each literal two-character backslash-n sequence in the stored address with a
        // real line break. For example, the text Hall\nCity becomes "Hall " on one line and "City"
        // on the next. location is filled by getbride_groom; without a master_event_ids row for
        // this event it stays null and the address is left empty.
        String loc1 = location != null ? location.replace("\\n", " \n") : "";
        address.setText(loc1);
        btnInfo.setOnClickListener(this);
        btnMenuSettings.setOnClickListener(this);
        SharedPreferences prefupdt = getSharedPreferences("MyPrefsFileUpdated", Context.MODE_PRIVATE);
        SharedPreferences prefold = getSharedPreferences("MyPrefsFileOld", Context.MODE_PRIVATE);
        prefupdt.getString("GetNews", " ");
        prefold.getString("GetNews", " ");
        // Without a network neither the sync nor the privilege check runs; the user only sees the
        // toast.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {

            // execute returns at once and the sync writes MyPrefsFileUpdated later on its own
            // thread, so the comparison below reads the values stored by an earlier sync.
            new Synch_web().execute();
            String getval_GetUserInfo_updated = prefupdt.getString("GetUserInfo", " ");
            String getval_GetUserInfo_old = prefold.getString("GetUserInfo", " ");
            // Compares the GetUserInfo value last synced with the value last acted on. If they are
            // equal, the privilege is requested only when both are still the single-space default,
            // meaning nothing was ever stored. If they differ, the new value is copied into
            // MyPrefsFileOld and the privilege is requested. Example: updated 5 and old 4 makes
            // old become 5 and sends the request; on the next launch both read 5 and no request is
            // sent.
            if (getval_GetUserInfo_updated.equals(getval_GetUserInfo_old)) {
                if (getval_GetUserInfo_updated.equals(" ") && getval_GetUserInfo_old.equals(" ")) {
                    CheckPrivilegeWeb();
                }
            } else {
                SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFileOld", Context.MODE_PRIVATE).edit();
                editor.putString("GetUserInfo", getval_GetUserInfo_updated);
                editor.commit();
                CheckPrivilegeWeb();
            }

        } else {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
        }
        // The location check and service start happen only on devices with GPS hardware. The
        // service starts now if CheckPermission reports the permission for request code 8001;
        // onRequestPermissionsResult matches the same code and starts the service when access is
        // granted.
        boolean hasGps = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
        if (hasGps) {   //Device has a GPS
            checkGPSEnabled();
            if (CheckPermission.checkLocationPermission(DashboardActivity.this, 8001)) {
                startLocationService();
            }
        }
        // Runs on every launch, whatever branch was taken above, and stops the GPS service only
        // when UserLocationBroadcast's alreadyDisplayedNotification is true.
        stopLocationService();
        if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER)) {
        }
    }

    /**
     * Dresses the two bound action-bar buttons as settings and info; onClick maps btn_back to
     * switching events and btn_home to the information screen.
     */
    private void initActionbar() {
        btnMenuSettings.setBackgroundResource(R.drawable.setting);
        btnInfo.setBackgroundResource(R.drawable.info);
        tvActionBarTitle.setText(getString(R.string.menu));
    }

    /**
     * The timer views are looked up here rather than bound. The six value views share the
     * digital-7 font from assets and one fixed text colour.
     */
    private void initUI() {
        tvDay = (TextView) findViewById(R.id.txtTimerDay);
        tvHour1 = (TextView) findViewById(R.id.txtTimerHour1);
        tvDay1 = (TextView) findViewById(R.id.txtTimerDay1);
        tvHour = (TextView) findViewById(R.id.txtTimerHour);
        tv_txt_hr = (TextView) findViewById(R.id.txt_TimerHour);
        tvMinute = (TextView) findViewById(R.id.txtTimerMin);
        tvMinute1 = (TextView) findViewById(R.id.txtTimerMin1);

        // TypefaceCache is given the asset manager and the font path, so the six views share one
        // font lookup.
        Typeface typeface1 = TypefaceCache.get(getApplicationContext().getAssets(), "fonts/digital-7.ttf");
        tvDay.setTypeface(typeface1);
        tvHour.setTypeface(typeface1);
        tvDay1.setTypeface(typeface1);
        tvHour1.setTypeface(typeface1);
        tvMinute.setTypeface(typeface1);
        tvMinute1.setTypeface(typeface1);

        int mycol = Color.parseColor("#9F1127");
        tvDay.setTextColor(mycol);
        tvHour.setTextColor(mycol);
        tvDay1.setTextColor(mycol);
        tvHour1.setTextColor(mycol);
        tvMinute.setTextColor(mycol);
        tvMinute1.setTextColor(mycol);

    }


    /**
     * Starts a once-a-second countdown on the main thread toward midnight at the start of
     * countDowndate in the device time zone. The remaining milliseconds are split into whole days,
     * hours and minutes, each shown with two digits. Example: 90,061,000 ms left gives 1 day
     * (86,400,000 ms), the remaining 3,661,000 gives 1 hour, and the 61,000 after that gives 1
     * minute, shown as 01 01 01.
     */
    public void countDownStart() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Re-posting before the work keeps the loop alive even when parsing throws, for
                // example on a null countDowndate; the catch only prints the trace.
                handler.postDelayed(this, 1000);
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date futureDate = dateFormat.parse(countDowndate);
                    Date currentDate = new Date();
                    // Once the date has passed, the tick just posted is removed. That ends the
                    // loop and leaves the last values on screen. An exact match still counts as
                    // not passed and shows zeros.
                    if (!currentDate.after(futureDate)) {
                        long diff = futureDate.getTime()
                                - currentDate.getTime();
                        long days = diff / (24 * 60 * 60 * 1000);
                        diff -= days * (24 * 60 * 60 * 1000);
                        long hours = diff / (60 * 60 * 1000);
                        diff -= hours * (60 * 60 * 1000);
                        long minutes = diff / (60 * 1000);
                        diff -= minutes * (60 * 1000);
                        long seconds = diff / 1000;
                        tvDay.setText("" + String.format("%02d", days));
                        tvHour.setText("" + String.format("%02d", hours));

                        tvDay1.setText("" + String.format("%02d", days));
                        tvHour1.setText("" + String.format("%02d", hours));

                        tvMinute.setText("" + String.format("%02d", minutes));
                        tvMinute1.setText("" + String.format("%02d", minutes));

                    } else {
                        handler.removeCallbacks(runnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A zero delay queues the first tick to run as soon as the main thread is free after
        // onCreate.
        handler.postDelayed(runnable, 0);
    }

    //Service CAll Method
    private void getNewsDataFromServer() {
        // Fetches the news for MASTER_EVENT_ID and caches it in the news table, then displayNews
        // reads it back into rowitems. With no network nothing is requested and no message is
        // shown.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            callNewsData = ApiManager.getService().getLatestNews(MASTER_EVENT_ID);
            callNewsData.enqueue(new Callback<NewsModelWrapper>() {
                @Override
                public void onResponse(Call<NewsModelWrapper> call, Response<NewsModelWrapper> response) {
                    NewsModelWrapper model = response.body();
                    if (model.getStatus().equals("1")) {
                        ArrayList<NewsModelResponse> newsModelResponseList = model.getResult();
                        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
                        db.execSQL("CREATE TABLE IF NOT EXISTS news (id VARCHAR2,title VARCHAR2,datetime VARCHAR2,news_event_id VARCHAR2,description VARCHAR2);");
                        cursor = db.rawQuery("SELECT * FROM news WHERE news_event_id=?", new String[]{MASTER_EVENT_ID});
                        // The cache is written only while it holds no rows for this event. Once it
                        // is filled, later responses neither replace nor add to it.
                        if (cursor.getCount() <= 0) {
                            for (int i = 0; i < newsModelResponseList.size(); i++) {
                                // The event column takes Constants.MASTER_EVENT_ID, which
                                // getMasterEventId keeps equal to the MASTER_EVENT_ID used in the
                                // query above.
                                insertvalue.put("news_event_id", Constants.MASTER_EVENT_ID);
                                insertvalue.put("id", newsModelResponseList.get(i).getId());
                                insertvalue.put("title", newsModelResponseList.get(i).getTitle());
                                insertvalue.put("description", newsModelResponseList.get(i).getDescription());
                                insertvalue.put("datetime", newsModelResponseList.get(i).getDatetime());
                                db.insert("news", null, insertvalue);
                            }
                        }
                        db.close();
                        // Called after db.close, because displayNews opens the database again
                        // through the same field.
                        displayNews();
                    }
                }

                @Override
                public void onFailure(Call<NewsModelWrapper> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), "Please check network connection", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Reports whether a database can be opened read-only at dbpath. A failed open throws
     * SQLiteException and leaves checkDB null, so the result is false; a successful open is closed
     * at once.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(dbpath + "", null, SQLiteDatabase.OPEN_READONLY);
            checkDB.close();
        } catch (SQLiteException e) {
            //database does't exist yet.

        }
        return checkDB != null;
    }

    @Override
    public void onClick(View v) {
        Intent i, iregister;
        switch (v.getId()) {
            // btn_back carries the settings image from initActionbar. With a network it replaces
            // the stored events; otherwise it only shows a toast.
            case R.id.btn_back:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    ChangeMasterEvent();
                } else {
                    Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_home:
                // A null u_id means find_U_ID_Phone found no user_details row. The user is then
                // sent to registration with is_editable set.
                if (u_id != null) {
                    i = new Intent(this, InformationActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                    iregister = new Intent(this, OtpRequestActivity.class);
                    iregister.putExtra("is_editable", true);
                    startActivity(iregister);

                }
                break;
        }
    }

    /**
     * Starts GPSService through an explicit intent, with no extras.
     */
    private void startLocationService() {
        Intent locationServiceIntent = new Intent(DashboardActivity.this, GPSService.class);
        startService(locationServiceIntent);
    }

    /**
     * Creates a UserLocationBroadcast only to read its alreadyDisplayedNotification flag.
     * stopService on a service that is not running does nothing.
     */
    private void stopLocationService() {
        UserLocationBroadcast locationBroadcast = new UserLocationBroadcast();
        if (locationBroadcast.alreadyDisplayedNotification) {
            Intent locationServiceIntent = new Intent(DashboardActivity.this, GPSService.class);
            stopService(locationServiceIntent);
        }
    }

    /**
     * Rebuilds rowitems from the cached news rows of the current event, one GetSet_Menunews per
     * row built from its title, description and datetime. An event with no cached rows gives an
     * empty list.
     */
    public void displayNews() {
        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        curdata = db.rawQuery("SELECT * FROM news WHERE news_event_id=?", new String[]{MASTER_EVENT_ID});
        if (curdata != null) {
            rowitems = new ArrayList<GetSet_Menunews>();
            if (curdata.moveToFirst()) {
                do {
                    curdata.getString(curdata.getColumnIndex("id"));
                    GetSet_Menunews item = new GetSet_Menunews(curdata.getString(curdata.getColumnIndex("title")), curdata.getString(curdata.getColumnIndex("description")), curdata.getString(curdata.getColumnIndex("datetime")));
                    item.setNews_heading(curdata.getString(curdata.getColumnIndex("title")));
                    item.setNews_detail(curdata.getString(curdata.getColumnIndex("description")));
                    item.setNews_datetime(curdata.getString(curdata.getColumnIndex("datetime")));
                    rowitems.add(item);
                } while (curdata.moveToNext());
            }

            db.close();
        } else {
            Toast.makeText(getApplicationContext(), "No Records Found", Toast.LENGTH_LONG).show();
        }

    }


    public void createSharedPrefereneOLD() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefsFileOld", Context.MODE_PRIVATE);
        pref.edit();
    }


    /**
     * Writes the six synced values to MyPrefsFileUpdated with a synchronous commit. onCreate later
     * compares the GetUserInfo entry stored here with the one in MyPrefsFileOld.
     */
    public void putValuesInSharedPreference() {
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFileUpdated", Context.MODE_PRIVATE).edit();
        editor.putString("GetUserInfo", val_GetUserInfo);
        editor.putString("foodMenu", val_foodMenu);
        editor.putString("myInvitation", val_myInvitation);
        editor.putString("GetNews", val_GetNews);
        editor.putString("attendees", val_attendees);
        editor.putString("GetPrivillegeInfo", val_GetPrivillegeInfo);
        editor.commit();
    }

    /**
     * First checks sqlite_master for an events_list table, so the row query runs only when that
     * table exists. It then scans every row and records the match, comparing the trigger date with
     * today as yyyy-MM-dd and the trigger time with now in minutes since midnight. Example: a
     * trigger of 09:30 is 570; at 10:05 now is 605, so the row matches.
     */
    public void get_EventData_from_DB() {
        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'events_list'", null);
        count = cursor.getCount();
        if (cursor != null) {
            c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
            current_date = sdf.format(c.getTime());
            current_time = stf.format(c.getTime());
            int hr = c.get(Calendar.HOUR_OF_DAY);
            int min = c.get(Calendar.MINUTE);
            if (count > 0) {
                cursor.close();
                Cursor curevent = db.rawQuery("select * from events_list", null);
                if (curevent != null) {
                    if (curevent.moveToFirst()) {
                        do {
                            String event_date = curevent.getString(curevent.getColumnIndex("trigger_event_date"));
                            String event_time = curevent.getString(curevent.getColumnIndex("trigger_event_time"));
                            if (event_date != null && event_time != null) {
                                // Only the hour and minute parts are compared, and any seconds are
                                // ignored. A time without a colon throws on dbHrMin[1], and a
                                // non-numeric part throws NumberFormatException.
                                String dbHrMin[] = event_time.split(":");
                                int dbHr = Integer.parseInt(dbHrMin[0]);
                                int dbMin = Integer.parseInt(dbHrMin[1]);
                                // Only rows dated today whose trigger time of day has been
                                // reached are considered. When several rows match, the last one
                                // read overwrites the fields.
                                if (event_date.equals(current_date) && dbHr * 60 + dbMin <= hr * 60 + min) {
                                    event_id = curevent.getString(curevent.getColumnIndex("id"));
                                    ChecknullLat = curevent.getString(curevent.getColumnIndex("latitude"));
                                    ChecknullLng = curevent.getString(curevent.getColumnIndex("longitude"));
                                    eventlat = Double.parseDouble(curevent.getString(curevent.getColumnIndex("latitude")));
                                    eventlng = Double.parseDouble(curevent.getString(curevent.getColumnIndex("longitude")));
                                    trigger_event_date = curevent.getString(curevent.getColumnIndex("trigger_event_date"));
                                    trigger_event_time = curevent.getString(curevent.getColumnIndex("trigger_event_time"));
                                    // The flag records that at least one row matched. Later rows
                                    // can overwrite the fields but never clear it.
                                    TrigerTimeFlag = true;
                                }
                            }
                        } while (curevent.moveToNext());
                        curevent.close();
                    }
                }
            }
        }

        db.close();
    }


    /**
     * Reads the selected event id, defaulting to a single space, and mirrors it into Constants so
     * the news insert and other code see the same value.
     */
    public void getMasterEventId() {
        MASTER_EVENT_ID = getSharedPreferences("MyPrefsFileUpdated", Context.MODE_PRIVATE).getString("master_event_id", " ");
        Constants.MASTER_EVENT_ID = MASTER_EVENT_ID;
    }

    /**
     * Loads the display fields for MASTER_EVENT_ID from master_event_ids. If several rows share
     * the id, the last one read wins. With none, the fields keep their earlier values, which are
     * null on a fresh activity.
     */
    public void getbride_groom() {
        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("SELECT * FROM master_event_ids WHERE id=?", new String[]{MASTER_EVENT_ID});
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    bride_name = c.getString(c.getColumnIndex("bride"));
                    groom_name = c.getString(c.getColumnIndex("groom"));
                    event_date = c.getString(c.getColumnIndex("event_date"));
                    countDowndate = c.getString(c.getColumnIndex("date"));
                    bride_parent = c.getString(c.getColumnIndex("brideparent"));
                    groom_parent = c.getString(c.getColumnIndex("groomparent"));
                    location = c.getString(c.getColumnIndex("location"));
                    bride_Image = c.getString(c.getColumnIndex("brideImage"));
                    // The column is spelled grooomImage, the same name insert_masterEvents_table
                    // writes.
                    groom_Image = c.getString(c.getColumnIndex("grooomImage"));
                } while (c.moveToNext());
            }

        }
        db.close();
    }

    /**
     * Deletes every row of master_event_ids, first creating the table with its six base columns if
     * it does not exist yet.
     */
    public void create_masterEvents_table() {
        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS master_event_ids (id VARCHAR2,master_event VARCHAR2,bride VARCHAR2,groom VARCHAR2,date VARCHAR2,event_date VARCHAR2);");
        db.delete("master_event_ids", null, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS master_event_ids (id VARCHAR2,master_event VARCHAR2,bride VARCHAR2,groom VARCHAR2,date VARCHAR2,event_date VARCHAR2);");
        db.close();
    }

    /**
     * Writes one master_event_ids row from the fields ChangeMasterEvent has just set. No existing
     * rows are removed, so fetching the same events again adds more rows for the same id, and
     * getbride_groom then takes the last of them.
     */
    public void insert_masterEvents_table() {
        // A local ContentValues, separate from the insertvalue field that the news cache uses.
        ContentValues insertvalue = new ContentValues();
        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        insertvalue.clear();
        insertvalue.put("id", master_event_id);
        insertvalue.put("master_event", master_event_name);
        insertvalue.put("bride", bride_name);
        insertvalue.put("groom", groom_name);
        insertvalue.put("event_date", event_date);
        insertvalue.put("date", countDowndate);
        insertvalue.put("package", packages);
        insertvalue.put("template", template);
        insertvalue.put("splash", splash);
        insertvalue.put("colorCode", colorCode);
        insertvalue.put("settingImage", settingImage);
        insertvalue.put("textViewColor", textViewColor);
        insertvalue.put("invitationTextColor", invitationTextColor);
        insertvalue.put("brideparent", bride_parent);
        insertvalue.put("groomparent", groom_parent);
        insertvalue.put("location", location);
        insertvalue.put("god1", god1);
        insertvalue.put("god2", god2);
        insertvalue.put("god3", god3);
        insertvalue.put("brideImage", bride_Image);
        insertvalue.put("grooomImage", groom_Image);

        try {
            // db.insert reports a rejected row by returning -1 rather than throwing, which is what
            // the toast shows.
            long rowId = db.insert("master_event_ids", null, insertvalue);
            if (rowId < 0) {
                Toast.makeText(this, "DataNotAdded", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
        }
        db.close();
    }

    /**
     * Takes id and phone from user_details; with several rows, the last one wins. With none, u_id
     * keeps its earlier value, and since it is static that value can come from an earlier instance
     * in the same process.
     */
    public void find_U_ID_Phone() {


        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from user_details", null);

        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    u_id = c.getString(c.getColumnIndex("id"));
                    Constants.USER_ID = u_id;
                    phoneNumber = c.getString(c.getColumnIndex("phone"));

                } while (c.moveToNext());
            }
        }
        db.close();
    }

    /**
     * Shows the dialog unless both the GPS and the network providers are on, so either one being
     * off is enough. Its only button opens the system location settings, and a touch outside does
     * not dismiss it.
     */
    public void checkGPSEnabled() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("Location Services Not Active");
            builder.setMessage("Please enable Location Services and GPS");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            Dialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    // method for checking the privilege of user.
    void CheckPrivilegeWeb() {
        // Asks the server whether u_id is a privilege guest for MASTER_EVENT_ID. onCreate sends it
        // only when a synced GetUserInfo value changed or none was ever stored.
        callCheckPrivilege = ApiManager.getService().getIsPrivilege(MASTER_EVENT_ID, u_id);
        callCheckPrivilege.enqueue(new Callback<GetUserInfoWrapper>() {
            @Override
            public void onResponse(Call<GetUserInfoWrapper> call, Response<GetUserInfoWrapper> response) {
                GetUserInfoWrapper getUserInfoWrapper = response.body();
                // An error status comes with no body; it is told as a failed call.
                if (getUserInfoWrapper == null) {
                    onFailure(call, null);
                    return;
                }
                if (getUserInfoWrapper.getStatus().equals("1")) {
                    // Only the first result entry is read. The flag is stored in "MyPrefsFileOld",
                    // and loadPrivilegeGuestFlag then copies it into Constants.
                    chk_is_privilege = getUserInfoWrapper.getResult().get(0).getIsPrivillege();
                    // is_privilege is static, so the latest answer is shared by every instance of
                    // this activity.
                    is_privilege = chk_is_privilege;
                    SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFileOld", Context.MODE_PRIVATE).edit();
                    editor.putString("is_privilege", is_privilege);
                    editor.commit();
                    loadPrivilegeGuestFlag();
                }
            }

            @Override
            public void onFailure(Call<GetUserInfoWrapper> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // method for change of master event

    void ChangeMasterEvent() {
        // Fetches every event of u_id, stores each as a master_event_ids row, then opens
        // LaunchScreenActivity with the user id and phone and finishes this screen. Without a
        // u_id, registration opens instead and this screen stays. The progress dialog is hidden on
        // success, on a non-1 status and on failure.
        Utility.showProgressDialog(this, "Loading");
        callSettingChangeMasterEvent = ApiManager.getService().getAllEvents(u_id);
        callSettingChangeMasterEvent.enqueue(new Callback<MasterEventWrapper>() {
            @Override
            public void onResponse(Call<MasterEventWrapper> call, Response<MasterEventWrapper> response) {
                MasterEventWrapper eventWrapper = response.body();
                // An error status comes with no body, and is handled as a non-"1" status.
                String status = eventWrapper != null ? eventWrapper.getStatus() : null;
                Utility.hideProgressBar();
                if ("1".equals(status)) {
                    List<com.telsanor.modelDashboard.Result> eventresult = eventWrapper.getResult();
                    // Results hold groups of events. Each event overwrites the shared fields and
                    // is inserted at once, so afterwards the fields hold the last event of the
                    // last group.
                    for (int i = 0; i < eventresult.size(); i++) {
                        List<Event> eventlist = new ArrayList<Event>(eventresult.get(i).getEvent());
                        for (int j = 0; j < eventlist.size(); j++) {
                            master_event_id = eventlist.get(j).getId();
                            master_event_name = eventlist.get(j).getEventName();
                            bride_name = eventlist.get(j).getBride();
                            groom_name = eventlist.get(j).getGroom();
                            event_date = eventlist.get(j).getEventDate();
                            countDowndate = eventlist.get(j).getDate();
                            packages = eventlist.get(j).getPackage();
                            template = eventlist.get(j).getTemplate();
                            splash = eventlist.get(j).getSplash();
                            colorCode = eventlist.get(j).getColorCode();
                            settingImage = eventlist.get(j).getSettingImage();
                            textViewColor = eventlist.get(j).getTextViewColor();
                            invitationTextColor = eventlist.get(j).getInvitationTextColor();
                            bride_parent = eventlist.get(j).getBride_parent();
                            groom_parent = eventlist.get(j).getGroom_parent();
                            location = eventlist.get(j).getAddress();
                            god1 = eventlist.get(j).getGod1();
                            god2 = eventlist.get(j).getGod2();
                            god3 = eventlist.get(j).getGod3();
                            bride_Image = eventlist.get(j).getBrideImage();
                            groom_Image = eventlist.get(j).getGroomImage();
                            insert_masterEvents_table();
                        }
                    }
                    if (status != null && status.equals("1")) {
                        if (u_id != null) {
                            Intent i = new Intent(DashboardActivity.this, LaunchScreenActivity.class);
                            i.putExtra("user_id", u_id);
                            i.putExtra("phone", phoneNumber);
                            startActivity(i);
                            finish();
                        } else {
                            Intent i = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            startActivity(i);
                        }
                    }
                }
                else
                {
                    Utility.hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<MasterEventWrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }
        });
    }

    /**
     * Opens the news list for the silver package and the travel splash screen for any other
     * package, each only with a network; otherwise it shows a toast.
     */
    public void selectTravel() {

        if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER)) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                Intent in = new Intent(this, News_List.class);
                startActivity(in);

            } else {
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        } else {


            if (NetworkUtils.isNetworkAvailable(this)) {
                Intent travelIntent = new Intent(this, PriGuestJson_splashscreen.class);
                startActivity(travelIntent);

            } else {
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }

        }

    }

    /**
     * Runs before ButterKnife.bind, so the grid helpers it calls look the grid up themselves. If
     * the template matches none of the listed values, no layout is set at all.
     */
    public void setLayoutForPackage() {
        // Silver and gold packages get the six-tile layout. Otherwise the template picks the
        // layout: template 3 uses final_layout, while templates 1, 2 and "4" share template1, all
        // with the nine-tile grid.
        if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER) || Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)) {
            setContentView(R.layout.silver_final_layout);
            SetGridAdapter();

        } else {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                setContentView(R.layout.final_layout);
                DiamondGrid();
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                setContentView(R.layout.template1);
                DiamondGrid();

            } else if (Constants.TEMPLATE.equals("4") || Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                setContentView(R.layout.template1);
                DiamondGrid();

            }
        }

    }

    /**
     * Applies the same advert rule as menu: visible for silver and gold, hidden otherwise.
     */
    public void Addview() {
        if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER) || Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)) {
            mAdView.setVisibility(View.VISIBLE);
        } else {

            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * On Lollipop and later, colours the status bar with the toolbar's Constants.COLOR_CODE.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and older
     * versions keep the theme's colour.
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
     * Copies the saved answer into Constants.IS_PRIVILEGE_GUEST, or an empty string when no answer
     * was ever stored.
     */
    public void loadPrivilegeGuestFlag() {

        Constants.IS_PRIVILEGE_GUEST = getSharedPreferences("MyPrefsFileOld", Context.MODE_PRIVATE).getString("is_privilege", "");
    }

    /**
     * Closes the tile menu. It hides the grid, the upper names bar and the advert, and shows the
     * centre names, the groom image and the open button again.
     */
    @Nullable
    @OnClick(R.id.img_down_menu)
    public void menu_down() {
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
        grid.setVisibility(View.GONE);
        img_menu.setVisibility(View.VISIBLE);
        Center_bride_groom_layout.setVisibility(View.VISIBLE);
        img_groom.setVisibility(View.VISIBLE);
        img_down_menu.setVisibility(View.GONE);
        mAdView.setVisibility(View.GONE);
        Upper_bride_groom_layout.setVisibility(View.GONE);


    }

    /**
     * The ad is paused before the superclass call; onResume resumes it after the superclass call.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * handler is created by countDownStart during onCreate, so it is set here whenever onCreate
     * completed.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // The countdown would otherwise tick on, and hold this activity, until the event date.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Handles only request code 8001, the one onCreate passes to CheckPermission; other codes just
     * reach the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 8001: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationService();
                }
                return;
            }
        }
    }

    //check data and sync table
    class Synch_web extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Posts master_event_id to the synchronization service from this background thread.
         * SyncHttpClient runs the request and its handler before post returns, so the static
         * values and MyPrefsFileUpdated are written on this thread. The task's own result is
         * always null.
         */
        @Override
        protected String doInBackground(String... params) {


            try {
                SyncHttpClient client = new SyncHttpClient();
                RequestParams param = new RequestParams();
                param.put("master_event_id", MASTER_EVENT_ID);
                client.post("http://invites.example/dev/index.php/webservice/synchronization",
                        param, new AsyncHttpResponseHandler() {

                            @Override
                            public void onSuccess(int statusCode,
                                                  Header[] headers, byte[] responseBody) {
                                Log.d("TAG", "succ:" + new String(responseBody));

                                String str = null;

                                try {
                                    str = new String(responseBody);
                                    JSONObject obj = new JSONObject(str);
                                    // Only the first result entry is read. A non-1 status stores
                                    // nothing, and a missing key throws JSONException before
                                    // putValuesInSharedPreference runs, so the stored values stay
                                    // as they were.
                                    if (obj.getString("status").equals("1")) {
                                        JSONArray jsonArray = obj.getJSONArray("result");
                                        JSONObject store_data = jsonArray.getJSONObject(0);
                                        val_GetUserInfo = store_data.getString("GetUserInfo");
                                        val_foodMenu = store_data.getString("foodMenu");
                                        val_myInvitation = store_data.getString("myInvitation");
                                        val_GetNews = store_data.getString("GetNews");
                                        val_attendees = store_data.getString("attendees");
                                        val_GetPrivillegeInfo = store_data.getString("GetPrivillegeInfo");
                                        // store the sync values in shared preferences
                                        putValuesInSharedPreference();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // A failed request stores nothing and shows nothing; the values from
                            // earlier syncs remain.
                            @Override
                            public void onFailure(int statusCode,
                                                  Header[] headers, byte[] responseBody,
                                                  Throwable error) {
                            }
                        });

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    /**
     * Loads at most two upcoming events_list rows into arrevent, soonest start first. The per-row
     * fields lat, lng and EventDate end up holding the second row's values when two are read.
     */
    public void IncomingEvents()

    {
        int i = 0;
        System.out.println("My Date");
        String mydate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
        System.out.println("My Date" + mydate);
        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        // time_to_start_event is compared as text with DATE('now'), today's UTC date as
        // YYYY-MM-DD. A value for today with a time part compares greater than the bare date, so
        // events later today are included.
        Cursor cur = db.rawQuery("select * from events_list where time_to_start_event > DATE('now')  ORDER BY datetime(time_to_start_event) ASC Limit 2 ", null);
        System.out.println("date in dash....");
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    System.out.println("date in dash1....");
                    // Columns: 0 id, 1 name, 2 latitude, 3 longitude, 4 start, 5 location, 6 and 7
                    // art, 8 start_time. i grows by one per row and reaches at most 2 under the
                    // LIMIT.
                    arrevent[i][0] = cur.getString(cur.getColumnIndex("id"));  // event id
                    arrevent[i][1] = cur.getString(cur.getColumnIndex("event_name"));  //event name
                    arrevent[i][2] = lat = cur.getString(cur.getColumnIndex("latitude"));
                    arrevent[i][3] = lng = cur.getString(cur.getColumnIndex("longitude"));
                    arrevent[i][4] = EventDate = cur.getString(cur.getColumnIndex("time_to_start_event"));
                    arrevent[i][5] = cur.getString(cur.getColumnIndex("location")); //location
                    arrevent[i][6] = cur.getString(cur.getColumnIndex("art_small"));
                    arrevent[i][7] = cur.getString(cur.getColumnIndex("art_large"));
                    arrevent[i][8] = cur.getString(cur.getColumnIndex("start_time"));
                    i++;
                } while (cur.moveToNext());
            }
        }

        db.close();
    }


    /**
     * Installs the six-tile grid for the silver and gold packages. Tiles 0 to 4 open their screen
     * only when u_id is set; otherwise they show a toast and open registration with is_editable.
     * The screen size is stored once the listener is attached.
     */
    public void SetGridAdapter() {
        String[] tileNames = {
                "News",
                "Events",
                "Photos",
                "Family",
                "Cards",
                "Blessing"
        };
        // The grid is looked up again here because this runs from setLayoutForPackage, before ButterKnife
        // has bound the grid field.
        GridSilverAdapter adapter = new GridSilverAdapter(this, tileNames);
        grid = (GridView) findViewById(R.id.grid_lnr_menu);
        grid.setAdapter(adapter);
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_animation);
        grid.startAnimation(animation1);
        grid.setVerticalScrollBarEnabled(false);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                Intent intent;
                // Positions follow the order of the tileNames array: 0 News, 1 Events, 2 Photos, 3
                // Family, 4 Cards, 5 Blessing. Reordering the array without the cases sends taps
                // to the wrong screen.
                switch (position) {
                    case 0:
                        if (u_id != null) {
                            intent = new Intent(getApplicationContext(), News_List.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);

                        }
                        break;
                    case 1:
                        if (u_id != null) {
                            Intent events_intent = new Intent(DashboardActivity.this, BridaTo.class);
                            startActivity(events_intent);
                            overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);
                            overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                        }
                        break;
                    case 2:
                        if (u_id != null) {
                            Intent momentsIntent = new Intent(DashboardActivity.this, Moments.class);
                            momentsIntent.putExtra("HTML_PATH", "moments");
                            startActivity(momentsIntent);
                            overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);

                        }

                        break;
                    case 3:
                        if (u_id != null) {


                            Intent family_intent = new Intent(DashboardActivity.this, FamilyDashboardActivity.class);
                            startActivity(family_intent);
                            overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);

                        }
                        break;

                    case 4:
                        if (u_id != null) {
                            // Cards opens the venue map for gold and the gallery otherwise, which
                            // on this grid means silver.
                            if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)) {
                                Intent in = new Intent(DashboardActivity.this, Venu_map_Activity.class);
                                startActivity(in);
                                overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);

                            } else {
                                Intent galleryIntent = new Intent(getApplicationContext(), GallaryActivity.class);
                                startActivity(galleryIntent);
                                overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);

                        }
                        break;

                    case 5:
                        // Here Blessing checks the network before registration, so an offline user
                        // who is not registered sees only the network toast.
                        if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                            if (u_id != null) {
                                Intent in = new Intent(DashboardActivity.this, Blessing.class);
                                startActivity(in);
                                overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                            } else {
                                Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                                Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                                iregister.putExtra("is_editable", true);
                                startActivity(iregister);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }


            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Public and static, so the raw pixel size of the default display can be read outside this
        // activity.
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
    }

    /**
     * Installs the nine-tile grid used by the template layouts. Tiles 0 to 4 behave as in
     * SetGridAdapter, and the screen size is stored the same way at the end.
     */
    public void DiamondGrid() {
        String[] tileNames = {
                "News",
                "Events",
                "Photos",
                "Family",
                "Cards",
                "Blessing",
                "Travel",
                "Stay at",
                "Map"

        };

        GridAdapter adapter = new GridAdapter(this, tileNames);
        grid = (GridView) findViewById(R.id.grid_lnr_menu);
        grid.setAdapter(adapter);
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_animation);
        grid.startAnimation(animation1);

        grid.setVerticalScrollBarEnabled(false);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {

                Intent intent;
                // Positions follow the nine-entry tileNames array: 6 is Travel, 7 is Stay at and 8 is
                // Map. Cases 0 to 5 match the six-tile grid.
                switch (position) {


                    case 0:
                        if (u_id != null) {
                            intent = new Intent(getApplicationContext(), News_List.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);

                        }
                        break;

                    case 1:
                        if (u_id != null) {
                            Intent events_intent = new Intent(DashboardActivity.this, BridaTo.class);
                            startActivity(events_intent);
                            overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);

                        }
                        break;

                    case 2:
                        if (u_id != null) {
                            Intent momentsIntent = new Intent(DashboardActivity.this, Moments.class);
                            momentsIntent.putExtra("HTML_PATH", "moments");
                            startActivity(momentsIntent);
                            overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);

                        }

                        break;

                    case 3:
                        if (u_id != null) {
                            Intent family_intent = new Intent(DashboardActivity.this, FamilyDashboardActivity.class);
                            startActivity(family_intent);
                            overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);

                        }
                        break;
                    case 4:
                        if (u_id != null) {

                            // On this grid, Cards leads to the gallery for every package other
                            // than gold.
                            if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)) {
                                Intent in = new Intent(DashboardActivity.this, Venu_map_Activity.class);
                                startActivity(in);
                                overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);

                            } else {
                                Intent galleryIntent = new Intent(getApplicationContext(), GallaryActivity.class);
                                startActivity(galleryIntent);
                                overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);

                        }
                        break;

                    case 5:

                        // Unlike the six-tile grid, Blessing here checks registration first, so an
                        // offline user who is not registered is sent to registration.
                        if (u_id != null) {

                            if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                                Intent in = new Intent(DashboardActivity.this, Blessing.class);
                                overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);
                                startActivity(in);
                            } else {
                                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);
                        }

                        break;
                    // Travel and Stay at need a network first and a registered user second.
                    case 6:
                        if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                            if (u_id != null) {

                                Intent in = new Intent(DashboardActivity.this, PriGuestJson_splashscreen.class);
                                startActivity(in);
                                overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);

                            } else {
                                Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                                Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                                iregister.putExtra("is_editable", true);
                                startActivity(iregister);
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 7:
                        if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                            if (u_id != null) {

                                Intent in = new Intent(DashboardActivity.this, Accomodation_DetatlActivity.class);
                                startActivity(in);
                                overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);

                            } else {
                                Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                                Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                                iregister.putExtra("is_editable", true);
                                startActivity(iregister);

                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Map needs only a registered user, with no network check.
                    case 8:
                        if (u_id != null) {
                            Intent in = new Intent(DashboardActivity.this, Venu_map_Activity.class);
                            startActivity(in);
                            overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);

                        } else {
                            Toast.makeText(getApplicationContext(), "Please Register", Toast.LENGTH_LONG).show();
                            Intent iregister = new Intent(DashboardActivity.this, OtpRequestActivity.class);
                            iregister.putExtra("is_editable", true);
                            startActivity(iregister);

                        }

                        break;


                }


            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
    }

    // method to return the enter transition
    private Visibility buildEnterTransition() {
        // Fades the window content in over the long animation duration, except the news list view,
        // which is excluded.
        Fade enterTransition = new Fade();
        enterTransition.setDuration(getResources().getInteger(R.integer.anim_duration_long));
        enterTransition.excludeTarget(R.id.list_news, true);
        return enterTransition;
    }

    // method to return the return transition
    private Visibility buildReturnTransition() {
        // Builds a Slide with the same long duration as the enter fade.
        Slide returnTransition = new Slide();
        returnTransition.setDuration(getResources().getInteger(R.integer.anim_duration_long));
        return returnTransition;
    }

    // sets the enter transition of this activity's window
    private void setupWindowAnimations() {
        Visibility enterTransition = buildEnterTransition();
        getWindow().setEnterTransition(enterTransition);

    }

    // starts the given intent with a scene transition animation
    void transitionTo(Intent i) {
        // TransitionHelper supplies the shared view and name pairs. makeSceneTransitionAnimation
        // turns them into the options bundle that makes the start a scene transition.
        Pair<View, String>[] pairs = TransitionHelper.createSafeTransitionParticipants(this, true);
        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pairs);
        startActivity(i, transitionActivityOptions.toBundle());

    }

}
