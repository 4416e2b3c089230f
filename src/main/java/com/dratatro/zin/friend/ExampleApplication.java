/*
 * Configures OneSignal when the application process starts and registers two notification
 * handlers. The received handler copies payload fields into locals and logs the notification ID
 * and any customkey value. The opened handler picks the activity to launch, MainActivity by
 * default or GreenActivity for button id1, and forwards an openURL extra. Both handlers are inner
 * classes so they can use the Application as their context.
 */
package com.dratatro.zin.friend;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class ExampleApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.Builder builder = OneSignal.g(this);
        builder.setNotificationReceivedHandler(new ExampleNotificationReceivedHandler());
        builder.setNotificationOpenedHandler(new ExampleNotificationOpenedHandler());
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.a(true);
        builder.a();
    }


    private class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        @Override
        public void notificationReceived(OSNotification notification) {
            OSNotificationPayload data = notification.d;
            JSONObject additionalData = data.f;
            String notificationID = data.a;
            String title = data.d;
            String body = data.e;
            String smallIcon = data.g;
            String largeIcon = data.h;
            String bigPicture = data.i;
            String smallIconAccentColor = data.j;
            String sound = data.l;
            String ledColor = data.m;
            int lockScreenVisibility = data.n;
            String groupKey = data.o;
            String groupMessage = data.p;
            String fromProjectNumber = data.r;
            String rawPayload = data.v;

            Log.i("OneSignalExample", "NotificationID received: " + notificationID);

            if (additionalData != null) {
                // optString with a null fallback returns null when the key is absent, so the log
                // line appears only when customkey is present.
                String customKey = additionalData.optString("customkey", null);
                if (customKey != null) Log.i("OneSignalExample", "customkey set with value: " + customKey);


            }
        }
    }

    private class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType actionType = result.b.a;
            OSNotificationPayload data = result.a.d;
            JSONObject additionalData = data.f;
            String allData = data.k;

            // This default survives only when the payload carries no additional data at all.
            String openURL = "https://google.com/";
            Class<?> activityToLaunch = MainActivity.class;

            if (additionalData != null) {
                String customKey = additionalData.optString("redirect", null);
                // With additional data present, this replaces the default even when openURL is
                // missing. For example, data {"redirect":"x"} leaves openURL null, and that null
                // is what goes into the extra.
                openURL = additionalData.optString("openURL",null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
                if (openURL != null)
                    Log.i("OneSignalExample", "openURL to webview with URL value: " + openURL);

            }

            // Only the ActionTaken type, which is logged as a button press, can switch the target.
            // The id read from result.b.b must equal id1 to launch GreenActivity.
            if (actionType == OSNotificationAction.ActionType.ActionTaken) {
                Log.i("OneSignalExample", "Button pressed with id: " + result.b.b);
                if (result.b.b.equals("id1")) {
                    Log.i("OneSignalExample", "button id called: " + result.b.b);
                    activityToLaunch = GreenActivity.class;
                } else
                    Log.i("OneSignalExample", "button id called: " + result.b.b);

            }

            Intent intent = new Intent(getApplicationContext(), activityToLaunch);
            // NEW_TASK is required because the start comes from the Application, not from an
            // Activity. REORDER_TO_FRONT brings an already running instance of the target forward
            // instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("openURL", openURL);
            Log.i("OneSignalExample", "openURL = " + openURL);
            startActivity(intent);
        }
    }
}
