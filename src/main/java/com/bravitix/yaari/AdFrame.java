/*
 * Describes one ad frame read from XML by Simple XML. Each child element maps to a private field
 * of the same name through @Element. Every value is kept as a string, including those that look
 * numeric, so callers must parse them. The one nested element is an Action object. toString prints
 * all nine values, with Action shown through its own toString.
 */
package com.bravitix.yaari;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Simple XML roots are strict by default, so a child element not declared here makes
 * deserialization of the frame fail.
 */
@Root(name = "AdFrame")
public class AdFrame
{
    @Element(name = "AdID")
    private String AdID;

    public String getAdID ()
    {
        return AdID;
    }

    public void setAdID (String AdID)
    {
        this.AdID = AdID;
    }

    /**
     * Stored as text; a caller needing a number must parse it and handle a malformed or missing
     * value itself.
     */
    @Element(name = "Radius")
    private String Radius;

    public String getRadius ()
    {
        return Radius;
    }

    public void setRadius (String Radius)
    {
        this.Radius = Radius;
    }

    /**
     * Nested element deserialized as an Action, which itself requires both its Parameter and ID
     * children.
     */
    @Element(name = "Action")
    private Action Action;

    public Action getAction ()
    {
        return Action;
    }

    public void setAction (Action Action)
    {
        this.Action = Action;
    }

    /**
     * Kept as the raw string from the XML, not converted to a boolean, so the comparison rule is
     * up to the caller.
     */
    @Element(name = "IsActive")
    private String IsActive;

    public String getIsActive ()
    {
        return IsActive;
    }

    public void setIsActive (String IsActive)
    {
        this.IsActive = IsActive;
    }

    @Element(name = "AdFrameSlotSecond")
    private String AdFrameSlotSecond;

    public String getAdFrameSlotSecond ()
    {
        return AdFrameSlotSecond;
    }

    public void setAdFrameSlotSecond (String AdFrameSlotSecond)
    {
        this.AdFrameSlotSecond = AdFrameSlotSecond;
    }

    @Element(name = "ActionCount")
    private String ActionCount;

    public String getActionCount ()
    {
        return ActionCount;
    }

    public void setActionCount (String ActionCount)
    {
        this.ActionCount = ActionCount;
    }

    @Element(name = "AdName")
    private String AdName;

    public String getAdName ()
    {
        return AdName;
    }

    public void setAdName (String AdName)
    {
        this.AdName = AdName;
    }

    @Element(name = "Location")
    private String Location;

    public String getLocation ()
    {
        return Location;
    }

    public void setLocation (String Location)
    {
        this.Location = Location;
    }

    @Element(name = "HourlyWeightage")
    private String HourlyWeightage;

    public String getHourlyWeightage ()
    {
        return HourlyWeightage;
    }

    public void setHourlyWeightage (String HourlyWeightage)
    {
        this.HourlyWeightage = HourlyWeightage;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [AdID = "+AdID+", Radius = "+Radius+", Action = "+Action+", IsActive = "+IsActive+", AdFrameSlotSecond = "+AdFrameSlotSecond+", ActionCount = "+ActionCount+", AdName = "+AdName+", Location = "+Location+", HourlyWeightage = "+HourlyWeightage+"]";
    }
}
