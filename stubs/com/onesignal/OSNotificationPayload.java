// Stand-in for OneSignal's notification payload, filled from the posted notification's JSON.
package com.onesignal;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class OSNotificationPayload {
    /** Id, heading, content, the "data" object and the raw JSON. */
    public String a, d, e, v;
    public JSONObject f;
    // Icons, sound, LED, grouping and sender: this stand-in's server sends none of them.
    public String g, h, i, j, k, l, m, o, p, r;
    public int n;

    final JSONObject json;

    OSNotificationPayload(String id, String rawJson) {
        try {
            json = new JSONObject(rawJson);
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
        a = id;
        d = english("headings");
        e = english("contents");
        f = json.optJSONObject("data");
        v = rawJson;
    }

    private String english(String key) {
        JSONObject texts = json.optJSONObject(key);
        return texts == null ? null : texts.optString("en", null);
    }

    Intent putInto(Intent intent) {
        return intent.putExtra("onesignal.id", a).putExtra("onesignal.json", v);
    }

    static OSNotificationPayload from(Intent intent) {
        return new OSNotificationPayload(intent.getStringExtra("onesignal.id"), intent.getStringExtra("onesignal.json"));
    }
}
