/*
 * Shows an information screen for the current event. It picks a background from the selected
 * template and colours the status bar and toolbar with Constants.COLOR_CODE. It sets the title,
 * and when a network is available it loads the event's help page into a WebView with JavaScript
 * and DOM storage enabled. ButterKnife.bind must run before tvActivityTitle is used, because the
 * generated binder assigns that field. Back and home clicks both end in onBackPressed.
 */
package com.peldavel.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;

public class InformationActivity extends AppCompatActivity {

    Button btnImrgncy_contact, btn_help;
    TextView helptxt;
    LinearLayout linearLayout_background;
    RelativeLayout rel_help, rel_Imrgncy;
    WebView webView;
    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imergency_window);

        // The background layout must be found before SetBackground runs, because that method
        // writes to this field.
        linearLayout_background = (LinearLayout) findViewById(R.id.emergency_window_background);
        SetBackground();

        Statusbarcolor();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));

        //Toolbar title
        ButterKnife.bind(this);
        tvActivityTitle.setText(getString(R.string.information));

                // When offline, the WebView is never loaded and no message is shown.
                if(NetworkUtils.isNetworkAvailable(this)){

                    webView = (WebView) findViewById(R.id.wvInfo);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);

                    // The event id is appended as the id query parameter, so the page shown
                    // depends on Constants.MASTER_EVENT_ID at the time onCreate runs.
                    webView.loadUrl("https://eventapp.example/dev/html//help.php?id="+Constants.MASTER_EVENT_ID);
                }


    }

    @Override
    @Nullable
    @OnClick({R.id.btn_back, R.id.btn_home})
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*
   * ##Check template type
   * Pass background accoding to template selected by user
   * */
    public void SetBackground() {
        // A null or empty template gets the silver background. TEMPLATE1 gets silver and TEMPLATE2
        // gets gold. Any other value leaves the layout's own background.
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                linearLayout_background .setBackgroundResource(R.drawable.silverbackground);

            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                linearLayout_background.setBackgroundResource(R.drawable.gold_background);

            }
        } else {
            linearLayout_background .setBackgroundResource(R.drawable.silverbackground);
        }

    }

    public void Statusbarcolor(){
        // setStatusBarColor is available from Lollipop (API 21). The system-bar-background flag is
        // needed for the colour to show. Older versions keep the default bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int myCol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(myCol);
        }
    }
}
