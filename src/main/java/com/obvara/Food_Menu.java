/*
 * Shows the food menu for one sub event, chosen by the "sub_evnt_id" and "event_name" intent
 * extras. onCreate compares two stored "foodMenu" preference values, updated and old. When online
 * and they differ, it copies updated into old and fetches the menu from the server. When they are
 * equal and set, it reads the local SQLite table foodmenu instead. The server path empties that
 * table, inserts each returned item and then calls displayFoodmenu, which reads the rows back into
 * the list adapter; onDestroy cancels a fetch still pending.
 */
package com.obvara;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsanor.DashboardActivity;
import com.obvara.model.FoodMenuResult;
import com.obvara.model.FoodMenuWrapper;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Food_Menu extends AppCompatActivity {
    /**
     * Reopened by each database step and shared by GetFoodMenuFromServer, insertFoodMenuInDB and
     * displayFoodmenu; insertFoodMenuInDB relies on it already being open.
     */
    SQLiteDatabase db;
    Cursor cur;
    TextView title;
    ListView list;
    RelativeLayout linearLayout_background;
    List<FoodMEnu_RowItems> rowitems;
    String[] id, menu;

    /**
     * foodId and foodName are set just before each insertFoodMenuInDB call, which reads them;
     * event_id holds the sub event id taken from the intent.
     */
    String event_id, foodId, foodName, subEventId, event_name;
    /**
     * Reused for every insert, so insertFoodMenuInDB clears it first to keep values from the
     * previous row from carrying over.
     */
    ContentValues insertvalue = new ContentValues();
    TextView txt_norecord;
    @Bind(R.id.food_border)
    LinearLayout lnr_foodmenu_border;
    String[] foodarray;
    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    /**
     * Kept in a field so onDestroy can cancel a request still in flight.
     */
    Call<FoodMenuWrapper> callGetFoodMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food__menu);
        // Must follow setContentView, or the bound views would not be found.
        ButterKnife.bind(this);

        // Must be assigned before SetBackground, which sets a drawable on it.
        linearLayout_background=(RelativeLayout)findViewById(R.id.Food_menu_background);
        SetBackground();
        Statusbarcolor();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        tvActivityTitle.setText(getString(R.string.fod_menu));

        // initialize the variables ...
        txt_norecord = (TextView) findViewById(R.id.txt_no_food_menu);
        list = (ListView) findViewById(R.id.lst_foodmenu);
        title = (TextView) findViewById(R.id.foodmenutxt_eventTitle);

        // Read without a null check, so this screen expects to be started with both extras
        // present.
        Bundle extras = getIntent().getExtras();
        event_id = extras.getString("sub_evnt_id");
        event_name = extras.getString("event_name");

        //--- set title ....
        title.setText(event_name);

        // apply customize color ....
        list_divider_color();

        // color for border line ....
        int bordercolor = Color.parseColor(Constants.COLOR_CODE);
        lnr_foodmenu_border.setBackgroundColor(bordercolor);

        SharedPreferences sharedPreferencesFoodMenu_Updated = getSharedPreferences("MyPrefsFileUpdated", MODE_PRIVATE);
        // A single space is the default, so " " means no value has been stored; the checks below
        // compare against it.
        String getval_foodMenu_updated = sharedPreferencesFoodMenu_Updated.getString("foodMenu", " ");

        SharedPreferences sharedPreferences_foodMenu = getSharedPreferences("MyPrefsFileOld", MODE_PRIVATE);
        String getval_foodMenu_old = sharedPreferences_foodMenu.getString("foodMenu", " ");

        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {

            // condition for updated shared preference and old shared preference .....
            if (getval_foodMenu_updated.equals(getval_foodMenu_old)) {

                // condition for neither shared preference having a stored value ....
                if (getval_foodMenu_updated.equals(" ") && getval_foodMenu_old.equals(" ")) {
                    // Neither value is set: nothing has been saved locally yet, so the menu must
                    // come from the server.
                    GetFoodMenuFromServer();
                } else {
                    // Shared Preference have string ....
                    db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
                    // Counts foodmenu entries in sqlite_master; a count of zero means the table
                    // was never created, so there is nothing to read.
                    Cursor cursor1 = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'foodmenu'", null);
                    int result = cursor1.getCount();
                    if (cursor1 != null) {
                        if (result <= 0) {
                            txt_norecord.setVisibility(View.VISIBLE);
                            txt_norecord.setText("No food menu ");

                        } else {
                            cursor1.close();

                            //Offline DB ......
                            displayFoodmenu();
                        }
                    }

                }
            } else {
                // Copying updated into old makes the next visit take the equal branch and read
                // from the database until updated changes again.
                SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFileOld", MODE_PRIVATE).edit();

                // updated shared preference have string ....
                editor.putString("foodMenu", getval_foodMenu_updated);
                editor.commit();
                GetFoodMenuFromServer();
            }
        } else {
            // Condition for old shared preference having no stored value ....
            if (getval_foodMenu_old.equals(" ")) {
                // Offline with nothing stored, no menu can be shown, so the screen closes after
                // the message.
                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                finish();

            } else {
                db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
                Cursor cursor1 = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'foodmenu'", null);
                int result = cursor1.getCount();
                if (cursor1 != null) {
                    if (result <= 0) {
                        txt_norecord.setVisibility(View.VISIBLE);
                        txt_norecord.setText("No food menu ");

                    } else {
                        cursor1.close();
                        displayFoodmenu();
                    }
                }

            }
        }

    }

    // Displays the food menu of this sub event from the internal database....
    public void displayFoodmenu() {
        db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
        // Creating the table if it is missing keeps the query below from failing when no fetch has
        // stored anything yet.
        db.execSQL("CREATE TABLE IF NOT EXISTS foodmenu (id VARCHAR2,sub_event_id VARCHAR2,foodmenu_master_e_id VARCHAR2,food_name VARCHAR2);");
        // Only rows of the current master event are read; the loop below narrows them further by
        // id.
        cur = db.rawQuery("SELECT * FROM foodmenu WHERE foodmenu_master_e_id=?",
                new String[]{String.valueOf(Constants.MASTER_EVENT_ID)});

        int k = 0;

        // Sized to the row count, so zero matching rows goes straight to the no-record message.
        foodarray = new String[cur.getCount()];
        if (foodarray.length > 0) {
            if (cur != null) {
                if (cur.moveToFirst()) {
                    // The row list is created only when the cursor has a first row.
                    rowitems = new ArrayList<FoodMEnu_RowItems>();  // for list view ...
                }

                do {
                    String eventid = cur.getString(cur.getColumnIndex("id"));
                    if (eventid != null)  // check id value is not equal to null ....
                    {
                        // A row is listed only when its id column equals event_id; for example,
                        // with event_id "7", a row whose id is "3" is skipped.
                        if (event_id.equals(eventid))  // check due event listing id and filter id is equal .....
                        {
                            foodarray[k] = cur.getString(cur.getColumnIndex("food_name"));

                            FoodMEnu_RowItems item = new FoodMEnu_RowItems(cur.getString(cur.getColumnIndex("food_name")));
                            item.setFoodname(cur.getString(cur.getColumnIndex("food_name")));

                            rowitems.add(item);
                        }
                    }
                } while (cur.moveToNext());

            } else {
                txt_norecord.setVisibility(View.VISIBLE);
                txt_norecord.setText("No food menu ");
            }

            if (foodarray != null) {
                db.close();
                // The adapter renders each FoodMEnu_RowItems with the food_menu_row layout.
                FoodMenu_Adapter adapter = new FoodMenu_Adapter(this,
                        R.layout.food_menu_row, rowitems);
                list.setAdapter(adapter);

            } else {
                txt_norecord.setVisibility(View.VISIBLE);
                txt_norecord.setText("No food menu ");
            }

        } else {
            txt_norecord.setVisibility(View.VISIBLE);
            txt_norecord.setText("No food menu ");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fetch still running has no screen left to show its dialog or menu on.
        if (callGetFoodMenu != null) {
            // Under Retrofit, cancelling delivers onFailure with isCanceled true, which returns
            // without a toast.
            callGetFoodMenu.cancel();
        }
    }


    void GetFoodMenuFromServer() {

        // The request asks only by master event id; the sub event match is applied later, in
        // displayFoodmenu.
        callGetFoodMenu = ApiManager.getService().getFoodMenu(Constants.MASTER_EVENT_ID);

        callGetFoodMenu.enqueue(new Callback<FoodMenuWrapper>() {
            // Held by this callback so onResponse can dismiss the dialog it shows on every exit
            // path.
            ProgressDialog ringProgressDialog;

            @Override
            public void onResponse(Call<FoodMenuWrapper> call, Response<FoodMenuWrapper> response) {
                ringProgressDialog = ProgressDialog.show(Food_Menu.this, "Please wait ...", "Loading Data ...", true);
                ringProgressDialog.show();

                FoodMenuWrapper foodMenuWrapper = response.body();
                // An HTTP error status gives no body; it is reported as a failed call is.
                if (foodMenuWrapper == null) {
                    ringProgressDialog.dismiss();
                    onFailure(call, null);
                    return;
                }
                String status = foodMenuWrapper.getStatus();

                // Status "1" carries items to store; "0" shows the no-record message; any other
                // status leaves the list unchanged and only closes the dialog.
                if (status.equals("1")) {
                    System.out.println("food status" + status);

                    db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
                    db.execSQL("CREATE TABLE IF NOT EXISTS foodmenu(id VARCHAR2,sub_event_id VARCHAR2,foodmenu_master_e_id VARCHAR2,food_name VARCHAR2);");

                    int size = foodMenuWrapper.getResult().size();


                    List<FoodMenuResult> foodmenulist = new ArrayList<FoodMenuResult>(size);
                    foodmenulist = foodMenuWrapper.getResult();

                    id = menu = new String[size];


                    //------ Database start ...........
                    db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
                    db.execSQL("CREATE TABLE IF NOT EXISTS foodmenu (id VARCHAR2,sub_event_id VARCHAR2,foodmenu_master_e_id VARCHAR2,food_name VARCHAR2);");
                    cur = db.rawQuery("SELECT * FROM foodmenu WHERE foodmenu_master_e_id=?",
                            new String[]{String.valueOf(Constants.MASTER_EVENT_ID)});
                    // Every row is deleted, not only this event's, so afterwards the table holds
                    // just this response.
                    db.execSQL("DELETE FROM foodmenu");


                    for (int i = 0; i < size; i++) {

                        foodId = foodmenulist.get(i).getId();
                        foodName = foodmenulist.get(i).getMenu();


                        // insertFoodMenuInDB reads foodId, foodName and event_id from fields and
                        // writes through db, so these must be set and db open before each call.
                        subEventId = event_id;
                        insertFoodMenuInDB();

                    }
                    // Closed once after all inserts; displayFoodmenu reopens the database itself.
                    db.close();

                    //--- display the stored food menu from database ....
                    displayFoodmenu();

                } else if (status.equals("0")) {
                    txt_norecord.setVisibility(View.VISIBLE);
                    txt_norecord.setText("No food menu ");

                }

                ringProgressDialog.dismiss();
            }


            @Override
            public void onFailure(Call<FoodMenuWrapper> call, Throwable t) {
                // Cancelled in onDestroy: the user has left, so nothing is reported.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });

    }

    void insertFoodMenuInDB() {

        insertvalue.clear();
        insertvalue.put("id", foodId);
        insertvalue.put("food_name", foodName);
        insertvalue.put("sub_event_id", event_id);
        // Stores the master event id, the column displayFoodmenu filters on.
        insertvalue.put("foodmenu_master_e_id", Constants.MASTER_EVENT_ID);

        db.insert("foodmenu", null, insertvalue);


    }


    @Override
    @Nullable
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        // The slide animation replaces the default transition when leaving this screen.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slidefromleft,
                R.anim.slidetoright);

    }

    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {
        Intent homeint = new Intent(this, DashboardActivity.class);
        // CLEAR_TASK with NEW_TASK starts the dashboard in a fresh task, dropping this screen and
        // any others under it from the back stack.
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        this.overridePendingTransition(R.anim.slidefromleft,
                R.anim.slidetoright);
        finish();
    }
    public  void SetBackground()
    {

        // An unset or empty template and TEMPLATE1 both get the silver background; any value
        // matching none of the three keys leaves the layout's own background.
        if (Constants.TEMPLATE!=null && !Constants.TEMPLATE.equals(""))
        {
            if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1))
            {
                linearLayout_background.setBackgroundResource(R.drawable.silverbackground);

            }

            else  if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2))
            {
                linearLayout_background.setBackgroundResource(R.drawable.gold_background);

            }
            else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3))
            {

                linearLayout_background.setBackgroundResource(R.drawable.temp3bg);
            }
        }
        else
        {

            linearLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }
    }
    public void Statusbarcolor() {
        // Status bar color ....
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Constants.COLOR_CODE must be a string Color.parseColor accepts, or it throws
            // IllegalArgumentException; the toolbar, border and divider depend on it too.
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }

    }
    public void list_divider_color()
    {
        int mydivcolor = Color.parseColor(Constants.COLOR_CODE);
        list.setDivider(new ColorDrawable( mydivcolor));
        // A height of 1 pixel keeps the colored divider a thin line.
        list.setDividerHeight(1);



    }
}
