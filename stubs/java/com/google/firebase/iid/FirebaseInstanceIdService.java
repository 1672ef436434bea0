/*
 * Stand-in for Firebase's FirebaseInstanceIdService (com.google.firebase:firebase-iid), which no
 * registry serves here. Written from the app's callers: a plain service that, whenever it is
 * started, reports the (stored) token through onTokenRefresh.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's token listener. Starting the service runs onTokenRefresh once; it cannot be
 * bound.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FirebaseInstanceId.init(this);
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called when the service is started; subclasses read FirebaseInstanceId.getInstance().getToken().
     */
    public void onTokenRefresh() {
    }
}
