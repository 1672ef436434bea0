/*
 * Stand-in for Firebase's start-up provider (com.google.firebase), which no registry serves here.
 * When the app starts it hands the push token on, as Firebase does when it issues one: it starts
 * the app's service for "com.google.firebase.INSTANCE_ID_EVENT" (a FirebaseInstanceIdService).
 */
package com.google.firebase.provider;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

public class FirebaseInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(getContext().getPackageName());
        for (ResolveInfo service : getContext().getPackageManager().queryIntentServices(event, 0)) {
            event.setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name));
            getContext().startService(event);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
