/*
 * Pairs a device registration token with the session id as the body of the deviceRegistraion POST,
 * using the JSON keys from SerializedName.
 */
package com.bravitix.yaari.request;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistrationToken_HM {
    /**
     * The Java name deviceReg_id goes out under the key DeviceRegistrationToken.
     */
    @SerializedName("DeviceRegistrationToken")
   private  String deviceReg_id;
    @SerializedName("SessionID")
   private String SessionID;

    public DeviceRegistrationToken_HM(String deviceReg_id, String sessionID) {
        this.deviceReg_id = deviceReg_id;
        SessionID = sessionID;
    }

    public String getDeviceReg_id() {
        return deviceReg_id;
    }

    public void setDeviceReg_id(String deviceReg_id) {
        this.deviceReg_id = deviceReg_id;
    }

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }
}
