/*
 * Click handler for GenerateNumber_Activity's notification switch. By the time onClick runs, the
 * click has already flipped the switch, so isChecked gives the new state. That state is passed to
 * OneSignal.g as true or false, and statusText gets the matching message.
 */
package com.dratatro.zin.friend;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.onesignal.OneSignal;

class NotificationToggleListener implements View.OnClickListener {
    final GenerateNumber_Activity activity;
    final Switch notificationSwitch;
    final TextView statusText;

    NotificationToggleListener(GenerateNumber_Activity activity, Switch notificationSwitch, TextView statusText) {
        this.activity = activity;
        this.notificationSwitch = notificationSwitch;
        this.statusText = statusText;
    }

    @Override
    public void onClick(View v) {
        if (notificationSwitch.isChecked()) {
            OneSignal.g(true);
            statusText.setText("User CAN receive notifications if turned on in Phone Settings");
        } else {
            OneSignal.g(false);
            statusText.setText("User CANNOT receive notifications, even if they are turned on in Phone Settings");
        }
    }
}
