/*
 * Reacts to phone-state broadcasts by reading the call state and incoming number and forwarding
 * them to the running BSAdvertActivity and to a listener set through incomingCallListeners.
 * Ringing shows the caller. If the stored RESUME_OR_PAUSE flag is false, ringing also starts the
 * slider and reports an event for the ad at the stored SEEKVALUE index. Off-hook notifies the
 * listener, and idle hides the caller display. Any exception, including a missing state extra or
 * an unset listener, is caught and printed.
 */
package com.bravitix.yaari;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneStateReceiver extends BroadcastReceiver {
    IncommingCallInterface incommingCallInterface = null;

    public void incomingCallListeners(IncommingCallInterface incommingCallInterface) {
        this.incommingCallInterface = incommingCallInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            System.out.println("Receiver start");
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                BSAdvertActivity.getInstance().get().onCalling(incomingNumber);
                if (!BSAdvertActivity.getBoolean("RESUME_OR_PAUSE")) {
                    Log.e("AGAYA", "HAI");
                    try {
                        BSAdvertActivity.writeBoolean("FROMPHONESTATE", true);
                        BSAdvertActivity.getInstance().get().runSlider();

                        // The ad id is parsed from the Helper.Images entry at SEEKVALUE (default
                        // 0). An out-of-range index or a non-numeric id lands in the inner catch,
                        // after the slider has already started.
                        StartLockscreenService.activityetateevent_webService(Helper.LATITUTE, Helper.LONGITUTE, 1, Integer.parseInt(Helper.Images.get(BSAdvertActivity.getInt("SEEKVALUE", 0)).getAdID()));
                    } catch (Exception ex) {
                        Log.e("AGAYA", "HAI" + ex.getMessage());
                    }
                }
            }
            if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                incommingCallInterface.callReceivedState();
            }
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                BSAdvertActivity.getInstance().get().hidecalling();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
