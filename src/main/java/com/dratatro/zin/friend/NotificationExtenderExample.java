/*
 * OneSignal service hook run for each received notification. It displays the notification with
 * override settings carrying a NotificationExtenderBuilder, logs the displayed id and returns true
 * every time.
 */
package com.dratatro.zin.friend;

import android.util.Log;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

public class NotificationExtenderExample extends NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {

        NotificationExtenderService.OverrideSettings overrideSettings = new NotificationExtenderService.OverrideSettings();
        // The extender must be set before displayNotification, which receives these settings.
        overrideSettings.a = new NotificationExtenderBuilder(this);


        OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);
        Log.d("OneSignalExample", "Notification displayed with id: " + displayedResult.a);
        return true;
    }
}
