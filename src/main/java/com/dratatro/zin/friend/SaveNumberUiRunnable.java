package com.dratatro.zin.friend;

/**
 * Runs on the UI thread after contacts load, to fill the list.
 */
class SaveNumberUiRunnable implements Runnable {
    final SaveNumberBackgroundRunnable outer;

    SaveNumberUiRunnable(SaveNumberBackgroundRunnable outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.setupList();
    }
}
