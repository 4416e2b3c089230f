/*
 * After every edit, recolours MainActivity's number field dark green (0, 128, 0) when its
 * countryCodePicker's d() returns true and red otherwise; in the tests "201555012" stays red and
 * "2015550123" does not.
 */
package com.dratatro.zin.friend;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Colours the number field green while the entered number is valid and red otherwise.
 */
class PhoneNumberTextWatcher implements TextWatcher {
    final MainActivity activity;

    PhoneNumberTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.phoneNumberField.setTextColor(activity.countryCodePicker.d() ? Color.rgb(0, 0x80, 0) : Color.RED);
    }
}
