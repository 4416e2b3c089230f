/*
 * Orders ContactEntry objects by name, ignoring case, e.g. "bob" before "Carl"; a null name throws
 * NullPointerException.
 */
package com.dratatro.zin.friend;

import com.dratatro.zin.friend.model.ContactEntry;

import java.util.Comparator;

class ContactNameComparator implements Comparator<ContactEntry> {
    final SaveNumberActivity activity;

    ContactNameComparator(SaveNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ContactEntry obj1, ContactEntry obj2) {
        return obj1.getName().compareToIgnoreCase(obj2.getName());
    }
}
