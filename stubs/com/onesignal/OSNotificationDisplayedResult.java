// Stand-in for OneSignal's displayed result.
package com.onesignal;

public class OSNotificationDisplayedResult {
    /** The Android notification id. */
    public final int a;

    OSNotificationDisplayedResult(int androidNotificationId) {
        a = androidNotificationId;
    }
}
