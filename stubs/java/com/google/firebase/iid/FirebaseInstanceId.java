/*
 * Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid), which no registry
 * serves here. Written from the app's callers: no push service is reached; the "token" is a random
 * UUID made once and kept in the app's SharedPreferences.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's push token. FirebaseInstanceIdService hands it the application context before
 * calling onTokenRefresh, so getInstance() is meant for that callback.
 */
public class FirebaseInstanceId {

    private static final String PREFS = "firebase_instance_id";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    static synchronized void init(Context context) {
        if (instance == null) {
            instance = new FirebaseInstanceId(context.getApplicationContext());
        }
    }

    public static synchronized FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * The stored token; the first call makes and stores it.
     */
    public synchronized String getToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
