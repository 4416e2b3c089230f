/*
 * Click handler for MainActivity's check button. When countryCodePicker.d() returns true, it
 * toasts the full number and saves it under key phonenumber in the private PHONE_NUMBER
 * preferences. It then opens GenerateNumber_Activity and finishes MainActivity. Otherwise it only
 * toasts that the number is not valid.
 */
package com.dratatro.zin.friend;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class CheckNumberClickListener implements View.OnClickListener {
    final MainActivity activity;

    CheckNumberClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.countryCodePicker.d()) {
            Toast.makeText(activity, "number " + activity.countryCodePicker.getFullNumber() + " is valid.",
                    Toast.LENGTH_LONG).show();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("PHONE_NUMBER",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("phonenumber", activity.countryCodePicker.getFullNumber());
            // apply updates the in-memory preferences at once and writes to disk later; this saved
            // key is what makes MainActivity skip ahead on later launches.
            editor.apply();

            activity.startActivity(new Intent(activity, GenerateNumber_Activity.class));
            activity.finish();
        } else
            Toast.makeText(activity, "number " + activity.countryCodePicker.getFullNumber()
                    + " not valid!!!", Toast.LENGTH_LONG).show();
    }
}
