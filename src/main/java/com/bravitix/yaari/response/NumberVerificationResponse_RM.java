/*
 * Maps the JSON reply to a number-verification request: one boolean flag plus status and message
 * strings, each with a plain getter and setter.
 */
package com.bravitix.yaari.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * This is the Reponse Model Class to handle the json response
 * </p>
 */
public class NumberVerificationResponse_RM {

    /**
     * The JSON key keeps the spelling "Receieved", and renaming it here would stop the flag from
     * binding. A missing key leaves the flag false, so false cannot tell a refused request from an
     * absent field.
     */
    @SerializedName("NumberVerificationRequestReceieved")
    @Expose
    private boolean NumberVerificationRequestReceieved;

    public boolean isNumberVerificationRequestReceieved() {
        return NumberVerificationRequestReceieved;
    }

    public void setNumberVerificationRequestReceieved(boolean numberVerificationRequestReceieved) {
        NumberVerificationRequestReceieved = numberVerificationRequestReceieved;
    }

    @SerializedName("ResponseStatus")
    @Expose
    private String ResponseStatus;

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        ResponseStatus = responseStatus;
    }

    @SerializedName("ResponseMessage")
    @Expose
    private String ResponseMessage;

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

}
