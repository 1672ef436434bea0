/*
 * Shows a six-second splash screen for the current event, then moves on to DashboardActivity.
 * onCreate binds the views, colours the status bar and picks a background from the theme in
 * Constants. It then reads the event's names and god texts from the local peldavel.db row whose id
 * is Constants.MASTER_EVENT_ID, colours and fills the text views, and starts a background thread
 * that waits and then opens the dashboard. The phone number received in the "phone" extra is
 * handed on to the dashboard.
 */
package com.Bridato;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telsanor.DashboardActivity;
import com.peldavel.R;
import com.utils.Constants;

public class Event_splash_screen extends AppCompatActivity {
    SQLiteDatabase db;

    @Bind(R.id.rel_event_splashscreen)
    RelativeLayout relativeLayout_background;

    @Bind(R.id.txt_groomname)
    TextView GroomName;
    @Bind(R.id.txt_bridename)
    TextView BrideName;
    @Bind(R.id.txt_groom_parent)
    TextView GroomParent;
    @Bind(R.id.txt_bride_parent)
    TextView BrideParent;
    @Bind(R.id.god1)
    TextView txtgod1;
    @Bind(R.id.god2)
    TextView txtgod2;
    @Bind(R.id.god3)
    TextView txtgod3;
    /**
     * GetbridegroomName fills these from the database row, but only the names, parents and god
     * texts are shown; phoneNumber comes from the intent instead.
     */
    String phoneNumber, splashscreen, bridename, brideparent,
            groomname, groomparent, address, god1, god2, god3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_splash_screen2);

        // Binding must come before SetBackground and the colouring below, because they use
        // relativeLayout_background and the god text views.
        ButterKnife.bind(this);
        Statusbarcolor();
        SetBackground();

        if (getIntent().getExtras() != null) {
            //object in bndle
            phoneNumber = (String) getIntent().getExtras().get("phone");
        }
        // This must run before the setText calls below, because those calls show the fields it
        // fills.
        GetbridegroomName();

        //Set god text colors according to theme
        if (Constants.TEMPLATE != null) {
            // Template 3 gets a fixed dark red for the god texts, and any other template takes the
            // theme colour from Constants.COLOR_CODE. When no template is set at all, the same
            // fixed red is used.
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                txtgod1.setTextColor(Color.parseColor("#9F1127"));
                txtgod2.setTextColor(Color.parseColor("#9F1127"));
                txtgod3.setTextColor(Color.parseColor("#9F1127"));
            }else {
                //To change text color
                int mycol = Color.parseColor(Constants.COLOR_CODE);

                txtgod1.setTextColor(mycol);
                txtgod2.setTextColor(mycol);
                txtgod3.setTextColor(mycol);
            }
        } else {

            txtgod1.setTextColor(Color.parseColor("#9F1127"));
            txtgod2.setTextColor(Color.parseColor("#9F1127"));
            txtgod3.setTextColor(Color.parseColor("#9F1127"));

        }

        //bind data with to text views
        GroomName.setText(groomname);
        BrideName.setText(bridename);
        GroomParent.setText(groomparent);
        BrideParent.setText(brideparent);
        txtgod1.setText(god1);
        txtgod2.setText(god2);
        txtgod3.setText(god3);

        //Thread to show splash screen for 6 secs
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(6000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // This sits in finally, so the dashboard opens even if the sleep is
                    // interrupted.
                    Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                    intent.putExtra("phone", phoneNumber);
                    // Combined with NEW_TASK, CLEAR_TASK clears the existing task, so the
                    // dashboard becomes its root and Back does not return to this splash.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        };
        thread.start();
    }

    public void GetbridegroomName() {
        // Opens the app's private peldavel.db, creating it if absent. The query binds the event id
        // as a parameter instead of splicing it into the SQL.
        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        String search_query = "SELECT * FROM master_event_ids WHERE id=?";
        Cursor c = db.rawQuery(search_query, new String[]{String.valueOf(Constants.MASTER_EVENT_ID)});

        // Every matching row is read in turn, so with several rows the last one's values remain.
        // With no rows, the fields keep their earlier values, which are null on a first create.
        if (c != null && c.moveToFirst()) {
            do {
                //assing values
                splashscreen = c.getString(c.getColumnIndex("splash"));
                bridename = c.getString(c.getColumnIndex("bride"));
                brideparent = c.getString(c.getColumnIndex("brideparent"));
                groomname = c.getString(c.getColumnIndex("groom"));
                groomparent = c.getString(c.getColumnIndex("groomparent"));
                address = c.getString(c.getColumnIndex("location"));
                god1 = c.getString(c.getColumnIndex("god1"));
                god2 = c.getString(c.getColumnIndex("god2"));
                god3 = c.getString(c.getColumnIndex("god3"));

            } while (c.moveToNext());
        }

        c.close();
        db.close();
    }


    //change status bar color
    public void Statusbarcolor() {
        // Change status bar color to app theme color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop onward, hence the version check; on
            // older versions the status bar is left unchanged.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }
    }


    //Set Background according to theme
    public void SetBackground() {

        // Templates 1, 2 and 3 map to the silver, gold and template-3 backgrounds. An unknown
        // non-empty template leaves the layout's own background, and a null or empty template
        // falls back to silver.
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {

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

}
