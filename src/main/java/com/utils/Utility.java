package com.utils;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.util.Patterns;
import android.view.View;

import java.io.File;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Helpers shared by the screens: stored strings, the progress and result dialogs, and the parts
 * of multipart requests.
 */
public class Utility {

    /**
     * Key of the last albums reply, kept to show the photos while offline.
     */
    public static final String PREF_KEY_MOMENT_JSON = "moment_json";

    /**
     * Storage permission request code; the screens open the gallery when it is granted.
     */
    private static final int REQUEST_STORAGE = 8003;

    private static SweetAlertDialog progressDialog;

    public static void storeToSharedPref(String prefsName, Context context, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static String getFromSharedPref(String prefsName, Context context, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void storeToSharedPref(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static String getFromSharedPref(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    /**
     * Shows a modal progress dialog until hideProgressBar. A dialog still showing is closed first.
     */
    public static void showProgressDialog(Context context, String message) {
        hideProgressBar();
        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Closes the progress dialog; does nothing when none is showing.
     */
    public static void hideProgressBar() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void sweetDialogShow(Context context, int alertType, SweetAlertDialog.OnSweetClickListener listener,
                                       String title, String message) {
        new SweetAlertDialog(context, alertType)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmClickListener(listener)
                .show();
    }

    public static void displayErrorMessage(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * A text part of a multipart request; a null value is sent as "".
     */
    public static RequestBody getRetroRequestString(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * The file part of a multipart request; null (no part sent) when there is no file.
     */
    public static MultipartBody.Part getRetroRequestImage(String name, File file) {
        if (file == null) {
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /**
     * True when the storage permissions are held; otherwise asks for them under request code 8003.
     */
    public static boolean checkPermission(Context context) {
        return CheckPermission.checkStoragePermission((Activity) context, REQUEST_STORAGE);
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
