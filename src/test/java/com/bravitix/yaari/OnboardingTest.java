/*
 * Walks the onboarding flow under Robolectric: the PermissionList intro, then the
 * PermissionActivity hub that offers one setup step at a time, number entry in
 * VerificationActivity, code entry in VerificationProcessActivity and profile entry in
 * NameInputScreen. The hub picks its step on each resume from live state: granted permissions, the
 * notification listener setting, the overlay permission and the stored flags. The tests therefore
 * change that state and then pause and resume the same controller. Steps that use the network are
 * checked by the screen they start next and by the request bodies the server recorded. The code
 * the server issued is read back to complete SMS verification.
 */
package com.bravitix.yaari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

public class OnboardingTest extends BackendTest {

    @Test
    public void permissionListShowsFourPermissionsAndItsOkOpensTheHub() throws Exception {
        PermissionList list = Robolectric.buildActivity(PermissionList.class).setup().get();
        // The list has five children, four permission rows plus a last row at index 4 that holds
        // the OK button. The first row's title is the phone-call permission.
        until(() -> list.mPermList.getChildCount() == 5);
        assertEquals("Make and Manage Phone Calls",
                ((TextView) list.mPermList.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Tapping OK stores pref_previously_started, starts the hub and finishes the list.
        tap(list.mPermList.getChildAt(4).findViewById(R.id.ok));
        assertTrue(BSAdvertActivity.getBoolean("pref_previously_started"));
        assertEquals(PermissionActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void hubAsksForPermissionsThenShowsEachStepInTurn() {
        // The controller is kept so this same hub can be paused and resumed after each state
        // change. On creation the hub requests runtime permissions, READ_PHONE_STATE among them,
        // and shows none of its step buttons yet.
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity hub = controller.get();
        String[] asked = shadowOf(hub).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        assertEquals(View.GONE, hub.notificationAccess.getVisibility());

        // Earlier started intents are cleared so that nextStarted, after the tap below, returns
        // the intent that the tap opened.
        grantAll();
        shadowOf(app).clearNextStartedActivities();
        controller.pause().resume();
        assertVisibleStep(hub, hub.notificationAccess);
        tap(hub.notificationAccess);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", nextStarted().getAction());

        // With NotificationService listed in enabled_notification_listeners, the hub treats
        // notification access as given and moves on to the overlay step at the next resume.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
        controller.pause().resume();
        assertVisibleStep(hub, hub.drawOverlayPermission);
        tap(hub.drawOverlayPermission);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());

        // Allowing overlays moves the hub on to SIM verification, whose button opens
        // VerificationActivity.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertVisibleStep(hub, hub.sim_verification);
        tap(hub.sim_verification);
        assertEquals(VerificationActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Once SIMNO_AVAILABLE is stored, the resumed hub shows no further step: it starts
        // NameInputScreen and finishes.
        BSAdvertActivity.writeBoolean(Helper.SIMNO_AVAILABLE, true);
        controller.pause().resume();
        assertEquals(NameInputScreen.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(hub.isFinishing());

        // A new hub built with the name flag also stored starts MainActivity from its setup.
        BSAdvertActivity.writeBoolean(Helper.FIRST_LAST_NAME_AVAILABLE, true);
        Robolectric.buildActivity(PermissionActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Checks that exactly one of the three step buttons, the given one, is visible, and that the
     * other two are GONE rather than INVISIBLE.
     */
    private static void assertVisibleStep(PermissionActivity hub, Button step) {
        for (Button button : new Button[]{hub.notificationAccess, hub.drawOverlayPermission, hub.sim_verification}) {
            assertEquals(button == step ? View.VISIBLE : View.GONE, button.getVisibility());
        }
    }

    @Test
    public void deniedPermissionShowsItsDialog() {
        // A denial of READ_PHONE_STATE under request code 1 is passed to the hub directly. Which
        // dialog appears depends on whether the system still allows a rationale for that
        // permission.
        String[] phone = {Manifest.permission.READ_PHONE_STATE};
        int[] denied = {PackageManager.PERMISSION_DENIED};

        PermissionActivity hub = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // While a rationale may still be shown, the dialog explains the need, and its positive
        // button finishes the hub.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        hub.onRequestPermissionsResult(1, phone, denied);
        assertEquals("The app needs this permission to work", dialogMessage());
        tapDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(hub.isFinishing());

        // denied for good: Settings opens the app's details, Cancel closes the hub
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, false);
        PermissionActivity again = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        again.onRequestPermissionsResult(1, phone, denied);
        // Kept in a local so the same dialog can be shown again and its negative button tapped
        // after the positive one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialogMessage().startsWith("You have forcefully denied"));
        // Clears earlier intents so that nextStarted returns the settings intent from this tap.
        shadowOf(app).clearNextStartedActivities();
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertFalse(again.isFinishing());
        dialog.show();
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(again.isFinishing());
    }

    @Test
    public void numberIsFormattedConfirmedAndSentForItsCode() throws Exception {
        // The permission and subscriber ID give the screen an IMSI, which is later sent alongside
        // the number.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId("410011234567890");
        VerificationActivity screen = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        EditText number = screen.findViewById(R.id.cell_no_text);
        // Next is checked before each character is appended, so all ten checks see at most nine
        // digits and find it disabled; it turns on only with the tenth digit.
        for (char c : "3001234567".toCharArray()) {
            assertFalse(screen.next.isEnabled());
            number.append(String.valueOf(c));
        }
        // The field formats itself while typing, putting a space after the first three digits:
        // 3001234567 shows as 300 1234567.
        assertEquals("300 1234567", number.getText().toString());
        assertTrue(screen.next.isEnabled());

        tap(screen.next);
        // The confirmation dialog shows the number with a +92 prefix and a closing period. Edit
        // closes it and sends nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+92 300 1234567.", ((TextView) dialog.findViewById(R.id.verifiy_cell_no)).getText().toString());
        tap(dialog.findViewById(R.id.edit));
        assertFalse(dialog.isShowing());
        assertTrue(server.received("NumberVerification").isEmpty());

        // OK sends the ten digits without spaces and without a leading 0, together with the IMSI,
        // then opens the code screen. After that the server holds a code for that number.
        tap(screen.next);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(VerificationProcessActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject sent = server.received("NumberVerification").get(0);
        assertEquals("3001234567", sent.get("Number").getAsString());
        assertEquals("410011234567890", sent.get("IMSINumber").getAsString());
        assertNotNull(server.code("3001234567"));
    }

    @Test
    public void serverThatDoesNotAnswerShowsConnectionFailed() throws Exception {
        // With the server stopped, the request fails and a dialog reports the connection problem;
        // no screen is started.
        server.stop();
        // Set directly, in its formatted form, because this test skips the typing step.
        Helper.CELL_NO = "300 1234567";
        VerificationActivity screen = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        // Calling this leads to the number request, and its failure is what the dialog reports.
        screen.allowPermissionForAutoReadPINCode();
        until(() -> dialogMessage() != null);
        assertEquals("Please Check your internet connection", dialogMessage());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /**
     * Builds the code screen for a preset number and returns once the server holds a code for it
     * and the loader is visible. That is the state in which the code is either received or typed.
     */
    private VerificationProcessActivity codeScreenWithCodeSent() throws Exception {
        Helper.CELL_NO = "300 1234567";
        VerificationProcessActivity screen = Robolectric.buildActivity(VerificationProcessActivity.class).setup().get();
        assertEquals("+92 300 1234567", screen.cell_no.getText().toString());
        screen.allowPermissionForAutoReadPINCode();
        until(() -> server.code("3001234567") != null && screen.loader.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void smsCodeRegistersTheNumberAndTheNameIsSent() throws Exception {
        VerificationProcessActivity screen = codeScreenWithCodeSent();
        // Imitates a result from the SMS Retriever: a SUCCESS status and a message ending in the
        // issued code, which the screen has to pick out of the text.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Adverts verification code: " + server.code("3001234567"));
        app.sendBroadcast(sms);
        // Lets the work that falls due within one second run before the wait for the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(NameInputScreen.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject registered = server.received("RegisterNumberIMSIPair").get(0);
        // Registration sends the number with its leading 0 restored, 03001234567, plus the code.
        // The session ID from the reply is kept in Helper.sessionID and is later sent with the
        // name.
        assertEquals("03001234567", registered.get("Number").getAsString());
        assertEquals(server.code("3001234567"), registered.get("OTP").getAsString());
        assertFalse(Helper.sessionID.isEmpty());
        assertTrue(screen.isFinishing());

        // The full name is split at its last space: Ali Raza Khan is stored as first name Ali Raza
        // and last name Khan.
        NameInputScreen name = Robolectric.buildActivity(NameInputScreen.class).setup().get();
        name.enter_your_name.setText("Ali Raza Khan");
        tap(name.spinner);
        // Item 1 of the age picker is 19 – 25. The chosen text is shown on the spinner view and
        // sent unchanged as Age.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("19 – 25", name.spinner.getText().toString());
        tap(name.femaleRadio);
        tap(name.sell);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(PermissionActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject sent = server.received("UpdateNameRequest").get(0);
        assertEquals("Ali Raza Khan", sent.get("Name").getAsString());
        assertEquals(Helper.sessionID, sent.get("SessionID").getAsString());
        assertEquals("19 – 25", sent.get("Age").getAsString());
        assertEquals("Female", sent.get("Gender").getAsString());
        assertEquals("Ali Raza", BSAdvertActivity.getString(Helper.FirstName));
        assertEquals("Khan", BSAdvertActivity.getString(Helper.LastName));
        assertTrue(BSAdvertActivity.getBoolean(Helper.FIRST_LAST_NAME_AVAILABLE));
    }

    @Test
    public void wrongTypedCodeDoesNotOpenTheNameScreen() throws Exception {
        VerificationProcessActivity screen = codeScreenWithCodeSent();
        // Two digits are not a full code. The first registration body recorded below holds the
        // wrong four-digit code, so this entry was never sent.
        screen.autofill_edittext.setText("12");
        // After 50 seconds of waiting, code_text is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals(View.VISIBLE, screen.code_text.getVisibility());
        // Picks a four-digit code that surely differs from the issued one.
        String wrong = server.code("3001234567").equals("0000") ? "1111" : "0000";
        screen.autofill_edittext.setText(wrong);
        until(() -> dialogMessage() != null);
        // The server's rejection shows as a generic error dialog, and no next screen starts.
        assertEquals("An Error has occured", dialogMessage());
        assertEquals(wrong, server.received("RegisterNumberIMSIPair").get(0).get("OTP").getAsString());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void resendWorksTwiceAtMostAndWrongNumberGoesBack() throws Exception {
        Helper.CELL_NO = "300 1234567";
        VerificationProcessActivity screen = Robolectric.buildActivity(VerificationProcessActivity.class).setup().get();
        // Resend starts disabled. The screen's own setup sends no NumberVerification, since the
        // count is 1 after the first resend.
        assertFalse(screen.resend_sms.isEnabled());
        for (int sent = 1; sent <= 2; sent++) {
            // Each round waits 50 seconds for resend to turn on, taps it and waits until one more
            // request is recorded and the button is off again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
            assertTrue(screen.resend_sms.isEnabled());
            tap(screen.resend_sms);
            int expected = sent;
            until(() -> server.received("NumberVerification").size() == expected && !screen.resend_sms.isEnabled());
        }
        // After two resends, a further 50-second wait leaves the button disabled, so the screen
        // allows two resends at most.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertFalse(screen.resend_sms.isEnabled());

        // Wrong number returns to VerificationActivity and finishes the code screen.
        tap(screen.wrong_number);
        assertEquals(VerificationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void smsTimeoutAsksToResend() {
        Helper.CELL_NO = "300 1234567";
        Robolectric.buildActivity(VerificationProcessActivity.class).setup();
        // A TIMEOUT status gives a toast asking to resend, not a dialog.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.TIMEOUT)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Time out, please resend", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameOrUnchosenAgeIsRefused() {
        NameInputScreen name = Robolectric.buildActivity(NameInputScreen.class).setup().get();
        // With no name, the dialog asks for one. After that dialog is dismissed and a name typed,
        // an unchosen age gives a second dialog, and the screen neither finishes nor sends
        // anything.
        tap(name.sell);
        assertEquals("Please insert name", dialogMessage());
        tapDialogButton(AlertDialog.BUTTON_POSITIVE);
        name.enter_your_name.setText("Ali");
        tap(name.sell);
        assertEquals("Please select your age", dialogMessage());
        assertFalse(name.isFinishing());
        assertTrue(server.received("UpdateNameRequest").isEmpty());
    }
}
