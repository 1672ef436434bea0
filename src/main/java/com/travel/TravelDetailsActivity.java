/*
 * Shows and edits a guest's travel plan: the incoming and return legs by flight, train or bus, a
 * car pickup for each leg, home or hotel accommodation, and a list of family members. onCreate
 * reads the logged-in user from the local user_details table, binds the views, loads the stored
 * record through MyDb into the form (retriveDatabase) and leaves every field disabled. The edit
 * image or the floating add button calls editInfoClickEvent, which shows the radio groups, wires
 * their listeners and enables the fields. Either save button calls savebtnClickEventTravel, which
 * blanks the modes not chosen and starts UpdatePriGuest. UpdatePriGuest copies the form through
 * insertMyData into plain fields, posts them as a form, writes getSetSave to MyDb when the reply
 * status is "1", and then reloads the form. All date and time fields share one DatePickerDialog
 * and one TimePickerDialog, and onClick sets decideDate or decideTime to tell the picker listener
 * which field to fill.
 */
package com.travel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Cytalor.model.RegisterUserWrapper;
import com.telsanor.DashboardActivity;
import com.database.MyDb;
import com.server.ApiManager;
import com.peldavel.R;
import com.travel.model.PrivilegeGuestRecord;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.Utility;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class TravelDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Wraps the whole travel section. IS_PrivilegeGuest hides it when the stored preference is not
     * "1". retriveDatabase hides it when no part of the section is visible after loading.
     */
    LinearLayout LNR_TRAVEL_PARENT;
    LinearLayout linearLayout_background;
    /**
     * Pattern dd-MM-yyyy with Locale.US, so digits stay ASCII on any device locale. It is created
     * in onCreate before any picker can fire, and onDateSet relies on it being set by then.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * One dialog is built in setDateTimeField and reused by all six journey-date fields.
     * decideDate picks which field receives the chosen date.
     */
    DatePickerDialog datePickerDialog;
    /**
     * One dialog is shared by every departure, arrival and car time field. decideTime picks which
     * field receives the chosen time.
     */
    TimePickerDialog timePickerDialog;
    Spinner spinner;
    /**
     * String keys that onClick writes just before it shows a picker, and that the picker listeners
     * compare against. The pickers open only from onClick, so a key is set by the time a listener
     * runs. A key that matches no branch writes nothing.
     */
    String decideDate, decideTime;
    RadioGroup radioGroup, ret_radioGroup;
    TextView pri_guest_notice;
    ProgressDialog progressdialog;
    /**
     * One EditText per form field. Names starting with ret_ belong to the return leg, and the
     * others to the incoming leg or to accommodation. Their ids are bound in onCreate, and
     * insertMyData reads them on save.
     */
    EditText fname, contact, email, airline, flightno, flight_from, flight_to, flight_deptime, flight_artime, trainname,
            train_no, train_from, train_to, train_deptime,
            train_artime, busname, bus_no, bus_from, bus_to,
            bus_deptime, bus_artime, acc_hotelroom, car_no,
            car_droptimetime, car_pickuptime, car_drivername,
            car_driverphone, car_journeydate, ret_airline, ret_flightno,
            ret_flight_from, ret_flight_to, ret_flight_deptime, ret_trainname,
            ret_train_no, ret_train_from, ret_train_to, ret_train_deptime, ret_busname,
            ret_bus_no, ret_bus_from, ret_bus_to, ret_bus_deptime, ret_car_no, ret_car_droptimetime, ret_car_pickuptime
            , ret_car_drivername, ret_car_driverphone, ret_car_journeydate, acc_homeaddr, acc_homephone,
            acc_hotelname, acc_hoteladdr, acc_hotelphone, flightpnr, trainpnr, busdroppoint, ret_flightpnr, ret_trainpnr, ret_buspickuppoint;

    /**
     * Journey-date fields, one per mode and leg. onCreate sets them to TYPE_NULL so a tap opens
     * the date picker instead of the keyboard.
     */
    EditText fl_journeydate, tr_journeydate, bs_journeydate, ret_fl_journeydate, ret_tr_journeydate, ret_bs_journeydate;

    ImageView editimg;
    Button save, btn_editsave, btn_addfamilymembers, btn_delete_familyMember_details, btn_save_familyMember_details, btn_addtravelinfo_float;
    SQLiteDatabase db, familyMember_db;
    /**
     * Id of the last row in user_details. UpdatePriGuest posts it as "user_id".
     */
    String user_id;
    /**
     * One incoming group (flight, train, bus), one return group, and home or hotel for
     * accommodation. insertMyData reads whichever button is checked to decide which fields to
     * send.
     */
    RadioButton radio_bus, radio_flight, radio_train, ret_radio_bus, ret_radio_flight, ret_radio_train,
            radio_athome, radio_athotel;
    /**
     * Each mode has its own panel, and the ret_ panels belong to the return leg. Their visibility
     * drives both the display and the "anything to show" test at the end of retriveDatabase.
     */
    LinearLayout radio_lnr, ret_radio_lnr, flight_lnr, train_lnr, bus_lnr, car_lnr, ret_flight_lnr, ret_train_lnr, ret_bus_lnr, ret_car_lnr;
    int flagchk_edit;
    /**
     * Static, so the most recent spinner choice outlives a single dialog. The register call and
     * the local insert both read it when the dialog's save button is pressed.
     */
    static String relation_fmember;
    TextView txt_incoming, txt_acarrangement, txt_return;
    String firstName, middleName, lastName, phoneNumber, myemail;
    String fmember_fname, fmember_lname, fmember_contact, setfamilyfname, setfamilylname, setfamilyphn, setfamilyrel;
    RadioGroup radiogp_accomodation;
    MyDb myDb;
    /**
     * Starts as "0" and is replaced by the "guest_id" intent extra when a bundle is present. A
     * non-null, non-empty value makes onCreate load the stored record, and insertMyData writes it
     * as the record id.
     */
    String G_ID = "0";
    /**
     * One ContentValues shared by every family-member insert in this activity. Each save
     * overwrites fname, lname, phone and relation, so no value from an earlier member is left in a
     * key that the insert writes.
     */
    ContentValues insertValues = new ContentValues();
    int flag = 0;
    /**
     * getSetSave is created once in onCreate and filled by insertMyData on each save. MyDb.update
     * receives it after a successful post.
     */
    PrivilegeGuestRecord getSetSave, getSetobj, getSetJson;
    /**
     * Parsed from Constants.COLOR_CODE. radiobtncolor uses it to tint the radio buttons and their
     * labels.
     */
    int radio_color;
    /**
     * Plain copies of the record's values. insertMyData fills them on the UI thread and
     * doInBackground reads them as form parameters. A field that no branch of insertMyData sets
     * keeps the value from the previous save, or null on the first one.
     */
    String decide_travl_type, travel_company, number, travel_from, travel_to, ret_travel_company, ret_number,
            ret_travel_from, ret_travel_to, carNo, carPickuptime, carPickupTime, carDropTime, driverName, driverPhone,
            ret_carNo, ret_carPickuptime, ret_carPickupTime, ret_carDropTime, ret_driverName, ret_driverPhone, accHomeAddr, accHomePhone, accHotelName,
            accHotelAddr, accHotelPhone, accHotelRoom, busPickupPoint, busDropPoint, ret_decide_travl_type, pnr_no, departure, arrival,
            date, ret_date, ret_pnr_no, ret_departure;

    SQLiteDatabase chk_db;
    RelativeLayout acc_home_layout, acc_hotel_layout;

    /**
     * "1" as soon as retriveDatabase finds any part of the travel section visible, otherwise "0".
     * On "0" the section is hidden.
     */
    String visiblityFlag;
    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    /**
     * Label and value colors for the rows that list family members. Both are set in onCreate
     * before addFamilymembers builds any row.
     */
    int mycolor, mytextcolor;

    private static final String PRIVILEGE_INFO_URL = "https://events.example/app/index.php/webservice/GetPrivillegeInfo";
    private static final String ID = "id";
    /**
     * Retrofit call for registering a family member. It is reassigned for each save in the
     * add-member dialog.
     */
    Call<RegisterUserWrapper> callregisterUserWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind and before every findViewById below, or
        // the lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        tvActivityTitle.setText(getString(R.string.travel_info));
        // Keeps the soft keyboard closed when the screen opens. The date and time fields rely on
        // pickers instead of typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Built once here. Values that insertMyData does not overwrite carry over from one save to
        // the next.
        getSetSave = new PrivilegeGuestRecord();
        Intent iin = getIntent();
        Bundle b = iin.getExtras();
        // Color.parseColor throws IllegalArgumentException if COLOR_CODE is not a valid color
        // string, so that constant must be set before this screen opens.
        radio_color = Color.parseColor(Constants.COLOR_CODE);
