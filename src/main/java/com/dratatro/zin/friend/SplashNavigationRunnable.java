/*
 * When run, starts GenerateNumber_Activity from SplashScreen and finishes the splash so Back does
 * not return to it.
 */
package com.dratatro.zin.friend;

import android.content.Intent;

class SplashNavigationRunnable implements Runnable {
    final SplashScreen activity;

    SplashNavigationRunnable(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent i = new Intent(activity, GenerateNumber_Activity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
