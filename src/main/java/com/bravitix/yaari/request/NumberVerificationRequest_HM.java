/*
 * Carries a phone number and an IMSI value as the body of the numberVerification POST. Unlike most
 * bodies in this package, it includes no session id.
 */
package com.bravitix.yaari.request;

import com.google.gson.annotations.SerializedName;

public class NumberVerificationRequest_HM {
    @SerializedName("Number")
   private String Number;
    @SerializedName("IMSINumber")
   private String IMSINumber;

    /**
     * Both arguments are strings, so the compiler cannot catch the two being swapped.
     */
    public NumberVerificationRequest_HM(String number, String IMSINumber) {
        Number = number;
        this.IMSINumber = IMSINumber;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getIMSINumber() {
        return IMSINumber;
    }

    public void setIMSINumber(String IMSINumber) {
        this.IMSINumber = IMSINumber;
    }
}
