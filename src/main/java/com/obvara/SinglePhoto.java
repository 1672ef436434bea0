/*
 * Shows a swipeable pager of images whose URLs arrive in the launching intent, opened at the
 * position the caller passes. onCreate binds the views first, because SetBackground writes to the
 * bound background layout. It then tints the status bar and picks a background drawable from the
 * template setting. It also zeroes the shared uploadFlag that the photo list screens raise.
 */
package com.obvara;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eldevan.adapter.ImageAdapter;
import com.peldavel.R;
import com.utils.Constants;

public class SinglePhoto extends AppCompatActivity implements View.OnClickListener {
    ImageView imgarrow;
    Toolbar toolbar;
    @Bind(R.id.rel_single_photo)
    RelativeLayout relativeLayout_background;
    /**
     * Shared by all instances. onCreate resets it to 0, and EventPhotosdDisplay and
     * upcomingeventphotodisplay set it to 1 when they open.
     */
    static int uploadFlag=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_photo);

        ButterKnife.bind(this);
        Statusbarcolor();
        SetBackground();
        uploadFlag=0;
        // Null when the caller sends no "imageurl" extra; the array goes to ImageAdapter as
        // received.
        String[] img_urls = getIntent().getStringArrayExtra("imageurl");
        // With no "item_position" extra the pager opens on the first page, index 0.
        int item_pos=getIntent().getIntExtra("item_position",0);
        ViewPager pager=(ViewPager)findViewById(R.id.imagesPager);
        ImageAdapter imageAdapter=new ImageAdapter(this, img_urls);
        pager.setAdapter(imageAdapter);
        pager.setCurrentItem(item_pos);
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * The status bar colour call exists only from Lollipop (API 21), so older devices keep the
     * default bar.
     */
    public  void Statusbarcolor(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol= Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }
    }
    public void SetBackground()
    {
        // A null or empty template falls back to the silver background. A non-empty value that
        // matches none of the three keys leaves the layout's own background in place.
        if(Constants.TEMPLATE!=null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                relativeLayout_background.setBackgroundResource(R.drawable.gold_background);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                relativeLayout_background.setBackgroundResource(R.drawable.temp3bg);
            }
        }
        else
        {
            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }
    }
}
