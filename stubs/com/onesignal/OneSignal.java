// Stand-in for the OneSignal push SDK and its server: this device receives what is posted to it.
package com.onesignal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import androidx.core.app.NotificationCompat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OneSignal {
    private static final String ACTION_OPENED = "com.onesignal.stand_in.OPENED";
    private static final String EXTRA_ACTION_ID = "onesignal.action_id";

    private static Context context;
    private static SharedPreferences preferences;
    private static Builder settings;
    private static int lastId;

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface PostNotificationResponseHandler {
        void onSuccess(JSONObject response);

        void onFailure(JSONObject response);
    }

    public static Builder g(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private NotificationReceivedHandler receivedHandler;
        private NotificationOpenedHandler openedHandler;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        /**
         * This stub ignores the option, while OneSignal uses it to choose how a notification is
         * shown when the app is in focus.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        /** Whether the device counts as unsubscribed while its notifications are turned off. */
        public Builder a(boolean unsubscribe) {
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /** Initialises the SDK; the device gets a user id once per install. */
        public void a() {
            settings = this;
            OneSignal.context = context.getApplicationContext();
            preferences = OneSignal.context.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
            if (!preferences.contains("user_id")) {
                preferences.edit().putString("user_id", UUID.randomUUID().toString()).apply();
            }
            OneSignal.context.registerReceiver(new OpenedReceiver(), new IntentFilter(ACTION_OPENED),
                    Context.RECEIVER_NOT_EXPORTED);
        }
    }

    /** Turns the subscription on or off. */
    public static void g(boolean subscribed) {
        preferences.edit().putBoolean("subscribed", subscribed).apply();
    }

    /** The current subscription state. */
    public static OSPermissionSubscriptionState t() {
        boolean notificationsOff = !context.getSystemService(NotificationManager.class).areNotificationsEnabled();
        return new OSPermissionSubscriptionState(preferences.getString("user_id", null),
                preferences.getBoolean("subscribed", true)
                        && !(settings.unsubscribeWhenNotificationsAreDisabled && notificationsOff));
    }

    /** Posts a notification, answering as the server would. */
    public static void a(JSONObject notification, PostNotificationResponseHandler handler) {
        OSPermissionSubscriptionState device = t();
        JSONArray playerIds = notification.optJSONArray("include_player_ids");
        boolean received = false;
        // OneSignal's server delivers to every subscribed player listed, but this stub reaches
        // only this device, and only while it counts as subscribed. A success here always reports
        // 1 recipient.
        for (int i = 0; playerIds != null && i < playerIds.length(); i++) {
            received |= device.h() && playerIds.optString(i).equals(device.i());
        }
        if (!notification.has("contents") || !received) {
            String error = notification.has("contents") ? "No subscribed recipient" : "No contents";
            handler.onFailure(new JSONObject(Collections.singletonMap("errors", new JSONArray().put(error))));
            return;
        }
        OSNotificationPayload payload = new OSNotificationPayload(UUID.randomUUID().toString(), notification.toString());
        Map<String, Object> response = new HashMap<>();
        response.put("id", payload.a);
        response.put("recipients", 1);
        handler.onSuccess(new JSONObject(response));
        if (settings.receivedHandler != null) settings.receivedHandler.notificationReceived(new OSNotification(payload));
        Intent extender = new Intent("com.onesignal.NotificationExtender").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(extender, 0);
        if (services.isEmpty()) {
            display(payload, null);
        } else {
            context.startService(payload.putInto(extender.setClassName(context, services.get(0).serviceInfo.name)));
        }
    }

    /** Shows the notification, one action per button; gives its Android id. */
    static int display(OSNotificationPayload payload, NotificationCompat.Extender extender) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("onesignal", "Push", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "onesignal");
        // The icon is fixed here, and the payload's sound, LED, grouping and icon settings are not
        // applied as OneSignal applies them.
        builder.setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(payload.d).setContentText(payload.e)
                .setAutoCancel(true).setContentIntent(openIntent(payload, null));
        JSONArray buttons = payload.json.optJSONArray("buttons");
        for (int i = 0; buttons != null && i < buttons.length(); i++) {
            JSONObject button = buttons.optJSONObject(i);
            builder.addAction(new Notification.Action.Builder(null, button.optString("text"),
                    openIntent(payload, button.optString("id"))).build());
        }
        if (extender != null) builder = extender.extend(builder);
        manager.notify(++lastId, builder.build());
        return lastId;
    }

    private static PendingIntent openIntent(OSNotificationPayload payload, String actionId) {
        Intent intent = payload.putInto(new Intent(ACTION_OPENED).setPackage(context.getPackageName()));
        return PendingIntent.getBroadcast(context, ++lastId, intent.putExtra(EXTRA_ACTION_ID, actionId),
                PendingIntent.FLAG_IMMUTABLE);
    }

    private static class OpenedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actionId = intent.getStringExtra(EXTRA_ACTION_ID);
            OSNotificationAction action = new OSNotificationAction(actionId == null
                    ? OSNotificationAction.ActionType.Opened : OSNotificationAction.ActionType.ActionTaken, actionId);
            if (settings.openedHandler != null) {
                settings.openedHandler.notificationOpened(
                        new OSNotificationOpenResult(new OSNotification(OSNotificationPayload.from(intent)), action));
            }
        }
    }
}
