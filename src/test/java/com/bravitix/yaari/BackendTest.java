/*
 * Base class for the Robolectric tests. Before each test it starts a fresh AdsController, points
 * Helper.BASE_URL at it, and resets the static state that would otherwise carry over between tests
 * in the same process. After each test it stops the server. The helpers let subclasses wait for
 * network callbacks, tap views and dialog buttons, and read the next started activity or the shown
 * dialog.
 */
package com.bravitix.yaari;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.AdsController;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs each test against a fresh stand-in server, with the app's static state reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected AdsController server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new AdsController(0);
        // The app's Retrofit calls read BASE_URL on every build, so they all reach this test's
        // server.
        Helper.BASE_URL = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        // Clears the current-activity reference, so no screen from an earlier test counts as the
        // one on top.
        BSAdvertActivity.setInstance(null);
        shadowOf(app).clearNextStartedActivities();
        Helper.Images = new ArrayList<>();
        Helper.Icons = new ArrayList<>();
        Helper.sessionID = "";
        Helper.VERIFICATION_CODE = "";
        // This is the static list that MainActivity's adapter shows.
        NotificationService.messages.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void grantAll() {
        shadowOf(app).grantPermissions(((Yaari) app).permissions);
    }

    /** Runs the main looper until the condition holds, as callbacks of the server's answers arrive. */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds. The sleep gives the HTTP thread time to
        // post its callback before the next idle.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Taps a view after the pending frame, as Butter Knife's debouncing and dialogs' handlers need. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tapDialogButton(int which) {
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog has been shown or the latest one is no longer showing.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
