/*
 * Root Ads element for Simple XML. It holds the ActionButtonIcons block, the AdVideo block and an
 * AdVersion string, each mapped through @Element, so all three must be present. The accessors
 * return the stored objects as they are.
 */
package com.bravitix.yaari;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Ads")
public class Ads
{
    @Element(name = "ActionButtonIcons")
    private ActionButtonIcons ActionButtonIcons;

    public ActionButtonIcons getActionButtonIcons ()
    {
        return ActionButtonIcons;
    }

    public void setActionButtonIcons (ActionButtonIcons ActionButtonIcons)
    {
        this.ActionButtonIcons = ActionButtonIcons;
    }

    /**
     * The annotated field is what Simple XML fills; getAdVideo and setAdVideo further down read
     * and write this same field.
     */
    @Element(name = "AdVideo")
    private AdVideo AdVideo;

    @Element(name = "AdVersion")
    private String AdVersion;

    public String getAdVersion ()
    {
        return AdVersion;
    }

    public void setAdVersion (String AdVersion)
    {
        this.AdVersion = AdVersion;
    }

    public AdVideo getAdVideo()
    {
        return AdVideo;
    }

    public void setAdVideo(AdVideo adVideo) {
        AdVideo = adVideo;
    }

    @Override
    public String toString()
    {
        // ActionButtonIcons has no toString override, so it prints as a default object identity
        // while AdVideo prints its full contents.
        return "ClassPojo [ActionButtonIcons = "+ActionButtonIcons+", AdVersion = "+AdVersion+", AdVideo = "+AdVideo+"]";
    }
}
