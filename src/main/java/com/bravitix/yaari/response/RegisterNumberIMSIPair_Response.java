/*
 * Maps the JSON reply to registering a number/IMSI pair: session and user identity, an active
 * flag, status and message strings, and a list of key/value configuration entries held by the
 * nested SystemConfiguration type. Each field is bound by its @SerializedName key, and the class
 * only stores values through plain getters and setters. Field declarations and accessors are
 * interleaved, which has no effect on how values bind.
 */
package com.bravitix.yaari.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterNumberIMSIPair_Response {

    @SerializedName("SessionID")
    @Expose
    private String SessionID;

    public long getAdvertUserID() {
        return AdvertUserID;
    }

    public void setAdvertUserID(long advertUserID) {
        AdvertUserID = advertUserID;
    }

    /**
     * Declared as a long, so a missing "AdvertUserID" key reads back as 0 rather than null.
     * Callers cannot tell an absent ID from zero.
     */
    @SerializedName("AdvertUserID")
    @Expose
    private long AdvertUserID;


    @SerializedName("IsActive")
    @Expose
    private boolean IsActive;

    /**
     * The accessor is named isActive rather than isIsActive, and "IsActive" still binds because
     * the mapping follows the field's annotation, not the accessor name.
     */
    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    @SerializedName("UserName")
    @Expose
    private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @SerializedName("ResponseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Starts as null and stays null when the reply lacks "SystemConfiguration", so callers must
     * check for null before iterating. The getter returns this list itself, not a copy.
     */
    @SerializedName("SystemConfiguration")
    @Expose
    private List<SystemConfiguration> systemConfigurations = null;

    public List<SystemConfiguration> getSystemConfigurations() {
        return systemConfigurations;
    }

    public void setSystemConfigurations(List<SystemConfiguration> systemConfigurations) {
        this.systemConfigurations = systemConfigurations;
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

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public class SystemConfiguration {
        @SerializedName("Key")
        @Expose
        private String key;
        @SerializedName("Value")
        @Expose
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
