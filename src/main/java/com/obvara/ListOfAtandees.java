/*
 * Shows the attendees of one sub-event, read either from a local SQLite cache or from the API.
 * onCreate checks the network state and compares the saved "attendees" values in two preference
 * files to choose between GetListOfAttendees and displayAttendees. The fetch path clears the table
 * in createListofAttendeesDB, writes one row per result through insertInDB and then calls
 * displayAttendees. These steps share the db handle and the ID/ATTENDEES_NAME/RELATION fields, so
 * createListofAttendeesDB must leave db open before any insertInDB call.
 */
package com.obvara;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsanor.DashboardActivity;
import com.obvara.model.ListOfAttendeesResult;
import com.obvara.model.ListOfAttendeesWrapper;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the attendees for one event. Rows are cached in the SQLite table list_of_attendees in
 * peldavel.db. The API is called again when the "attendees" value in MyPrefsFileUpdated differs
 * from the one in MyPrefsFileOld.
 */
public class ListOfAtandees extends AppCompatActivity{
    ListOfAttendees_Adapter adapter;
    List<List_Of_Attendees_Rowitem> rowitems;
    /**
     * event_id holds the "sub_evnt_id" extra; ID, ATTENDEES_NAME and RELATION carry one API result
     * at a time from the loop in onResponse into insertInDB.
     */
    String event_id,event_name,ID,ATTENDEES_NAME,RELATION;
    ListView lst,list;
    /**
     * A single handle that each method reopens and closes; whichever method assigned it last owns
     * it.
     */
    SQLiteDatabase db;
    String name[];
    String relation[];
    String []id;
    Call<ListOfAttendeesWrapper> calllistOfAttendees;
    /**
     * Reused for every insert and cleared at the start of each insertInDB call.
     */
    ContentValues insertvalue = new ContentValues();
    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    LinearLayout linearLayout_background;
    Cursor curdata,cur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_atandees);
        ButterKnife.bind(this);

        //Setting Background
        linearLayout_background=(LinearLayout)findViewById(R.id.list_of_attendees_background);
        // Runs after linearLayout_background is looked up, because SetBackground reads that field.
        SetBackground();

        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        // Color.parseColor throws IllegalArgumentException if Constants.COLOR_CODE is not a valid
        // colour string.
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        Statusbarcolor();
        tvActivityTitle.setText(getString(R.string.attendees));

        TextView title=(TextView)findViewById(R.id.listofAttendees_heading);

        Bundle bundle=getIntent().getExtras();
        event_id=bundle.getString("sub_evnt_id");
        event_name=bundle.getString("event_name");

        title.setText(event_name);

        String getval_attendees_updated ="";
        SharedPreferences getShared_updated=getSharedPreferences("MyPrefsFileUpdated", MODE_PRIVATE);
        // The default " " (a single space) means the value was never saved; the branches below
        // test for it.
        getval_attendees_updated =getShared_updated.getString("attendees", " ");

        String getval_attendees_old ="";
        SharedPreferences getShared_old=getSharedPreferences("MyPrefsFileOld",MODE_PRIVATE);
        getval_attendees_old =getShared_old.getString("attendees", " ");

        // Online with equal values: fetch if both are unset; otherwise use the cache if the table
        // exists, else fetch. Online with different values: copy the new value, then fetch.
        // Offline: finish if old is unset, otherwise show the cache or "No record found".
        if(NetworkUtils.isNetworkAvailable(getApplicationContext()))
        {
            if (getval_attendees_updated.equals(getval_attendees_old))
            {
                if ((getval_attendees_updated.equals(" ")) && (getval_attendees_old.equals(" ")))

                {
                    //API call
                    GetListOfAttendees();
                }
                else
                {
                    db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
                    // Looks up the table's name in sqlite_master; a count of 0 means
                    // list_of_attendees has never been created.
                    Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + "list_of_attendees" + "'", null);
                    int tableCount = cursor.getCount();
                    if (cursor != null) {

                        if (tableCount <= 0) {
                            GetListOfAttendees();
                        }
                        else {
                            cursor.close();
                            displayAttendees();
                        }
                    }
                }

            }
            else {
                 //updating shared pref
                SharedPreferences.Editor editor=getSharedPreferences("MyPrefsFileOld", MODE_PRIVATE).edit();
                // Copying the value into the old prefs makes the two match on the next launch, so
                // that launch can use the cache; commit writes synchronously.
                editor.putString("attendees",getval_attendees_updated);
                editor.commit();
                //calling attendees api
                GetListOfAttendees();
            }
        }
        else
        {
            if(getval_attendees_old.equals(" "))
            {
                Toast.makeText(getApplicationContext(),"Please Check Internet Connection",Toast.LENGTH_LONG).show();
                // With no network and no recorded fetch there is nothing to show, so the screen
                // closes.
                finish();
            }
            else
            {
                db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
                Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + "list_of_attendees" + "'", null);
                int tableCount = cursor.getCount();
                if (cursor != null) {

                    if (tableCount <= 0) {

                        Toast.makeText(getApplicationContext(),"No record found",Toast.LENGTH_LONG).show();

                    }
                    else
                    {
                        cursor.close();
                        displayAttendees();
                    }
                }
            }
        }
    }

    /**
     * Reopens the database and creates the table if it is missing, so the SELECT cannot fail on a
     * first run. It reads every row and keeps those whose id column equals event_id, then gives
     * them to the list.
     */
    public void displayAttendees()
    {
        db=openOrCreateDatabase("peldavel.db", MODE_PRIVATE,null);
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + "list_of_attendees"
                + "(id VARCHAR2,sub_event_id VARCHAR2,attendees_name VARCHAR2,relation VARCHAR2);");

        // Reads the rows of all sub-events; filtering happens in the loop below.
        curdata=db.rawQuery("SELECT * FROM list_of_attendees",null);

        if (curdata !=null)
        {
            // False only when the table is empty. If rows exist but none match, the list is set
            // with zero items and no toast appears.
            if(curdata.moveToFirst())
            {
                rowitems=new ArrayList<List_Of_Attendees_Rowitem>();
                do
                {

                    String eventid=curdata.getString(curdata.getColumnIndex("id"));
                    if((eventid!=null) && (event_id.equals(eventid)))
                    {
                        List_Of_Attendees_Rowitem item = new List_Of_Attendees_Rowitem(
                                curdata.getString(curdata.getColumnIndex("attendees_name")),
                                curdata.getString(curdata.getColumnIndex("relation")));

                        item.setName(curdata.getString(curdata.getColumnIndex("attendees_name")));
                        item.setRelation (curdata.getString(curdata.getColumnIndex("relation")));

                        if (rowitems != null) {
                            rowitems.add(item);
                        }
                    }
                } while (curdata.moveToNext());


                list=(ListView)findViewById(R.id.lst_listof_atandees);
                // The values are copied into row items first, so the adapter does not need the
                // database after the close below.
                ListOfAttendees_Adapter adapter=new ListOfAttendees_Adapter(ListOfAtandees.this,R.layout.list_of_atandees_row,
                        rowitems);
                list.setAdapter(adapter);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"No Records Found",Toast.LENGTH_LONG).show();
            }
        }
        else{
            Toast.makeText(getApplicationContext(),"No Records Found",Toast.LENGTH_LONG).show();
        }

        // Closes the handle this method opened; the fetch path closed its own handle before
        // calling here.
        db.close();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Clears every row, for all sub-events, then reopens the database and leaves db open for
     * insertInDB. The caller must close it, as onResponse does after the loop.
     */
    void createListofAttendeesDB()
    {
        db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "list_of_attendees" + " (id VARCHAR2"
                + "," + "sub_event_id VARCHAR2" + ","
                +"attendees_name VARCHAR2"+","+"relation VARCHAR2"+");");
        // A null where clause deletes all rows, so the cache holds only the most recent fetch.
        db.delete("list_of_attendees",null,null);
        db.close();
        db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "list_of_attendees" + " (id VARCHAR2"
                + "," + "sub_event_id VARCHAR2" + ","
                +"attendees_name VARCHAR2"+","+"relation VARCHAR2"+");");
        cur=db.rawQuery("SELECT * FROM list_of_attendees", null);
    }
    /**
     * Requires db to be open from createListofAttendeesDB and ID/ATTENDEES_NAME/RELATION to be
     * set. It writes one row and tags it with event_id as sub_event_id.
     */
    void insertInDB()
    {
        insertvalue.clear();
        insertvalue.put("id",ID);
        insertvalue.put("sub_event_id", event_id);
        insertvalue.put("attendees_name", ATTENDEES_NAME);
        insertvalue.put("relation",RELATION);

        db.insert("list_of_attendees", null, insertvalue);
    }
    void GetListOfAttendees()
    {
        // The request uses Constants.MASTER_EVENT_ID rather than event_id; each returned row is
        // still stored with this screen's event_id as sub_event_id.
        calllistOfAttendees= ApiManager.getService().getListOfAttendees(Constants.MASTER_EVENT_ID);

        // enqueue runs the request in the background; on Android, Retrofit delivers the callbacks
        // on the main thread, so they can update the UI.
        calllistOfAttendees.enqueue(new Callback<ListOfAttendeesWrapper>() {
            @Override
            public void onResponse(Call<ListOfAttendeesWrapper> call, Response<ListOfAttendeesWrapper> response) {

                ListOfAttendeesWrapper listOfAttendeesWrapper = response.body();
                // An HTTP error status gives no body; it is reported as a failed call is.
                if (listOfAttendeesWrapper == null) {
                    onFailure(call, null);
                    return;
                }
                // Any status other than "1" does nothing: the old rows stay, and no list or toast
                // is shown.
                if (listOfAttendeesWrapper.getStatus().equals("1"))
                {
                    createListofAttendeesDB();
                    List<ListOfAttendeesResult> listattendees = new ArrayList<ListOfAttendeesResult>();
                    listattendees = listOfAttendeesWrapper.getResult();

                    // Example: a result with 3 entries gives 3 inserts, each reading the shared
                    // fields that were just set.
                    for(int i=0;i<listattendees.size();i++)
                    {
                        ID=listattendees.get(i).getId();
                        ATTENDEES_NAME=listattendees.get(i).getName();
                        RELATION=listattendees.get(i).getRelation();

                        insertInDB();
                    }
                    // Closes the handle opened by createListofAttendeesDB before displayAttendees
                    // opens its own.
                    db.close();
                    displayAttendees();
                }
            }

            @Override
            public void onFailure(Call<ListOfAttendeesWrapper> call, Throwable t) {

                // Also reached from onResponse with a null Throwable when the body is missing; the
                // cached rows are not shown in that case.
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();

            }
        });
    }

    @OnClick(R.id.btn_back)
    @Nullable
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {
        // CLEAR_TASK with NEW_TASK empties the current task, so the dashboard becomes its only
        // activity.
        Intent homeint = new Intent(ListOfAtandees.this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();

    }

    /**
     * Chooses a background from Constants.TEMPLATE. A null or empty value gets the silver default;
     * an unmatched non-empty value leaves the layout's own background.
     */
    public void SetBackground() {

        if ((Constants.TEMPLATE != null) && (!Constants.TEMPLATE.equals(""))) {

            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                linearLayout_background.setBackgroundResource(R.drawable.silverbackground);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                linearLayout_background.setBackgroundResource(R.drawable.gold_background);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                linearLayout_background.setBackgroundResource(R.drawable.temp3bg);
            }
        } else {
            linearLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }
    }

    //setting color to status bar
    public void Statusbarcolor() {
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for the colour to take effect.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }
    }
}
