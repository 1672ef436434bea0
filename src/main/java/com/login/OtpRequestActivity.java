/*
 * Runs a phone-number login. checkUser empties the local event and user tables, asks the server
 * for an OTP and, by the reply's status, reveals either the login button or the register button
 * together with the OTP field. onLoginClick sends the number, OTP and messaging token to the login
 * service. On status "1" it writes the returned user, family members and events to local storage
 * before opening LaunchScreenActivity. Both network calls run asynchronously through Retrofit,
 * share one progress dialog, and are cancelled when that dialog is dismissed or the activity is
 * destroyed.
 */
package com.login;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DrateVia.LaunchScreenActivity;
import com.database.DataProviderContract;
import com.obvara.model.Event;
import com.login.model.Family;
import com.login.model.RequestOtp;
import com.login.model.UserInfo;
import com.login.model.UserInfoWrapper;
import com.evtavia.MyFirebaseInstanceIDService;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpRequestActivity extends AppCompatActivity {
    /**
     * Holds the message from the latest OTP reply. It is null until a reply arrives, so before
     * that no typed OTP can equal it and both buttons show the error dialog.
     */
    String message;
    @Bind(R.id.edit_mobilenumber)
    EditText editTextMobile;
    @Bind(R.id.edit_my_password)
    EditText editTextOTP;
    @Bind(R.id.btn_get_login)
    Button btnLogin;
    @Bind(R.id.btn_get_otp)
    Button btnCheckUser;
    @Bind(R.id.btn_get_register)
    Button btnregister;

    /**
     * One shared dialog for both requests: showProgressBar replaces it and hideProgressBar sets it
     * back to null.
     */
    SweetAlertDialog progressdialog;

    /**
     * Kept as fields so stopServiceRequest can reach and cancel a request that is still running.
     */
    Call<RequestOtp> callOtpGenerate;
    Call<UserInfoWrapper> callLogin;
    /**
     * Captured by checkUser and passed to LaunchScreenActivity by both the login and register
     * paths.
     */
    String phone;
    private String TAG = OtpRequestActivity.class.getSimpleName();


    SQLiteDatabase db;
    SQLiteOpenHelper mHelper;
    SQLiteDatabase familyMember_db;
    /**
     * Static, so the value, either "newUser" or "login", outlives this activity instance; it is
     * set just before LaunchScreenActivity starts.
     */
    public static String loginORnewUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_request);

        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        // At first only the OTP button is offered; the login and register buttons appear once the
        // server answers.
        btnregister.setVisibility(View.GONE);
        btnLogin.setVisibility(View.GONE);


    }

    @OnClick(R.id.btn_get_otp)
    void checkUser() {
        phone = editTextMobile.getText().toString();
        // The number is saved to preferences before the length check, so a rejected number is
        // stored too.
        Utility.storeToSharedPref("PREFS_USER", this, "user_phone", phone);
        // The two bounds accept exactly ten characters. For example, "98765" fails and shows the
        // validation toast. Only the length is tested, not whether the characters are digits.
        if (phone.length() >= 10 && phone.length() <= 10) {

            // Locks the number field so the number the OTP was sent for is the one onLoginClick
            // later reads from this field.
            editTextMobile.setEnabled(false);

            try {
                SQLiteDatabase checkDB = null;
                // The read-only open throws SQLiteException when the database file is absent,
                // which jumps past the deletes to the empty catch.
                checkDB = SQLiteDatabase.openDatabase(String.valueOf(getApplicationContext().getDatabasePath("peldavel.db")), null, SQLiteDatabase.OPEN_READONLY);
                checkDB.close();

                // Deletes every row from each listed table but keeps the tables, so a new sign-in
                // starts without a previous user's data.
                SQLiteDatabase db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
                db.delete("events_list", null, null);
                db.delete("user_details", null, null);
                db.delete("family_members", null, null);
                db.delete("master_event_ids", null, null);
                db.delete("list_of_attendees", null, null);
                db.delete("foodmenu", null, null);
                db.delete("privilege_guest", null, null);
                db.delete("news", null, null);

                db.close();
            } catch (SQLiteException e) {
                // no local database yet, nothing to clear
            }


            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {

                showProgressBar();
                // Hidden so the OTP request cannot be sent twice. It is shown again on a null
                // body, a failed call, or no network.
                btnCheckUser.setVisibility(View.GONE);

                callOtpGenerate = ApiManager.getService().generateOtp(phone);
                callOtpGenerate.enqueue(new Callback<RequestOtp>() {
                    @Override
                    public void onResponse(Call<RequestOtp> call, Response<RequestOtp> response) {
                        hideProgressBar();
                        RequestOtp requestResponse = response.body();
                        // Retrofit gives a null body for an unsuccessful HTTP response; the OTP
                        // button is shown again so the user can retry.
                        if (requestResponse == null) {
                            btnCheckUser.setVisibility(View.VISIBLE);
                            return;
                        }
                        message = requestResponse.getMessage();
                        System.out.println("otp from server received");
                        // Status "1" leads to the login path and "0" to the register path. Any
                        // other status changes no view, and the OTP button stays hidden.
                        if (requestResponse.getStatus().equalsIgnoreCase("1")) {
                            btnregister.setVisibility(View.GONE);
                            btnCheckUser.setVisibility(View.GONE);
                            btnLogin.setVisibility(View.VISIBLE);
                            editTextOTP.setVisibility(View.VISIBLE);

                        } else if (requestResponse.getStatus().equalsIgnoreCase("0")) {

                            btnregister.setVisibility(View.VISIBLE);
                            editTextOTP.setVisibility(View.VISIBLE);
                            btnCheckUser.setVisibility(View.GONE);
                            btnLogin.setVisibility(View.GONE);
                            // Set here rather than in the binder, so the register button only acts
                            // after a "0" reply. It reads message when tapped, so the newest reply
                            // is the one compared.
                            btnregister.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String OTP = editTextOTP.getText().toString();
                                    if (OTP.equals(message)) {

                                        btnregister.setVisibility(View.GONE);
                                        // Unlike the login path, no local tables are written, and
                                        // user_id is passed as an empty string.
                                        loginORnewUser = "newUser";
                                        Intent i = new Intent(OtpRequestActivity.this, LaunchScreenActivity.class);
                                        i.putExtra("phone", phone);
                                        i.putExtra("user_id", "");
                                        i.putExtra("tooltip", "tooltip");
                                        // CLEAR_TASK with NEW_TASK empties the current task, so
                                        // Back from the launch screen cannot return to this
                                        // screen.
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(i);
                                    }
                                    //otp validation
                                    else {
                                        showSuccessDialog(false, getString(R.string.error_otp_validation));
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(Call<RequestOtp> call, Throwable t) {
                        // A network failure restores the OTP button so the number can be sent
                        // again.
                        btnCheckUser.setVisibility(View.VISIBLE);
                        hideProgressBar();
                    }
                });

            } else {
                btnCheckUser.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "net connection", Toast.LENGTH_SHORT).show();
                Utility.displayErrorMessage(btnLogin, getString(R.string.error_internet_connection));

            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.error_mobile_validation), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btn_get_login)
    void onLoginClick() {

        String OTP = editTextOTP.getText().toString();

        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            // The typed OTP must equal the stored message before any request is made; otherwise
            // only the error dialog is shown.
            if (OTP.equals(message)) {
                showProgressBar();
                System.out.println("token" + MyFirebaseInstanceIDService.TOKEN);
                // Reads the number from the field rather than phone; checkUser locked the field,
                // so the two hold the same text.
                callLogin = ApiManager.getService().doLogin(editTextMobile.getText().toString(), editTextOTP.getText().toString(), MyFirebaseInstanceIDService.TOKEN, "A");
                callLogin.enqueue(new Callback<UserInfoWrapper>() {
                    @Override
                    public void onResponse(Call<UserInfoWrapper> call, Response<UserInfoWrapper> response) {
                        hideProgressBar();
                        UserInfoWrapper uInfo = response.body();
                        // A null body ends the call silently, because the progress dialog was
                        // already hidden above.
                        if (uInfo == null) {
                            return;
                        }
                        if (uInfo.getStatus().equalsIgnoreCase("1")) {
                            // Needs a non-empty result list, because get(0) throws on an empty
                            // one.
                            UserInfo userInfo = uInfo.getResult().get(0);

                            // The id goes under PREFS_USER_KEY here, and saveInUserTable also
                            // stores it under current_user_id.
                            Utility.storeToSharedPref("PREFS_USER", OtpRequestActivity.this, "PREFS_USER_KEY", userInfo.getId());

                            // Writes the user row first, then family members, then events, and
                            // only then starts the launch screen. Each writer catches its own
                            // insert errors, so one failed row does not stop navigation.
                            saveInUserTable(userInfo);
                            saveInFamilytable(userInfo.getFamily());
                            saveInMasterEventTable(userInfo.getEvent());

                            Intent intent = new Intent(OtpRequestActivity.this, LaunchScreenActivity.class);
                            loginORnewUser = "login";
                            intent.putExtra("phone", phone);
                            intent.putExtra("user_id", userInfo.getId());
                            intent.putExtra("tooltip", "tooltip");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // Any status other than "1" from the login service is reported as an
                            // OTP validation error.
                            showSuccessDialog(false, getString(R.string.error_otp_validation));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoWrapper> call, Throwable t) {
                        hideProgressBar();
                    }
                });
            } else {
                showSuccessDialog(false, getString(R.string.error_otp_validation));
            }
        } else {
            Utility.displayErrorMessage(btnLogin, getString(R.string.error_internet_connection));
        }
    }

    /**
     * Opens the database, writes one row and closes it again for each member. A null list throws
     * before any write. SQLiteDatabase.insert returns -1 for a row it could not add, which shows
     * the "not Added" toast. An exception shows the other toast instead. In both cases the loop
     * goes on to the next member.
     */
    private void saveInFamilytable(List<Family> family) {
        System.out.println("family table 3");

        for (Family listfamily : family) {

            ContentValues insertvalue = new ContentValues();

            familyMember_db = openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);
            insertvalue.clear();
            insertvalue.put("fname", listfamily.getFirstName());
            insertvalue.put("lname", listfamily.getLastName());
            insertvalue.put("phone", listfamily.getPhone());
            insertvalue.put("relation", listfamily.getRelation());

            try {
                long id = familyMember_db.insert("family_members", null, insertvalue);
                if (id < 0) {
                    Toast.makeText(getApplicationContext(), "Data not Added in family", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Error in family table", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            familyMember_db.close();

        }
    }

    /**
     * Inserts each event through the content provider at the master-events URI, not through a
     * direct database handle as the family writer does. A failure for one event shows the generic
     * error, and the loop continues with the next event.
     */
    private void saveInMasterEventTable(List<Event> event) {

        for (Event listEvents : event) {
            ContentValues insertvalue = new ContentValues();
            insertvalue.put("id", listEvents.getId());
            insertvalue.put("master_event", listEvents.getEventName());
            insertvalue.put("groom", listEvents.getGroom());
            insertvalue.put("bride", listEvents.getBride());
            insertvalue.put("event_date", listEvents.getEventDate());
            insertvalue.put("date", listEvents.getDate());
            insertvalue.put("package", listEvents.getPackage());
            insertvalue.put("template", listEvents.getTemplate());
            insertvalue.put("colorCode", listEvents.getColorCode());
            insertvalue.put("splash", listEvents.getSplash());
            insertvalue.put("settingImage", listEvents.getSettingImage());
            insertvalue.put("textViewColor", listEvents.getTextViewColor());
            insertvalue.put("invitationTextColor", listEvents.getInvitationTextColor());
            insertvalue.put("brideparent", listEvents.getBride_parent());
            insertvalue.put("groomparent", listEvents.getGroom_parent());
            insertvalue.put("groomparent", listEvents.getGroom_parent());
            insertvalue.put("location", listEvents.getAddress());
            insertvalue.put("god1", listEvents.getGod1());
            insertvalue.put("god2", listEvents.getGod2());
            insertvalue.put("god3", listEvents.getGod3());
            insertvalue.put("brideImage", listEvents.getBrideImage());
            insertvalue.put("grooomImage", listEvents.getGroomImage());

            try {
                Uri uri = getContentResolver().insert(DataProviderContract.CONTENT_URI_TABLE_MASTER_EVENTS, insertvalue);
                Integer.parseInt(uri.toString().substring(uri.toString().lastIndexOf("/") + 1));
            } catch (Exception e) {
                Utility.displayErrorMessage(btnLogin, getString(R.string.error_something_went_wrong));
            }
        }
    }

    //add data to user table
    protected void saveInUserTable(UserInfo userInfo) {

        // Sets the shared Constants.USER_ID and the preference before the insert, so both hold the
        // id even if the insert below fails.
        Constants.USER_ID = userInfo.getId();
        Utility.storeToSharedPref("PREFS_USER", this, "current_user_id", Constants.USER_ID);
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", userInfo.getId());
        contentValues.put("first_name", userInfo.getFirstName());
        contentValues.put("middle_name", userInfo.getMiddleName());
        contentValues.put("last_name", userInfo.getLastName());
        contentValues.put("gender", userInfo.getGender());
        contentValues.put("phone", userInfo.getPhone());
        contentValues.put("landline", userInfo.getLandline());
        contentValues.put("email", userInfo.getEmail());
        contentValues.put("company", userInfo.getCompany());
        contentValues.put("position", userInfo.getPosition());
        contentValues.put("address", userInfo.getAddress());
        contentValues.put("city", userInfo.getCity());
        contentValues.put("state", userInfo.getState());
        contentValues.put("fb", userInfo.getFb());
        contentValues.put("twitter", userInfo.getTwitter());
        contentValues.put("is_privilege", userInfo.getIsPrivillege());
        contentValues.put("profile_pic_url", userInfo.getProfile_pic_url());

        try {
            // A single row is written through the provider. Any exception, including one from a
            // null uri on the next line, shows the generic error and does not propagate to the
            // login callback.
            Uri uri = getContentResolver().insert(DataProviderContract.CONTENT_URI_TABLE_USERS, contentValues);

            Integer.parseInt(uri.toString().substring(uri.toString().lastIndexOf("/") + 1));
        } catch (Exception e) {
            Utility.displayErrorMessage(btnLogin, getString(R.string.error_something_went_wrong));
        }
    }

    /**
     * Replaces any visible dialog with a fresh non-cancelable one, so the Back key cannot dismiss
     * it while a request runs.
     */
    private void showProgressBar() {

        if (progressdialog != null && progressdialog.isShowing()) {

            // Uses hide() rather than dismiss(), so the old dialog's dismiss listener does not
            // fire and cancel the running calls.
            progressdialog.hide();
            progressdialog = null;

        }
        progressdialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressdialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        progressdialog.setTitleText("Loading");
        progressdialog.setCancelable(false);

        if (this instanceof Activity) {
            // Showing a dialog on a finishing activity can fail because its window is going away,
            // so the show is skipped then.
            if (!isFinishing()) {
                progressdialog.show();
            }
        } else {
            progressdialog.show();
        }


        // Every dismissal, including the one in hideProgressBar, cancels both calls through
        // stopServiceRequest.
        progressdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopServiceRequest();
            }
        });

    }

    /**
     * Dismisses only when the owning activity is not finishing. If it is finishing, the dialog and
     * the reference are left in place. A dismiss on a detached window throws
     * IllegalArgumentException, which the catch absorbs.
     */
    private void hideProgressBar() {
        try {
            if (progressdialog != null && progressdialog.isShowing()) {
                Context context = progressdialog.getContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        // This dismiss fires the listener set in showProgressBar, so it also calls
                        // stopServiceRequest.
                        progressdialog.dismiss();
                        progressdialog = null;

                    }
                } else {
                    progressdialog.dismiss();
                    progressdialog = null;

                }

            }
        } catch (final IllegalArgumentException e) {
            // dialog no longer attached to a window
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any request still running once the screen is destroyed.
        stopServiceRequest();
    }

    /**
     * isExecuted is true once a call has been enqueued, so a call is cancelled whether or not it
     * has finished. A null call, before its first request, is skipped.
     */
    private void stopServiceRequest() {
        if (callOtpGenerate != null && callOtpGenerate.isExecuted())
            callOtpGenerate.cancel();

        if (callLogin != null && callLogin.isExecuted())
            callLogin.cancel();

    }


    /**
     * value picks the success or error style, and both dialogs only close when their button is
     * tapped. Every call in this class passes false, so only the error style is used here.
     */
    private void showSuccessDialog(boolean value, String message) {

        if (value) {
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }
                    , Constants.SUCCESS, message);
        } else {
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }
                    , Constants.FAILURE, message);
        }
    }
}
