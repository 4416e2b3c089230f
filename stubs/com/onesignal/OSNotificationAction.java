// Stand-in for OneSignal's notification action: a plain tap or a button.
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType {
        Opened, ActionTaken
    }

    /** Type of the action. */
    public final ActionType a;
    /** Id of the button pressed, for ActionTaken. */
    public final String b;

    OSNotificationAction(ActionType type, String actionId) {
        a = type;
        b = actionId;
    }
}
