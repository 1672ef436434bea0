/*
 * Shows one family page in a WebView, chosen by the HTML_PATH extra: bride, groom or howwemet.
 * onCreate styles the screen, then reads the family_information.xml asset. When the network is
 * available, it fetches the page from the web service or from a per-event HTML file, depending on
 * the master event id. When offline, it loads the path the asset stores for that page. The back
 * and home buttons reach onBackPressed and homeBtnClick through the generated view binder.
 */
package com.eldevan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsanor.DashboardActivity;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;

import java.io.InputStream;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Information extends AppCompatActivity{

    WebView webview;

    @Bind(R.id.lnr_info) LinearLayout linearLayout_background;
    @Bind(R.id.tvActivityTitle) TextView tvActivityTitle;

    /**
     * Keeps navigation inside this WebView: each link is loaded in the same view, and returning
     * true tells the WebView the URL has been handled.
     */
    private class MyBrowser extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,String url){
            view.loadUrl(url);
            return true;
        }
    }
    /**
     * Reads the text of the first child of the first element named tag; a missing tag throws,
     * which ends the load in onCreate's catch.
     */
    private static String getValue(String tag, Element element) {
        NodeList nodeList = element.getElementsByTagName(tag).item(0).getChildNodes();
        Node node = nodeList.item(0);
        return node.getNodeValue();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Must run before SetBackground, which uses the bound linearLayout_background.
        ButterKnife.bind(this);
        SetBackground();
        Statusbarcolor();
        tvActivityTitle.setText(getString(R.string.family_nformation));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));

        Bundle bundle = getIntent().getExtras();
        // Only the values bride, groom and howwemet load a page; any other value matches none of
        // the branches below.
        String html_link = bundle.getString("HTML_PATH");

        webview = (WebView)findViewById(R.id.wv_familyinfo_details);
        // Set before any load so that links on the first page stay in the WebView.
        webview.setWebViewClient(new MyBrowser());

        try {
            InputStream is = getAssets().open("family_information.xml");
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(is);
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName("family_info");
            for (int i=0; i<nList.getLength(); i++) {
                Node node = nList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element familyInfo=(Element)node;

                    // All three paths are read before branching, so a missing tag for any one page
                    // stops the load of every page.
                    String bride_path = getValue("bride_html", familyInfo);
                    String groom_path = getValue("groom_html", familyInfo);
                    String howwemet_path = getValue("howwemet_html", familyInfo);
                    if(html_link.equals("bride")){
                        if (NetworkUtils.isNetworkAvailable(this)) {
                            // MASTER_EVENT_ID is a numeric string: ids of 7 and above are posted
                            // to the web service, and lower ids load a static HTML file in that
                            // event's folder. For the id 9 the POST body is master_event_id=9. A
                            // non-numeric id makes parseInt throw, and nothing loads.
                            if(Integer.parseInt(Constants.MASTER_EVENT_ID) >= 7){
                                String postData = "master_event_id="+ URLEncoder.encode(Constants.MASTER_EVENT_ID, "UTF-8");
                                // postUrl sends these bytes as the request body, after the id has
                                // been URL-encoded in UTF-8.
                                webview.postUrl("http://wedding-app.example/dev/index.php/webservice/bride", postData.getBytes());
                            }
                            else {
                                // This path uses DashboardActivity.MASTER_EVENT_ID, not the
                                // Constants value tested above.
                                webview.loadUrl("http://wedding-app.example/dev/html/" + DashboardActivity.MASTER_EVENT_ID + "/bride.html");
                            }
                        }
                        else
                        {
                            // Offline, the page comes from the path stored in the asset under
                            // bride_html.
                            webview.loadUrl(bride_path);
                        }

                    }
                    if(html_link.equals("groom")){
                        if (NetworkUtils.isNetworkAvailable(this)) {
                            if(Integer.parseInt(Constants.MASTER_EVENT_ID) >= 7){
                                String postData = "master_event_id="+ URLEncoder.encode(Constants.MASTER_EVENT_ID, "UTF-8");
                                webview.postUrl("http://wedding-app.example/dev/index.php/webservice/groom", postData.getBytes());
                            }
                            else {
                                webview.loadUrl("http://wedding-app.example/dev/html/" + DashboardActivity.MASTER_EVENT_ID + "/groom.html");
                            }
                        }
                        else
                        {
                            webview.loadUrl(groom_path);
                        }

                    }
                    // For howwemet the service endpoint is story and the static file is
                    // HowWeMeet.html.
                    if(html_link.equals("howwemet")){
                        if (NetworkUtils.isNetworkAvailable(this)) {
                            if(Integer.parseInt(Constants.MASTER_EVENT_ID) >= 7){
                                String postData = "master_event_id="+ URLEncoder.encode(Constants.MASTER_EVENT_ID, "UTF-8");
                                webview.postUrl("http://wedding-app.example/dev/index.php/webservice/story", postData.getBytes());
                            }
                            else {
                                webview.loadUrl("http://wedding-app.example/dev/html/" + DashboardActivity.MASTER_EVENT_ID + "/HowWeMeet.html");
                            }
                        }
                        else
                        {
                            webview.loadUrl(howwemet_path);
                        }

                    }

                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    @Nullable
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        // Unlike the dashboard, no custom exit animation is applied here.
        super.onBackPressed();
    }

    @Nullable @OnClick(R.id.btn_home)
    public void homeBtnClick() {
        Intent homeint = new Intent(Information.this, DashboardActivity.class);
        // CLEAR_TASK with NEW_TASK restarts the task with DashboardActivity as its root; this
        // activity then finishes.
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }
    public void Statusbarcolor()
    {
        // Status bar colouring needs API 21; earlier versions keep the theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            int mycol = Color.parseColor(Constants.COLOR_CODE);

            window.setStatusBarColor(mycol);
        }
    }
    public void SetBackground()
    {
        // A null or empty TEMPLATE falls back to silver; a non-empty unknown value leaves the
        // layout's own background.
        if(Constants.TEMPLATE!=null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {

                linearLayout_background.setBackgroundResource(R.drawable.silverbackground);
            }
            else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2))
            {
                linearLayout_background.setBackgroundResource(R.drawable.gold_background);
            }
            else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3))
            {
                linearLayout_background.setBackgroundResource(R.drawable.temp3bg);
            }
        }

        else {
            linearLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }

    }


}
