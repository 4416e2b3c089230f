/*
 * Touch handler giving press feedback on SaveNumberActivity's contacts card. ACTION_DOWN records
 * the view's bounds in the activity and sets the filled background. Moving outside those bounds
 * switches to the outline. ACTION_UP restores the outline and calls openContacts, even if the
 * finger left the card.
 */
package com.dratatro.zin.friend;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class SaveNumberTouchListener implements View.OnTouchListener {
    final SaveNumberActivity activity;

    SaveNumberTouchListener(SaveNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                activity.contactsCard.setBackgroundResource(R.drawable.button_roundcorner_background);
                break;

            case MotionEvent.ACTION_MOVE:
                // getX and getY are relative to the view, so adding left and top gives the same
                // parent coordinates as bounds; e.g. left 100, top 200 and touch (10, 5) give
                // (110, 205).
                if (!activity.bounds.contains(v.getLeft() + (int) motionEvent.getX(), v.getTop() + (int) motionEvent.getY()))
                    activity.contactsCard.setBackgroundResource(R.drawable.button_roundcorner_background_outline);
                break;

            case MotionEvent.ACTION_UP:
                activity.contactsCard.setBackgroundResource(R.drawable.button_roundcorner_background_outline);
                activity.openContacts();
                break;

            default:
                activity.contactsCard.setBackgroundResource(R.drawable.button_roundcorner_background_outline);
        }
        // Returning true claims the gesture, so MOVE and UP keep arriving after DOWN.
        return true;
    }
}
