/*
 * Holds app-wide mutable state in public static fields and offers static helpers: two modal
 * dialogs, a per-slot SIM subscriber ID lookup, a UTC timestamp, and a check for a secure device
 * lock. The string constants act as shared keys and values. The Icons and Images lists hold loaded
 * icon and ad records that any class can read and change directly. Because every field is static,
 * all callers share one copy. showDialog passes its message through checkPermission and appendLog
 * before showing it.
 */
package com.bravitix.yaari;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.quarador.android.widget.iosdialog.IOSDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

class Helper {
    public static boolean unlock;
    public static boolean ShowAll;
    public static final String RECIEVER = "RECIEVER";
    public static final String FROM_ACTIVITY = "FROM_ACTIVITY";
    public static final String FIRST_LAST_NAME_AVAILABLE = "FIRST_LAST_NAME_AVAILABLE";
    public static final String FirstName = "FirstName";
    public static final String LastName = "LastName";
    public static final String Gender = "Gender";
    public static final String Age = "Age";
    /**
     * Starts empty; since the list is static, entries one class adds are seen by every other
     * class.
     */
    public static List<LoadedIcon> Icons = new ArrayList<>();
    public static String VideoName = "";
    public static String VideoURL = "";
    /**
     * Shared the same way as Icons, holding ad records instead of icons.
     */
    public static List<Image> Images = new ArrayList<>();

    public static final String CNIC_NUMBER = "CNIC_Number";
    public static String CELL_NO = "";
    public static boolean DEBUG_MODE = true;
    public static boolean IS_GPS_ENABLED = true;

    public static double LATITUTE;
    public static double LONGITUTE;

    public static final String PERMISION = "PERMISION";
    public static final String Permision_Activity = "Permision_Activity";

    public static final String SIMNO_AVAILABLE = "SimNo_Available";
    public static final String SIM_NUMBER = "Sim_Number";

    public static final String FROM = "FROM";
    /**
     * Response codes are strings, so compare them with equals, not by number.
     */
    public static final String REQUEST_RESPONSE_SUCCESS = "100";
    public static final String REQUEST_RESPONSE_FAILURE = "200";
    public static final String IMSINumber = "IMSINumber";
    public static final String contentType = "application/json";
    /**
     * Base URL of every backend call; runs and tests point it at the stand-in server.
     */
    public static String BASE_URL = "https://203.0.113.10:4242/api/AdsController/";
    public static String imsi = "";
    /**
     * Uses no separators: a four-digit year, then month, day, 24-hour hour, minute and second, 14
     * characters in all. getCurrentDate formats with this pattern.
     */
    public static final String dateFormat = "yyyyMMddHHmmss";
    public static String VERIFICATION_CODE = "";
    public static final String PREFS_NAME = "yaari";

    public static int Count = 0;
    public static int DisplayCount = 0;
    public static int TotalCount = 0;
    public static String sessionID = "";
    public static int TimeIntervalSeconds = 0;
    /**
     * Unlike Icons and Images this starts as null, so readers must check it before iterating.
     */
    public static List<DownloadImageData> downloadImages = null;
    /**
     * Returns true for any activity, so showDialog's API 23+ branch always logs.
     */
    public static boolean checkPermission(Activity activity) {
        return true;
    }

    static void appendLog(String msg, String DED) {
    }


