// Stand-in for OneSignal's received result, handed to NotificationExtenderService.
package com.onesignal;

public class OSNotificationReceivedResult {
    /**
     * Carries nothing here, while OneSignal's result holds the payload.
     */
    OSNotificationReceivedResult() {
    }
}
