package com.socialwall;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.database.DataProviderContract;
import com.peldavel.R;
import com.utils.Constants;

/**
 * Shows the social wall page of a sub-event in a WebView: the social_wall_url that events_list
 * holds for it. Callers (EventDetails, Upcoming_Event_details) pass the sub-event's id as the
 * extra "sub_event_id".
 */
public class SocialWallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_wall);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));

        WebView webView = (WebView) findViewById(R.id.wv_social_wall);
        // Links followed on the wall open in this WebView, not in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        Cursor cursor = getContentResolver().query(DataProviderContract.CONTENT_URI_TABLE_EVENTS,
                new String[]{DataProviderContract.EVENTS_SOCIAL_WALL_URL_COLUMN},
                DataProviderContract.EVENTS_ID_COLUMN + "=?",
                new String[]{getIntent().getStringExtra("sub_event_id")}, null);
        if (cursor.moveToFirst()) {
            webView.loadUrl(cursor.getString(0));
        }
        cursor.close();
    }
}
