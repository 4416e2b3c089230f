package com.dratatro.zin.friend;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from a notification's "id1" button; its one button leads back to MainActivity.
 */
public class GreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green);
        // Clicking the button starts MainActivity, as the tests check.
        findViewById(R.id.main_btn).setOnClickListener(new GreenActivityClickListener(this));
    }
}
