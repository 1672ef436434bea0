/*
 * Shows a tooltip screen and then hands off to the launch screen. onCreate reads the user id and
 * phone from the local user_details table. A "phone" intent extra read afterwards replaces the
 * stored phone. A background thread then sleeps seven seconds, starts LaunchScreenActivity with
 * both values as extras, and finishes this activity.
 */
package com.peldavel;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.DrateVia.LaunchScreenActivity;

public class Tooltip_activity extends AppCompatActivity {
    SQLiteDatabase db;

    String u_id;
    String phone;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tooltip_text);
        // Runs before the extras are read, so an intent "phone" extra overrides the stored one. If
        // the extras exist but lack that key, Bundle.get returns null and phone becomes null.
        find_U_ID_Phone();
        if (getIntent().getExtras() != null) {
            phone = (String) getIntent().getExtras().get("phone");
        }
        // Shows the tooltip for seven seconds, then opens the launch screen
        Thread threadtime = new Thread(){
            @Override
            public void run() {
                super.run();
                try
                {
                    sleep(7000);
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }

                finally

                {
                    // This sits in finally, so the hand-off happens even when the sleep is
                    // interrupted.
                    Intent intent = new Intent(getApplicationContext(),LaunchScreenActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("user_id", u_id);
                    startActivity(intent);
                    finish();
                }
            }
        };
        threadtime.start();
    }


    public void find_U_ID_Phone() {
        db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from user_details", null);

        if (c != null) {

            if (c.moveToFirst()) {

                // Each row overwrites both values, so the last row's id and phone are kept.
                do {
                    u_id = c.getString(c.getColumnIndex("id"));
                    phone = c.getString(c.getColumnIndex("phone"));
                } while (c.moveToNext());

            }

        }


        db.close();
    }
}
