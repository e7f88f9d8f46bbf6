/*
 * Holds the body for the advertClicked POST: where and when a click happened, which advert and
 * action it refers to, and the session. Gson takes each JSON key from SerializedName. @Expose
 * marks every field for inclusion when Gson filters by that annotation. The constructor fills all
 * six fields, and setters can change them before the call is made.
 */
package com.bravitix.yaari.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvertClickedRequest {

    @SerializedName("CurrentLocationLatitude")
    @Expose
    private double CurrentLocationLatitude;
    @SerializedName("CurrentLocationLongitude")
    @Expose
    private double CurrentLocationLongitude;
    /**
     * Device-local time as a caller-built string; no format is checked.
     */
    @SerializedName("UserDeviceDateTime")
    @Expose
    private String UserDeviceDateTime;
    /**
     * Kept as a String, so the advert id is written as quoted JSON text here.
     */
    @SerializedName("AdvertID")
    @Expose
    private String AdvertID;
    @SerializedName("ActionDBID")
    @Expose
    private String ActionDBID;
    @SerializedName("SessionID")
    @Expose
    private String SessionID;

    /**
     * Six arguments in field order. The advert id, action id and session are all strings, so a
     * mix-up in their order is not caught by the compiler.
     */
    public AdvertClickedRequest(double currentLocationLatitude, double currentLocationLongitude, String userDeviceDateTime, String advertID, String actionDBID, String sessionID) {
        CurrentLocationLatitude = currentLocationLatitude;
        CurrentLocationLongitude = currentLocationLongitude;
        UserDeviceDateTime = userDeviceDateTime;
        AdvertID = advertID;
        ActionDBID = actionDBID;
        SessionID = sessionID;
    }

    public double getCurrentLocationLatitude() {
        return CurrentLocationLatitude;
    }

    public void setCurrentLocationLatitude(double currentLocationLatitude) {
        CurrentLocationLatitude = currentLocationLatitude;
    }

    public double getCurrentLocationLongitude() {
        return CurrentLocationLongitude;
    }

    public void setCurrentLocationLongitude(double currentLocationLongitude) {
        CurrentLocationLongitude = currentLocationLongitude;
    }

    public String getUserDeviceDateTime() {
        return UserDeviceDateTime;
    }

    public void setUserDeviceDateTime(String userDeviceDateTime) {
        UserDeviceDateTime = userDeviceDateTime;
    }

    public String getAdvertID() {
        return AdvertID;
    }

    public void setAdvertID(String advertID) {
        AdvertID = advertID;
    }

    public String getActionDBID() {
        return ActionDBID;
    }

    public void setActionDBID(String actionDBID) {
        ActionDBID = actionDBID;
    }

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }
}
