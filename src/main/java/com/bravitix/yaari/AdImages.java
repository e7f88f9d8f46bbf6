/*
 * Holds a list of Image objects plus four string settings as plain fields with getters and
 * setters. It has no XML annotations. A reflective mapper such as Gson would match these fields by
 * their exact capitalised names.
 */
package com.bravitix.yaari;

import java.util.List;

public class AdImages
{
    /**
     * Count, DisplayCount and TimeIntervalSeconds are strings, so any arithmetic on them needs
     * parsing first.
     */
    private List<Image> Image;

    private String Count;

    private String ShowAll;

    private String DisplayCount;

    private String TimeIntervalSeconds;

    public List<Image> getImage ()
    {
        return Image;
    }

    /**
     * Stores the given list reference directly, so later changes to the caller's list show through
     * getImage.
     */
    public void setImage (List<Image> image) {
        Image = image;
    }

    public String getCount ()
    {
        return Count;
    }

    public String getShowAll ()
    {
        return ShowAll;
    }

    public String getDisplayCount ()
    {
        return DisplayCount;
    }

    public String getTimeIntervalSeconds ()
    {
        return TimeIntervalSeconds;
    }

    public void setCount (String Count)
    {
        this.Count = Count;
    }

    public void setShowAll (String ShowAll)
    {
        this.ShowAll = ShowAll;
    }

    public void setDisplayCount (String DisplayCount)
    {
        this.DisplayCount = DisplayCount;
    }

    public void setTimeIntervalSeconds (String TimeIntervalSeconds)
    {
        this.TimeIntervalSeconds = TimeIntervalSeconds;
    }
}
