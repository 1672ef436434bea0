/*
 * Shows one news entry. onCreate binds the layout, applies the template background, and colours
 * the toolbar and status bar with Constants.COLOR_CODE. It then fills the title, description and
 * date from the launching intent's extras and hides each view whose value is empty. The back
 * button returns with a slide animation, and the home button replaces the whole task with
 * DashboardActivity.
 */
package com.News;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsanor.DashboardActivity;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.TypefaceCache;

public class News_Detail extends AppCompatActivity {

    @Bind(R.id.tvActivityTitle)
    TextView tvActionBarTitle;

    TextView Title,Time,Date,Description,Place,Time1,Date1,Place1,Description1;
    String title,place,date,time,longDesc;

    @Bind(R.id.lnr_news_detail)
    LinearLayout linearLayoutBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news__detail);
        ButterKnife.bind(this);

        // This call must come after ButterKnife.bind, since it writes to linearLayoutBackground,
        // which bind assigns.
        SetBackground();
        Title=(TextView)findViewById(R.id.EventListDetail_txttitle);
        Description=(TextView)findViewById(R.id.EventListDetail_txtDescription);
        Date=(TextView)findViewById(R.id.EventListDetail_txtDate);

        Statusbarcolor();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        tvActionBarTitle.setText("News Detail");

        // Roboto Light is set on the description and date only; the title keeps the typeface from
        // the layout.
        Typeface type = TypefaceCache.get(getApplicationContext().getAssets(), "fonts/Roboto-Light.ttf");
        Description.setTypeface(type);
        Date.setTypeface(type);

        // The keys title, desc and date are the ones News_List puts on its intent. Without extras,
        // the three strings stay null.
        Bundle bd= getIntent().getExtras();
        if(bd!=null)
        {
            title=bd.getString("title");
            System.out.println("title"+title);
            longDesc=bd.getString("desc");
            date=bd.getString("date");

        }

        // The title is hidden when it is missing or empty; the description and date are hidden
        // only when they are empty strings.
        if (title==null||title.equals("")){
            Title.setVisibility(View.GONE);
        }
        if (longDesc.equals("")){
            Description.setVisibility(View.GONE);

        }
        if (date.equals("")){
            Date.setVisibility(View.GONE);
            if (Date1 != null) {
                Date1.setVisibility(View.GONE);
            }
        }
        Title.setText(title);
        Description.setText(longDesc);
        Date.setText(date);



    }

    /**
     * Runs both for the system back key and for btn_back, which the binder routes here. The
     * transition override comes after super.onBackPressed so that the closing animation slides in
     * from the left.
     */
    @Nullable
    @OnClick(R.id.btn_back)
    @Override
    public void onBackPressed() {


        super.onBackPressed();



        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);


    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the current task before DashboardActivity starts
     * as its new root, so pressing back from the dashboard does not return here.
     */
    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick(){
        Intent homeint=new Intent(News_Detail.this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
        finish();
    }

    public void Statusbarcolor(){

        // setStatusBarColor exists from API 21 and only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, which is why both sit inside this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            int mycol=Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }

    }


    /**
     * Picks the background drawable from Constants.TEMPLATE. Null or empty gives the silver one,
     * and the three template keys map to silver, gold and temp3bg. Any other value leaves the
     * layout's own background in place.
     */
    public void SetBackground()
    {
        if(Constants.TEMPLATE!=null&&!Constants.TEMPLATE.equals(""))
        {
            if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1))
            {
                linearLayoutBackground.setBackgroundResource(R.drawable.silverbackground);
            }
            else if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2))
            {
                linearLayoutBackground.setBackgroundResource(R.drawable.gold_background);
            }
            else if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3))
            {
                linearLayoutBackground.setBackgroundResource(R.drawable.temp3bg);
            }
        }
        else
            {
                linearLayoutBackground.setBackgroundResource(R.drawable.silverbackground);
            }

    }

}
