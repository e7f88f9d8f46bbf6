/*
 * Holds a list of Icon entries and a TotalCount string, mapped from XML by Simple XML annotations
 * and exposed through accessors.
 */
package com.bravitix.yaari;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class ActionButtonIcons
{
    /**
     * Inline means each Icon element sits directly under the parent, with no wrapper element
     * around the list.
     */
    @ElementList(inline = true,entry = "Icon")
    public List<Icon> icon;

    @Element(name = "TotalCount")
    private String TotalCount;

    public List<Icon> getIcon ()
    {
        return icon;
    }

    public void setIcon (ArrayList<Icon> Icon)
    {
        this.icon = Icon;
    }

    public String getTotalCount ()
    {
        return TotalCount;
    }

    public void setTotalCount (String TotalCount)
    {
        this.TotalCount = TotalCount;
    }

}
