package com.obvara;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Fallback of MapsActivity when Google Maps is not installed: hands the event position
 * (extras evnt_lat, evnt_lng) to any maps application as a geo: link, then closes.
 */
public class MAPACTIVITYNEW extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        String lat = bundle.getString("evnt_lat");
        String lng = bundle.getString("evnt_lng");
        // For example "geo:0,0?q=12.97,77.59(Where the event is at)" puts a labelled pin there.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=" + lat + "," + lng + "(Where the event is at)"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a maps application", Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
