/*
 * Shows the venue list for the current event. After binding views and applying the template
 * background, it asks the server for the venues of Constants.MASTER_EVENT_ID and
 * Constants.USER_ID. It fills the list through VenuAdapter when the reply has status "1". The
 * request runs asynchronously, so the list stays empty until the callback arrives, and a network
 * failure shows a toast. Constants.COLOR_CODE colours the toolbar, the list dividers and the
 * status bar. The toolbar buttons either go back or restart the dashboard as a new task.
 */
package com.MAP;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsanor.DashboardActivity;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Venu_map_Activity extends AppCompatActivity {

    VenuAdapter adapter;

    List<venu_response> venu_responseList;

    /**
     * Holds the request that GetVenuListfromServer starts.
     */
    Call<venu_wrapper> venu_wrapperCall;

    @Bind(R.id.list_venu)
    ListView Venu_list;
    @Bind(R.id.rel_venu_background)
    RelativeLayout VenuBackground;
    @Bind(R.id.tvActivityTitle)
    TextView Title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venu_map_);

        // Binding must come after setContentView and before SetBackground, the title text and
        // list_divider_color, which all use the bound fields.
        ButterKnife.bind(this);
        SetBackground();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Color.parseColor throws IllegalArgumentException if COLOR_CODE is not a colour string
        // such as #RRGGBB, so this constant must be set before this screen opens.
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));

        Title.setText("Venue");
        GetVenuListfromServer();

        list_divider_color();


        statusbarcolor();

    }

    public void GetVenuListfromServer(){



        venu_wrapperCall = ApiManager.getService().getVenu(Constants.MASTER_EVENT_ID,Constants.USER_ID);


        // enqueue returns at once; Retrofit calls onResponse or onFailure later on the main
        // thread, so the views can be updated there.
        venu_wrapperCall.enqueue(new Callback<venu_wrapper>() {
            @Override
            public void onResponse(Call<venu_wrapper> call, Response<venu_wrapper> response) {
                if(response.isSuccessful()){

                    venu_wrapper model = response.body();
                    System.out.println("Status in venuActivity"+model.getStatus());
                    // Only status "1" fills the list; any other status leaves the list as it was.
                    if (model.getStatus().equals("1")) {

                                    List<venu_response> venu_responseList = new ArrayList<>();
                            venu_responseList = model.getResult();
                            // Each successful reply builds a new adapter over the returned list,
                            // replacing any earlier one.
                            adapter = new VenuAdapter(Venu_map_Activity.this,R.layout.roe_venu, venu_responseList);
                            Venu_list.setAdapter(adapter);

                    }
                }
                else{
                    try {
                        // For HTTP error codes the error body is read and printed; reading it can
                        // fail with IOException.
                        System.out.println(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<venu_wrapper> call, Throwable t) {
                // Reached when no HTTP reply was obtained at all, such as when there is no
                // connection or the request times out.
                Toast.makeText(Venu_map_Activity.this.getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    @OnClick(R.id.btn_back)
    @Nullable
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.btn_home)
    @Nullable
    public void homeBtnClick() {
        Intent homeint = new Intent(this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }
    public void list_divider_color(){

        int mydivcolor =Color.parseColor(Constants.COLOR_CODE);
        Venu_list.setDivider(new ColorDrawable(mydivcolor));
        // Divider height is given in pixels, so the divider is three pixels at any screen density.
        Venu_list.setDividerHeight(3);
    }
    public void SetBackground() {
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {

            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                VenuBackground.setBackgroundResource(R.drawable.silverbackground);

            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                VenuBackground.setBackgroundResource(R.drawable.gold_background);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {

                VenuBackground.setBackgroundResource(R.drawable.temp3bg);


            }
        } else {
            VenuBackground.setBackgroundResource(R.drawable.silverbackground);
        }
    }
    public void statusbarcolor(){

        // colour the status bar on Lollipop and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // This flag is needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }
    }
}
