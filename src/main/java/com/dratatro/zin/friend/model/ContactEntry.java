/*
 * One contacts row's display name and number, fixed at construction; neither is checked, so either
 * may be null.
 */
package com.dratatro.zin.friend.model;

/**
 * A contact's display name and phone number.
 */
public class ContactEntry {
    private final String name;
    private final String number;

    public ContactEntry(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
