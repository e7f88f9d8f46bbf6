/*
 * Carries the same four string fields as the XML-mapped Icon, but they are filled through the
 * constructor instead of by deserialization. Helper.Icons holds a shared list of these records.
 */
package com.bravitix.yaari;

public class LoadedIcon {


    public String getDBID() {
        return DBID;
    }

    public void setDBID(String DBID) {
        this.DBID = DBID;
    }

    /**
     * Arguments follow field order; nothing here checks for null, so any field may end up null.
     */
    public LoadedIcon(String id, String intentType, String intent, String DBID) {
        ID = id;
        IntentType = intentType;
        Intent = intent;
        this.DBID = DBID;
    }

    private String ID;
    private String IntentType;
    private String Intent;
    private String DBID;

    public String getID() {
        return ID;
    }
    public String getIntentType() {
        return IntentType;
    }
    public String getIntent() {
        return Intent;
    }
    public void setID(String id) { ID = id; }
    public void setIntentType(String intentType) {
        IntentType = intentType;
    }
    public void setIntent(String objIntent) {
        Intent = objIntent;
    }
}
