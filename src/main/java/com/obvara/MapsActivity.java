/*
 * Opens navigation to an event's coordinates. onCreate reads the "evnt_lat"/"evnt_lng" extras and
 * first tries the Google Maps app with a directions URI. If that app is missing, it starts
 * MAPACTIVITYNEW with the same strings, and only if that also fails does it show a toast.
 * onRequestPermissionsResult handles request code 8001, either sending the user to location
 * settings or asking again through CheckPermission.
 */
package com.obvara;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsanor.DashboardActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.peldavel.R;
import com.utils.CheckPermission;
import com.utils.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapsActivity extends FragmentActivity {
    private GoogleMap mMap;
    protected GoogleApiClient mGoogleApiClient;
    protected static final String TAG = "MapsActivity";
    protected Location mLastLocation;
    protected double eventlat,eventlng;
    protected double dLong,dLat;
    @Bind(R.id.rel_map_bg)
    RelativeLayout relativeLayout_background;
    @Bind(R.id.tvActivityTitle)
    TextView tvActionBarTitle;

    //===============Notify=========================
    public static final int NOTIFICATION_ID = 1;
    String tickerMessage,notificationTitle,notificationContent;
    ArrayList<LatLng> markerPoints;
    List<Marker> markers = new ArrayList<Marker>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ButterKnife.bind(this);
        // Runs after bind, which assigns tvActionBarTitle.
        tvActionBarTitle.setText("Location");


        //  initializing background image
        SetBackground();
        // SetBackground, called just above, reads relativeLayout_background, so it must follow
        // ButterKnife.bind.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        // Initializing
        markerPoints = new ArrayList<LatLng>();
        statusbarcolor();
        Bundle bundle = getIntent().getExtras();
        // The raw strings are kept for the fallback activity. parseDouble throws
        // NumberFormatException on text that is not a number.
        final String lat =bundle.getString("evnt_lat");
        final String lng =bundle.getString("evnt_lng");
        eventlat=Double.parseDouble(bundle.getString("evnt_lat"));
        eventlng=Double.parseDouble(bundle.getString("evnt_lng"));

        // Locale.ENGLISH forces '.' as the decimal separator. Example: 12.5 and 77.25 give
        // "daddr=12.500000,77.250000 (Where the event is at)", since %f prints six decimals.
        String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?&daddr=%f,%f (%s)", eventlat, eventlng, "Where the event is at");
        Intent geoIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the component means a device without that maps app throws
        // ActivityNotFoundException instead of showing a chooser.
        geoIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        try
        {
            // This activity stays open underneath, so Back from the maps app returns here.
            startActivity(geoIntent);
        }
        catch(ActivityNotFoundException ex)
        {
            try
            {
                Intent unrestrictedIntent = new Intent(getApplicationContext(), MAPACTIVITYNEW.class);
                unrestrictedIntent.putExtra("evnt_lat",lat);
                unrestrictedIntent.putExtra("evnt_lng",lng);
                startActivity(unrestrictedIntent);
            }
            catch(ActivityNotFoundException innerEx)
            {
                // Reached only when neither the maps app nor the fallback activity could be
                // started.
                Toast.makeText(this, "Please install a maps application", Toast.LENGTH_LONG).show();
            }
        }
    }

   @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                          @NonNull int[] grantResults) {


        // 8001 must match the code used when the location permission was requested; the rationale
        // dialog below passes the same code.
        switch (requestCode) {
            case 8001: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    // When the GPS provider is off, this opens the system location settings with
                    // the same request code; the result arrives in onActivityResult.
                    if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, requestCode);
                    }

                } else {

                    // shouldShowRequestPermissionRationale is false after the user picks "don't
                    // ask again". In that case the dialog is opened with a null permission, code 0
                    // and true instead of the permission and 8001.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MapsActivity.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        String message = "If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(MapsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, 8001, message, false);
                    } else {
                        String message = "Application needs your permission to access location";
                        CheckPermission.openPermissionConfirmDialog(MapsActivity.this, null, 0, message, true);
                    }

                }
                return;
            }

            // Add other 'case' lines to check for other
            // permissions this app might request
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the settings screen (code 8001) get no handling beyond super.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.btn_back)
    @Nullable
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide animation applies to this activity's
        // closing transition.
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
    }

    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {
        // CLEAR_TASK with NEW_TASK leaves the dashboard as the only activity in the task before
        // this one finishes.
        Intent homeint = new Intent(MapsActivity.this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
        finish();

    }
    /**
     * A null or empty Constants.TEMPLATE gets the silver default; a non-empty value matching no
     * key keeps the layout's background.
     */
    public void SetBackground() {

        if ((Constants.TEMPLATE != null) && (!Constants.TEMPLATE.equals(""))) {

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
    //setting color to status bar
    public void statusbarcolor() {
        // The status bar colour can only be set from API 21, with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added first.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }
    }

}
