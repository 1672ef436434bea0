/*
 * Shows and edits a user's home or hotel accommodation for the current event. onCreate binds views
 * and wires the two radio buttons to switch between the home and hotel sections. It then starts an
 * asynchronous fetch through ApiManager keyed by Constants.MASTER_EVENT_ID and Constants.USER_ID,
 * and applies colors and a background from Constants. A fetch with status "1" fills the six edit
 * fields and locks them until the edit button unlocks them; the save button sends the current text
 * back in a second request. Radio choice and section visibility are kept in step by hand, both in
 * the listeners and in the fetch callback.
 */
package com.Pelnovik;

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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Pelnovik.model.Accomodation_response;
import com.Pelnovik.model.Accomodation_wrapper;
import com.Pelnovik.model.UpdateAccomodation;
import com.telsanor.DashboardActivity;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Accomodation_DetatlActivity extends AppCompatActivity {
    @Bind(R.id.pri_txt_acchomeaddr)
    TextView txt_address;

    @Bind(R.id.pri_txt_acchomephone)
    TextView txt_phone;

    @Bind(R.id.pri_txt_acchotelname)
    TextView txt_hotel;

    @Bind(R.id.pri_txt_acchoteladdr)
    TextView txt_hotel_addr;

    @Bind(R.id.pri_txt_acchotelphone)
    TextView txt_hotel_phone;

    @Bind(R.id.pri_txt_acchotelroom)
    TextView txt_hotel_room;

    @Bind(R.id.pri_edt_acchomeaddr)
    EditText edt_address;

    @Bind(R.id.pri_edt_acchomephone)
    EditText edt_phone;

    @Bind(R.id.pri_edt_acchotelname)
    EditText edt_hotel_name;

    @Bind(R.id.pri_edt_acchotelphone)
    EditText edt_hotel_phone;

    @Bind(R.id.pri_edt_acchotelroom)
    EditText edt_hotel_room;

    @Bind(R.id.pri_edt_acchoteladdr)
    EditText edt_hotel_addr;

    @Bind(R.id.pri_radio_acchotel1)
    RadioButton radio_hotel;

    @Bind(R.id.pri_radio_acchome)
    RadioButton radio_home;

    @Bind(R.id.athome_rel17)
    RelativeLayout rel_homearrangement;

    @Bind(R.id.rel_acc)
    RelativeLayout relativeLayout_background;

    @Bind(R.id.tvActivityTitle)
    TextView tvActionBarTitle;

    @Bind(R.id.athotel_rel17)
    RelativeLayout rel_hotelarrangement;

    @Bind(R.id.radiogrp_acc)
    RadioGroup radioGroup;

    /**
     * Values from the most recently applied fetched entry; updateaccomodation reads the edit
     * fields directly instead of these.
     */
    String home_address,home_phn,hotel_name,hotel_add,hotel_phn,hotel_room;
    List<Accomodation_response> accomodation_responseList;
    /**
     * The fetch and save requests; each is replaced whenever a new request of that kind starts.
     */
    Call<Accomodation_wrapper> accomodation_wrapperCall;
    Call<UpdateAccomodation>updateAccomodationCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accomodation__detatl);
        // Binding must follow setContentView because it looks up views in the inflated layout, and
        // everything below uses the bound fields.
        ButterKnife.bind(this);

        LayoutVistblity();

        // The fetch only enqueues the request and its result arrives later in the callback. While
        // the rest of onCreate runs, the fields still hold the layout's defaults.
        GetAccomodationDetail();

        SetBackground();

        Statusbarcolor();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Color.parseColor throws IllegalArgumentException if COLOR_CODE is not a color string
        // such as #RRGGBB.
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));

        tvActionBarTitle.setText("Accommodation");
    }


    public void GetAccomodationDetail()
    {
        accomodation_wrapperCall= ApiManager.getService().getAccomodation(Constants.MASTER_EVENT_ID,Constants.USER_ID);

        accomodation_wrapperCall.enqueue(new Callback<Accomodation_wrapper>() {
            @Override
            public void onResponse(Call<Accomodation_wrapper> call, retrofit2.Response<Accomodation_wrapper> response) {
                // Retrofit on Android runs this callback on the main thread, so the views can be
                // updated directly.
                if(response.isSuccessful())
                {
                    Accomodation_wrapper model=response.body();

                    if(model.getStatus().equals("1"))
                    {
                        // With status "1" the returned values are shown read-only; editacc is the
                        // only shown path that unlocks them.
                        clickdisable();
                        accomodation_responseList=new ArrayList<>();
                        accomodation_responseList=model.getResult();
                        // Each entry overwrites the same fields and views, so with several entries
                        // only the last one stays visible. An empty list leaves the fields as they
                        // were, but still locked.
                        for (int i=0;i<accomodation_responseList.size();i++)
                        {
                            home_address=accomodation_responseList.get(i).getHomeAdd();
                            home_phn=accomodation_responseList.get(i).getHomePhone();
                            hotel_name=accomodation_responseList.get(i).getHotelName();
                            hotel_add=accomodation_responseList.get(i).getHotelAdd();
                            hotel_phn=accomodation_responseList.get(i).getHotelPhone();
                            hotel_room=accomodation_responseList.get(i).getHotelRoomNo();

                            edt_address.setText(home_address);
                            edt_phone.setText(home_phn);
                            edt_hotel_name.setText(hotel_name);
                            edt_hotel_addr.setText(hotel_add);
                            edt_hotel_phone.setText(hotel_phn);
                            edt_hotel_room.setText(hotel_room);



                            // Chooses the section from the fetched addresses. Home is selected
                            // when both addresses are empty or a home address is present; hotel is
                            // selected only when the hotel address alone is set. For example, home
                            // "" and hotel "12 Main St" fails the first two tests and lands in the
                            // third. setChecked does not fire the radio OnClickListeners, so
                            // visibility is set here as well.
                            if (home_address.equals("") && hotel_add.equals("")) {
                                radio_home.setChecked(true);
                                rel_homearrangement.setVisibility(View.VISIBLE);
                                rel_hotelarrangement.setVisibility(View.GONE);
                                System.out.println("a1");
                            }
                            else if (!home_address.equals("")) {
                                radio_home.setChecked(true);
                                rel_homearrangement.setVisibility(View.VISIBLE);
                                rel_hotelarrangement.setVisibility(View.GONE);
                                System.out.println("a2");
                            }

                            else if (!hotel_add.equals("")) {
                                radio_hotel.setChecked(true);
                                rel_homearrangement.setVisibility(View.GONE);
                                rel_hotelarrangement.setVisibility(View.VISIBLE);
                                System.out.println("a3");
                            }

                        }
                    }
                    else
                    {

                        // Other statuses leave the fields editable and pick the section with the
                        // same rules, but from whatever the edit fields already contain.
                        if (edt_address.getText().toString().equals("") && edt_hotel_addr.getText().toString().equals("")) {
                            radio_home.setChecked(true);
                            rel_homearrangement.setVisibility(View.VISIBLE);
                            rel_hotelarrangement.setVisibility(View.GONE);
                            System.out.println("a1");
                        }
                        else if (!edt_address.getText().toString().equals("")) {
                            radio_home.setChecked(true);
                            rel_homearrangement.setVisibility(View.VISIBLE);
                            rel_hotelarrangement.setVisibility(View.GONE);
                            System.out.println("a2");
                        }

                        else if (!edt_hotel_addr.getText().toString().equals("")) {
                            radio_hotel.setChecked(true);
                            System.out.println("a3");
                            rel_homearrangement.setVisibility(View.GONE);
                            rel_hotelarrangement.setVisibility(View.VISIBLE);
                        }

                        clickenabled();
                    }
                }
                else
                {
                    // An unsuccessful HTTP status is only logged; the fields stay as they are and
                    // their enabled state is not changed.
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<Accomodation_wrapper> call, Throwable t) {
                Toast.makeText(getApplicationContext(),"Please check your netoek connection",Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void SetBackground()
    {
        // A null or empty template falls back to the silver background. A template matching none
        // of the three keys leaves the layout's own background in place.
        if(Constants.TEMPLATE!=null&&!Constants.TEMPLATE.equals(""))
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
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {
        Intent homeint = new Intent(this, DashboardActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task so the dashboard starts as
        // its root, and finish() closes this screen as well.
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }

    public void updateaccomodation()
    {
        // The dialog is hidden on every outcome below: status "1", any other status, an HTTP error
        // and a network failure.
        Utility.showProgressDialog(this,"Loading...");
        // These locals shadow the fields of the same names and take the edit text at the moment of
        // saving, whether or not the fields are enabled.
        String home_address=edt_address.getText().toString();
        String home_phn=edt_phone.getText().toString();
        String hotel_name=edt_hotel_name.getText().toString();
        String hotel_add=edt_hotel_addr.getText().toString();
        String hotel_phn=edt_hotel_phone.getText().toString();
        String hotel_room=edt_hotel_room.getText().toString();

        updateAccomodationCall=ApiManager.getService().UpdateAccomodation(Constants.MASTER_EVENT_ID,Constants.USER_ID,home_address,home_phn,hotel_name,hotel_add,hotel_phn,hotel_room);
        updateAccomodationCall.enqueue(new Callback<UpdateAccomodation>() {
            @Override
            public void onResponse(Call<UpdateAccomodation> call, retrofit2.Response<UpdateAccomodation> response) {
                if(response.isSuccessful())
                {
                    UpdateAccomodation model=response.body();
                    // Only status "1" shows a toast; any other status closes the dialog silently.
                    if(model.getStatus().equals("1"))
                    {
                        Utility.hideProgressBar();
                       Toast.makeText(getApplicationContext(),"Information updated successfully",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Utility.hideProgressBar();
                    }
                }
                else
                {
                    Utility.hideProgressBar();
                    System.out.println("error in server");
                }
            }
            @Override
            public void onFailure(Call<UpdateAccomodation> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.btnsave_acc)
    void acc()
    {
        // Saving leaves the fields in their current enabled state.
        updateaccomodation();
    }




    public void Statusbarcolor()
    {
        // setStatusBarColor exists only from API 21, and the window must draw system bar
        // backgrounds for the color to show. On older versions the status bar keeps its default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            int mycol= Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);


        }
    }


    void LayoutVistblity()
    {
        // These listeners handle user taps only; the fetch callback sets the checked button and
        // the visibility itself.
        radio_hotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_homearrangement.setVisibility(View.GONE);
                rel_hotelarrangement.setVisibility(View.VISIBLE);
            }
        });

        radio_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rel_homearrangement.setVisibility(View.VISIBLE);
                rel_hotelarrangement.setVisibility(View.GONE);
            }
        });


    }


    /**
     * Locks the same six edit fields that clickenabled unlocks. The radio buttons stay usable, so
     * the visible section can still be switched.
     */
    public void clickdisable()
    {
        edt_address.setEnabled(false);
        edt_phone.setEnabled(false);
        edt_hotel_name.setEnabled(false);
        edt_hotel_addr.setEnabled(false);
        edt_hotel_room.setEnabled(false);
        edt_hotel_phone.setEnabled(false);
    }

    public void clickenabled()
    {
        edt_address.setEnabled(true);
        edt_phone.setEnabled(true);
        edt_hotel_name.setEnabled(true);
        edt_hotel_addr.setEnabled(true);
        edt_hotel_room.setEnabled(true);
        edt_hotel_phone.setEnabled(true);
    }

    @OnClick(R.id.editacc)
    void editacc()
    {
        // Unlocks the fields locked after a status "1" fetch; it has no effect on fields that are
        // already enabled.
        clickenabled();
    }
}
