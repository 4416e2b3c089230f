/*
 * Posted to the UI thread by SaveNumberBackgroundRunnable once contacts are loaded; it reaches the
 * activity through that runnable to call setupList.
 */
package com.dratatro.zin.friend;

class SaveNumberUiRunnable implements Runnable {
    final SaveNumberBackgroundRunnable backgroundRunnable;

    SaveNumberUiRunnable(SaveNumberBackgroundRunnable backgroundRunnable) {
        this.backgroundRunnable = backgroundRunnable;
    }

    @Override
    public void run() {
        backgroundRunnable.activity.setupList();
    }
}
