/*
 * Tests the paths that open screens without the user: Yaari start-up, a screen-off broadcast while
 * StartLockscreenService runs, boot, the GPS prompt, and the activity-state report. GPS is set
 * through the shadow LocationManager and permissions through grantAll. Robolectric records each
 * started activity, and nextStarted pops the oldest one, so every check sees exactly one start.
 */
package com.bravitix.yaari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class BackgroundTest extends BackendTest {

    private void gps(boolean on) {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private String nextStartedClass() {
        Intent intent = nextStarted();
        // Short class names are relative to the package, such as ".MainActivity".
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void appStartStartsTheServiceAndOpensTheHubOrTheLockScreen() {
        ((Yaari) app).onCreate();
        // With no permissions granted, start-up opens the hub after starting the service.
        assertEquals(StartLockscreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(".PermissionActivity", nextStartedClass());

        grantAll();
        ((Yaari) app).onCreate();
        Intent lock = nextStarted();
        assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("RECIEVER", lock.getStringExtra(Helper.FROM_ACTIVITY));

        // nothing opens over a screen that is already up
        Robolectric.buildActivity(PermissionList.class).setup();
        ((Yaari) app).onCreate();
        assertNull(nextStarted());
    }

    @Test
    public void screenOffWhileTheServiceRunsOpensGpsPromptLockScreenOrHub() {
        // create() runs only onCreate, which registers the screen-off receiver. The destroy below
        // unregisters it, so the last broadcast starts nothing.
        ServiceController<StartLockscreenService> service = Robolectric.buildService(StartLockscreenService.class).create();
        Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);

        // GPS is checked before permissions, so the prompt opens even though nothing has been
        // granted yet.
        gps(false);
        app.sendBroadcast(screenOff);
        // Broadcast delivery is queued on the main looper, so the looper has to idle before the
        // start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(".LocationOnOff_Similar_To_Google_Maps", nextStartedClass());

        gps(true);
        app.sendBroadcast(screenOff);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(".PermissionActivity", nextStartedClass());

        grantAll();
        app.sendBroadcast(screenOff);
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = nextStarted();
        assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("RECIEVER", lock.getStringExtra(Helper.FROM_ACTIVITY));

        service.destroy();
        app.sendBroadcast(screenOff);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
    }

    @Test
    public void bootOpensTheLockScreenThroughTheManifestReceiver() {
        gps(true);
        grantAll();
        // No service is running here, so only a receiver declared in the manifest can react.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(".MainActivity", nextStartedClass());
    }

    @Test
    public void gpsPromptOpensSettingsClosesAndGoesOnOnceGpsIsOn() {
        gps(false);
        // setup runs the prompt through onResume; with GPS off, nothing is started.
        LocationOnOff_Similar_To_Google_Maps prompt = Robolectric.buildActivity(LocationOnOff_Similar_To_Google_Maps.class).setup().get();
        assertNull(nextStarted());
        tap(prompt.lockScreen);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
        tap(prompt.notScreen);
        assertTrue(prompt.isFinishing());

        gps(true);
        // Without a FROM extra the prompt takes the lock-screen path and finishes itself.
        LocationOnOff_Similar_To_Google_Maps fromReceiver = Robolectric.buildActivity(LocationOnOff_Similar_To_Google_Maps.class).setup().get();
        Intent lock = nextStarted();
        assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("RECIEVER", lock.getStringExtra(Helper.FROM_ACTIVITY));
        assertTrue(fromReceiver.isFinishing());

        // FROM set to Permision_Activity sends the prompt back to the hub instead.
        Intent fromHub = new Intent(app, LocationOnOff_Similar_To_Google_Maps.class).putExtra(Helper.FROM, Helper.Permision_Activity);
        Robolectric.buildActivity(LocationOnOff_Similar_To_Google_Maps.class, fromHub).setup();
        assertEquals(".PermissionActivity", nextStartedClass());
    }

    @Test
    public void activityStateEventReachesTheServer() throws Exception {
        Helper.sessionID = "session-7";
        // The report is sent with enqueue, so the test waits until the server has recorded it.
        StartLockscreenService.activityetateevent_webService(31.5, 74.3, 2, 102);
        until(() -> !server.received("ActivityStateEvent").isEmpty());
        JsonObject event = server.received("ActivityStateEvent").get(0);
        assertEquals(2, event.get("ActivityState").getAsInt());
        assertEquals(102, event.get("AdvertID").getAsInt());
        assertEquals("session-7", event.get("SessionID").getAsString());
        assertEquals(31.5, event.get("CurrentLocationLatitude").getAsDouble(), 0);
        // The time is checked only for its shape: 14 digits starting with 20, such as
        // 20261216000000.
        assertTrue(event.get("StateChangeDateTime").getAsString().matches("20\\d{12}"));
    }

    @Test
    public void gpsDialogOpensLocationSettings() {
        PermissionList screen = Robolectric.buildActivity(PermissionList.class).setup().get();
        // Called directly here, not through any GPS check.
        screen.buildAlertMessageNoGps();
        assertEquals("It is necessary to enable GPS for app features...", dialogMessage());
        tapDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
    }
}
