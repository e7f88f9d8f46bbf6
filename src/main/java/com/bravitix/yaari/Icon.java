/*
 * Maps one Icon XML element to four string fields through Simple XML annotations, with a getter
 * and setter for each.
 */
package com.bravitix.yaari;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Icon")
public class Icon {


    public String getIntentType() {
        return IntentType;
    }
    public void setIntentType(String IntentType) {
        this.IntentType = IntentType;
    }

    public String getDBID() {
        return DBID;
    }
    public void setDBID(String DBID) {
        this.DBID = DBID;
    }


    public String getIntent() {
        return Intent;
    }
    public void setIntent(String Intent) {
        this.Intent = Intent;
    }
    public String getID() {
        return ID;
    }
    public void setID(String ID) {
        this.ID = ID;
    }

    @Override
    public String toString(){
        // Prints all four fields on one line; null fields print as null.
        return "ClassPojo [IntentType = "+IntentType+", DBID = "+DBID+", Intent = "+Intent+", ID = "+ID+"]";
    }
    @Element(name = "IntentType")
    private String IntentType;
    @Element(name = "DBID")
    private String DBID;
    @Element(name = "Intent")
    private String Intent;
    @Element(name = "ID")
    private String ID;


}
