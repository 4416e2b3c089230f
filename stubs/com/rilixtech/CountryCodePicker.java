// Stand-in for the country-code picker widget: the locale's calling code; libphonenumber validates.
package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryCodePicker extends TextView {
    private final int countryCode;
    private EditText numberField;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed to the default locale's country, while the widget lets the user pick one.
        countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry());
        setText("+" + countryCode);
    }

    /** Registers the field that holds the number. */
    public void a(EditText numberField) {
        this.numberField = numberField;
    }

    public String getFullNumber() {
        return "+" + countryCode + numberField.getText().toString().replaceAll("\\D", "");
    }

    /** Whether the full number is a valid one. */
    public boolean d() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            return util.isValidNumber(util.parse(getFullNumber(), null));
        } catch (NumberParseException e) {
            return false;
        }
    }
}
