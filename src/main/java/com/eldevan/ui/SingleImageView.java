/*
 * Shows a swipeable pager of images whose URLs and starting index come from the launching intent's
 * img_urls and item_position extras. The toolbar and status bar are coloured from COLOR_CODE, and
 * TEMPLATE picks the background. Butter Knife binds the title and background layout and routes the
 * back and home buttons to onBackPressed and homeBtnClick.
 */
package com.eldevan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsanor.DashboardActivity;
import com.eldevan.adapter.ImageAdapter;
import com.peldavel.R;
import com.utils.Constants;

public class SingleImageView extends AppCompatActivity {

    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;

    @Bind(R.id.single_image_view_background)
    LinearLayout linearLayoutBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image_view);
        ButterKnife.bind(SingleImageView.this);
        tvActivityTitle.setText(getString(R.string.family_nformation));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));

        // SetBackground uses linearLayoutBackground, so it must follow ButterKnife.bind.
        SetBackground();
        Statusbarcolor();

        String[] img_urls = getIntent().getStringArrayExtra("img_urls");
        // A missing item_position opens the first page, index 0.
        int item_pos = getIntent().getIntExtra("item_position", 0);

        ViewPager pager =
                (ViewPager)findViewById(R.id.imagesPager);
        ImageAdapter imageAdapter = new ImageAdapter( this, img_urls);
        pager.setAdapter(imageAdapter);
        // Called after setAdapter so the requested page exists in the pager.
        pager.setCurrentItem(item_pos);
    }

    @Override
    @Nullable
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        // Both the back key and btn_back end here; no custom exit animation is set on this screen.
        super.onBackPressed();
    }

    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {
        // Clears the whole task so the dashboard becomes its only activity, then finishes this
        // screen.
        Intent homeint = new Intent(SingleImageView.this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }

    /**
     * A null or empty template uses the silver background; a template matching none of the three
     * keys keeps the layout's own background.
     */
    public void SetBackground(){
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)){
                linearLayoutBackground.setBackgroundResource(R.drawable.silverbackground);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)){
                linearLayoutBackground.setBackgroundResource(R.drawable.gold_background);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)){
                linearLayoutBackground.setBackgroundResource(R.drawable.temp3bg);
            }
        }else{
            linearLayoutBackground.setBackgroundResource(R.drawable.silverbackground);
        }
    }

    public void Statusbarcolor() {
        // setStatusBarColor exists only from API 21; COLOR_CODE must be a form Color.parseColor
        // accepts, or it throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }
    }
}
