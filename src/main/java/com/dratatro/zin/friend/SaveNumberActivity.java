/*
 * Lists the device's phone rows by name. onCreate attaches a touch listener to the card and an ad
 * listener to the interstitial, starts loading the ad and starts a background thread. loadContacts
 * reads each phone row's name and number into the shared contacts list and sorts it. setupList
 * turns that list into ListView rows, and because it touches views it must run on the UI thread.
 */
package com.dratatro.zin.friend;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratatro.zin.friend.model.ContactEntry;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Lists the phone's contacts; its card opens the contacts app. */
public class SaveNumberActivity extends AppCompatActivity {
    Rect bounds;
    View contactsCard;
    /**
     * Filled by loadContacts off the UI thread and read by setupList; loadContacts appends without
     * clearing, so calling it twice would list every row twice.
     */
    private final List<ContactEntry> contacts = new ArrayList<>();
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_number);
        contactsCard = findViewById(R.id.contacts_card);
        contactsCard.setOnTouchListener(new SaveNumberTouchListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new SaveNumberAdListener(this));
        interstitialAd.loadAd();
        new Thread(new SaveNumberBackgroundRunnable(this)).start();
    }

    /** Reads every phone contact, sorted by name; runs off the UI thread. */
    void loadContacts() {
        // One entry per phone row rather than per contact, so a contact with two numbers appears
        // twice.
        try (Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null)) {
            while (cursor.moveToNext()) contacts.add(new ContactEntry(cursor.getString(0), cursor.getString(1)));
        }
        // The tests expect "anna", "bob", "Carl"; a case-sensitive String order would have put
        // "Carl" first.
        Collections.sort(contacts, new ContactNameComparator(this));
    }

    void setupList() {
        List<String> rows = new ArrayList<>();
        for (ContactEntry contact : contacts) rows.add(contact.getName() + "\n" + contact.getNumber());
        ListView list = findViewById(R.id.contacts_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    void openContacts() {
        startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
    }

    void showInterstitial() {
        interstitialAd.show();
    }
}
