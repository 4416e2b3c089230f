/*
 * Handles OneSignal's reply to a posted notification by logging the response JSON under the
 * "OneSignalExample" tag, as info on success and as an error on failure; the tests match these
 * exact lines.
 */
package com.dratatro.zin.friend;

import android.util.Log;

import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Logs the response to the test notification sent from the status check.
 */
class NotificationResponseLogger implements OneSignal.PostNotificationResponseHandler {
    final StatusCheckClickListener listener;

    NotificationResponseLogger(StatusCheckClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Log.i("OneSignalExample", "postNotification Success: " + response);
    }

    @Override
    public void onFailure(JSONObject response) {
        Log.e("OneSignalExample", "postNotification Failure: " + response);
    }
}
