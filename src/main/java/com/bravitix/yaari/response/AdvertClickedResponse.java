package com.bravitix.yaari.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * This is the Reponse Model Class to handle the json response
 * </p>
 */
public class AdvertClickedResponse {

    @SerializedName("ResponseStatus")
    @Expose
    private String ResponseStatus;

    public String getResponseStatus() {
        return ResponseStatus;
    }
}
