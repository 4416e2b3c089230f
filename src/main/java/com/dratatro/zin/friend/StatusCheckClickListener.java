/*
 * Click handler that shows the OneSignal subscription state and, when subscribed, sends a test
 * notification. Values from statusObj.b() are stored as userID and isSubscribed. The payload
 * targets userID via include_player_ids, carries an openURL data value, and adds buttons id1 and
 * id2, which ExampleApplication's opened handler checks.
 */
package com.dratatro.zin.friend;

import android.view.View;
import android.widget.TextView;

import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

class StatusCheckClickListener implements View.OnClickListener {
    final GenerateNumber_Activity activity;
    final TextView statusText;

    StatusCheckClickListener(GenerateNumber_Activity activity, TextView statusText) {
        this.activity = activity;
        this.statusText = statusText;
    }

    @Override
    public void onClick(View v) {
        OSPermissionSubscriptionState statusObj = OneSignal.t();
        String userID = statusObj.b().i();
        boolean isSubscribed = statusObj.b().h();

        statusText.setText("Subscription Status, is subscribed:" + isSubscribed );

        // An unsubscribed device stops here, after the status text is set.
        if (!isSubscribed) return;

        try {
            // org.json accepts the single quotes; parsing fails, and is only logged, if userID
            // contains a quote.
            OneSignal.a(new JSONObject("{'contents': {'en':'Tag substitution value for key1 = {{key1}}'}, 'include_player_ids': ['" + userID + "'], 'headings': {'en': 'Tag sub Title HI {{user_name}}'}, 'data': {'openURL': 'https://imgur.com'},'buttons':[{'id': 'id1', 'text': 'Go to GreenActivity'}, {'id':'id2', 'text': 'Go to MainActivity'}]}"),
                    new NotificationResponseLogger(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
