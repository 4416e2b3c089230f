/*
 * Shows the stored number once one exists. onCreate reads it from the PHONE_NUMBER preferences, or
 * hands over to MainActivity when none is stored, and then wires the generate, change-number,
 * notification-switch and status controls. generate() puts ten made-up friends into one batch of
 * contact inserts and applies it through the content resolver. Each friend keeps the stored number
 * except its last four characters. When the batch succeeds, it opens SaveNumberActivity.
 */
package com.dratatro.zin.friend;

import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/** Shows the stored number and saves numbers near it as new contacts. */
public class GenerateNumber_Activity extends AppCompatActivity {
    /**
     * Set in onCreate before any listener exists; generate() needs it non-null and at least four
     * characters long.
     */
    String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNumber = getSharedPreferences("PHONE_NUMBER", MODE_PRIVATE).getString("phonenumber", null);
        if (phoneNumber == null) {
            // With no stored number this screen has nothing to show, so it forwards to number
            // entry and returns before inflating the layout or wiring any control.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_generate_number);
        ((TextView) findViewById(R.id.number_txt)).setText(phoneNumber);
        findViewById(R.id.generate_btn).setOnClickListener(v -> generate());
        findViewById(R.id.change_number_btn).setOnClickListener(
                v -> startActivity(new Intent(this, MainActivity.class).putExtra("editnumber", true)));

        TextView statusText = findViewById(R.id.status_txt);
        Switch notificationSwitch = findViewById(R.id.notification_switch);
        // The switch starts from whatever OneSignal.t().b().h() returns; its listener shares
        // statusText with the status button's listener.
        notificationSwitch.setChecked(OneSignal.t().b().h());
        notificationSwitch.setOnClickListener(new NotificationToggleListener(this, notificationSwitch, statusText));
        findViewById(R.id.status_btn).setOnClickListener(new StatusCheckClickListener(this, statusText));
    }

    /** Stores ten contacts near the stored number, then shows the saved contacts. */
    void generate() {
        Random random = new Random();
        // Example: "+12015550123" gives the prefix "+1201555".
        String prefix = phoneNumber.substring(0, phoneNumber.length() - 4);
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            // Index that this friend's raw-contact insert will take in the batch (0, 3, 6, ...),
            // because each friend adds three operations; both data rows back-reference it to get
            // the new contact's id.
            int rawContact = operations.size();
            operations.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).build());
            operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, rawContact)
                    .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(StructuredName.DISPLAY_NAME, "Friend " + i).build());
            // %04d zero-pads the random 0..9999, so 42 becomes "0042" and the number keeps its
            // length; the same four digits can come up for two friends.
            operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, rawContact)
                    .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                    .withValue(Phone.NUMBER, prefix + String.format(Locale.ROOT, "%04d", random.nextInt(10000)))
                    .withValue(Phone.TYPE, Phone.TYPE_MOBILE).build());
        }
        try {
            // SaveNumberActivity opens only after the batch is applied; on either failure the
            // error is logged and the user stays on this screen.
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            startActivity(new Intent(this, SaveNumberActivity.class));
        } catch (RemoteException | OperationApplicationException e) {
            Log.e("GenerateNumber", "Saving contacts failed", e);
        }
    }
}
