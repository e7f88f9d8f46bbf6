package com.bravitix.yaari;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

/**
 * The notification listener that the notification-access step enables. It keeps one
 * NotificationMessages per app that posted, with its latest title and text and how many it has
 * posted, for the lock screen's list.
 */
public class NotificationService extends NotificationListenerService {
    static final ArrayList<NotificationMessages> messages = new ArrayList<>();

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        String pakage = sbn.getPackageName();
        int i = 0;
        while (i < messages.size() && !messages.get(i).getPakage().equals(pakage)) {
            i++;
        }
        int count = i < messages.size() ? Integer.parseInt(messages.get(i).getNoOfMessage()) + 1 : 1;
        NotificationMessages message = new NotificationMessages(pakage,
                String.valueOf(extras.getCharSequence(Notification.EXTRA_TITLE, "")),
                String.valueOf(extras.getCharSequence(Notification.EXTRA_TEXT, "")), String.valueOf(count));
        if (i < messages.size()) {
            messages.set(i, message);
        } else {
            messages.add(message);
        }
        BSAdvertActivity current = BSAdvertActivity.getInstance() == null ? null : BSAdvertActivity.getInstance().get();
        if (current instanceof MainActivity) {
            ((MainActivity) current).showNotifications();
        }
    }
}
