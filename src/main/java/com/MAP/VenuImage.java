/*
 * Shows one venue image full screen, loading with Glide the URL passed in the "img" extra, and
 * sets the title and a template-based background. The back button restarts Venu_map_Activity as
 * the root of a new task and finishes this screen. The home button performs the normal back
 * action.
 */
package com.MAP;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldavel.R;
import com.utils.Constants;

public class VenuImage extends AppCompatActivity {



    @Bind(R.id.img_venu)
    ImageView Venu;
    @Bind(R.id.bless_fullimg_Rel_background)
    RelativeLayout relativeLayoutBackground;

    @Bind(R.id.tvActivityTitle)
    TextView tvActionBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venu_image);
        // Binding must follow setContentView so the views exist, and SetBackground must follow
        // binding because it uses relativeLayoutBackground.
        ButterKnife.bind(this);
        SetBackground();

        // The launching intent must carry extras; VenuAdapter supplies the map URL under "img".
        String image =getIntent().getExtras().getString("img");
        System.out.println("img in venu"+image);
        Glide.with(getApplicationContext()).load(image).into(Venu);

        tvActionBarTitle.setText("Veneu");
    }

    @OnClick(R.id.btn_back)
    @Nullable
    public void backBtnClick(){

        Intent homeint = new Intent(this,Venu_map_Activity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK together with NEW_TASK discards the current task, so the venue list starts as
        // its only activity.
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }
    @Override
    @OnClick(R.id.btn_home)
    @Nullable
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void SetBackground() {
        // A null or empty template falls back to the silver background; a non-empty value that
        // matches none of the three keys leaves the layout's own background.
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {

            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                relativeLayoutBackground.setBackgroundResource(R.drawable.silverbackground);

            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                relativeLayoutBackground.setBackgroundResource(R.drawable.gold_background);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {

                relativeLayoutBackground.setBackgroundResource(R.drawable.temp3bg);


            }
        } else {
            relativeLayoutBackground.setBackgroundResource(R.drawable.silverbackground);
        }
    }
}
