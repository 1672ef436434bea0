/*
 * Fetches the card list for the current event and user and opens CardSlider with it. onCreate
 * binds the two views, applies the template background and status-bar color, and then GetCard
 * shows a spinner and enqueues the request. A status of "1" turns the result into index-aligned
 * image and name lists, which go to CardSlider as extras. Any other status shows a no-record
 * message, while an empty body or a failed call shows a network toast. This activity is not
 * finished, so it stays beneath CardSlider.
 */
package com.Lantafen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GallaryActivity extends AppCompatActivity {
    Call<cardwrapper> cardwrapperCall;
    String strURL[];
    String event_name[];
    @Bind(R.id.rel_gallary)
    RelativeLayout relativeLayout_background;
    @Bind(R.id.txt_no_recoed_gallary)
    TextView txt_no_record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary);
        ButterKnife.bind(this);
        SetBackground();
        statusbarcolor();
        GetCard();
    }

    public void GetCard() {

        final ProgressDialog progressdialog = new ProgressDialog(this);
        progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressdialog.setMessage("Loading...");
        progressdialog.show();

        // The request is scoped by the event and user ids held in Constants when GetCard runs, so
        // they must be set before this screen opens.
        cardwrapperCall = ApiManager.getService().getCards(Constants.MASTER_EVENT_ID, Constants.USER_ID);
        // Retrofit runs the call in the background and, on Android, delivers these callbacks on
        // the main thread, so they can update views directly.
        cardwrapperCall.enqueue(new Callback<cardwrapper>() {
            @Override
            public void onResponse(Call<cardwrapper> call, Response<cardwrapper> response) {
                System.out.println("Card Status");
                cardwrapper model = response.body();
                // An error status has no body; it ends the same way as a failed call.
                if (model == null) {
                    onFailure(call, null);
                    return;
                }
                System.out.println("Card Status..22" + model.getStatus());
                // Only the exact string "1" counts as success; any other value, such as "0", goes
                // to the no-record branch.
                if (model.getStatus().equals("1")) {
                    ArrayList<String> cardimgpath = new ArrayList<>(model.getResult().size());
                    List<cardresponse> photolist = model.getResult();
                    strURL = new String[photolist.size()];
                    event_name = new String[photolist.size()];
                    ArrayList<String> image_list = new ArrayList<String>();
                    // Both loops walk the result in the same order, so index i in the two lists
                    // refers to the same card, a pairing CardSlider depends on. Example: cards A
                    // and B give images [A.image, B.image] and names [A.sub_event_name,
                    // B.sub_event_name].
                    for (int i = 0; i < photolist.size(); i++) {
                        image_list.add(photolist.get(i).getImage());

                    }

                    ArrayList<String> name_list = new ArrayList<String>();

                    for (int i = 0; i < photolist.size(); i++) {
                        name_list.add(photolist.get(i).getSub_event_name());
                        System.out.println("img name gallary" + photolist.get(i).getSub_event_name());

                    }
                    Intent intent = new Intent(GallaryActivity.this, CardSlider.class);
                    // The keys must equal CardSlider.EXTRA_IMAGES and EXTRA_IMAGE_NAMES.
                    intent.putStringArrayListExtra("images", image_list);
                    intent.putStringArrayListExtra("name", name_list);

                    startActivity(intent);
                    overridePendingTransition(R.anim.slidefromright,R.anim.slidetoleft);
                    // The spinner is dismissed on every path: here, in the no-record branch, and
                    // in onFailure.
                    progressdialog.dismiss();



                } else {
                    // The message view is made visible only here, and nothing on this screen hides
                    // it again.
                    txt_no_record.setVisibility(View.VISIBLE);
                    txt_no_record.setText("No record found");
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<cardwrapper> call, Throwable t) {
                // This is also reached from onResponse with a null Throwable, so the handler must
                // not use t.
                progressdialog.dismiss();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the same template mapping as CardSlider.SetBackground: an unknown non-empty template
     * keeps the layout's own background.
     */
    public void SetBackground() {
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                relativeLayout_background.setBackgroundResource(R.drawable.gold_background);

            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                relativeLayout_background.setBackgroundResource(R.drawable.temp3bg);

            }
        } else {
            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }
    }

    public void statusbarcolor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }

    }
}
