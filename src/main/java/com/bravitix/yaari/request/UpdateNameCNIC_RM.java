/*
 * Carries name, age and gender with the session id as the body of the UpdateNameCNICRequest POST.
 * Age is a string like the others, so the caller decides its text form.
 */
package com.bravitix.yaari.request;

import com.google.gson.annotations.SerializedName;

public class UpdateNameCNIC_RM {
    @SerializedName("Name")
   private String Name;
    @SerializedName("SessionID")
    private String SessionID;

    @SerializedName("Age")
    private String Age;
    @SerializedName("Gender")
    private String Gender;

    /**
     * Order is name, session, age, gender. All four are strings, so a misordered call compiles and
     * sends values under the wrong keys.
     */
    public UpdateNameCNIC_RM(String name, String sessionID,String age, String gender) {
        Name = name;
        SessionID = sessionID;

        Age = age;
        Gender = gender;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }
}
