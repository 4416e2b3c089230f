/*
 * Calls loadContacts on whatever thread runs it, then posts SaveNumberUiRunnable so setupList runs
 * on the UI thread afterwards.
 */
package com.dratatro.zin.friend;

class SaveNumberBackgroundRunnable implements Runnable {
    final SaveNumberActivity activity;

    SaveNumberBackgroundRunnable(SaveNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadContacts();
        activity.runOnUiThread(new SaveNumberUiRunnable(this));
    }
}
