/*
 * Abstract base activity that shares one preferences file, logging, navigation and dialog helpers
 * with its subclasses. Each onCreate stores the preferences and an editor in static fields and
 * records the activity in a static weak reference. Most preference helpers are static and use
 * those fields, so they only work after some subclass's onCreate has run. Lists are stored as Gson
 * JSON strings under a key and read back with a TypeToken. The empty methods are hooks for
 * subclasses to override.
 */
package com.bravitix.yaari;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BSAdvertActivity extends AppCompatActivity {
    /**
     * Weak so this static field does not keep a destroyed activity alive; get() may return null
     * once it has been collected.
     */
    public static WeakReference<BSAdvertActivity> instance;
    /**
     * Shared by every subclass and null until the first onCreate, so static helpers throw
     * NullPointerException if called earlier.
     */
    static SharedPreferences myPrefSpot;
    static SharedPreferences.Editor myEditSpot;
    /**
     * Only onPause changes this, setting it to false, so once an instance pauses it stays false
     * unless a subclass resets it.
     */
    protected boolean allowSynch = true;
    public Typeface fonts_openSans, fonts_lato, fonts_urdu_jameel_noori;
    Context context = this;


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Opens the preferences from the given context, so unlike the static helpers it works before
     * any onCreate has run. It is the same file.
     */
    public static void writeString2(Context context, String key, String value) {
        SharedPreferences.Editor edit2 = context.getSharedPreferences(Helper.PREFS_NAME, Context.MODE_PRIVATE).edit();
        edit2.putString(key, value);
        // commit writes synchronously on the calling thread, unlike apply.
        edit2.commit();
    }

    public static void writeInt(String key, int value) {
        myEditSpot.putInt(key, value);
        myEditSpot.commit();
    }

    public static void writeBoolean(String key, Boolean value) {
        myEditSpot.putBoolean(key, value.booleanValue());
        myEditSpot.commit();
    }

    /**
     * A missing key returns the empty string, so it can't be told apart from a stored empty value.
     */
    public static String getString(String str) {
        return myPrefSpot.getString(str, "");
    }

    public static String getString(String str, String defaultValue) {
        return myPrefSpot.getString(str, defaultValue);
    }

    public static String getString2(Context context, String key) {
        return context.getSharedPreferences(Helper.PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * A missing key yields 0.
     */
    public static int getInt(String str) {
        return myPrefSpot.getInt(str, 0);
    }

    public static int getInt(String str, int defaultValue) {
        return myPrefSpot.getInt(str, defaultValue);
    }

    /**
     * Returns a boxed Boolean, false when the key is missing.
     */
    public static Boolean getBoolean(String str) {
        return myPrefSpot.getBoolean(str, false);
    }

    public static WeakReference<BSAdvertActivity> getInstance() {
        return BSAdvertActivity.instance;
    }

    public static void setInstance(WeakReference<BSAdvertActivity> w) {
        BSAdvertActivity.instance = w;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be assigned before the editor is taken from them.
        myPrefSpot = getSharedPreferences(Helper.PREFS_NAME, Context.MODE_PRIVATE);
        myEditSpot = myPrefSpot.edit();
        // Replaced on every subclass creation, so it points to the most recently created activity,
        // which need not be the visible one.
        BSAdvertActivity.setInstance(new WeakReference<BSAdvertActivity>(this));
    }

    public Typeface getFonts_openSans() {
        return fonts_openSans;
    }

    public void setFonts_openSans(Typeface fonts_openSans) {
        this.fonts_openSans = fonts_openSans;
    }

    public Typeface getFonts_lato() {
        return fonts_lato;
    }

    public void setFonts_lato(Typeface fonts_lato) {
        this.fonts_lato = fonts_lato;
    }

    public Typeface getFonts_urdu_jameel_noori() {
        return fonts_urdu_jameel_noori;
    }

    public void setFonts_urdu_jameel_noori(Typeface fonts_urdu_jameel_noori) {
        this.fonts_urdu_jameel_noori = fonts_urdu_jameel_noori;
    }

    public void toolbarLeftText() {

    }

    public static void writeString(String key, String value) {
        myEditSpot.putString(key, value);
        myEditSpot.commit();
    }

    /**
     * Gson turns the list into a JSON array string, and because json is a String, overload
     * resolution calls the static setList(String, String) to store it.
     */
    public <T> void setList(String key, List<T> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);

        setList(key, json);
    }

    /**
     * Reads with a null default, and Gson.fromJson returns null for a null string, so a missing
     * key gives null rather than an empty list. The anonymous TypeToken subclass keeps the
     * LoadedIcon element type that erasure would otherwise lose.
     */
    public List<LoadedIcon> getIconList(String key) {
        Gson gson = new Gson();
        String json = myPrefSpot.getString(key, null);
        Type type = new TypeToken<List<LoadedIcon>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Same pattern as getIconList, but the elements are parsed as Image; missing keys again yield
     * null.
     */
    public List<Image> getImageList(String key) {
        Gson gson = new Gson();
        String json = myPrefSpot.getString(key, null);
        Type type = new TypeToken<List<Image>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static void setList(String key, String stringList) {
        myEditSpot.putString(key, stringList);
        myEditSpot.commit();
    }

    @Override
    protected void onPause() {
        // Cleared before the superclass pause runs.
        allowSynch = false;
        super.onPause();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void log(int log) {
        // Each numeric overload turns its value into a string and ends up in log(String).
        log("" + log);
    }

    public void log(long log) {
        log("" + log);
    }

    public void log(double log) {
        log("" + log);
    }

    public void log(float log) {
        log("" + log);
    }

    public void log(String msg2) {
        // The tag is the simple name of the application context's class, not of this activity.
        log("" + getApplicationContext().getClass().getSimpleName(), "" + msg2);
    }

    /**
     * The two-argument overloads stringify both parts, and the first becomes the log tag in
     * log(String, String).
     */
    public void log(int msg1, String msg2) {
        log("" + msg1, "" + msg2);
    }

    public void log(long msg1, int msg2) {
        log("" + msg1, "" + msg2);
    }

    public void log(float msg1, int msg2) {
        log("" + msg1, "" + msg2);
    }

    public void log(double msg1, int msg2) {
        log("" + msg1, "" + msg2);
    }

    public void log(String msg1, int msg2) {
        log("" + msg1, "" + msg2);
    }

    public void log(String msg1, long msg2) {
        log("" + msg1, "" + msg2);
    }

    public void log(String msg1, double msg2) {
        log("" + msg1, "" + msg2);
    }

    public void log(String msg1, float msg2) {
        log("" + msg1, "" + msg2);
    }

    public void log(String msg1, String msg2) {
        // Nothing is logged unless Helper.DEBUG_MODE is set, and every message goes out at error
        // level.
        if (Helper.DEBUG_MODE)
            Log.e(msg1, msg2);
    }

    public void startMyActivity(Class clazz) {
        // Defaults to keeping the current activity open.
        startMyActivity(clazz, false);
    }

    public void startMyActivity(Class clazz, int params) {
        Intent i = new Intent(getApplicationContext(), clazz);
        // setFlags replaces any flags already on the intent with params.
        i.setFlags(params);
        startActivity(i);
    }

    public void startMyActivity(Class clazz, boolean finishCurrent) {
        Intent i = new Intent(getApplicationContext(), clazz);
        startActivity(i);
        // finish runs after startActivity, so the new screen is launched before this one closes.
        if (finishCurrent)
            finish();
    }

    public void startMyActivity(Class clazz, android.os.Bundle data) {
        // A null bundle goes to the variant that sends no extras.
        if (data != null)
            startMyActivity(clazz, data, false);
        else
            startMyActivity(clazz, false);
    }

    public void startMyActivity(Class clazz, android.os.Bundle data,
                                boolean finishCurrent) {
        // This method also checks for null itself, so direct callers with a null bundle get the
        // no-extras path.
        if (data != null) {
            Intent i = new Intent(getApplicationContext(), clazz);
            i.putExtras(data);
            startActivity(i);
            if (finishCurrent)
                finish();
        } else
            startMyActivity(clazz, finishCurrent);
    }

    public void hidecalling() {

    }

    public void onCalling(String number) {

    }


    public void buildAlertMessageNoGps() {

        // A dialog needs an activity context; the application context has no window token
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back or an outside tap won't dismiss it; the only button opens the
        // system location settings.
        builder.setMessage("It is necessary to enable GPS for app features...")
                .setCancelable(false)
                .setPositiveButton("Enable GPS", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Empty hooks, like the other empty methods here, that subclasses override when they need
     * them.
     */
    public void runSlider() {

    }

    public void showLockScreen() {

    }

    public void onUnlock() {

    }
}
