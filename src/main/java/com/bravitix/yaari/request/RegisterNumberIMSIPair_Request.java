/*
 * Carries number, IMSI, name and OTP as the body of the registerNumberIMSIPair POST, with the JSON
 * keys taken from SerializedName.
 */
package com.bravitix.yaari.request;

import com.google.gson.annotations.SerializedName;

public class RegisterNumberIMSIPair_Request {
    @SerializedName("Number")
    private String number;
    @SerializedName("IMSINumber")
    private String imsiNumber;
    @SerializedName("Name")
    private String name;
    @SerializedName("OTP")
    private String otp;

    /**
     * The parameter order (number, otp, imsi, name) differs from the field order (number, imsi,
     * name, otp). Because all four are strings, a call written in field order still compiles. It
     * then sends the IMSI under OTP, the name under IMSINumber and the OTP under Name.
     */
    public RegisterNumberIMSIPair_Request(String number, String otp, String imsi, String name) {
        this.number = number;
        this.otp = otp;
        this.imsiNumber = imsi;
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getImsiNumber() {
        return imsiNumber;
    }

    public void setImsiNumber(String imsiNumber) {
        this.imsiNumber = imsiNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
