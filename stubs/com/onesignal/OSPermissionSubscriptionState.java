// Stand-in for OneSignal's permission and subscription state.
package com.onesignal;

public class OSPermissionSubscriptionState {
    private final String userId;
    private final boolean subscribed;

    OSPermissionSubscriptionState(String userId, boolean subscribed) {
        this.userId = userId;
        this.subscribed = subscribed;
    }

    /** The subscription state; here the one object holds both. */
    public OSPermissionSubscriptionState b() {
        return this;
    }

    /** This device's user id. */
    public String i() {
        return userId;
    }

    /** Whether this device is subscribed. */
    public boolean h() {
        return subscribed;
    }
}
