package com.bravitix.yaari;

/**
 * What SmsBroadcastReceiver hands the SMS Retriever's result to.
 */
public interface OtpReceivedInterface {
    void onOtpReceived(String otp);

    void onOtpTimeout();
}
