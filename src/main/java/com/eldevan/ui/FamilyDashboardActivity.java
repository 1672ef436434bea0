/*
 * Shows the family dashboard as four image tiles. Their artwork, visibility and size come from the
 * bundled family_information.xml asset, the chosen template and the package tier. Background and
 * bar colours are taken from Constants. onCreate binds the views, styles the screen, registers
 * this activity as the tiles' click listener and then parses the asset. onClick sends tile taps to
 * Information with a page key, or to Moments, and the back and home buttons reach onBackPressed
 * and homeBtnClick through the generated view binder.
 */
package com.eldevan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsanor.DashboardActivity;
import com.peldavel.R;
import com.utils.Constants;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FamilyDashboardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Reused for whichever tile was tapped last.
     */
    Intent intent;
    ImageView bride,groom,howwemet,moments;
    @Bind(R.id.tvActivityTitle) TextView tvActivityTitle;
    LinearLayout linearLayout_background;

    /**
     * Returns the text of the first child of the first element named tag. If the tag is absent,
     * item(0) is null and the call throws, which in onCreate ends the whole parse in the catch
     * block.
     */
    private static String getValue(String tag, Element element) {
        NodeList nodeList = element.getElementsByTagName(tag).item(0).getChildNodes();
        Node node = nodeList.item(0);
        return node.getNodeValue();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_dashboard);
        // Runs after setContentView so the binder can find tvActivityTitle in the inflated layout.
        ButterKnife.bind(this);
        linearLayout_background = (LinearLayout) findViewById(R.id.lnr_family_dashboard_background);
        // Needs linearLayout_background from the line above, because SetBackground sets its
        // background directly.
        SetBackground();
        Statusbarcolor();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Color.parseColor throws IllegalArgumentException if COLOR_CODE is not a colour string
        // such as #RRGGBB, and this call sits outside the try below.
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        tvActivityTitle.setText(getString(R.string.family_nformation));

        bride = (ImageView)findViewById(R.id.iv_family_bride);
        groom = (ImageView)findViewById(R.id.iv_family_groom);
        howwemet = (ImageView)findViewById(R.id.iv_family_howwemet);
        moments = (ImageView)findViewById(R.id.iv_family_moments);

        bride.setOnClickListener(this);
        groom.setOnClickListener(this);
        howwemet.setOnClickListener(this);
        moments.setOnClickListener(this);

        try {
            InputStream is = getAssets().open("family_information.xml");
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(is);
            Element element=doc.getDocumentElement();
            // Merges adjacent text nodes so that getValue's first-child read returns the whole
            // value.
            element.normalize();

            NodeList nList = doc.getElementsByTagName("family_info");
            for (int i=0; i<nList.getLength(); i++) {
                Node node = nList.item(i);
                // Skips non-element nodes; each family_info element is handled in document order.
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element familyInfo=(Element)node;

                    // The bride tile is given the groom artwork, and onClick sends it to the groom
                    // page; the groom tile mirrors this, so keep both mappings matched when
                    // changing either.
                    String bg_img_bride = getValue("bg_image_bride", familyInfo);
                    if(bg_img_bride.equals("bride")){
                        // MATCH_PARENT with weight 1 gives each configured tile an equal share of
                        // the parent LinearLayout.
                        bride.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                        if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                            bride.setImageResource(R.drawable.groom);
                        }
                        else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                            bride.setImageResource(R.drawable.groomtwo);
                        }
                        else
                        {
                            // Any template other than TEMPLATE1 or TEMPLATE2 falls through to the
                            // third artwork set.
                            bride.setImageResource(R.drawable.groomtemp3);
                        }

                    }
                    String bg_img_groom = getValue("bg_image_groom", familyInfo);
                    if(bg_img_groom.equals("groom")){
                        if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                            groom.setImageResource(R.drawable.bride);
                        }
                        else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                            groom.setImageResource(R.drawable.bridetwo);
                        }
                        else
                        {
                            groom.setImageResource(R.drawable.bridetemp3);
                        }
                        groom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

                    }
                    String bg_img_howwemet = getValue("bg_image_howwemet", familyInfo);
                    if(bg_img_howwemet.equals("howwemet")){
                        if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                            howwemet.setImageResource(R.drawable.howwemet);
                        }
                        else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                            howwemet.setImageResource(R.drawable.howwemettwo);
                        }
                        else
                        {
                            howwemet.setImageResource(R.drawable.howwemettemp3);
                        }
                        howwemet.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                    }
                    // When moments is configured, the silver and gold packages hide the tile, and
                    // diamond and platinum show it with template art. Any other package name
                    // leaves the tile as the layout declares it. The name is lowercased before
                    // comparing.
                    String bg_img_moments = getValue("bg_image_moments", familyInfo);
                    if(bg_img_moments.equals("moments")){
                        if(Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER) || Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)){
                            moments.setVisibility(View.GONE);
                        }
                        else if(Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_DIAMOND) || Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_PLATINUM)){
                            moments.setVisibility(View.VISIBLE);
                            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                                moments.setImageResource(R.drawable.moments);
                            }
                            else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                                moments.setImageResource(R.drawable.momentstwo);
                            }
                            else
                            {
                                moments.setImageResource(R.drawable.momentstemp3);
                            }
                            moments.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure stops processing at the failing step, so later tiles keep their layout
            // defaults while the activity still opens.
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        // Tile ids map to the page keys that Information reads as HTML_PATH; the moments tile
        // opens Moments instead, with the key moments.
        switch (v.getId()){
            case R.id.iv_family_bride:
                intent = new Intent(this,  Information.class);
                intent.putExtra("HTML_PATH","groom");
                startActivity(intent);
                break;
            case R.id.iv_family_groom:
                intent = new Intent(this,  Information.class);
                intent.putExtra("HTML_PATH","bride");
                startActivity(intent);
                break;
            case R.id.iv_family_howwemet:
                intent = new Intent(this,  Information.class);
                intent.putExtra("HTML_PATH","howwemet");
                startActivity(intent);
                break;
            case R.id.iv_family_moments:
                intent = new Intent(this,  Moments.class);
                intent.putExtra("HTML_PATH","moments");
                startActivity(intent);

                break;

        }


    }

    @Override
    @Nullable
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, which starts finishing the activity, so this replaces
        // its exit animation.
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
    }

    @Nullable @OnClick(R.id.btn_home)
    public void homeBtnClick() {
        Intent homeint = new Intent(FamilyDashboardActivity.this, DashboardActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task and starts DashboardActivity
        // as its new root; finish then closes this screen.
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
        finish();
    }
    /**
     * A null or empty TEMPLATE gets the silver background; a non-empty value matching none of the
     * three keys leaves the layout's own background.
     */
    public void SetBackground()
    {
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
    public void Statusbarcolor()
    {
        // setStatusBarColor exists from API 21; on older devices the status bar keeps its theme
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The window must draw system bar backgrounds for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            int mycol = Color.parseColor(Constants.COLOR_CODE);

            window.setStatusBarColor(mycol);
        }
    }

}
