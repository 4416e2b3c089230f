/*
 * Plays the device's part in launching the app under Robolectric. launch registers a
 * ContactsProvider under the contacts authority. follow then starts the launcher's activity and
 * each activity the showing screen starts in turn, and returns the last one. texts walks a view
 * tree depth first, parent before children, collecting each non-empty TextView text, button labels
 * included. start prints these texts with the final screen's class name, and AppTest uses them to
 * read screens.
 */
package com.dratatro.zin.friend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import device.ContactsProvider;

/** The start: does the device's part of launching the app and prints the screen that stays. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println(screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }

    /** Registers the contacts database and starts the launcher's activity. */
    static Activity launch() {
        // Registered before any activity runs, so the app's contact queries and batches reach this
        // provider.
        Robolectric.buildContentProvider(ContactsProvider.class).create(ContactsContract.AUTHORITY);
        Context app = RuntimeEnvironment.getApplication();
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the intent's activity and follows each one that the showing one starts. */
    @SuppressWarnings("unchecked")
    static Activity follow(Intent intent) {
        Activity activity = null;
        // getNextStartedActivity removes the intent it returns, so each start is followed once;
        // the loop ends when a screen starts nothing more.
        for (; intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            try {
                // Only explicit intents can be followed, because the class is taken from the
                // intent's component.
                activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()),
                        intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // Advancing 2000 ms lets a splash screen's delayed navigation run before the next
            // started intent is read; on other screens it just runs pending tasks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY_MILLIS));
        }
        return activity;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
