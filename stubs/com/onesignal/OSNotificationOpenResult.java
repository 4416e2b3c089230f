// Stand-in for OneSignal's open result: the notification and the action that opened it.
package com.onesignal;

public class OSNotificationOpenResult {
    public final OSNotification a;
    public final OSNotificationAction b;

    OSNotificationOpenResult(OSNotification notification, OSNotificationAction action) {
        a = notification;
        b = action;
    }
}
