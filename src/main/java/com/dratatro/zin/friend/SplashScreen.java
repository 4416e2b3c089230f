/*
 * Shows the splash layout and posts SplashNavigationRunnable to the main looper after
 * SPLASH_DELAY_MILLIS (2000 ms); AppStart advances the test clock by this same constant to get
 * past the splash.
 */
package com.dratatro.zin.friend;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen; shows the app's name briefly, then moves on.
 */
public class SplashScreen extends AppCompatActivity {
    static final long SPLASH_DELAY_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigationRunnable(this), SPLASH_DELAY_MILLIS);
    }
}
