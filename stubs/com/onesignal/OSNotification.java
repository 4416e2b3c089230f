// Stand-in for OneSignal's received notification.
package com.onesignal;

public class OSNotification {
    /** The payload. */
    public final OSNotificationPayload d;

    OSNotification(OSNotificationPayload payload) {
        d = payload;
    }
}
