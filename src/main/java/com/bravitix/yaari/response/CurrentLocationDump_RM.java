/*
 * Holds the JSON reply to a location-dump call as five string fields, each bound by its
 * @SerializedName key, with a getter and setter per field and no other logic. A key that is
 * missing from the reply leaves its field null.
 */
package com.bravitix.yaari.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * This is the Reponse Model Class to handle the json response
 * </p>
 */
public class CurrentLocationDump_RM {

    /**
     * Every field is a String, including the version and the timestamp, so callers must parse
     * these values themselves. Keys match only with exact case and spelling, so "AdsXMLVersion"
     * must match the JSON as written.
     */
    @SerializedName("AdsXMLVersion")
    @Expose
    private String AdsXMLVersion;
    @SerializedName("LocationDumped")
    @Expose
    private String LocationDumped;
    @SerializedName("ResponseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("DateTimeStampofLoggedData")
    @Expose
    private String DateTimeStampofLoggedData;

    public String getAdsXMLVersion() {
        return AdsXMLVersion;
    }

    public void setAdsXMLVersion(String adsXMLVersion) {
        AdsXMLVersion = adsXMLVersion;
    }

    public String getLocationDumped() {
        return LocationDumped;
    }

    public void setLocationDumped(String locationDumped) {
        LocationDumped = locationDumped;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getDateTimeStampofLoggedData() {
        return DateTimeStampofLoggedData;
    }

    public void setDateTimeStampofLoggedData(String dateTimeStampofLoggedData) {
        DateTimeStampofLoggedData = dateTimeStampofLoggedData;
    }
}
