/*
 * Carries one location reading with its device time and session as the body of the
 * currentLocationDump POST. The JSON keys come from SerializedName, not from the shorter Java
 * field names. Renaming a field therefore leaves the wire format unchanged, while editing an
 * annotation changes it.
 */
package com.bravitix.yaari.request;

import com.google.gson.annotations.SerializedName;

public class CurrentLocationDump_HM {

    @SerializedName("CurrentLocationLatitude")
    private double currentLocationLat;
    @SerializedName("CurrentLocationLongitude")
    private double currentLocationLong;
    @SerializedName("UserDeviceDateTime")
    private String userDeviceDateTime;
    @SerializedName("SessionID")
    private String sessionId;

    /**
     * Latitude comes before longitude; both are doubles, so a swapped call compiles silently.
     */
    public CurrentLocationDump_HM(double currentLocationLat, double currentLocationLong, String userDeviceDateTime, String sessionId) {
        this.currentLocationLat = currentLocationLat;
        this.currentLocationLong = currentLocationLong;
        this.userDeviceDateTime = userDeviceDateTime;
        this.sessionId = sessionId;
    }

    public double getCurrentLocationLat() {
        return currentLocationLat;
    }

    public void setCurrentLocationLat(double currentLocationLat) {
        this.currentLocationLat = currentLocationLat;
    }

    public double getCurrentLocationLong() {
        return currentLocationLong;
    }

    public void setCurrentLocationLong(double currentLocationLong) {
        this.currentLocationLong = currentLocationLong;
    }

    public String getUserDeviceDateTime() {
        return userDeviceDateTime;
    }

    public void setUserDeviceDateTime(String userDeviceDateTime) {
        this.userDeviceDateTime = userDeviceDateTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
