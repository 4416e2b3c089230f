// Stand-in for OneSignal's NotificationExtenderService: lets the app display a notification.
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public abstract class NotificationExtenderService extends Service {
    private OSNotificationPayload payload;

    public static class OverrideSettings {
        public NotificationCompat.Extender a;
    }

    /** Returns true when the app has displayed the notification itself. */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        payload = OSNotificationPayload.from(intent);
        // The result handed over is empty in this stub, while OneSignal's carries the payload and
        // whether the app is in focus.
        if (!onNotificationProcessing(new OSNotificationReceivedResult())) OneSignal.display(payload, null);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public OSNotificationDisplayedResult displayNotification(OverrideSettings overrideSettings) {
        return new OSNotificationDisplayedResult(OneSignal.display(payload, overrideSettings.a));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
