/*
 * Shows the blessings for the current master event, fetched from a web service, and lets the user
 * open a compose screen or go back to the dashboard. onCreate sets the layout, binds the title,
 * applies the template background and theme colors, builds the Retrofit client and reads the
 * user's name from the local SQLite table. It fetches from the server only when a network is
 * available. getBlessingFromserver shows a progress dialog and, when the asynchronous reply
 * arrives, either fills the list through BlessingAdapter or shows a no-record message. The names
 * loaded by findU_ID are passed to the compose screen when send is clicked.
 */
package com.torlania;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlania.model.BlessingModelResponse;
import com.torlania.model.BlessingModelWrapper;
import com.telsanor.DashboardActivity;
import com.server.ApiEndpointInterface;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Blessing extends  AppCompatActivity{

    //db variable
    SQLiteDatabase db;
    /**
     * Status string from the last server reply: "1" fills the list and "0" shows the no-record
     * text.
     */
    String status;
    //user details
    String user_id,name,lastName;
    TextView txt_no_record;

    RelativeLayout relativeLayout_background;

    Button send, back,home;

    ListView list_blessing;

    BlessingAdapter adapter;
    /**
     * Result list from the last reply, handed to BlessingAdapter when the status is "1".
     */
    List<BlessingModelResponse> blessingList;

    //retrofit
    Retrofit retrofit;

    float pixelDensity;
    int width, height,x,y;
    Animation alphaAppear,alphaDisappear;
    int hypotenuse;
    //call

    Call<BlessingModelWrapper> blessingModelWrapperCall;
    //interface
    ApiEndpointInterface myApiEndpointInterface;

    /**
     * Filled by the generated view binder, so it stays null until ButterKnife.bind runs.
     */
    @Bind(R.id.tvActivityTitle)
    TextView tvActionBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blessing);

        // Must come after setContentView, because the binder looks the title up in the inflated
        // layout, and before the tvActionBarTitle.setText call below.
        ButterKnife.bind(this);

        txt_no_record = (TextView) findViewById(R.id.txt_no_record);
        send = (Button) findViewById(R.id.btn_sendblessing);
        list_blessing = (ListView) findViewById(R.id.list_blessing);
        //get layout id
        relativeLayout_background =(RelativeLayout) findViewById(R.id.Blessing_Rel_background);

        // These need the views found just above. Color.parseColor throws if Constants.COLOR_CODE
        // is not a valid color string.
        SetBackground();
        statusbarcolor();
        list_divider_color();

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        tvActionBarTitle.setText("Blessing");

        //api call
        retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/dev/index.php/webservice/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The endpoint proxy must exist before getBlessingFromserver runs, which is why it is
        // built before the network check below.
        myApiEndpointInterface = retrofit.create(ApiEndpointInterface.class);
        //find and set user details from local db
        findU_ID();

        //animation transition
        setupWindowAnimations();

        // Passes the names found by findU_ID; if user_details had no rows, these extras are null.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), blessing_detail.class);
                i.putExtra("name", name);
                i.putExtra("lastname", lastName);

                startActivity(i);

                overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);

            }
        });


        if(NetworkUtils.isNetworkAvailable(Blessing.this)){
                getBlessingFromserver();
        }
        else {
            Toast.makeText(getBaseContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
        }

        // Runs after setupWindowAnimations, so this inflated transition replaces the three-second
        // Explode set there.
        Transition explode= TransitionInflater.from(this).inflateTransition(R.transition.explode);
        getWindow().setEnterTransition(explode);

    }

    public  void getBlessingFromserver(){
        // DashboardActivity.MASTER_EVENT_ID is read at call time, so the request uses whatever
        // event id is set then.
        blessingModelWrapperCall = myApiEndpointInterface.getBlessing(DashboardActivity.MASTER_EVENT_ID);
        final ProgressDialog progressDialog = new ProgressDialog(Blessing.this);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so the views can be updated directly.
        blessingModelWrapperCall.enqueue(new Callback<BlessingModelWrapper>() {
            @Override
            public void onResponse(Call<BlessingModelWrapper> call, Response<BlessingModelWrapper> response) {


                BlessingModelWrapper blessingModelWrapper = response.body();
                // An error status has no body; it ends the same way as a failed call.
                if (blessingModelWrapper == null) {
                    // onFailure never reads its throwable, so passing null just shows the network
                    // toast and closes the dialog.
                    onFailure(call, null);
                    return;
                }

                status = blessingModelWrapper.getStatus();
                blessingList = blessingModelWrapper.getResult();

                // Comparing from the literal side keeps a null status from throwing.
                if("1".equals(status)) {
                    adapter = new BlessingAdapter(Blessing.this, R.layout.blessing_list, blessingList);
                    list_blessing.setAdapter(adapter);
                    progressDialog.dismiss();
                    }
                else if("0".equals(status))
                {
                        txt_no_record.setVisibility(View.VISIBLE);
                        txt_no_record.setText("No record found");
                   progressDialog.dismiss();
               }
            }

            @Override
            public void onFailure(Call<BlessingModelWrapper> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Walks every row of user_details and overwrites the three fields each time, so the last row
     * wins. With no rows, the fields stay null.
     */
    public void findU_ID()
    {
        //get user id
        db = openOrCreateDatabase("peldavel.db",MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from user_details",null);
        if(c != null  && c.moveToFirst())
        {
            do {
                user_id = c.getString(c.getColumnIndex("id"));
                name = c.getString(c.getColumnIndex("first_name"));
                lastName = c.getString(c.getColumnIndex("last_name"));

            }
            while(c.moveToNext());
        }
        db.close();
    }



    //get template type
    public void SetBackground()
    {
        // A null or empty TEMPLATE falls back to the silver background. A non-empty value that
        // matches none of the three keys sets nothing, so the layout keeps its own background.
        if(Constants.TEMPLATE != null && !Constants.TEMPLATE.equals(""))
        {

            if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1))
            {

                relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
            }
            else if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2))
            {
                relativeLayout_background.setBackgroundResource(R.drawable.gold_background);
            }
            else if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3))
            {

                relativeLayout_background.setBackgroundResource(R.drawable.temp3bg);
            }
        }
        else
        {

            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }

    }

    //statusbar color change
    public void statusbarcolor() {
        // setStatusBarColor exists only from Lollipop on, and the status bar color is drawn only
        // after the system bar background flag is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            int mycol = Color.parseColor(Constants.COLOR_CODE); //Statusbar color to be set
            window.setStatusBarColor(mycol);

        }
    }

    //back button
    @Nullable
    @OnClick(R.id.btn_back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //home button
    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {
        Intent homeint = new Intent(this,DashboardActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task so the dashboard becomes its
        // root; finish then ends this screen too.
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }

    /**
     * Colors the list dividers with the theme color at one pixel high; it must run after
     * list_blessing is found.
     */
    public void list_divider_color()
    {
        int mydivcolor = Color.parseColor(Constants.COLOR_CODE);
        list_blessing.setDivider(new ColorDrawable(mydivcolor));
        list_blessing.setDividerHeight(1);

    }

    private Transition buildEnterTransition() {
        Explode enterTransition = new Explode();
        enterTransition.setDuration(3000L);
        return enterTransition;
    }

    /**
     * Installs a three-second Explode as the enter transition; onCreate later replaces it with the
     * one inflated from R.transition.explode.
     */
    private void setupWindowAnimations() {
        Transition enterTransition = buildEnterTransition();
        getWindow().setEnterTransition(enterTransition);

    }

}