    /**
     * Logs the message, then shows a non-cancelable iOS-style dialog with a single OK button.
     * Logging runs inside a try whose catch is empty, so a logging failure still leaves the dialog
     * shown. OnFailure matters only for PermissionActivity: with it true, OK finishes that
     * activity. Any other activity stays open.
     */
    public static void showDialog(String DED, final Activity activity, String title, String Message, final boolean OnFailure) {
        try {
            // On API 23 and above logging depends on checkPermission; below that it always runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Helper.checkPermission(activity)) {
                    Helper.appendLog(Message, DED);
                }
            } else {
                Helper.appendLog(Message, DED);
            }
        } catch (Exception e) {
        }
        new IOSDialog.Builder(activity).setTitle(title).setMessage(Message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (OnFailure) {
                    if (activity instanceof PermissionActivity) {
                        activity.finish();
                    }
                }
            }
        }).show();
    }

    /**
     * Says that permissions were permanently denied and offers Settings or Cancel.
     * setCancelable(false) makes the user pick one of the two.
     */
    public static void showPermissionDeniedMessage(final Activity context) {
        new AlertDialog.Builder(context).setTitle("Permissions Required").setMessage("You have forcefully denied some of the required permissions for this action. " + "Please open settings, go to permissions and allow them.").setPositiveButton("Settings", (dialog, which) -> {
            // Opens this app's own details page in system settings, built from its package name,
            // where the permissions can be granted.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }).setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
            // Cancel closes PermissionActivity; any other activity stays open after the dialog
            // dismisses.
            if (context instanceof PermissionActivity) {
                context.finish();
            }
        }).setCancelable(false).create().show();
    }

    /**
     * Reads the subscriber ID through the hidden getSubscriberId(int) overload found by
     * reflection. Returns null below API 22, without the phone-state permission, when no SIM is
     * active in the zero-based simSlot, or when the reflective call fails.
     */
    public static String getSimIMSI(Context context, int simSlot) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // The lookup runs before any version check, so a device without this overload reaches
            // the NoSuchMethodException handler and returns null.
            Method getIdMethod = TelephonyManager.class.getMethod("getSubscriberId", int.class);
            SubscriptionManager subscriptionManager = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // Below API 22 this block is skipped and the method falls through to the final return
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && subscriptionManager != null) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
                // The zero-based slot maps to a subscription. The reflective overload takes that
                // subscription's ID, not the slot number, and the two need not match.
                SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(simSlot);
                // no active SIM in this slot
                if (subscriptionInfo == null) {
                    return null;
                }
                // A SecurityException or other error thrown inside the target call arrives wrapped
                // in InvocationTargetException, is caught below, and gives null.
                return (String) getIdMethod.invoke(telephonyManager, subscriptionInfo.getSubscriptionId());
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Formats the current instant in UTC as a 14-digit string, whatever the device time zone.
     * Locale.US keeps the digits ASCII in any user locale. A new formatter is built on each call,
     * so no SimpleDateFormat instance is shared between threads.
     */
    public static String getCurrentDate() {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        Calendar gmt = Calendar.getInstance(utc);
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat(dateFormat, Locale.US);
        // The formatter needs UTC as well: format works on the raw instant from getTime, so the
        // Calendar's zone alone does not change the output.
        dateFormatGmt.setTimeZone(utc);
        return dateFormatGmt.format(gmt.getTime());
    }

    /**
     * Returns true when the device has no secure lock. Below API 23 the result stays false if the
     * reflection setup throws.
     */
    public static boolean isLockScreenDisabled(final Context context) {
        boolean lockScreenDisabled = false;
        //If version is Marshmallow or more then we need to check if the keyguard is secure or it's just disabled by the SwipeLayout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return !((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure();
        else //If the version is lower we can do a simple Reflection on the LockPatternUtils class
        {
            try {
                // Loads a hidden platform class by name; if it is absent, ClassNotFoundException
                // goes to the outer handler and the result stays false.
                final Class<?> lockPatternClass = Class.forName("com.android.internal.widget.LockPatternUtils");
                final Object lockPatternUtils = lockPatternClass.getConstructor(Context.class).newInstance(context);
                final Method method = lockPatternClass.getMethod("isLockScreenDisabled");
                try {
                    // The value passes through String.valueOf and Boolean.valueOf, so only a
                    // Boolean true or the string "true" in any case gives true. A null return
                    // becomes "null" and gives false.
                    lockScreenDisabled = Boolean.valueOf(String.valueOf(method.invoke(lockPatternUtils)));
                } catch (InvocationTargetException e) {
                    lockScreenDisabled = true;//A failing call is treated as a disabled lock screen
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return lockScreenDisabled;
    }

}
