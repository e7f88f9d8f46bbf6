/*
 * Decides which screen to open on screen-off or boot broadcasts. When GPS is off it opens the
 * location prompt activity. Otherwise it sets ISPAUSE and asks the running BSAdvertActivity to
 * unlock, resetting ISPAUSE to false if that throws. It then opens MainActivity when all three
 * listed permissions are granted, or PermissionActivity when any is missing. Every start uses
 * FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an Activity, and
 * buildAlertMessageNoGps is a separate helper that shows a dialog linking to location settings.
 */
package com.bravitix.yaari;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class StartLockscreenReceiver extends BroadcastReceiver {

    /**
     * Fetched again on every matching broadcast.
     */
    private LocationManager manager;

    /**
     * MainActivity opens only when every permission in this array is granted; INTERNET is a normal
     * permission and is granted at install.
     */
    String[] permissions = {Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast with no action does nothing.
        if (action != null) {
            // ACTION_SCREEN_OFF is delivered only to receivers registered at runtime.
            if (action.equals(Intent.ACTION_SCREEN_OFF) || action.equals(Intent.ACTION_BOOT_COMPLETED)) {


                manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // If the location service is unavailable, nothing is started.
                if (manager != null) {
                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        Intent intents = new Intent(context, LocationOnOff_Similar_To_Google_Maps.class);
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                    } else {
                        try {
                            BSAdvertActivity.writeBoolean("ISPAUSE", true);
                            // If reaching the running activity or its unlock throws, ISPAUSE goes
                            // back to false before the permission check runs.
                            BSAdvertActivity.getInstance().get().onUnlock();
                        } catch (Exception ex) {
                            try {
                                BSAdvertActivity.writeBoolean("ISPAUSE", false);
                            } catch (Exception exces) {

                            }
                            ex.printStackTrace();
                        }

                        if (checkPermissions(context)) {
                            Intent startLockscreenIntent = new Intent(context, MainActivity.class);
                            startLockscreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startLockscreenIntent.putExtra(Helper.FROM_ACTIVITY, Helper.RECIEVER);
                            Log.e("CALL__1", "start activity from reciever");
                            context.startActivity(startLockscreenIntent);
                        } else {
                            Intent i = new Intent(context, PermissionActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);

                        }
                    }
                }
            }
        }
    }

    /**
     * Collects each permission that is not granted and returns true only when none was collected,
     * so an empty permissions array also returns true.
     */
    private boolean checkPermissions(Context context) {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(context, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Needs an Activity context: the dialog requires a window token, and the positive button
     * starts settings without FLAG_ACTIVITY_NEW_TASK. Because setCancelable(false) is set, the two
     * buttons are the only way to close it.
     */
    public void buildAlertMessageNoGps(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("It is necessary to enable GPS for app features...")
                .setCancelable(false)
                .setPositiveButton("Enable GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
