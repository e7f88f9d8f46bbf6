/*
 * Holds one ad record entirely as strings, numeric-looking values such as radius and hourly
 * weightage included, plus the list of actions attached to the ad. The constructor fills every
 * field except URL and addPlacement, which stay null until their setters run. Helper.Images keeps
 * a shared list of these records.
 */
package com.bravitix.yaari;

import java.util.List;

public class Image {
    private String AdID;
    private String ActionCount;
    private String URL;
    private String IsActive;
    private String fileName;
    private String AdName;
    private String Location;
    private String addPlacement;
    private String AdFrameSlotSecond;
    private String  Radius;
    private String HourlyWeightage;
    /**
     * Stores the list reference it is given, so later changes to the caller's list show up here
     * too.
     */
    private List<LoadAction> Action;

    /**
     * The parameter order differs from the field order: isActive and actionCount come before
     * fileName and adID, and radius comes before adFrameSlotSecond. Callers must follow this
     * signature, not the field list.
     */
    public Image(String isActive, String actionCount, String fileName, String adID, String adName, String location, String radius, String adFrameSlotSecond, String hourlyWeightage, List<LoadAction> action) {
        IsActive = isActive;
        ActionCount = actionCount;
        this.fileName = fileName;
        AdID = adID;
        AdName = adName;
        Location = location;
        Radius = radius;
        AdFrameSlotSecond = adFrameSlotSecond;
        HourlyWeightage = hourlyWeightage;
        Action = action;
    }

    public String getURL() { return URL; }
    public void setURL(String URL) { this.URL = URL; }

    public String getIsActive() { return IsActive; }
    public void setIsActive(String IsActive) {this.IsActive = IsActive; }

    public String getActionCount() { return ActionCount; }
    public void setActionCount(String ActionCount) { this.ActionCount = ActionCount; }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    public String getAddPlacement() { return addPlacement; }
    public void setAddPlacement(String addPlacement) { this.addPlacement = addPlacement; }

    public String getAdID() { return AdID; }
    public void setAdID(String adID) { AdID = adID; }

    public String getAdName() { return AdName; }
    public void setAdName(String adName) { AdName = adName; }

    public String getLocation() { return Location; }
    public void setLocation(String location) {  Location = location; }

    public String getRadius() {return Radius; }
    public void setRadius(String radius) {  Radius = radius; }

    public String getAdFrameSlotSecond() { return AdFrameSlotSecond; }
    public void setAdFrameSlotSecond(String adFrameSlotSecond) { AdFrameSlotSecond = adFrameSlotSecond; }

    public String getHourlyWeightage() { return HourlyWeightage; }
    public void setHourlyWeightage(String hourlyWeightage) {  HourlyWeightage = hourlyWeightage; }

    public List<LoadAction> getAction() {  return Action; }
    public void setAction( List<LoadAction> action) { Action = action; }
}
