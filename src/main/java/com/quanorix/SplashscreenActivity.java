package com.quanorix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.DrateVia.LaunchScreenActivity;
import com.login.OtpRequestActivity;
import com.quanorix.model.SyncWrapper;
import com.server.ApiManager;
import com.telsanor.DashboardActivity;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. Opens the OTP login (no user), the event picker (no current event) or the dashboard,
 * from the current user and event MainApplication restored into Constants. Before the dashboard
 * it asks the server for the event's sync stamps and keeps the "settings" stamp.
 */
public class SplashscreenActivity extends AppCompatActivity {
    public static String settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dashboard prints the stamp when it starts, so it opens once the reply is in.
        if (Constants.USER_ID != null && Constants.MASTER_EVENT_ID != null
                && NetworkUtils.isNetworkAvailable(this)) {
            ApiManager.getService().getSyncFields(Constants.MASTER_EVENT_ID).enqueue(new Callback<SyncWrapper>() {
                @Override
                public void onResponse(Call<SyncWrapper> call, Response<SyncWrapper> response) {
                    SyncWrapper syncWrapper = response.body();
                    if (syncWrapper != null && "1".equals(syncWrapper.getStatus())) {
                        settings = syncWrapper.getResult().get(0).getSettings();
                    }
                    openNextScreen();
                }

                @Override
                public void onFailure(Call<SyncWrapper> call, Throwable t) {
                    openNextScreen();
                }
            });
        } else {
            openNextScreen();
        }
    }

    private void openNextScreen() {
        Intent intent;
        if (Constants.USER_ID == null) {
            intent = new Intent(this, OtpRequestActivity.class);
        } else if (Constants.MASTER_EVENT_ID == null) {
            intent = new Intent(this, LaunchScreenActivity.class);
            intent.putExtra("user_id", Constants.USER_ID);
            intent.putExtra("phone", Utility.getFromSharedPref("PREFS_USER", this, "user_phone"));
        } else {
            intent = new Intent(this, DashboardActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
