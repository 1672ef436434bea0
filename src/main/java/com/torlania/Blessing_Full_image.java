/*
 * Shows one blessing photo full screen, loaded with Glide from the address passed in the
 * "blessing_img" extra by BlessingAdapter. onCreate applies the template background and toolbar
 * color, binds the title, then loads the image. The back button restarts the Blessing list, while
 * the home button and the system back key just leave this screen.
 */
package com.torlania;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldavel.R;
import com.utils.Constants;

public class Blessing_Full_image extends Activity {

    RelativeLayout relativeLayout_background;
    @Bind(R.id.tvActivityTitle)
    TextView tvActionBarTitle;
    //UI variables
    ImageView img_blessing;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blessing__full_image);

        img_blessing = (ImageView) findViewById(R.id.img_blessing);

        //get relative layout id
        relativeLayout_background = (RelativeLayout) findViewById(R.id.bless_fullimg_Rel_background);

        SetBackground();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        // Must come before the setText below, because tvActionBarTitle is null until the binder
        // runs.
        ButterKnife.bind(this);
        tvActionBarTitle.setText("Blessing");

        // The adapter's click listener always puts this extra; a launch without any extras would
        // make getExtras return null here.
        String image = getIntent().getExtras().getString("blessing_img");

        Glide.with(getApplicationContext()).load(image).into(img_blessing);


    }
    //get background template
    public void SetBackground()
    {
        // Same rules as in Blessing: a null or empty TEMPLATE gives silver, and an unmatched
        // non-empty key sets no background.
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
    @Nullable
    @OnClick(R.id.btn_back)
    public void backBtnClick() {
        // Starts Blessing in a cleared task, so it runs onCreate again and refetches the list
        // rather than returning to the earlier instance.
        Intent homeint = new Intent(this,Blessing.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }
    //home button
    @Nullable
    @OnClick(R.id.btn_home)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
