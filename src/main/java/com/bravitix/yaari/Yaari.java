/*
 * Runs when the app process is created and decides what the user sees first. It looks for the
 * lock-screen service in the running-service list and starts it if missing. Then, only when no
 * advert activity instance exists, it checks the permissions array to choose between the main
 * screen and the permission screen. Both private helpers are read-only queries used by onCreate,
 * and the permissions array is the only state they share.
 */
package com.bravitix.yaari;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Application entry point. On every process start it starts StartLockscreenService when it isn't
 * running, then opens MainActivity or PermissionActivity,
 * unless BSAdvertActivity already has an instance.
 */
public class Yaari extends Application {
    /**
     * Every entry must be granted for checkPermissions to return true, so adding a permission here
     * also keeps the main screen behind it.
     */
    String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The class-name match against running services prevents a second start request when
            // the service is already listed.
            if (!isMyServiceRunning(StartLockscreenService.class)) {
                startService(new Intent(this, StartLockscreenService.class));
            }
            // A non-null instance means the advert screen is already up, so no other screen is
            // launched over it.
            if(BSAdvertActivity.getInstance() == null) {
                Log.e("Main Activity", "TRUE");
                if(checkPermissions(this)) {
                    Intent intent = new Intent(this, MainActivity.class);
                    // The new-task flag is required because this start comes from the Application
                    // context, which has no activity task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Helper.FROM_ACTIVITY, Helper.RECIEVER);
                    Log.e("CALL__1", "start activity from reciever");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, PermissionActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                Log.e("Main Activity", "FALSE");
            }
        } catch (Exception ex){

        }
    }

    /**
     * Collects each permission from the array that is not granted and returns true only when that
     * list stays empty; e.g. with location denied the list holds one entry and the result is
     * false.
     */
    private boolean checkPermissions(Context context) {
        List<String> permissionsNeeded = new ArrayList<>();
        for (String s: permissions) {
            if (ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(s);

            }
        }
        if (!permissionsNeeded.isEmpty()) {
            return false;
        }
        return true;
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the full list rather than a capped number of entries.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context base){
        super.attachBaseContext(base);
    }
}
