/*
 * Checks two Helper queries against Robolectric shadows. The lock screen counts as disabled
 * exactly when the shadowed KeyguardManager reports no secure device. The SIM IMSI for index 0 is
 * null once the shadowed SubscriptionManager denies the read-phone-state permission.
 */
package com.bravitix.yaari;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.telephony.SubscriptionManager;
import org.junit.Test;

public class HelperTest extends BackendTest {

    @Test
    public void lockScreenCountsAsDisabledOnlyWithoutASecureLock() {
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setIsDeviceSecure(false);
        assertTrue(Helper.isLockScreenDisabled(app));
        // Flipping the same keyguard back to secure changes the answer, so isLockScreenDisabled
        // reads the keyguard on each call rather than keeping an earlier result.
        shadowOf(keyguard).setIsDeviceSecure(true);
        assertFalse(Helper.isLockScreenDisabled(app));
    }

    @Test
    public void simImsiIsNullWithoutThePhonePermission() {
        shadowOf(app.getSystemService(SubscriptionManager.class)).setReadPhoneStatePermission(false);
        assertNull(Helper.getSimIMSI(app, 0));
    }
}
