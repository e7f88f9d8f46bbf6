/*
 * Pairs an action ID with its parameter string; Image keeps a list of these for each ad.
 */
package com.bravitix.yaari;

class LoadAction {
    private String ID;
    private String Parameter;

    public LoadAction(String id, String parameter) {
        ID = id;
        Parameter = parameter;
    }

    public String getID() { return ID; }
    public String getParameter() { return Parameter; }

    public void setID(String id) { ID = id; }
    public void setParameter(String parameter) { Parameter =  parameter; }
}
