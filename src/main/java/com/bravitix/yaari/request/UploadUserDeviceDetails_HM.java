/*
 * Carries device hardware and OS descriptors with the session id as the body of the
 * uploadUserDeviceDetails POST. Every value is a string, including the OS version and SDK level,
 * so a numeric SDK level must be turned into text before construction. Gson writes each field
 * under its SerializedName key, which here matches the field name. The constructor fills all nine
 * fields, and setters can replace any of them before sending.
 */
package com.bravitix.yaari.request;

import com.google.gson.annotations.SerializedName;

public class UploadUserDeviceDetails_HM {

    /**
     * The session id comes first in both field and constructor order, unlike the request classes
     * that put it last.
     */
    @SerializedName("SessionID")
    private String SessionID;
    @SerializedName("DeviceBoard")
    private String DeviceBoard;
    @SerializedName("DeviceBrand")
    private String DeviceBrand;
    @SerializedName("DeviceHost")
    private String DeviceHost;

    @SerializedName("DeviceManufacturer")
    private String DeviceManufacturer;

    @SerializedName("DeviceModel")
    private String DeviceModel;
    @SerializedName("DeviceOS")
    private String DeviceOS;

    @SerializedName("DeviceOSVersion")
    private String DeviceOSVersion;

    /**
     * Because the SDK level is a String, the JSON value is quoted text rather than a number.
     */
    @SerializedName("DeviceOSSDK")
    private String DeviceOSSDK;


    /**
     * Nine string parameters in field order. The compiler cannot catch a swap; e.g. passing board
     * and brand reversed sends each under the other's key.
     */
    public UploadUserDeviceDetails_HM(String sessionID, String deviceBoard, String deviceBrand, String deviceHost, String deviceManufacturer, String deviceModel, String deviceOS, String deviceOSVersion, String deviceOSSDK) {
        SessionID = sessionID;
        DeviceBoard = deviceBoard;
        DeviceBrand = deviceBrand;
        DeviceHost = deviceHost;
        DeviceManufacturer = deviceManufacturer;
        DeviceModel = deviceModel;
        DeviceOS = deviceOS;
        DeviceOSVersion = deviceOSVersion;
        DeviceOSSDK = deviceOSSDK;
    }

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public String getDeviceBoard() {
        return DeviceBoard;
    }

    public void setDeviceBoard(String deviceBoard) {
        DeviceBoard = deviceBoard;
    }

    public String getDeviceBrand() {
        return DeviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        DeviceBrand = deviceBrand;
    }

    public String getDeviceHost() {
        return DeviceHost;
    }

    public void setDeviceHost(String deviceHost) {
        DeviceHost = deviceHost;
    }

    public String getDeviceManufacturer() {
        return DeviceManufacturer;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        DeviceManufacturer = deviceManufacturer;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public String getDeviceOS() {
        return DeviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        DeviceOS = deviceOS;
    }

    public String getDeviceOSVersion() {
        return DeviceOSVersion;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        DeviceOSVersion = deviceOSVersion;
    }

    public String getDeviceOSSDK() {
        return DeviceOSSDK;
    }

    public void setDeviceOSSDK(String deviceOSSDK) {
        DeviceOSSDK = deviceOSSDK;
    }
}
