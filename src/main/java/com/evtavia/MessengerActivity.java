/*
 * Shows the chat page in a WebView. onCreate reads the user id from the local user_details table.
 * It then loads the chat page with that id as a query parameter, but only when the network is
 * available. JavaScript and DOM storage are turned on so the page can run scripts and use web
 * storage.
 */
package com.evtavia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.peldavel.R;
import com.utils.NetworkUtils;

public class MessengerActivity extends AppCompatActivity {

    WebView webview;
    String user_id;
    SQLiteDatabase db;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messenger);
        webview = (WebView) findViewById(R.id.wv_messenger);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);

            // Must run before the load, because user_id is read only by the URL built below. If
            // user_details has no rows, user_id stays null and the URL ends in "id=null".
            findU_ID();

        // With no network nothing is loaded, and the WebView stays empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webview.loadUrl("http://app-host.example/app/chat/index.php?id=" + user_id);
        }
    }

    // Reads the stored user id; the last row of user_details wins
    public void findU_ID() {
        db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from user_details", null);

        if (c != null) {

            // moveToFirst returns false on an empty result, so user_id keeps its earlier value.
            if (c.moveToFirst()) {

                do {
                    user_id = c.getString(c.getColumnIndex("id"));
                } while (c.moveToNext());

            }

        }
    }
}
