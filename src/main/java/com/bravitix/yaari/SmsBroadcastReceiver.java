/*
 * Handles SMS Retriever broadcasts. On success it stores the SIM slot and an IMSI value from the
 * extras and Helper. It then strips a fixed prefix and line breaks from the message and hands the
 * first five characters to the OTP listener. On timeout it notifies the listener instead, and
 * other actions, missing extras and other status codes are ignored. The listener is set through
 * setOnOtpListeners; while it is null, no message is delivered.
 */
package com.bravitix.yaari;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "SmsBroadcastReceiver";
    OtpReceivedInterface otpReceiveInterface = null;


    public void setOnOtpListeners(OtpReceivedInterface otpReceiveInterface) {
        this.otpReceiveInterface = otpReceiveInterface;
    }

    /**
     * Stores the slot extra under SLOT (0 when absent), then writes one IMSI value under two keys.
     * On API 22 and above the value is read per slot through Helper.getSimIMSI. Below that
     * Helper.imsi is used, falling back to the value already stored when Helper.imsi is empty.
     */
    private void getIMSI(Bundle bundle, Context context) {
        int slot = bundle.getInt("slot");
        BSAdvertActivity.writeInt("SLOT", slot);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            BSAdvertActivity.writeString("IMSI_NUMBER_TELEPHONYMANAGER", Helper.getSimIMSI(context, slot));
            BSAdvertActivity.writeString(Helper.IMSINumber, Helper.getSimIMSI(context, slot));
        } else {
            BSAdvertActivity.writeString("IMSI_NUMBER_TELEPHONYMANAGER", Helper.imsi.equals("") ? BSAdvertActivity.getString("IMSI_NUMBER_TELEPHONYMANAGER") : Helper.imsi);
            BSAdvertActivity.writeString(Helper.IMSINumber, Helper.imsi.equals("") ? BSAdvertActivity.getString("IMSI_NUMBER_TELEPHONYMANAGER") : Helper.imsi);
        }
        Log.e("IMSI_NUM_NEW", BSAdvertActivity.getString("IMSI_NUMBER_TELEPHONYMANAGER"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive: ");
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();

            Status status = null;
            if(extras!=null)
            {
                // The status is read only when extras exist; without a status the switch is
                // skipped entirely.
                status= (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            }

            if (status!=null)
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    getIMSI(extras, context);
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    Log.d(TAG, "onReceive: failure ");
                    // Get SMS message contents
                    if (otpReceiveInterface != null) {
                        if(message!=null)
                            message=message.replace("<#> Adverts verification code:", "");
                        if(message!=null)
                            message=message.replace("\n","");

                        // substring(0, 5) throws when fewer than five characters remain, and the
                        // catch then delivers the whole cleaned message; for example, "123" is
                        // passed on as "123".
                        if(message!=null)
                            try {
                                otpReceiveInterface.onOtpReceived(message.substring(0, 5));
                            } catch (Exception e) {
                                otpReceiveInterface.onOtpReceived(message);
                            }

                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out
                    Log.d(TAG, "onReceive: failure");
                    if (otpReceiveInterface != null)
                        otpReceiveInterface.onOtpTimeout();
                    break;
            }
        }
    }
}
