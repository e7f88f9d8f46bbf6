package com.bravitix.yaari;

/**
 * One row of the lock screen's notification list: an app's latest notification and how many it
 * has posted.
 */
public class NotificationMessages {
    private String pakage;
    private String title;
    private String message;
    private String noOfMessage;

    public NotificationMessages(String pakage, String title, String message, String noOfMessage) {
        this.pakage = pakage;
        this.title = title;
        this.message = message;
        this.noOfMessage = noOfMessage;
    }

    public String getPakage() {
        return pakage;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getNoOfMessage() {
        return noOfMessage;
    }
}
