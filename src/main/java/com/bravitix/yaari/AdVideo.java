/*
 * Describes one ad video read from XML by Simple XML. Its string fields map to same-named child
 * elements, and an inline list gathers its AdFrame children. All counts and the version are
 * strings left for callers to parse. toString prints the fields, with the frame list rendered
 * through List.toString and each AdFrame's own toString.
 */
package com.bravitix.yaari;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "AdVideo")
public class AdVideo

{
    @ElementList(inline = true, name = "AdFrame")
    private List<AdFrame> AdFrame;

    public List<AdFrame> getAdFrame ()
    {
        return AdFrame;
    }

    public void setAdFrame (List<AdFrame> AdFrame)
    {
        this.AdFrame = AdFrame;
    }

    /**
     * Required by default, so an AdVideo without a VideoName element fails to deserialize.
     */
    @Element(name = "VideoName")
    private String VideoName;

    public String getVideoName ()
    {
        return VideoName;
    }

    public void setVideoName (String VideoName)
    {
        this.VideoName = VideoName;
    }

    @Element(name = "VideoVersion")
    private String VideoVersion;

    public String getVideoVersion ()
    {
        return VideoVersion;
    }

    public void setVideoVersion (String VideoVersion)
    {
        this.VideoVersion = VideoVersion;
    }

    @Element(name = "DisplayCount")
    private String DisplayCount;

    public String getDisplayCount ()
    {
        return DisplayCount;
    }

    public void setDisplayCount (String DisplayCount)
    {
        this.DisplayCount = DisplayCount;
    }

    @Element(name = "Count")
    private String Count;

    public String getCount ()
    {
        return Count;
    }

    public void setCount (String Count)
    {
        this.Count = Count;
    }

    @Element(name = "VideoURL")
    private String VideoURL;

    public String getVideoURL ()
    {
        return VideoURL;
    }

    public void setVideoURL (String VideoURL)
    {
        this.VideoURL = VideoURL;
    }

    @Override
    public String toString()
    {
        // Printing the list calls AdFrame.toString for every entry, which in turn prints each
        // nested Action.
        return "ClassPojo [AdFrame = "+AdFrame+", VideoName = "+VideoName+", VideoVersion = "+VideoVersion+", DisplayCount = "+DisplayCount+", Count = "+Count+", VideoURL = "+VideoURL+"]";
    }
}
