/*
 * Holds one advert activity-state change as the body of the activityStateEvent POST: location,
 * time, advert and state codes, and session. Gson writes each field under its SerializedName key,
 * so the JSON keys stay fixed even if the Java fields are renamed.
 */
package com.bravitix.yaari.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityStateEvent_HM {

    @SerializedName("CurrentLocationLatitude")
    @Expose
    private double CurrentLocationLatitude;
    @SerializedName("CurrentLocationLongitude")
    @Expose
    private double CurrentLocationLongitude;
    /**
     * The timestamp is passed through as a caller-built string, and no format is enforced here.
     */
    @SerializedName("StateChangeDateTime")
    @Expose
    private String StateChangeDateTime;
    /**
     * AdvertID is an int here but a String in AdvertClickedRequest, so the same id goes out as a
     * JSON number in this call and as a JSON string there.
     */
    @SerializedName("AdvertID")
    @Expose
    private int AdvertID;
    @SerializedName("ActivityState")
    @Expose
    private int ActivityState;
    @SerializedName("SessionID")
    @Expose
    private String SessionID;

    /**
     * Arguments follow field order. Latitude and longitude are both doubles, so swapping them
     * still compiles and sends each under the other's key.
     */
    public ActivityStateEvent_HM(double currentLocationLatitude, double currentLocationLongitude, String stateChangeDateTime, int advertID, int activityState, String sessionID) {
        CurrentLocationLatitude = currentLocationLatitude;
        CurrentLocationLongitude = currentLocationLongitude;
        StateChangeDateTime = stateChangeDateTime;
        AdvertID = advertID;
        ActivityState = activityState;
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

    public String getStateChangeDateTime() {
        return StateChangeDateTime;
    }

    public void setStateChangeDateTime(String stateChangeDateTime) {
        StateChangeDateTime = stateChangeDateTime;
    }

    public int getAdvertID() {
        return AdvertID;
    }

    public void setAdvertID(int AdvertID) {
        this.AdvertID = AdvertID;
    }

    public int getActivityState() {
        return ActivityState;
    }

    public void setActivityState(int activityState) {
        ActivityState = activityState;
    }

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }
}