/***** For toolbar title*********/
        tvActivityTitle.setText(getString(R.string.travel_info));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        if (b != null) {
            // Bundle.get returns null for a missing key. If a bundle exists without "guest_id",
            // G_ID becomes null and the check further down shows the add button instead of
            // loading. If there is no bundle at all, G_ID keeps "0" and the record is loaded.
            G_ID = (String) b.get("guest_id");
        }
     /* To get logged in user details */
        db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
        // Each row overwrites the same fields, so the last row in user_details supplies the user
        // shown in the header fields and posted as user_id. With an empty table these fields stay
        // null.
        Cursor c = db.rawQuery("select * from user_details", null);
        if (c != null && c.moveToFirst()) {
            do {

                user_id = c.getString(c.getColumnIndex("id"));
                firstName = c.getString(c.getColumnIndex("first_name"));
                middleName = c.getString(c.getColumnIndex("middle_name"));
                lastName = c.getString(c.getColumnIndex("last_name"));
                phoneNumber = c.getString(c.getColumnIndex("phone"));
                myemail = c.getString(c.getColumnIndex("email"));

            } while (c.moveToNext());
        }
        LNR_TRAVEL_PARENT = (LinearLayout) findViewById(R.id.parent_lnr_travelinfo);
        btn_addtravelinfo_float = (Button) findViewById(R.id.btn_addtravelinfo_float);
        // Hidden at first. The privilege checks below and the end of retriveDatabase decide
        // whether it appears.
        btn_addtravelinfo_float.setVisibility(View.GONE);
        btn_addfamilymembers = (Button) findViewById(R.id.addmembersbtn);
        btn_editsave = (Button) findViewById(R.id.pri_guest_savedata);
        txt_incoming = (TextView) findViewById(R.id.travel_typetxt);
        txt_return = (TextView) findViewById(R.id.ret_travel_typetxt);
        acc_home_layout = (RelativeLayout) findViewById(R.id.athome_rel17);
        acc_hotel_layout = (RelativeLayout) findViewById(R.id.athotel_rel17);
        btn_save_familyMember_details = (Button) findViewById(R.id.save_familyMember_detail);
        btn_delete_familyMember_details = (Button) findViewById(R.id.dlt_familyMember_detail);
        // The save and delete controls for individual family members start hidden, and nothing in
        // this activity shows them again.
        btn_save_familyMember_details.setVisibility(View.GONE);
        btn_delete_familyMember_details.setVisibility(View.GONE);
        radio_lnr = (LinearLayout) findViewById(R.id.radio_lnr);
        ret_radio_lnr = (LinearLayout) findViewById(R.id.ret_radio_lnr);
        flight_lnr = (LinearLayout) findViewById(R.id.flightinfo_layout);
        train_lnr = (LinearLayout) findViewById(R.id.traininfo_layout);
        bus_lnr = (LinearLayout) findViewById(R.id.businfo_layout);
        car_lnr = (LinearLayout) findViewById(R.id.carinfo_layout);
        ret_flight_lnr = (LinearLayout) findViewById(R.id.ret_flightinfo_layout);
        ret_train_lnr = (LinearLayout) findViewById(R.id.ret_traininfo_layout);
        ret_bus_lnr = (LinearLayout) findViewById(R.id.ret_businfo_layout);
        ret_car_lnr = (LinearLayout) findViewById(R.id.ret_carinfo_layout);
        radioGroup = (RadioGroup) findViewById(R.id.pri_radiogrp);
        ret_radioGroup = (RadioGroup) findViewById(R.id.ret_pri_radiogrp);
        radio_flight = (RadioButton) findViewById(R.id.pri_radioflight);
        radio_train = (RadioButton) findViewById(R.id.pri_radiotrain);
        radio_bus = (RadioButton) findViewById(R.id.pri_radiobus);
        ret_radio_flight = (RadioButton) findViewById(R.id.ret_pri_radioflight);
        ret_radio_train = (RadioButton) findViewById(R.id.ret_pri_radiotrain);
        ret_radio_bus = (RadioButton) findViewById(R.id.ret_pri_radiobus);
        pri_guest_notice = (TextView) findViewById(R.id.txt_pri_guest_notice);
        txt_acarrangement = (TextView) findViewById(R.id.acarrangementtxt);
        // Every mode panel starts hidden. retriveDatabase shows the panel that has stored data,
        // and editInfoClickEvent shows a default when none is visible.
        flight_lnr.setVisibility(View.GONE);
        train_lnr.setVisibility(View.GONE);
        bus_lnr.setVisibility(View.GONE);
        car_lnr.setVisibility(View.GONE);
        ret_flight_lnr.setVisibility(View.GONE);
        ret_train_lnr.setVisibility(View.GONE);
        ret_bus_lnr.setVisibility(View.GONE);
        ret_car_lnr.setVisibility(View.GONE);
        editimg = (ImageView) findViewById(R.id.editimage);
        save = (Button) findViewById(R.id.btn_save_priguests);
        // The save button and all radio groups are hidden in view mode and appear only in
        // editInfoClickEvent.
        save.setVisibility(View.GONE);
        radioGroup.setVisibility(View.GONE);
        ret_radioGroup.setVisibility(View.GONE);
        radiogp_accomodation = (RadioGroup) findViewById(R.id.radiogrp_acc);
        radio_athome = (RadioButton) findViewById(R.id.pri_radio_acchome);
        radio_athotel = (RadioButton) findViewById(R.id.pri_radio_acchotel);
        radiogp_accomodation.setVisibility(View.GONE);
        fname = (EditText) findViewById(R.id.fname);
        contact = (EditText) findViewById(R.id.contact);
        email = (EditText) findViewById(R.id.email);
        airline = (EditText) findViewById(R.id.airline);
        flightno = (EditText) findViewById(R.id.flightno);
        flight_from = (EditText) findViewById(R.id.flight_from);
        flight_to = (EditText) findViewById(R.id.flight_to);
        flight_deptime = (EditText) findViewById(R.id.flight_deptime);
        flight_artime = (EditText) findViewById(R.id.flight_arrtime);
        flightpnr = (EditText) findViewById(R.id.flight_pnr);
        trainname = (EditText) findViewById(R.id.trainname);
        train_no = (EditText) findViewById(R.id.trainno);
        train_from = (EditText) findViewById(R.id.trainfrom);
        train_to = (EditText) findViewById(R.id.trainto);
        train_deptime = (EditText) findViewById(R.id.traideptime);
        train_artime = (EditText) findViewById(R.id.train_arrtime);
        trainpnr = (EditText) findViewById(R.id.train_pnr);
        busname = (EditText) findViewById(R.id.busname);
        bus_no = (EditText) findViewById(R.id.busno);
        bus_from = (EditText) findViewById(R.id.bus_from);
        bus_to = (EditText) findViewById(R.id.bus_to);
        bus_deptime = (EditText) findViewById(R.id.bus_deptime);
        bus_artime = (EditText) findViewById(R.id.bus_arrtime);
        busdroppoint = (EditText) findViewById(R.id.bus_droppoint);
        car_no = (EditText) findViewById(R.id.carNo);
        car_pickuptime = (EditText) findViewById(R.id.car_pickuptime);
        car_droptimetime = (EditText) findViewById(R.id.car_droptime);
        car_drivername = (EditText) findViewById(R.id.car_drivername);
        car_driverphone = (EditText) findViewById(R.id.car_driverphone);
        car_journeydate = (EditText) findViewById(R.id.journey_date);
        ret_airline = (EditText) findViewById(R.id.ret_airline);
        ret_flightno = (EditText) findViewById(R.id.ret_flightno);
        ret_flight_from = (EditText) findViewById(R.id.ret_flightfrom);
        ret_flight_to = (EditText) findViewById(R.id.ret_flightto);
        ret_flight_deptime = (EditText) findViewById(R.id.ret_flightdeptime);
        ret_flightpnr = (EditText) findViewById(R.id.flight_pnr);
        ret_trainname = (EditText) findViewById(R.id.ret_trainname);
        ret_train_no = (EditText) findViewById(R.id.ret_trainno);
        ret_train_from = (EditText) findViewById(R.id.ret_trainfrom);
        ret_train_to = (EditText) findViewById(R.id.ret_trainto);
        ret_train_deptime = (EditText) findViewById(R.id.ret_traideptime);
        ret_trainpnr = (EditText) findViewById(R.id.train_pnr);
        ret_busname = (EditText) findViewById(R.id.ret_busname);
        ret_bus_no = (EditText) findViewById(R.id.ret_busno);
        ret_bus_from = (EditText) findViewById(R.id.ret_bus_from);
        ret_bus_to = (EditText) findViewById(R.id.ret_bus_to);
        ret_bus_deptime = (EditText) findViewById(R.id.ret_bus_deptime);
        ret_buspickuppoint = (EditText) findViewById(R.id.ret_bus_pickuppoint);
        ret_car_no = (EditText) findViewById(R.id.ret_carno);
        ret_car_pickuptime = (EditText) findViewById(R.id.ret_car_pickuptime);
        ret_car_droptimetime = (EditText) findViewById(R.id.ret_cardroptime);
        ret_car_drivername = (EditText) findViewById(R.id.ret_car_drivername);
        ret_car_driverphone = (EditText) findViewById(R.id.ret_car_driverphone);
        ret_car_journeydate = (EditText) findViewById(R.id.ret_journeydate);
        acc_homeaddr = (EditText) findViewById(R.id.pri_edt_acchomeaddr);
        acc_homephone = (EditText) findViewById(R.id.pri_edt_acchomephone);
        acc_hotelname = (EditText) findViewById(R.id.pri_edt_acchotelname);
        acc_hoteladdr = (EditText) findViewById(R.id.pri_edt_acchoteladdr);
        acc_hotelphone = (EditText) findViewById(R.id.pri_edt_acchotelphone);
        acc_hotelroom = (EditText) findViewById(R.id.pri_edt_acchotelroom);
        flightpnr = (EditText) findViewById(R.id.flight_pnr);
        trainpnr = (EditText) findViewById(R.id.train_pnr);
        busdroppoint = (EditText) findViewById(R.id.bus_droppoint);
        // The PNR, drop-point and pickup-point fields are bound again here. These assignments give
        // ret_flightpnr and ret_trainpnr their return-leg ids, and the views bound here are the
        // ones the form reads and writes from now on.
        ret_flightpnr = (EditText) findViewById(R.id.ret_flight_pnr);
        ret_trainpnr = (EditText) findViewById(R.id.ret_train_pnr);
        ret_buspickuppoint = (EditText) findViewById(R.id.ret_bus_pickuppoint);
        fl_journeydate = (EditText) findViewById(R.id.fl_journeydate);
        tr_journeydate = (EditText) findViewById(R.id.tr_journeydate);
        bs_journeydate = (EditText) findViewById(R.id.bs_journeydate);
        ret_fl_journeydate = (EditText) findViewById(R.id.ret_fl_journeydate);
        ret_tr_journeydate = (EditText) findViewById(R.id.ret_tr_journeydate);
        ret_bs_journeydate = (EditText) findViewById(R.id.ret_bs_journeydate);
        // The three name parts are joined with single spaces. A null part appears as the text
        // "null", because Java string concatenation converts null that way.
        fname.setText(firstName + " " + middleName + " " + lastName);
        contact.setText(phoneNumber);
        email.setText(myemail);
        myDb = new MyDb(TravelDetailsActivity.this);
        // The order matters: the privilege check needs LNR_TRAVEL_PARENT and the buttons bound,
        // editDisable needs every EditText bound, and radiobtncolor needs radio_color parsed.
        IS_PrivilegeGuest();
        editDisable();
        radiobtncolor();

        // mycolor uses the fixed color literal when TEMPLATE is null or "3", and COLOR_CODE for
        // any other template. For example, TEMPLATE "1" gives COLOR_CODE, while TEMPLATE "3" gives
        // the literal even if COLOR_CODE differs.
        if(Constants.TEMPLATE!=null)
        {mycolor = Color.parseColor("#9F1127");

            if(Constants.TEMPLATE.equals("3"))
            {
                mycolor = Color.parseColor("#9F1127");

            }
            else
            {
                mycolor = Color.parseColor(Constants.COLOR_CODE);

            }
        }else
        {
            mycolor = Color.parseColor("#9F1127");
        }

        // Color for the value text of each family-member row. parseColor throws if COLOR_TEXTVIEW
        // is not a valid color.
        mytextcolor = Color.parseColor(Constants.COLOR_TEXTVIEW);
      //   Background
        linearLayout_background = (LinearLayout) findViewById(R.id.traveldetail_background);
        // Both calls need linearLayout_background and the window ready. SetBackground picks a
        // drawable by template, and Statusbarcolor tints the status bar on API 21 and up.
        SetBackground();
        Statusbarcolor();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // TYPE_NULL stops the keyboard from opening on these fields, so a tap reaches onClick and
        // opens a picker instead. car_journeydate is neither set here nor given a click listener,
        // so it opens no picker.
        fl_journeydate.setInputType(InputType.TYPE_NULL);
        ret_fl_journeydate.setInputType(InputType.TYPE_NULL);
        tr_journeydate.setInputType(InputType.TYPE_NULL);
        ret_tr_journeydate.setInputType(InputType.TYPE_NULL);
        bs_journeydate.setInputType(InputType.TYPE_NULL);
        ret_bs_journeydate.setInputType(InputType.TYPE_NULL);
        flight_artime.setInputType(InputType.TYPE_NULL);
        train_artime.setInputType(InputType.TYPE_NULL);
        bus_artime.setInputType(InputType.TYPE_NULL);
        flight_deptime.setInputType(InputType.TYPE_NULL);
        train_deptime.setInputType(InputType.TYPE_NULL);
        bus_deptime.setInputType(InputType.TYPE_NULL);
        car_pickuptime.setInputType(InputType.TYPE_NULL);
        car_droptimetime.setInputType(InputType.TYPE_NULL);
        ret_flight_deptime.setInputType(InputType.TYPE_NULL);
        ret_train_deptime.setInputType(InputType.TYPE_NULL);
        ret_bus_deptime.setInputType(InputType.TYPE_NULL);
        ret_car_droptimetime.setInputType(InputType.TYPE_NULL);
        ret_car_pickuptime.setInputType(InputType.TYPE_NULL);
        // The shared pickers must exist before any listener below can call show() on them.
        setDateTimeField();
        fl_journeydate.setOnClickListener(this);
        ret_fl_journeydate.setOnClickListener(this);
        tr_journeydate.setOnClickListener(this);
        ret_tr_journeydate.setOnClickListener(this);
        bs_journeydate.setOnClickListener(this);
        ret_bs_journeydate.setOnClickListener(this);
        flight_artime.setOnClickListener(this);
        train_artime.setOnClickListener(this);
        bus_artime.setOnClickListener(this);
        flight_deptime.setOnClickListener(this);
        train_deptime.setOnClickListener(this);
        bus_deptime.setOnClickListener(this);
        car_pickuptime.setOnClickListener(this);
        car_droptimetime.setOnClickListener(this);
        ret_flight_deptime.setOnClickListener(this);
        ret_train_deptime.setOnClickListener(this);
        ret_bus_deptime.setOnClickListener(this);
        ret_car_droptimetime.setOnClickListener(this);
        ret_car_pickuptime.setOnClickListener(this);
        btn_addtravelinfo_float.setOnClickListener(this);
        // Constants.IS_PRIVILEGE_GUEST gates loading. When it is "1" and G_ID is non-empty the
        // stored record is loaded. When it is "1" and G_ID is null or empty, only the add button
        // shows. For anything other than "1", the add button stays hidden.
        if (Constants.IS_PRIVILEGE_GUEST.equals("1")) {
            if (G_ID != null && !G_ID.equals("")) {
                    retriveDatabase();

            } else {
                btn_addtravelinfo_float.setVisibility(View.VISIBLE);
            }
        } else {
            btn_addtravelinfo_float.setVisibility(View.GONE);
        }
        // Lists the family members already stored locally. This also creates the family_members
        // table with the fname/lname columns before any dialog can run.
        addFamilymembers();
        btn_addfamilymembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a member requires a connection, because the member is registered with the
                // server as well as stored locally.
                if (NetworkUtils.isNetworkAvailable(TravelDetailsActivity.this)) {
                    familyMember_db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
                    // CREATE TABLE IF NOT EXISTS leaves an existing table alone. addFamilymembers
                    // has already created the table during onCreate, so this statement does not
                    // change its columns.
                    familyMember_db.execSQL("CREATE TABLE IF NOT EXISTS family_members (id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR2,phone VARCHAR2,relation VARCHAR2);");
                    final Dialog dialog = new Dialog(TravelDetailsActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.pr_guest_addfamily_dialog);
                    final EditText fnameedt = (EditText) dialog.findViewById(R.id.addfamily_fname_edt);
                    final EditText lnameedt = (EditText) dialog.findViewById(R.id.addfamily_lname_edt);
                    final EditText contactedt = (EditText) dialog.findViewById(R.id.addfamily_contact_edt);
                    //Relations offered in the spinner
                    final ArrayList<String> spinnerArray = new ArrayList<String>();
                    spinnerArray.add("Mother");
                    spinnerArray.add("Father");
                    spinnerArray.add("Sister");
                    spinnerArray.add("Brother");
                    spinnerArray.add("Wife");
                    spinnerArray.add("Husband");
                    spinnerArray.add("Daughter");
                    spinnerArray.add("Son");
                    spinnerArray.add("Uncle");
                    spinnerArray.add("Aunty");
                    spinnerArray.add("Friend");
                    final Spinner spin_dilog = (Spinner) dialog.findViewById(R.id.spin_dialog_addfamily);
                    final Button nextButton = (Button) dialog.findViewById(R.id.addfamily_savebtn);
                    Button cancelButton = (Button) dialog.findViewById(R.id.addfamily_cancelbtn);
                    ArrayAdapter<String> spinnerArrayAdapte = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, spinnerArray);
                    spin_dilog.setAdapter(spinnerArrayAdapte);
                    // A Spinner reports its initial selection once it is laid out, so
                    // relation_fmember holds the first entry unless the user picks another.
                    spin_dilog.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, final View view, final int position, long id) {
                            String fmember_relation = spin_dilog.getSelectedItem().toString();
                            relation_fmember = fmember_relation;
                            insertValues.put("relation", fmember_relation);
                            ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.font_header));
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    dialog.show();
                    nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fmember_fname = fnameedt.getText().toString();
                            fmember_lname = lnameedt.getText().toString();
                            fmember_contact = contactedt.getText().toString();
                            System.out.println("fmember contact" + fmember_contact);
                            // All three fields are required. If any is empty, a toast shows and
                            // the dialog stays open with its input kept.
                            if (fmember_fname.equals("") || fmember_lname.equals("") || fmember_contact.equals("")) {
                                Toast.makeText(getApplicationContext(), "Enter all fields", Toast.LENGTH_LONG).show();
                            } else {
                                // Only the length is checked, not whether the text is digits. For
                                // example, a 9-character entry shows the 10-digit toast and
                                // nothing is sent or stored.
                                if (fmember_contact.length() == 10) {

                                    // enqueue runs the request on Retrofit's background thread and
                                    // returns at once. The local insert and the on-screen rows
                                    // below do not wait for the server's reply.
                                    callregisterUserWrapper = ApiManager.getService().registerFamilyMember(Constants.MASTER_EVENT_ID, fmember_fname, fmember_lname, Constants.USER_ID, relation_fmember, fmember_contact);
                                    callregisterUserWrapper.enqueue(new Callback<RegisterUserWrapper>() {
                                        @Override
                                        public void onResponse(Call<RegisterUserWrapper> call, Response<RegisterUserWrapper> response) {
                                            RegisterUserWrapper registerUserWrapper = response.body();

                                            if (registerUserWrapper != null && registerUserWrapper.getStatus().equals("1")) {
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<RegisterUserWrapper> call, Throwable t) {
                                        }
                                    });

                                    familyMember_db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
                                    familyMember_db.execSQL("CREATE TABLE IF NOT EXISTS family_members (id INTEGER PRIMARY KEY AUTOINCREMENT,fname VARCHAR2,lname VARCHAR2,phone VARCHAR2,relation VARCHAR2);");
                                    // The shared insertValues is overwritten here. relation is
                                    // written again from relation_fmember, so it matches the
                                    // latest spinner choice even though onItemSelected already put
                                    // it.
                                    insertValues.put("fname", fmember_fname);
                                    insertValues.put("lname", fmember_lname);
                                    insertValues.put("phone", fmember_contact);
                                    System.out.println("phn inset travel" + fmember_contact);
                                    insertValues.put("relation", relation_fmember);
                                    familyMember_db.insert("family_members", null, insertValues);
                                    LinearLayout addfamily_parent_lnr = (LinearLayout) findViewById(R.id.lnr_addfamilymember);
                                    addfamily_parent_lnr.setOrientation(LinearLayout.VERTICAL);
                                    // Builds four horizontal rows for the new member. Pass 1 adds
                                    // an empty row with top padding as a spacer, and passes 2 to 4
                                    // add label/value pairs for name, contact and relation. The
                                    // rows are appended below the members that are already listed.
                                    for (int i = 1; i <= 4; i++) {
                                        LinearLayout addfamily_name_lnr = new LinearLayout(getApplicationContext());
                                        addfamily_name_lnr.setOrientation(LinearLayout.HORIZONTAL);
                                        TextView title = new TextView(getApplicationContext());
                                        TextView txt = new TextView(getApplicationContext());
                                        title.setTextColor(mycolor);
                                        txt.setTextColor(mytextcolor);
                                        title.setTypeface(null, Typeface.BOLD);
                                        // Label and value share each row through layout weights
                                        // 6.8 and 4.0.
                                        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 6.8f));
                                        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4.0f));
                                        if (i == 1) {
                                            title.setPadding(0, 15, 0, 0);
                                            txt.setPadding(0, 15, 0, 0);
                                        }
                                        if (i == 2) {
                                            title.setText("Name -");
                                            txt.setText(" " + fmember_fname + "  " + fmember_lname);
                                            title.setPadding(0, 15, 0, 0);
                                            txt.setPadding(0, 15, 0, 0);
                                            addfamily_name_lnr.addView(title);
                                            addfamily_name_lnr.addView(txt);
                                        }
                                        if (i == 3) {
                                            title.setText("Contact -");
                                            txt.setText(" " + fmember_contact);
                                            System.out.println("phn inset travel txt set text" + fmember_contact);
                                            title.setPadding(0, 15, 0, 0);
                                            txt.setPadding(0, 15, 0, 0);
                                            addfamily_name_lnr.addView(title);
                                            addfamily_name_lnr.addView(txt);
                                        }
                                        if (i == 4) {
                                            title.setText("Relation -");
                                            txt.setText(" " + relation_fmember);
                                            title.setPadding(0, 15, 0, 0);
                                            txt.setPadding(0, 15, 0, 0);
                                            addfamily_name_lnr.addView(title);
                                            addfamily_name_lnr.addView(txt);
                                        }
                                        addfamily_parent_lnr.addView(addfamily_name_lnr);
                                    }
                                    // The dialog closes only after a successful insert. Validation
                                    // failures leave it open.
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(TravelDetailsActivity.this, "Enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Entering edit mode shows the radio groups and save buttons, and enables the fields.
        editimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editInfoClickEvent();
            }
        });
        // Both save buttons run the same routine.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savebtnClickEventTravel();
            }
        });
        btn_editsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savebtnClickEventTravel();
            }
        });
    }

    //Edit click event
