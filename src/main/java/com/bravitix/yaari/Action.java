/*
 * Holds one Action element read by Simple XML, with its Parameter and ID children mapped to string
 * fields and exposed through getters and setters.
 */
package com.bravitix.yaari;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Action")
public class Action
{
    @Element(name = "Parameter")
    private String Parameter;

    public String getParameter ()
    {
        return Parameter;
    }

    public void setParameter (String Parameter)
    {
        this.Parameter = Parameter;
    }

    @Element(name = "ID")
    private String ID;

    public String getID ()
    {
        return ID;
    }

    public void setID (String ID)
    {
        this.ID = ID;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Parameter = "+Parameter+", ID = "+ID+"]";
    }
}
