package com.dratatro.zin.friend;

import java.util.Comparator;

/**
 * Orders contacts by name alphabetically, ignoring case; a null name throws.
 */
class ContactNameComparator implements Comparator<com.dratatro.zin.friend.model.ContactEntry> {
    final SaveNumberActivity activity;

    ContactNameComparator(SaveNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(com.dratatro.zin.friend.model.ContactEntry obj1, com.dratatro.zin.friend.model.ContactEntry obj2) {
        return obj1.getName().compareToIgnoreCase(obj2.getName());
    }
}