private void editInfoClickEvent(){
    // Runs the preference check again, so the travel section's visibility follows the stored
    // is_privilege value each time editing starts.
    IS_PrivilegeGuest();
    btn_addtravelinfo_float.setVisibility(View.GONE);
    save.setVisibility(View.VISIBLE);
    btn_editsave.setVisibility(View.VISIBLE);
    editimg.setVisibility(View.GONE);
    radioGroup.setVisibility(View.VISIBLE);
    ret_radioGroup.setVisibility(View.VISIBLE);
    ret_radio_lnr.setVisibility(View.VISIBLE);
    txt_return.setVisibility(View.VISIBLE);
    txt_incoming.setVisibility(View.VISIBLE);
    radio_lnr.setVisibility(View.VISIBLE);
    txt_acarrangement.setVisibility(View.VISIBLE);
    flight_artime.setClickable(true);
    radiogp_accomodation.setVisibility(View.VISIBLE);
    // Both car panels are shown in edit mode even when they held no data, so car details can be
    // entered for either leg.
    car_lnr.setVisibility(View.VISIBLE);
    ret_car_lnr.setVisibility(View.VISIBLE);
    flagchk_edit = 1;
    // If no incoming panel is visible, for example after a load that found no incoming data,
    // Flight is checked and its panel shown so the form has a default mode. The return leg and
    // accommodation get the same default below.
    if (flight_lnr.getVisibility() != View.VISIBLE && train_lnr.getVisibility() != View.VISIBLE && bus_lnr.getVisibility() != View.VISIBLE) {
        radio_flight.setChecked(true);
        flight_lnr.setVisibility(View.VISIBLE);
    }
    if (ret_flight_lnr.getVisibility() != View.VISIBLE && ret_train_lnr.getVisibility() != View.VISIBLE && ret_bus_lnr.getVisibility() != View.VISIBLE) {
        ret_radio_flight.setChecked(true);
        ret_flight_lnr.setVisibility(View.VISIBLE);
    }
    if (acc_home_layout.getVisibility() != View.VISIBLE && acc_hotel_layout.getVisibility() != View.VISIBLE) {
        radio_athome.setChecked(true);
        acc_home_layout.setVisibility(View.VISIBLE);
    }
    // A panel can be visible while no radio is checked, because the panel checks above look only
    // at visibility. This second check, on the buttons themselves, makes sure each group ends with
    // one button checked.
    if (radio_flight.isChecked() != true && radio_bus.isChecked() != true && radio_train.isChecked() != true) {
        radio_flight.setChecked(true);
        flight_lnr.setVisibility(View.VISIBLE);
    }
    if (ret_radio_flight.isChecked() != true && ret_radio_bus.isChecked() != true && ret_radio_train.isChecked() != true) {
        ret_radio_flight.setChecked(true);
        ret_flight_lnr.setVisibility(View.VISIBLE);
    }
    if (radio_athotel.isChecked() != true && radio_athome.isChecked() != true) {
        radio_athome.setChecked(true);
        acc_home_layout.setVisibility(View.VISIBLE);
    }
    // Each visit to edit mode sets these listeners again, and setOnClickListener replaces the
    // earlier one. Each listener shows its own panel and hides the other two of the same leg.
    // insertMyData sets decide_travl_type again from the checked button on save.
    radio_flight.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (radio_flight.isChecked()) {
                flight_lnr.setVisibility(View.VISIBLE);
                decide_travl_type = "Flight";
                train_lnr.setVisibility(View.GONE);
                bus_lnr.setVisibility(View.GONE);
            }
        }
    });
    radio_train.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (radio_train.isChecked()) {
                train_lnr.setVisibility(View.VISIBLE);
                flight_lnr.setVisibility(View.GONE);
                bus_lnr.setVisibility(View.GONE);
            }
        }
    });
    radio_bus.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (radio_bus.isChecked()) {
                bus_lnr.setVisibility(View.VISIBLE);
                flight_lnr.setVisibility(View.GONE);
                train_lnr.setVisibility(View.GONE);
            }
        }
    });
    ret_radio_flight.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ret_radio_flight.isChecked()) {
                ret_flight_lnr.setVisibility(View.VISIBLE);
                ret_train_lnr.setVisibility(View.GONE);
                ret_bus_lnr.setVisibility(View.GONE);
            }
        }
    });
    ret_radio_train.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ret_radio_train.isChecked()) {
                ret_train_lnr.setVisibility(View.VISIBLE);
                ret_flight_lnr.setVisibility(View.GONE);
                ret_bus_lnr.setVisibility(View.GONE);
            }
        }
    });
    ret_radio_bus.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ret_radio_bus.isChecked()) {
                ret_bus_lnr.setVisibility(View.VISIBLE);
                ret_flight_lnr.setVisibility(View.GONE);
                ret_train_lnr.setVisibility(View.GONE);
            }
        }
    });
    // Home and hotel panels toggle so that only the chosen accommodation is on screen.
    radio_athome.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            acc_home_layout.setVisibility(View.VISIBLE);
            acc_hotel_layout.setVisibility(View.GONE);

        }
    });
    radio_athotel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            acc_home_layout.setVisibility(View.GONE);
            acc_hotel_layout.setVisibility(View.VISIBLE);
        }
    });
    // Enables the travel and accommodation fields. Name, contact and email stay disabled.
    editEnable();
}
    /*Save button click event*/
    private void savebtnClickEventTravel(){
        // Returns the screen to view mode before posting. The edit image comes back and the radio
        // groups and save buttons are hidden.
        radioGroup.setVisibility(View.GONE);
        ret_radioGroup.setVisibility(View.GONE);
        radiogp_accomodation.setVisibility(View.GONE);
        save.setVisibility(View.GONE);
        btn_editsave.setVisibility(View.GONE);
        editimg.setVisibility(View.VISIBLE);
        // Blanks the fields of the accommodation option not chosen, so insertMyData and the post
        // carry only the chosen option.
        if (radio_athome.isChecked()) {
            acc_hoteladdr.setText("");
            acc_hotelname.setText("");
            acc_hotelphone.setText("");
            acc_hotelroom.setText("");
            acc_hotel_layout.setVisibility(View.GONE);
        }
        if (radio_athotel.isChecked()) {
            acc_homeaddr.setText("");
            acc_homephone.setText("");
            acc_home_layout.setVisibility(View.GONE);
        }
        // Clears the two incoming modes not chosen and hides their panels. For example, with Train
        // checked, the bus and flight fields are emptied and only the train panel remains.
        if (radio_flight.isChecked()) {
            clearBus();
            clearTrain();
            train_lnr.setVisibility(View.GONE);
            bus_lnr.setVisibility(View.GONE);
        }
        if (radio_train.isChecked()) {
            clearBus();
            clearFlight();
            flight_lnr.setVisibility(View.GONE);
            bus_lnr.setVisibility(View.GONE);
        }
        if (radio_bus.isChecked()) {
            clearTrain();
            clearFlight();
            train_lnr.setVisibility(View.GONE);
            flight_lnr.setVisibility(View.GONE);
        }
        // The return leg gets the same clearing, but its panels' visibility is left unchanged
        // here.
        if (ret_radio_flight.isChecked()) {
            clearRetBus();
            clearRetTrain();
        }
        if (ret_radio_train.isChecked()) {
            clearRetBus();
            clearRetFlight();
        }
        if (ret_radio_bus.isChecked()) {
            clearRetTrain();
            clearRetFlight();
        }
        // When offline, only the toast shows. The clearing and hidden controls from above remain,
        // and nothing is posted or stored.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            // execute runs onPreExecute on this thread before it returns, so insertMyData has read
            // the fields before editDisable disables them.
            new UpdatePriGuest().execute();
            editDisable();
        } else {
            Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /*Method to get family members from the database*/
    private void addFamilymembers() {
        System.out.println("add family11");
        // Creates the table if needed, with the fname/lname columns that the reads below and the
        // dialog's insert expect.
        familyMember_db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
        familyMember_db.execSQL("CREATE TABLE IF NOT EXISTS family_members (id INTEGER PRIMARY KEY AUTOINCREMENT,fname VARCHAR2,lname VARCHAR2,phone VARCHAR2,relation VARCHAR2);");
        // Only curdata is iterated. cursor serves just as the non-null check.
        Cursor cursor = familyMember_db.rawQuery("SELECT * FROM family_members", null);
        if (cursor != null) {
            LinearLayout addfamily_parent_lnr = (LinearLayout) findViewById(R.id.lnr_addfamilymember);
            addfamily_parent_lnr.setOrientation(LinearLayout.VERTICAL);
            Cursor curdata = familyMember_db.rawQuery("SELECT * FROM family_members", null);
            curdata.moveToFirst();
            // With an empty table, moveToFirst returns false and no rows are added.
            if (curdata.moveToFirst()) {
                do {
                    // Four rows per stored member: an empty spacer, then name, contact and
                    // relation. For example, three stored members add twelve row views.
                    for (int i = 1; i <= 4; i++) {
                        LinearLayout addfamily_name_lnr = new LinearLayout(getApplicationContext());
                        addfamily_name_lnr.setOrientation(LinearLayout.HORIZONTAL);
                        TextView title = new TextView(getApplicationContext());
                        TextView txt = new TextView(getApplicationContext());
                        title.setTextColor(mycolor);
                        txt.setTextColor(mytextcolor);
                        title.setTypeface(null, Typeface.BOLD);
                        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 6.8f));
                        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4.0f));
                        if (i == 1) {
                            txt.setPadding(0, 15, 0, 0);
                        }
                        if (i == 2) {
                            title.setText("Name -");
                            title.setPadding(0, 15, 0, 0);
                            txt.setPadding(0, 15, 0, 0);
                            addfamily_name_lnr.addView(title);
                            addfamily_name_lnr.addView(txt);
                            // Joins first and last name with three spaces here, while the dialog
                            // path uses two.
                            txt.setText(" " + curdata.getString(curdata.getColumnIndex("fname")) + "   " + curdata.getString(curdata.getColumnIndex("lname")));
                            String fname = curdata.getString(curdata.getColumnIndex("fname"));
                            System.out.println("fname travel" + fname);
                        }
                        if (i == 3) {
                            title.setText("Contact -");
                            title.setPadding(0, 15, 0, 0);
                            txt.setPadding(0, 15, 0, 0);
                            addfamily_name_lnr.addView(title);
                            addfamily_name_lnr.addView(txt);
                            txt.setText(" " + curdata.getString(curdata.getColumnIndex("phone")));
                            System.out.println("phone travel" + curdata.getString(curdata.getColumnIndex("phone")));
                        }
                        if (i == 4) {
                            title.setText("Relation -");
                            title.setPadding(0, 15, 0, 0);
                            txt.setPadding(0, 15, 0, 0);
                            addfamily_name_lnr.addView(title);
                            addfamily_name_lnr.addView(txt);
                            txt.setText(" " + curdata.getString(curdata.getColumnIndex("relation")));
                            System.out.println("relation travel" + curdata.getString(curdata.getColumnIndex("relation")));
                        }
                        addfamily_parent_lnr.addView(addfamily_name_lnr);
                    }
                } while (curdata.moveToNext());
            }
        }
    }

    /**
     * Disables every form field, including the user's own name, contact and email. editEnable
     * re-enables all fields except those three, so the user's details stay read-only in edit mode.
     */
    public void editDisable() {
        fname.setEnabled(false);
        contact.setEnabled(false);
        email.setEnabled(false);
        airline.setEnabled(false);
        flightno.setEnabled(false);
        flight_from.setEnabled(false);
        flight_to.setEnabled(false);
        flight_deptime.setEnabled(false);
        flight_artime.setEnabled(false);
        trainname.setEnabled(false);
        train_no.setEnabled(false);
        train_from.setEnabled(false);
        train_to.setEnabled(false);
        train_deptime.setEnabled(false);
        train_artime.setEnabled(false);
        busname.setEnabled(false);
        bus_no.setEnabled(false);
        bus_from.setEnabled(false);
        bus_to.setEnabled(false);
        bus_deptime.setEnabled(false);
        bus_artime.setEnabled(false);
        car_no.setEnabled(false);
        car_droptimetime.setEnabled(false);
        car_pickuptime.setEnabled(false);
        car_drivername.setEnabled(false);
        car_driverphone.setEnabled(false);
        car_journeydate.setEnabled(false);
        ret_airline.setEnabled(false);
        ret_flightno.setEnabled(false);
        ret_flight_from.setEnabled(false);
        ret_flight_to.setEnabled(false);
        ret_flight_deptime.setEnabled(false);
        ret_trainname.setEnabled(false);
        ret_train_no.setEnabled(false);
        ret_train_from.setEnabled(false);
        ret_train_to.setEnabled(false);
        ret_train_deptime.setEnabled(false);
        ret_busname.setEnabled(false);
        ret_bus_no.setEnabled(false);
        ret_bus_from.setEnabled(false);
        ret_bus_to.setEnabled(false);
        ret_bus_deptime.setEnabled(false);
        ret_car_no.setEnabled(false);
        ret_car_droptimetime.setEnabled(false);
        ret_car_pickuptime.setEnabled(false);
        ret_car_drivername.setEnabled(false);
        ret_car_driverphone.setEnabled(false);
        ret_car_journeydate.setEnabled(false);
        acc_homeaddr.setEnabled(false);
        acc_homephone.setEnabled(false);
        acc_hotelname.setEnabled(false);
        acc_hoteladdr.setEnabled(false);
        acc_hotelphone.setEnabled(false);
        acc_hotelroom.setEnabled(false);
        flightpnr.setEnabled(false);
        trainpnr.setEnabled(false);
        busdroppoint.setEnabled(false);
        ret_flightpnr.setEnabled(false);
        ret_trainpnr.setEnabled(false);
        ret_buspickuppoint.setEnabled(false);
        fl_journeydate.setEnabled(false);
        tr_journeydate.setEnabled(false);
        bs_journeydate.setEnabled(false);
        ret_fl_journeydate.setEnabled(false);
        ret_tr_journeydate.setEnabled(false);
        ret_bs_journeydate.setEnabled(false);
    }

    /**
     * Mirror of editDisable without fname, contact and email. The date and time fields become
     * tappable again, so their pickers can open.
     */
    public void editEnable() {
        airline.setEnabled(true);
        flightno.setEnabled(true);
        flight_from.setEnabled(true);
        flight_to.setEnabled(true);
        flight_deptime.setEnabled(true);
        flight_artime.setEnabled(true);
        trainname.setEnabled(true);
        train_no.setEnabled(true);
        train_from.setEnabled(true);
        train_to.setEnabled(true);
        train_deptime.setEnabled(true);
        train_artime.setEnabled(true);
        busname.setEnabled(true);
        bus_no.setEnabled(true);
        bus_from.setEnabled(true);
        bus_to.setEnabled(true);
        bus_deptime.setEnabled(true);
        bus_artime.setEnabled(true);
        car_no.setEnabled(true);
        car_droptimetime.setEnabled(true);
        car_pickuptime.setEnabled(true);
        car_drivername.setEnabled(true);
        car_driverphone.setEnabled(true);
        car_journeydate.setEnabled(true);
        ret_airline.setEnabled(true);
        ret_flightno.setEnabled(true);
        ret_flight_from.setEnabled(true);
        ret_flight_to.setEnabled(true);
        ret_flight_deptime.setEnabled(true);
        ret_trainname.setEnabled(true);
        ret_train_no.setEnabled(true);
        ret_train_from.setEnabled(true);
        ret_train_to.setEnabled(true);
        ret_train_deptime.setEnabled(true);
        ret_busname.setEnabled(true);
        ret_bus_no.setEnabled(true);
        ret_bus_from.setEnabled(true);
        ret_bus_to.setEnabled(true);
        ret_bus_deptime.setEnabled(true);
        ret_car_no.setEnabled(true);
        ret_car_droptimetime.setEnabled(true);
        ret_car_pickuptime.setEnabled(true);
        ret_car_drivername.setEnabled(true);
        ret_car_driverphone.setEnabled(true);
        ret_car_journeydate.setEnabled(true);
        acc_homeaddr.setEnabled(true);
        acc_homephone.setEnabled(true);
        acc_hotelname.setEnabled(true);
        acc_hoteladdr.setEnabled(true);
        acc_hotelphone.setEnabled(true);
        acc_hotelroom.setEnabled(true);
        flightpnr.setEnabled(true);
        trainpnr.setEnabled(true);
        busdroppoint.setEnabled(true);
        ret_flightpnr.setEnabled(true);
        ret_trainpnr.setEnabled(true);
        ret_buspickuppoint.setEnabled(true);
        fl_journeydate.setEnabled(true);
        tr_journeydate.setEnabled(true);
        bs_journeydate.setEnabled(true);
        ret_fl_journeydate.setEnabled(true);
        ret_tr_journeydate.setEnabled(true);
        ret_bs_journeydate.setEnabled(true);

    }

    /**
     * Fills the form from the record that MyDb.retriveData returns. Called from onCreate and after
     * each post, so the screen shows what is stored locally. For each leg it checks the radio and
     * fills the panel when the stored type is Flight, Train or Bus and at least one field has
     * text; otherwise it hides that leg's header and radio row. Car and accommodation panels
     * follow the same rule, and the closing visibility scan decides whether the whole section
     * shows.
     */
    void retriveDatabase() {
        getSetobj = new PrivilegeGuestRecord();
        MyDb objmydb = new MyDb(getApplicationContext());
        PrivilegeGuestRecord getSetdisplay = new PrivilegeGuestRecord();
        getSetdisplay = objmydb.retriveData();

        // A null type means no incoming leg is stored. The header and radio row are hidden, and
        // the mode panels stay as onCreate left them.
        if (getSetdisplay.getTravel_type() != null) {
            // A type other than the three known values also hides the incoming header and radio
            // row.
            if (!getSetdisplay.getTravel_type().equals("Flight") && !getSetdisplay.getTravel_type().equals("Train") && !getSetdisplay.getTravel_type().equals("Bus")) {
                txt_incoming.setVisibility(View.GONE);
                radio_lnr.setVisibility(View.GONE);
            } else {
                if (getSetdisplay.getTravel_type().equals("Flight")) {
                    // The stored type is not enough by itself. When all eight flight values are
                    // empty the leg is hidden. If any one has text, say only the PNR, the panel
                    // shows with Flight checked. Each getter compared here must return a non-null
                    // string, because equals is called on it.
                    if (getSetdisplay.getTravel_company().equals("") && getSetdisplay.getTravel_vehicleno().equals("") &&
                            getSetdisplay.getTravel_from().equals("") && getSetdisplay.getTravel_to().equals("") && getSetdisplay.getTravel_deptime().equals("") &&
                            getSetdisplay.getTravel_artime().equals("") && getSetdisplay.getTravel_PNR().equals("") && getSetdisplay.getJourneydate().equals("")) {
                        flight_lnr.setVisibility(View.GONE);
                        txt_incoming.setVisibility(View.GONE);
                        radio_lnr.setVisibility(View.GONE);
                    } else {
                        radio_flight.setChecked(true);
                        flight_lnr.setVisibility(View.VISIBLE);
                        airline.setText(getSetdisplay.getTravel_company());
                        flightno.setText(getSetdisplay.getTravel_vehicleno());
                        flight_from.setText(getSetdisplay.getTravel_from());
                        flight_to.setText(getSetdisplay.getTravel_to());
                        flight_deptime.setText(getSetdisplay.getTravel_deptime());
                        flight_artime.setText(getSetdisplay.getTravel_artime());
                        flightpnr.setText(getSetdisplay.getTravel_PNR());
                        fl_journeydate.setText(getSetdisplay.getJourneydate());

                    }
                }
                if (getSetdisplay.getTravel_type().equals("Train")) {
                    if (getSetdisplay.getTravel_company().equals("") && getSetdisplay.getTravel_vehicleno().equals("") &&
                            getSetdisplay.getTravel_from().equals("") && getSetdisplay.getTravel_to().equals("") && getSetdisplay.getTravel_deptime().equals("") &&
                            getSetdisplay.getTravel_artime().equals("") && getSetdisplay.getTravel_PNR().equals("") && getSetdisplay.getJourneydate().equals("")) {
                        train_lnr.setVisibility(View.GONE);
                        txt_incoming.setVisibility(View.GONE);
                        radio_lnr.setVisibility(View.GONE);
                    } else {
                        train_lnr.setVisibility(View.VISIBLE);
                        radio_train.setChecked(true);
                        trainname.setText(getSetdisplay.getTravel_company());
                        train_no.setText(getSetdisplay.getTravel_vehicleno());
                        train_from.setText(getSetdisplay.getTravel_from());
                        train_to.setText(getSetdisplay.getTravel_to());
                        train_deptime.setText(getSetdisplay.getTravel_deptime());
                        train_artime.setText(getSetdisplay.getTravel_artime());
                        trainpnr.setText(getSetdisplay.getTravel_PNR());
                        tr_journeydate.setText(getSetdisplay.getJourneydate());
                    }
                }
                if (getSetdisplay.getTravel_type().equals("Bus")) {
                    // For Bus, the stored drop point takes the place of the PNR in the emptiness
                    // test.
                    if (getSetdisplay.getTravel_company().equals("") && getSetdisplay.getTravel_vehicleno().equals("") &&
                            getSetdisplay.getTravel_from().equals("") && getSetdisplay.getTravel_to().equals("") && getSetdisplay.getTravel_deptime().equals("") &&
                            getSetdisplay.getTravel_artime().equals("") && getSetdisplay.getBus_droppoint().equals("") && getSetdisplay.getJourneydate().equals("")) {
                        bus_lnr.setVisibility(View.GONE);
                        txt_incoming.setVisibility(View.GONE);
                        radio_lnr.setVisibility(View.GONE);
                    } else {
                        bus_lnr.setVisibility(View.VISIBLE);
                        radio_bus.setChecked(true);
                        busname.setText(getSetdisplay.getTravel_company());
                        bus_no.setText(getSetdisplay.getTravel_vehicleno());
                        bus_from.setText(getSetdisplay.getTravel_from());
                        bus_to.setText(getSetdisplay.getTravel_to());
                        bus_deptime.setText(getSetdisplay.getTravel_deptime());
                        bus_artime.setText(getSetdisplay.getTravel_artime());
                        busdroppoint.setText(getSetdisplay.getBus_droppoint());
                        bs_journeydate.setText(getSetdisplay.getJourneydate());
                    }
                }
            }
        } else {
            radio_lnr.setVisibility(View.GONE);
            txt_incoming.setVisibility(View.GONE);

        }
        // The return leg follows the same rules as the incoming one. There is no arrival time in
        // this check or on the return form.
        if (getSetdisplay.getRet_travel_type() != null) {
            if (!getSetdisplay.getRet_travel_type().equals("Flight") && !getSetdisplay.getRet_travel_type().equals("Train") && !getSetdisplay.getRet_travel_type().equals("Bus")) {
                ret_radio_lnr.setVisibility(View.GONE);
                txt_return.setVisibility(View.GONE);
            } else {
                if (getSetdisplay.getRet_travel_type().equals("Flight")) {
                    if (getSetdisplay.getRet_travel_company().equals("") && getSetdisplay.getRet_travel_vehicleno().equals("") &&
                            getSetdisplay.getRet_travel_from().equals("") && getSetdisplay.getRet_travel_to().equals("") && getSetdisplay.getRet_travel_deptime().equals("")
                            && getSetdisplay.getRet_travel_PNR().equals("") && getSetdisplay.getRet_journeydate().equals("")) {
                        ret_flight_lnr.setVisibility(View.GONE);
                        ret_radio_lnr.setVisibility(View.GONE);
                        txt_return.setVisibility(View.GONE);
                    } else {
                        ret_flight_lnr.setVisibility(View.VISIBLE);
                        ret_radio_flight.setChecked(true);
                        ret_airline.setText(getSetdisplay.getRet_travel_company());
                        ret_flightno.setText(getSetdisplay.getRet_travel_vehicleno());
                        ret_flight_from.setText(getSetdisplay.getRet_travel_from());
                        ret_flight_to.setText(getSetdisplay.getRet_travel_to());
                        ret_flight_deptime.setText(getSetdisplay.getRet_travel_deptime());
                        ret_flightpnr.setText(getSetdisplay.getRet_travel_PNR());
                        ret_fl_journeydate.setText(getSetdisplay.getRet_journeydate());
                    }
                }
                if (getSetdisplay.getRet_travel_type().equals("Train")) {
                    if (getSetdisplay.getRet_travel_company().equals("") && getSetdisplay.getRet_travel_vehicleno().equals("") &&
                            getSetdisplay.getRet_travel_from().equals("") && getSetdisplay.getRet_travel_to().equals("") && getSetdisplay.getRet_travel_deptime().equals("") &&
                            getSetdisplay.getRet_travel_PNR().equals("") && getSetdisplay.getRet_journeydate().equals("")) {
                        ret_train_lnr.setVisibility(View.GONE);
                        ret_radio_lnr.setVisibility(View.GONE);
                        txt_return.setVisibility(View.GONE);
                    } else {
                        ret_train_lnr.setVisibility(View.VISIBLE);
                        ret_radio_train.setChecked(true);
                        ret_trainname.setText(getSetdisplay.getRet_travel_company());
                        ret_train_no.setText(getSetdisplay.getRet_travel_vehicleno());
                        ret_train_from.setText(getSetdisplay.getRet_travel_from());
                        ret_train_to.setText(getSetdisplay.getRet_travel_to());
                        ret_train_deptime.setText(getSetdisplay.getRet_travel_deptime());
                        ret_trainpnr.setText(getSetdisplay.getRet_travel_PNR());
                        ret_tr_journeydate.setText(getSetdisplay.getRet_journeydate());
                    }
                }
                if (getSetdisplay.getRet_travel_type().equals("Bus")) {
                    // The return bus uses the pickup point in place of the PNR.
                    if (getSetdisplay.getRet_travel_company().equals("") && getSetdisplay.getRet_travel_vehicleno().equals("") &&
                            getSetdisplay.getRet_travel_from().equals("") && getSetdisplay.getRet_travel_to().equals("") && getSetdisplay.getRet_travel_deptime().equals("") &&
                            getSetdisplay.getRet_bus_pickpoint().equals("") && getSetdisplay.getRet_journeydate().equals("")) {
                        ret_bus_lnr.setVisibility(View.GONE);
                        ret_radio_lnr.setVisibility(View.GONE);
                        txt_return.setVisibility(View.GONE);
                    } else {
                        ret_bus_lnr.setVisibility(View.VISIBLE);
                        ret_radio_bus.setChecked(true);
                        ret_busname.setText(getSetdisplay.getRet_travel_company());
                        ret_bus_no.setText(getSetdisplay.getRet_travel_vehicleno());
                        ret_bus_from.setText(getSetdisplay.getRet_travel_from());
                        ret_bus_to.setText(getSetdisplay.getRet_travel_to());
                        ret_bus_deptime.setText(getSetdisplay.getRet_travel_deptime());
                        ret_buspickuppoint.setText(getSetdisplay.getRet_bus_pickpoint());
                        ret_bs_journeydate.setText(getSetdisplay.getRet_journeydate());
                    }
                }
            }
        } else {
            ret_radio_lnr.setVisibility(View.GONE);
            txt_return.setVisibility(View.GONE);
        }
        // The incoming car panel shows when the car number or the driver name has text. For
        // example, a stored pickup time alone with both of those empty keeps it hidden.
        if (getSetdisplay.getCarno().equals("") && getSetdisplay.getCar_driver_name().equals("")) {
            car_lnr.setVisibility(View.GONE);
        } else {
            car_lnr.setVisibility(View.VISIBLE);
            car_no.setText(getSetdisplay.getCarno());
            car_pickuptime.setText(getSetdisplay.getCar_pickuptime());
            car_droptimetime.setText(getSetdisplay.getCar_droptime());
            car_drivername.setText(getSetdisplay.getCar_driver_name());
            car_driverphone.setText(getSetdisplay.getCar_driver_phone());
        }
        // The return car panel shows when any one of its five values has text.
        if (getSetdisplay.getRet_carno().equals("") && getSetdisplay.getRet_car_pickuptime().equals("") &&
                getSetdisplay.getRet_car_droptime().equals("") && getSetdisplay.getRet_car_driver_name().equals("") &&
                getSetdisplay.getRet_car_driver_phone().equals("")) {
            ret_car_lnr.setVisibility(View.GONE);
        } else {
            ret_car_lnr.setVisibility(View.VISIBLE);
            ret_car_no.setText(getSetdisplay.getRet_carno());
            ret_car_pickuptime.setText(getSetdisplay.getRet_car_pickuptime());
            ret_car_droptimetime.setText(getSetdisplay.getRet_car_droptime());
            ret_car_drivername.setText(getSetdisplay.getRet_car_driver_name());
            ret_car_driverphone.setText(getSetdisplay.getRet_car_driver_phone());

        }
        // Accommodation is handled only when a home or hotel address is non-null. Home is filled
        // first and hotel second, so when both have data the hotel branch hides the home panel and
        // leaves At hotel checked.
        if (getSetdisplay.getAccommodation_homeadrr() != null || getSetdisplay.getAccommodation_hoteladrr() != null) {
            if (getSetdisplay.getAccommodation_homeadrr() != null || getSetdisplay.getAccommodation_homephone() != null) {
                if (getSetdisplay.getAccommodation_homeadrr().equals("") && getSetdisplay.getAccommodation_homephone().equals("")) {
                    acc_home_layout.setVisibility(View.GONE);
                    txt_acarrangement.setVisibility(View.GONE);
                } else {
                    acc_home_layout.setVisibility(View.VISIBLE);
                    acc_hotel_layout.setVisibility(View.GONE);
                    radio_athome.setChecked(true);
                    acc_homeaddr.setText(getSetdisplay.getAccommodation_homeadrr());
                    acc_homephone.setText(getSetdisplay.getAccommodation_homephone());
                }
            } else {
                acc_home_layout.setVisibility(View.GONE);
            }
            if (getSetdisplay.getAccommodation_hotelname() != null || getSetdisplay.getAccommodation_hoteladrr() != null) {
                if (getSetdisplay.getAccommodation_hotelname().equals("") && getSetdisplay.getAccommodation_hoteladrr().equals("")) {
                    acc_hotel_layout.setVisibility(View.GONE);
                    txt_acarrangement.setVisibility(View.GONE);
                } else {
                    acc_home_layout.setVisibility(View.GONE);
                    acc_hotel_layout.setVisibility(View.VISIBLE);
                    radio_athotel.setChecked(true);
                    acc_hotelname.setText(getSetdisplay.getAccommodation_hotelname());
                    acc_hoteladdr.setText(getSetdisplay.getAccommodation_hoteladrr());
                    acc_hotelphone.setText(getSetdisplay.getAccommodation_hotelphone());
                    acc_hotelroom.setText(getSetdisplay.getAccommodation_hotel_room());
                }
            } else {
                acc_hotel_layout.setVisibility(View.GONE);
            }
        }
        // Starts at "0" and becomes "1" if any header, radio row or panel of the travel section is
        // visible. For example, with no stored legs, no car and no accommodation, every check
        // fails and the section is hidden.
        visiblityFlag = "0";
        if (flight_lnr.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (txt_incoming.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (radio_lnr.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (train_lnr.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (bus_lnr.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (txt_return.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (ret_radio_lnr.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (ret_flight_lnr.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (ret_train_lnr.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (ret_bus_lnr.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (flight_lnr.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (car_lnr.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (ret_car_lnr.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (acc_home_layout.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (txt_acarrangement.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        if (acc_hotel_layout.getVisibility() == View.VISIBLE) {
            visiblityFlag = "1";
        }
        // With nothing to show, the section is hidden and privilege guests get the add button to
        // start entering travel details.
        if (visiblityFlag.equals("0")) {
            LNR_TRAVEL_PARENT.setVisibility(View.GONE);
            if (Constants.IS_PRIVILEGE_GUEST.equals("1")) {
                btn_addtravelinfo_float.setVisibility(View.VISIBLE);
            } else {
                btn_addtravelinfo_float.setVisibility(View.GONE);
            }
        } else {
            btn_addtravelinfo_float.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the form into getSetSave and into the plain fields that UpdatePriGuest posts.
     * getSetSave lives for the whole activity, so any value not set in this call keeps what an
     * earlier save put there; the accommodation option not checked is blanked.
     */
    public void insertMyData() {
        getSetJson = new PrivilegeGuestRecord();
        // The record id is G_ID, which MyDb.update receives through getSetSave.
        getSetSave.setId(G_ID);

        // Each incoming branch copies its panel into getSetSave and then mirrors the values into
        // the plain fields that doInBackground posts. Only the checked mode's branch runs, since
        // the radios in one group are exclusive.
        if (radio_flight.isChecked()) {
            flight_lnr.setEnabled(true);
            getSetSave.setTravel_type("Flight");
            getSetSave.setTravel_company(airline.getText().toString());
            getSetSave.setTravel_vehicleno(flightno.getText().toString());
            getSetSave.setTravel_from(flight_from.getText().toString());
            getSetSave.setTravel_to(flight_to.getText().toString());
            getSetSave.setTravel_deptime(flight_deptime.getText().toString());
            getSetSave.setTravel_artime(flight_artime.getText().toString());
            getSetSave.setTravel_PNR(flightpnr.getText().toString());
            decide_travl_type = getSetSave.getTravel_type();
            travel_company = getSetSave.getTravel_company();
            number = getSetSave.getTravel_vehicleno();
            travel_from = getSetSave.getTravel_from();
            travel_to = getSetSave.getTravel_to();
            departure = getSetSave.getTravel_deptime();
            arrival = getSetSave.getTravel_artime();
            pnr_no = getSetSave.getTravel_PNR();
            getSetSave.setJourneydate(fl_journeydate.getText().toString());
            date = getSetSave.getJourneydate();

        }
        if (radio_train.isChecked()) {
            train_lnr.setEnabled(true);
            getSetSave.setTravel_type("Train");
            getSetSave.setTravel_vehicleno(train_no.getText().toString());
            decide_travl_type = getSetSave.getTravel_type();
            getSetSave.setTravel_company(trainname.getText().toString());
            travel_company = getSetSave.getTravel_company();
            getSetSave.setTravel_from(train_from.getText().toString());
            getSetSave.setTravel_to(train_to.getText().toString());
            getSetSave.setTravel_deptime(train_deptime.getText().toString());
            getSetSave.setTravel_artime(train_artime.getText().toString());
            getSetSave.setTravel_PNR(trainpnr.getText().toString());
            decide_travl_type = getSetSave.getTravel_type();
            travel_company = getSetSave.getTravel_company();
            number = getSetSave.getTravel_vehicleno();
            travel_from = getSetSave.getTravel_from();
            travel_to = getSetSave.getTravel_to();
            departure = getSetSave.getTravel_deptime();
            arrival = getSetSave.getTravel_artime();
            pnr_no = getSetSave.getTravel_PNR();
            getSetSave.setJourneydate(tr_journeydate.getText().toString());
            date = getSetSave.getJourneydate();
        }
        if (radio_bus.isChecked()) {
            bus_lnr.setEnabled(true);
            getSetSave.setTravel_type("Bus");
            getSetSave.setTravel_company(busname.getText().toString());
            getSetSave.setTravel_vehicleno(bus_no.getText().toString());
            getSetSave.setTravel_from(bus_from.getText().toString());
            getSetSave.setTravel_to(bus_to.getText().toString());
            getSetSave.setTravel_deptime(bus_deptime.getText().toString());
            getSetSave.setTravel_artime(bus_artime.getText().toString());
            getSetSave.setBus_droppoint(busdroppoint.getText().toString());
            decide_travl_type = getSetSave.getTravel_type();
            travel_company = getSetSave.getTravel_company();
            number = getSetSave.getTravel_vehicleno();
            travel_from = getSetSave.getTravel_from();
            travel_to = getSetSave.getTravel_to();
            departure = getSetSave.getTravel_deptime();
            arrival = getSetSave.getTravel_artime();
            pnr_no = getSetSave.getTravel_PNR();
            busDropPoint = getSetSave.getBus_droppoint();
            getSetSave.setJourneydate(bs_journeydate.getText().toString());
            date = getSetSave.getJourneydate();
        }
        // Return branches have no arrival value, and only the bus branch sets busPickupPoint.
        if (ret_radio_flight.isChecked()) {
            ret_radio_flight.setEnabled(true);
            getSetSave.setRet_travel_type("Flight");
            getSetSave.setRet_travel_company(ret_airline.getText().toString());
            getSetSave.setRet_travel_from(ret_flight_from.getText().toString());
            getSetSave.setRet_travel_to(ret_flight_to.getText().toString());
            getSetSave.setRet_travel_deptime(ret_flight_deptime.getText().toString());
            getSetSave.setRet_travel_PNR(ret_flightpnr.getText().toString());
            getSetSave.setRet_travel_vehicleno(ret_flightno.getText().toString());
            ret_decide_travl_type = getSetSave.getRet_travel_type();
            ret_travel_company = getSetSave.getRet_travel_company();
            ret_number = getSetSave.getRet_travel_vehicleno();
            ret_travel_from = getSetSave.getRet_travel_from();
            ret_travel_to = getSetSave.getRet_travel_to();
            ret_departure = getSetSave.getRet_travel_deptime();
            ret_pnr_no = getSetSave.getRet_travel_PNR();
            getSetSave.setRet_journeydate(ret_fl_journeydate.getText().toString());
            ret_date = getSetSave.getRet_journeydate();
        }
        if (ret_radio_train.isChecked()) {

            ret_train_lnr.setEnabled(true);
            getSetSave.setRet_travel_type("Train");
            getSetSave.setRet_travel_vehicleno(ret_train_no.getText().toString());
            getSetSave.setRet_travel_company(ret_trainname.getText().toString());
            getSetSave.setRet_travel_from(ret_train_from.getText().toString());
            getSetSave.setRet_travel_to(ret_train_to.getText().toString());
            getSetSave.setRet_travel_deptime(ret_train_deptime.getText().toString());
            getSetSave.setRet_travel_PNR(ret_trainpnr.getText().toString());
            ret_decide_travl_type = getSetSave.getRet_travel_type();
            ret_travel_company = getSetSave.getRet_travel_company();
            ret_number = getSetSave.getRet_travel_vehicleno();
            ret_travel_from = getSetSave.getRet_travel_from();
            ret_travel_to = getSetSave.getRet_travel_to();
            ret_departure = getSetSave.getRet_travel_deptime();
            ret_pnr_no = getSetSave.getRet_travel_PNR();
            getSetSave.setRet_journeydate(ret_tr_journeydate.getText().toString());
            ret_date = getSetSave.getRet_journeydate();
        }
        if (ret_radio_bus.isChecked()) {
            ret_bus_lnr.setEnabled(true);
            getSetSave.setRet_travel_type("Bus");
            getSetSave.setRet_travel_company(ret_busname.getText().toString());
            getSetSave.setRet_travel_vehicleno(ret_bus_no.getText().toString());
            getSetSave.setRet_travel_from(ret_bus_from.getText().toString());
            getSetSave.setRet_travel_to(ret_bus_to.getText().toString());
            getSetSave.setRet_travel_deptime(ret_bus_deptime.getText().toString());
            getSetSave.setRet_bus_pickpoint(ret_buspickuppoint.getText().toString());
            ret_decide_travl_type = getSetSave.getRet_travel_type();
            ret_travel_company = getSetSave.getRet_travel_company();
            ret_number = getSetSave.getRet_travel_vehicleno();
            ret_travel_from = getSetSave.getRet_travel_from();
            ret_travel_to = getSetSave.getRet_travel_to();
            ret_departure = getSetSave.getRet_travel_deptime();
            busPickupPoint = getSetSave.getRet_bus_pickpoint();
            ret_pnr_no = getSetSave.getRet_travel_PNR();
            getSetSave.setRet_journeydate(ret_bs_journeydate.getText().toString());
            ret_date = getSetSave.getRet_journeydate();
        }
        // The checked accommodation option is copied and the other one is blanked, as
        // savebtnClickEventTravel has already blanked its fields on screen.
        if (radio_athome.isChecked()) {
            getSetSave.setAccommodation_homeadrr(acc_homeaddr.getText().toString());
            getSetSave.setAccommodation_homephone(acc_homephone.getText().toString());
            getSetSave.setAccommodation_hotelname("");
            getSetSave.setAccommodation_hoteladrr("");
            getSetSave.setAccommodation_hotelphone("");
            getSetSave.setAccommodation_hotel_room("");
        }
        if (radio_athotel.isChecked()) {
            getSetSave.setAccommodation_hotelname(acc_hotelname.getText().toString());
            getSetSave.setAccommodation_hoteladrr(acc_hoteladdr.getText().toString());
            getSetSave.setAccommodation_hotelphone(acc_hotelphone.getText().toString());
            getSetSave.setAccommodation_hotel_room(acc_hotelroom.getText().toString());
            getSetSave.setAccommodation_homeadrr("");
            getSetSave.setAccommodation_homephone("");
        }
        // Car values for both legs are copied whatever mode is checked, so empty car fields are
        // posted as empty strings.
        getSetSave.setCarno(car_no.getText().toString());
        getSetSave.setCar_pickuptime(car_pickuptime.getText().toString());
        getSetSave.setCar_droptime(car_droptimetime.getText().toString());
        getSetSave.setCar_driver_name(car_drivername.getText().toString());
        getSetSave.setCar_driver_phone(car_driverphone.getText().toString());
        getSetSave.setRet_carno(ret_car_no.getText().toString());
        getSetSave.setRet_car_pickuptime(ret_car_pickuptime.getText().toString());
        getSetSave.setRet_car_droptime(ret_car_droptimetime.getText().toString());
        getSetSave.setRet_car_driver_name(ret_car_drivername.getText().toString());
        getSetSave.setRet_car_driver_phone(ret_car_driverphone.getText().toString());
        // carPickuptime and carPickupTime hold the same value, and only carPickuptime is posted.
        // The same applies to the ret_ pair.
        carNo = getSetSave.getCarno();
        carPickuptime = getSetSave.getCar_pickuptime();
        carDropTime = getSetSave.getCar_droptime();
        carPickupTime = getSetSave.getCar_pickuptime();
        driverName = getSetSave.getCar_driver_name();
        driverPhone = getSetSave.getCar_driver_phone();
        ret_carNo = getSetSave.getRet_carno();
        ret_carPickuptime = getSetSave.getRet_car_pickuptime();
        ret_carDropTime = getSetSave.getRet_car_droptime();
        ret_carPickupTime = getSetSave.getRet_car_pickuptime();
        ret_driverName = getSetSave.getRet_car_driver_name();
        ret_driverPhone = getSetSave.getRet_car_driver_phone();
        accHomeAddr = getSetSave.getAccommodation_homeadrr();
        accHomePhone = getSetSave.getAccommodation_homephone();
        accHotelName = getSetSave.getAccommodation_hotelname();
        accHotelPhone = getSetSave.getAccommodation_hotelphone();
        accHotelAddr = getSetSave.getAccommodation_hoteladrr();
        accHotelRoom = getSetSave.getAccommodation_hotel_room();

    }

    /* Method to publish data in background*/
    class UpdatePriGuest extends AsyncTask<String, Void, String> {
        /**
         * status stays null when the request throws or the reply carries no entity. onPostExecute
         * then shows the failure toast instead of the success one.
         */
        String status;

        /**
         * Runs on the UI thread before doInBackground, so insertMyData reads the views here. The
         * background thread then reads only the plain string fields.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            insertMyData();
            // The progress dialog stays up until onPostExecute hides it.
            Utility.showProgressDialog(TravelDetailsActivity.this, "Updating Profile");

        }

        /**
         * Posts the leg, car and accommodation values as a URL-encoded form together with
         * master_event_id and user_id, 37 pairs in all. Any exception from the request or from
         * parsing is caught, leaving status null.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost postReques = new HttpPost("https://events.example/dev/index.php/webservice/updatePrivillegeInfo");
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                // The event id comes from DashboardActivity's static field and must be set before
                // this screen saves.
                nameValuePairs.add(new BasicNameValuePair("master_event_id", DashboardActivity.MASTER_EVENT_ID));
                nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
                nameValuePairs.add(new BasicNameValuePair("travel_type", decide_travl_type));
                nameValuePairs.add(new BasicNameValuePair("name", travel_company));
                nameValuePairs.add(new BasicNameValuePair("number", number));
                nameValuePairs.add(new BasicNameValuePair("from", travel_from));
                nameValuePairs.add(new BasicNameValuePair("to", travel_to));
                nameValuePairs.add(new BasicNameValuePair("departure", departure));
                nameValuePairs.add(new BasicNameValuePair("arrival", arrival));
                nameValuePairs.add(new BasicNameValuePair("pnr_no", pnr_no));
                nameValuePairs.add(new BasicNameValuePair("bus_droppoint", busDropPoint));
                nameValuePairs.add(new BasicNameValuePair("car_no", carNo));
                nameValuePairs.add(new BasicNameValuePair("car_pickup_time", carPickuptime));
                nameValuePairs.add(new BasicNameValuePair("car_drop_time", carDropTime));
                nameValuePairs.add(new BasicNameValuePair("car_driver_name", driverName));
                nameValuePairs.add(new BasicNameValuePair("car_driver_phone", driverPhone));
                nameValuePairs.add(new BasicNameValuePair("date", date));
                nameValuePairs.add(new BasicNameValuePair("re_travel_type", ret_decide_travl_type));
                nameValuePairs.add(new BasicNameValuePair("re_name", ret_travel_company));
                nameValuePairs.add(new BasicNameValuePair("re_number", ret_number));
                nameValuePairs.add(new BasicNameValuePair("re_from", ret_travel_from));
                nameValuePairs.add(new BasicNameValuePair("re_to", ret_travel_to));
                nameValuePairs.add(new BasicNameValuePair("re_departure", ret_departure));
                nameValuePairs.add(new BasicNameValuePair("re_pnr_no", ret_pnr_no));
                nameValuePairs.add(new BasicNameValuePair("re_bus_pickup_point", busPickupPoint));
                nameValuePairs.add(new BasicNameValuePair("re_car_no", ret_carNo));
                nameValuePairs.add(new BasicNameValuePair("re_car_pickup_time", ret_carPickuptime));
                nameValuePairs.add(new BasicNameValuePair("re_car_drop_time", ret_carDropTime));
                nameValuePairs.add(new BasicNameValuePair("re_car_driver_name", ret_driverName));
                nameValuePairs.add(new BasicNameValuePair("re_car_driver_phone", ret_driverPhone));
                nameValuePairs.add(new BasicNameValuePair("re_date", ret_date));
                nameValuePairs.add(new BasicNameValuePair("home_add", accHomeAddr));
                nameValuePairs.add(new BasicNameValuePair("home_phone", accHomePhone));
                nameValuePairs.add(new BasicNameValuePair("hotel_name", accHotelName));
                nameValuePairs.add(new BasicNameValuePair("hotel_add", accHotelAddr));
                nameValuePairs.add(new BasicNameValuePair("hotel_phone", accHotelPhone));
                nameValuePairs.add(new BasicNameValuePair("hotel_room_no", accHotelRoom));
                postReques.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(postReques);
                HttpEntity resEntity = response.getEntity();
                if (resEntity != null) {
                    // The reply body must be a JSON object with a "status" key. If the key is
                    // missing, getString throws JSONException before status is assigned, so status
                    // stays null.
                    String responseStr = EntityUtils.toString(resEntity);
                    JSONObject json = new JSONObject(responseStr);
                    status = json.getString("status");
                    // The local record is updated only on status "1". On any other status,
                    // onPostExecute's reload brings back the previously stored values, replacing
                    // what was edited on screen.
                    if (status.equals("1")) {
                        MyDb mydbinsertobj = new MyDb(getApplicationContext());
                        mydbinsertobj.update(getSetSave);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // onPostExecute reads the status field, not this return value.
            return String.valueOf(1);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Reloads from MyDb so the form matches what is stored, whether or not the update
            // succeeded.
            retriveDatabase();
            Utility.hideProgressBar();
            // Any outcome other than status "1", including a server reply with another status,
            // shows the connection message.
            if (status != null && status.equals("1")) {
                Toast.makeText(TravelDetailsActivity.this, "Updated sucessfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(TravelDetailsActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each clear method empties one mode's fields, including its journey date.
     * savebtnClickEventTravel calls the two for the unchosen modes of each leg.
     */
    void clearFlight() {
        airline.setText("");
        flightno.setText("");
        flight_from.setText("");
        flight_to.setText("");
        flight_deptime.setText("");
        flight_artime.setText("");
        flightpnr.setText("");
        fl_journeydate.setText("");

    }

    void clearTrain() {
        trainname.setText("");
        train_no.setText("");
        train_from.setText("");
        train_to.setText("");
        train_deptime.setText("");
        train_artime.setText("");
        trainpnr.setText("");
        tr_journeydate.setText("");
    }

    void clearBus() {
        busname.setText("");
        bus_no.setText("");
        bus_from.setText("");
        bus_to.setText("");
        bus_deptime.setText("");
        bus_artime.setText("");
        busdroppoint.setText("");
        bs_journeydate.setText("");
    }

    /**
     * The return clear methods have no arrival field to empty, matching the return form.
     */
    void clearRetFlight() {
        ret_airline.setText("");
        ret_flightno.setText("");
        ret_flight_from.setText("");
        ret_flight_to.setText("");
        ret_flight_deptime.setText("");
        ret_flightpnr.setText("");
        ret_fl_journeydate.setText("");
    }

    void clearRetTrain() {
        ret_trainname.setText("");
        ret_train_no.setText("");
        ret_train_from.setText("");
        ret_train_to.setText("");
        ret_train_deptime.setText("");
        ret_trainpnr.setText("");
        ret_tr_journeydate.setText("");

    }

    void clearRetBus() {
        ret_busname.setText("");
        ret_bus_no.setText("");
        ret_bus_from.setText("");
        ret_bus_to.setText("");
        ret_bus_deptime.setText("");
        ret_buspickuppoint.setText("");
        ret_bs_journeydate.setText("");
    }

    /**
     * Builds the two shared pickers once. Both open on the date and time current when this runs in
     * onCreate.
     */
    private void setDateTimeField() {
        Calendar newCalender = Calendar.getInstance();
        // Adding zero to each field leaves the calendar at the current moment.
        newCalender.add(Calendar.YEAR, 0);
        newCalender.add(Calendar.MONTH, 0);
        newCalender.add(Calendar.DAY_OF_MONTH, 0);
        datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // The picker's month is zero-based like Calendar's, so set receives it unchanged.
                // dd-MM-yyyy then prints month 0 as "01".
                newDate.set(year, monthOfYear, dayOfMonth);
                // decideDate decides which of the six journey-date fields gets the text. Only the
                // branch whose key onClick stored matches.
                if (decideDate.equals("incomingJourneyFl")) {
                    fl_journeydate.setText(dateFormatter.format(newDate.getTime()));
                }
                if (decideDate.equals("returnJourneyFl")) {
                    ret_fl_journeydate.setText(dateFormatter.format(newDate.getTime()));
                }
                if (decideDate.equals("incomingJourneyTr")) {
                    tr_journeydate.setText(dateFormatter.format(newDate.getTime()));
                }
                if (decideDate.equals("returnJourneyTr")) {
                    ret_tr_journeydate.setText(dateFormatter.format(newDate.getTime()));
                }
                if (decideDate.equals("incomingJourneyBs")) {
                    bs_journeydate.setText(dateFormatter.format(newDate.getTime()));
                }
                if (decideDate.equals("returnJourneyBs")) {
                    ret_bs_journeydate.setText(dateFormatter.format(newDate.getTime()));
                }
            }
        }, newCalender.get(Calendar.YEAR), newCalender.get(Calendar.MONTH), newCalender.get(Calendar.DAY_OF_MONTH));
        Calendar calendarTime = Calendar.getInstance();
        int hour = calendarTime.get(Calendar.HOUR_OF_DAY);
        int mint = calendarTime.get(Calendar.MINUTE);
        // The final false requests the 12-hour dial. The listener converts the 24-hour value it
        // receives into text.
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Turns the picker's 24-hour value into the 12-hour text stored in the field.
                // Hours 12 to 23 get "PM"; 13 to 23 lose 12 and 0 becomes 12, so 14:05 is written
                // as "2:05  PM", 12:30 as "12:30  PM" and 9:30 as "9:30  AM". Minutes are
                // zero-padded, and two spaces separate the time from the suffix. This exact text
                // is what insertMyData later sends as departure, arrival and car times.
                String am_pm = "AM";
                if (hourOfDay > 11) {
                    am_pm = "PM";
                }
                int hour_of_12_hour_format;
                if (hourOfDay > 12) {
                    hour_of_12_hour_format = hourOfDay - 12;
                } else {
                    hour_of_12_hour_format = hourOfDay == 0 ? 12 : hourOfDay;
                }
                String minute_text = minute < 10 ? "0" + minute : String.valueOf(minute);
                // The decideTime keys match the keys onClick stores, which mostly follow the view
                // id names. For example, "traideptime" fills the incoming train departure.
                if (decideTime.equals("flight_arrtime")) {
                    flight_artime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("train_arrtime")) {
                 train_artime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("bus_arrtime")) {
                    bus_artime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("flight_deptime")) {
                    flight_deptime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("traideptime")) {
                    train_deptime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("bus_deptime")) {
                    bus_deptime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("car_pickuptime")) {
                    car_pickuptime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("car_droptime")) {
                    car_droptimetime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("ret_flightdeptime")) {
                    ret_flight_deptime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("ret_traideptime")) {
                    ret_train_deptime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("ret_bus_deptime")) {
                    ret_bus_deptime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("ret_car_pickuptime")) {
                    ret_car_pickuptime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
                if (decideTime.equals("ret_cardroptime")) {
                    ret_car_droptimetime.setText(hour_of_12_hour_format + ":" + minute_text + "  " + am_pm);
                }
            }
        }, hour, mint, false);

    }

    /**
     * Each date or time case stores a key before calling show(), because the picker's listener
     * reads that key when the user confirms.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The floating button enters edit mode the same way the edit image does.
            case R.id.btn_addtravelinfo_float:
                editInfoClickEvent();
                break;
            case R.id.fl_journeydate:
                decideDate = "incomingJourneyFl";
                datePickerDialog.show();
                break;
            case R.id.flight_deptime:
                decideTime = "flight_deptime";
                timePickerDialog.show();
                break;
            case R.id.flight_arrtime:
                decideTime = "flight_arrtime";
                timePickerDialog.show();
                break;
            case R.id.tr_journeydate:
                decideDate = "incomingJourneyTr";
                datePickerDialog.show();
                break;
            case R.id.traideptime:
                decideTime = "traideptime";
                timePickerDialog.show();
                break;
            case R.id.train_arrtime:
                decideTime = "train_arrtime";
                timePickerDialog.show();
                break;
            case R.id.bs_journeydate:
                decideDate = "incomingJourneyBs";
                datePickerDialog.show();
                break;
            case R.id.bus_deptime:
                decideTime = "bus_deptime";
                timePickerDialog.show();
                break;
            case R.id.bus_arrtime:
                decideTime = "bus_arrtime";
                timePickerDialog.show();
                break;
            case R.id.car_pickuptime:
                decideTime = "car_pickuptime";
                timePickerDialog.show();
                break;
            case R.id.car_droptime:
                decideTime = "car_droptime";
                timePickerDialog.show();
                break;
            case R.id.ret_car_pickuptime:
                decideTime = "ret_car_pickuptime";
                timePickerDialog.show();
                break;
            case R.id.ret_cardroptime:
                decideTime = "ret_cardroptime";
                timePickerDialog.show();
                break;
            case R.id.ret_fl_journeydate:
                decideDate = "returnJourneyFl";
                datePickerDialog.show();
                break;
            case R.id.ret_flightdeptime:
                decideTime = "ret_flightdeptime";
                timePickerDialog.show();
                break;
            case R.id.ret_tr_journeydate:
                decideDate = "returnJourneyTr";
                datePickerDialog.show();
                break;
            case R.id.ret_traideptime:
                decideTime = "ret_traideptime";
                timePickerDialog.show();
                break;
            case R.id.ret_bs_journeydate:
                decideDate = "returnJourneyBs";
                datePickerDialog.show();
                break;
            case R.id.ret_bus_deptime:
                decideTime = "ret_bus_deptime";
                timePickerDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Reads is_privilege from the MyPrefsFileOld preferences, with "" as the default, so a missing
     * key counts as non-privileged. Only "1" shows the travel section. Any other value hides it
     * together with the edit image, both save buttons and the add button. This is separate from
     * Constants.IS_PRIVILEGE_GUEST, which gates loading in onCreate.
     */
    void IS_PrivilegeGuest() {

        SharedPreferences shref = getSharedPreferences("MyPrefsFileOld", MODE_PRIVATE);
        String is_privilege = shref.getString("is_privilege", "");
        if (is_privilege != null && is_privilege.equals("1")) {
            LNR_TRAVEL_PARENT.setVisibility(View.VISIBLE);
        } else {
            editimg.setVisibility(View.GONE);
            btn_editsave.setVisibility(View.GONE);
            save.setVisibility(View.GONE);
            LNR_TRAVEL_PARENT.setVisibility(View.GONE);
            btn_addtravelinfo_float.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife binds this to the toolbar back button, so that tap and the system back key both
     * close the screen.
     */
    @Nullable
    @OnClick(R.id.imgBack)
    @Override
    public void onBackPressed() {
        // The default handling finishes this activity and returns to the previous screen.
        super.onBackPressed();


    }

    /**
     * Opens the dashboard as the root of a fresh task. CLEAR_TASK with NEW_TASK removes every
     * activity in the task, and finish() closes this one as well.
     */
    @Nullable
    @OnClick(R.id.imgHome)
    public void homeBtnClick() {
        Intent homeint = new Intent(this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        this.finish();

    }
    /*radio button color*/
    public  void radiobtncolor(){
        // Tints exist only from API 21. Both the enabled and disabled states map to radio_color,
        // so disabled buttons look the same as enabled ones. Below API 21 the buttons keep their
        // theme colors.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{-android.R.attr.state_enabled}, //disabled
                            new int[]{android.R.attr.state_enabled} //enabled
                    },
                    new int[]{radio_color,radio_color} //button and text colors
            );


            // One ColorStateList tints both the button circles and the label text of all eight
            // radios.
            radio_flight.setButtonTintList(colorStateList);
            radio_train.setButtonTintList(colorStateList);
            radio_bus.setButtonTintList(colorStateList);
            ret_radio_flight.setButtonTintList(colorStateList);
            ret_radio_train.setButtonTintList(colorStateList);
            ret_radio_bus.setButtonTintList(colorStateList);
            radio_athome.setButtonTintList(colorStateList);
            radio_athotel.setButtonTintList(colorStateList);
            radio_flight.setTextColor(colorStateList);
            radio_train.setTextColor(colorStateList);
            radio_bus.setTextColor(colorStateList);
            ret_radio_flight.setTextColor(colorStateList);
            ret_radio_train.setTextColor(colorStateList);
            ret_radio_bus.setTextColor(colorStateList);
            radio_athome.setTextColor(colorStateList);
            radio_athotel.setTextColor(colorStateList);
            // Redraws each radio so the new tint appears at once.
            radio_flight.invalidate();
            radio_train.invalidate();
            radio_bus.invalidate();
            ret_radio_flight.invalidate();
            ret_radio_train.invalidate();
            ret_radio_bus.invalidate();
            radio_athome.invalidate();
            radio_athotel.invalidate();

        }
    }

    /**
     * Chooses the background drawable from the template key. A null or empty template gets
     * silverbackground. A non-empty template matching none of the three keys keeps the layout's
     * own background.
     */
    public void SetBackground()
    {
        if(Constants.TEMPLATE!=null&&!Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                linearLayout_background.setBackgroundResource(R.drawable.silverbackground);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                linearLayout_background.setBackgroundResource(R.drawable.gold_background);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                linearLayout_background.setBackgroundResource(R.drawable.temp3bg);
            }
        }else{
            linearLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }
    }

    public void Statusbarcolor()
    {
        // setStatusBarColor exists from API 21. The window also needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for the color to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Uses the same COLOR_CODE as the toolbar, so the status bar matches it.
            int mycol=Color.parseColor(Constants.COLOR_CODE);

            // finally change the color
            window.setStatusBarColor(mycol);
        }
    }

    /**
     * Reads the family_members rows into the setfamily fields. Each row overwrites the previous
     * values.
     */
    public void retriveData() {
        db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from family_members", null);
        // With an empty table, moveToFirst returns false and the setfamily fields keep their
        // previous values.
        if (c != null && c.moveToFirst()) {
            do {
                setfamilyfname = c.getString(c.getColumnIndex("fname"));
                setfamilylname = c.getString(c.getColumnIndex("first_name"));
                setfamilyphn = c.getString(c.getColumnIndex("middle_name"));
                setfamilyrel = c.getString(c.getColumnIndex("last_name"));
            } while (c.moveToNext());
        }
    }
}
