package com.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks. Each check returns true when the permissions are held; otherwise it
 * asks for them and the answer arrives in the activity's onRequestPermissionsResult under the
 * given request code.
 */
public class CheckPermission {

    public static boolean checkLocationPermission(Activity activity, int requestCode) {
        return check(activity, requestCode,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean checkCameraPermission(Activity activity, int requestCode) {
        return check(activity, requestCode, Manifest.permission.CAMERA);
    }

    public static boolean checkStoragePermission(Activity activity, int requestCode) {
        return check(activity, requestCode,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Shows message with an OK button. With openSettings, OK opens this app's page in the system
     * settings (for permissions denied for good); otherwise OK asks for permission again under
     * requestCode.
     */
    public static void openPermissionConfirmDialog(final Activity activity, final String permission,
                                                   final int requestCode, String message,
                                                   final boolean openSettings) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (openSettings) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private static boolean check(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
