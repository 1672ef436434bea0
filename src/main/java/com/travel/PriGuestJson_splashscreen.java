/*
 * Routing screen for privilege-guest travel details. It reads the local user id, then compares the
 * GetPrivillegeInfo marker in MyPrefsFileUpdated with the copy in MyPrefsFileOld. Depending on the
 * result, it opens TravelDetailsActivity with a stored guest id, fetches fresh travel records, or
 * shows a connection message. GetPrivilegeInfoFromServer replaces the privilege_guest table with
 * the server's records. It then copies the updated marker and the last record's id into
 * MyPrefsFileOld, so the next launch finds the markers equal and skips the fetch. Both preference
 * files use a single space as the not-set default.
 */
package com.travel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.Cytalor.ui.RetrivedProfileActivity;
import com.database.MyDb;
import com.server.ApiManager;
import com.peldavel.R;
import com.travel.model.PrivilegeGuestRecord;
import com.travel.model.Travel;
import com.travel.model.TravelWrapper;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PriGuestJson_splashscreen extends AppCompatActivity {

    PrivilegeGuestRecord getSet;
    MyDb myDbobj;
    MyDb getMyDbobj1;
    JSONObject j_obj;

    String records;
    JSONArray jArray;
     /**
      * The guest id passed on to TravelDetailsActivity. It is first read from MyPrefsFileOld and
      * later overwritten inside the fetch loop.
      */
     public String PRI_GUEST_ID ;
    Context context;
    String user_id;
    private String travel_type;
    String Train="Train";

    Call<TravelWrapper> calltravelWrapper;

    SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pri_guest_json_splashscreen);

        context = getApplicationContext();
        // This is the same peldavel.db that the fetch callback reopens to clear privilege_guest.
        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);


        // Walks every user_details row and keeps the id of the last one; an empty table or a null
        // cursor leaves user_id null.
        Cursor c = db.rawQuery("select * from user_details", null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    user_id = c.getString(c.getColumnIndex("id"));
                } while (c.moveToNext());
            }
        }

        SharedPreferences prefsnew = getSharedPreferences("MyPrefsFileUpdated", MODE_PRIVATE);
        // With " " as the default on both sides, a marker missing from both files compares equal
        // and counts as unchanged; a first launch therefore takes the equal branch and, finding no
        // stored id, fetches.
        String getval_GetPrivillegeInfo_updated = prefsnew.getString("GetPrivillegeInfo", " ");

        SharedPreferences prefold=getSharedPreferences("MyPrefsFileOld",MODE_PRIVATE);
        String getval_GetPrivillegeInfo_old=prefold.getString("GetPrivillegeInfo", " ");
        PRI_GUEST_ID=prefold.getString("pri_guest_id", " ");

        // A user who is not a privilege guest goes straight to TravelDetailsActivity with whatever
        // id is stored, which may be the " " default.
        if(Constants.IS_PRIVILEGE_GUEST.equals("1")){

            if(NetworkUtils.isNetworkAvailable(getApplicationContext())){

                // Equal markers mean the server data has not changed since the last successful
                // fetch, so a stored guest id can be reused without a request.
                if(getval_GetPrivillegeInfo_updated.equals(getval_GetPrivillegeInfo_old)){
                   //pri_guest_id stored
                    if(PRI_GUEST_ID != null){

                        // A blank id after equal markers means no fetch has stored one yet, such
                        // as a first launch where both markers are still " ".
                        if(PRI_GUEST_ID.equals(" ")){
                            GetPrivilegeInfoFromServer();
                        }else{
                            Intent i = new Intent(PriGuestJson_splashscreen.this, TravelDetailsActivity.class);
                            i.putExtra("guest_id", PRI_GUEST_ID);
                            startActivity(i);
                            finish();
                        }
                    }

                    else{
                        // This branch only shows the toast and does not finish, so the screen
                        // stays open.
                        Toast.makeText(getApplicationContext(),"Please Check Internet Connection",Toast.LENGTH_LONG).show();
                    }

                }else{

                    // New value ,Server data fetch ,store in new preferecce and store to the old prefrences once the fetch succeeds
                    GetPrivilegeInfoFromServer();
                }

            }else{
                //Internet not available
                if(getval_GetPrivillegeInfo_old.equals(" ")){

                    Toast.makeText(getApplicationContext(),"Please Check Internet Connection",Toast.LENGTH_LONG).show();
                    finish();

                }else{

                    //pri_guest_id stored

                    if(!PRI_GUEST_ID.equals(" ")){
                        Intent i = new Intent(PriGuestJson_splashscreen.this, TravelDetailsActivity.class);
                        i.putExtra("guest_id", PRI_GUEST_ID);
                        startActivity(i);
                        finish();
                    }else{
                        // Offline with an old marker but no stored id, the user is sent to
                        // RetrivedProfileActivity after the toast.
                        Toast.makeText(getApplicationContext(),"Please Check Internet Connection",Toast.LENGTH_LONG).show();

                        Intent in = new Intent(PriGuestJson_splashscreen.this, RetrivedProfileActivity.class);
                        startActivity(in);
                        finish();
                    }


                }
            }


        }
        else{

            Intent i = new Intent(PriGuestJson_splashscreen.this, TravelDetailsActivity.class);
            i.putExtra("guest_id", PRI_GUEST_ID);
            startActivity(i);
            finish();
        }

    }

    /**
     * Shows a progress dialog and requests travel details for Constants.MASTER_EVENT_ID and
     * Constants.USER_ID asynchronously. The callback runs after onCreate has returned. Every
     * outcome hides the dialog and finishes this screen; only a successful response also stores
     * data and opens TravelDetailsActivity.
     */
    void GetPrivilegeInfoFromServer() {

        Utility.showProgressDialog(PriGuestJson_splashscreen.this, "Loading");

        calltravelWrapper = ApiManager.getService().getTravelDetails(Constants.MASTER_EVENT_ID,Constants.USER_ID);
        calltravelWrapper.enqueue(new Callback<TravelWrapper>() {
            @Override
            public void onResponse(Call<TravelWrapper> call, Response<TravelWrapper> response) {

                TravelWrapper travelWrapper = response.body();
                // A null body or any status other than "1" is handled like a failure: the dialog
                // hides and the screen closes without touching the table or the preferences.
                if (travelWrapper != null && travelWrapper.getStatus().equals("1")) {

                    /**
                     * Delete the old (privilege_guest) table records
                     */
                    SQLiteDatabase db1 = PriGuestJson_splashscreen.this.openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
                    // Clearing every row first makes the table hold only this response's records.
                    // An empty travel list leaves the table empty, and PRI_GUEST_ID keeps its
                    // earlier value.
                    db1.delete("privilege_guest", null, null);

                    // One record object is reused for every row. All its setters run on each pass,
                    // so no value from the previous record carries over; a setter skipped
                    // conditionally would let old values leak into the next insert.
                    getSet = new PrivilegeGuestRecord();

                    myDbobj = new MyDb(getApplicationContext());
                    getMyDbobj1 = new MyDb(getApplicationContext());

                    List<Travel> data = new ArrayList<Travel>(travelWrapper.getTravel().size());
                    // data becomes the wrapper's own list, so the loop runs once per travel record
                    // in the response.
                    data = travelWrapper.getTravel();

                    for (int i = 0; i < data.size(); i++) {


                        // Because this is overwritten per record, after the loop the id saved and
                        // passed on is the last record's; with three records, the third record's
                        // id is used.
                        PRI_GUEST_ID = data.get(i).getId();
                        getSet.setId(data.get(i).getId());

                        travel_type = data.get(i).getTravelType();
                        getSet.setTravel_type(data.get(i).getTravelType());

                        getSet.setTravel_company(data.get(i).getName());
                        getSet.setTravel_vehicleno(data.get(i).getNumber());
                        getSet.setTravel_from(data.get(i).getFrom());
                        getSet.setTravel_to(data.get(i).getTo());
                        getSet.setTravel_deptime(data.get(i).getDeparture());
                        getSet.setTravel_artime(data.get(i).getArrival());
                        getSet.setBus_droppoint(data.get(i).getBusDroppoint());
                        getSet.setTravel_PNR(data.get(i).getPnrNo());
                        getSet.setNo_of_person(data.get(i).getNoOfPerson());
                        getSet.setCarno(data.get(i).getCarNo());
                        getSet.setCar_pickuptime(data.get(i).getCarPickupTime());
                        getSet.setCar_droptime(data.get(i).getCarDropTime());
                        getSet.setCar_driver_name(data.get(i).getCarDriverName());
                        getSet.setCar_driver_phone(data.get(i).getCarDriverPhone());

                        getSet.setJourneydate(data.get(i).getDate());

                        // Fields prefixed Ret hold the return journey taken from the Re* values,
                        // and the accommodation fields follow.
                        getSet.setRet_travel_type(data.get(i).getReTravelType());
                        getSet.setRet_travel_company(data.get(i).getReName());
                        getSet.setRet_travel_vehicleno(data.get(i).getReNumber());
                        getSet.setRet_travel_from(data.get(i).getReFrom());
                        getSet.setRet_travel_to(data.get(i).getReTo());
                        getSet.setRet_travel_deptime(data.get(i).getReDeparture());
                        getSet.setRet_travel_PNR(data.get(i).getRePnrNo());
                        getSet.setRet_carno(data.get(i).getReCarNo());
                        getSet.setRet_car_pickuptime(data.get(i)
                                .getReCarPickupTime());
                        getSet.setRet_car_droptime(data.get(i).getReCarDropTime());
                        getSet.setRet_car_driver_name(data.get(i)
                                .getReCarDriverName());
                        getSet.setRet_car_driver_phone(data.get(i)
                                .getReCarDriverPhone());
                        getSet.setRet_journeydate(data.get(i).getReDate());

                        getSet.setRet_bus_pickpoint(data.get(i)
                                .getReBusPickupPoint());
                        getSet.setAccommodation_homeadrr(data.get(i).getHomeAdd());
                        getSet.setAccommodation_homephone(data.get(i)
                                .getHomePhone());
                        getSet.setAccommodation_hotelname(data.get(i).getHotelName());
                        getSet.setAccommodation_hotelphone(data.get(i)
                                .getHotelPhone());
                        getSet.setAccommodation_hoteladrr(data.get(i).getHotelAdd());
                        getSet.setAccommodation_hotel_room(data.get(i)
                                .getHotelRoomNo());

                        // insert data into database
                        myDbobj.insertdata(getSet);

                        myDbobj.update(getSet);
                    }

                    // The id and the copied marker are written to MyPrefsFileOld only after the
                    // rows are stored, which makes the next launch's comparison equal. commit
                    // writes synchronously before navigation starts.
                    SharedPreferences.Editor editor=getSharedPreferences("MyPrefsFileOld",MODE_PRIVATE).edit();
                    editor.putString("pri_guest_id", PRI_GUEST_ID);
                    editor.putString("GetPrivillegeInfo", getSharedPreferences("MyPrefsFileUpdated", MODE_PRIVATE).getString("GetPrivillegeInfo", " "));
                    editor.commit();

                    Utility.hideProgressBar();
                    Intent intent = new Intent(PriGuestJson_splashscreen.this, TravelDetailsActivity.class);
                    intent.putExtra("guest_id", PRI_GUEST_ID);
                    startActivity(intent);
                    finish();


                } else {

                    Utility.hideProgressBar();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<TravelWrapper> call, Throwable t) {

                Utility.hideProgressBar();
                finish();
            }
        });
    }

    /**
     * Builds a new MyDb helper and closes it as the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyDb db = new MyDb(this);
        db.close();
    }



}
