package com.bravitix.yaari.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * This is the Reponse Model Class to handle the json response
 * </p>
 */
public class UpdateNameResponse {

    @SerializedName("NameCNICUpdated")
    @Expose
    private boolean NameCNICUpdated;

    public boolean isNameCNICUpdated() {
        return NameCNICUpdated;
    }
}
