/*
 * Robolectric tests that drive the app as a user would. Most start it through AppStart.launch,
 * with or without a number stored in the PHONE_NUMBER preferences. They then click views by id or
 * by text and check the started intents, toasts, dialogs, log lines, contact rows and
 * notifications. started() and AppStart.follow consume the shadow's queue of started activities,
 * so each expected start can be read only once.
 */
package com.dratatro.zin.friend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The "+1" country code plus ten digits; the number-entry test types "2015550123" and expects
     * this whole string back.
     */
    static final String NUMBER = "+12015550123";
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;

    /**
     * Removes the next started intent from the queue, so two calls read two different starts; with
     * nothing queued it throws NullPointerException.
     */
    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    private void launchWithNumber() {
        // commit writes synchronously, so the launch already finds the number and ends on the
        // screen that shows it.
        app.getSharedPreferences("PHONE_NUMBER", 0).edit().putString("phonenumber", NUMBER).commit();
        activity = AppStart.launch();
    }

    private String click(int id) {
        activity.findViewById(id).performClick();
        TextView status = activity.findViewById(R.id.status_txt);
        // Null when the current screen has no status_txt, as on number entry.
        return status == null ? null : status.getText().toString();
    }

    private static String logs() {
        StringBuilder logs = new StringBuilder();
        // Messages come back in the order they were logged, which the regular expressions below
        // rely on.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignalExample")) logs.append(item.msg).append('\n');
        return logs.toString();
    }

    @Test
    public void startOpensNumberEntryUntilANumberIsStored() {
        // Without a stored number, launching ends on number entry; with one, it ends on the screen
        // whose number_txt shows it.
        assertTrue(AppStart.launch() instanceof MainActivity);
        launchWithNumber();
        assertEquals(NUMBER, ((TextView) activity.findViewById(R.id.number_txt)).getText().toString());
    }

    @Test
    public void validNumberIsStoredAndThenSkipsEntryUnlessEditing() {
        activity = AppStart.launch();
        EditText field = activity.findViewById(R.id.phone_number_edt);
        field.setText("201555012");
        // Nine digits stay red and ten turn another colour, because PhoneNumberTextWatcher reacts
        // to every setText.
        assertEquals(Color.RED, field.getCurrentTextColor());
        field.setText("2015550123");
        assertNotEquals(Color.RED, field.getCurrentTextColor());
        click(R.id.check_btn);
        assertEquals("number " + NUMBER + " is valid.", ShadowToast.getTextOfLatestToast());
        assertEquals(".GenerateNumber_Activity", started());
        // Number entry finishes itself after starting the next screen.
        assertTrue(activity.isFinishing());

        // A fresh number entry forwards at once while a number is stored, but with the
        // "editnumber" extra it stays open so the number can be changed.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(".GenerateNumber_Activity", started());
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("editnumber", true)).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyOrShortNumberIsRefused() {
        activity = AppStart.launch();
        for (String entered : new String[]{"", "20155"}) {
            ((EditText) activity.findViewById(R.id.phone_number_edt)).setText(entered);
            click(R.id.check_btn);
            // The toast shows "+1" followed by what was typed, even when nothing was; neither
            // attempt stores a number or starts a screen.
            assertEquals("number +1" + entered + " not valid!!!", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(app.getSharedPreferences("PHONE_NUMBER", 0).contains("phonenumber"));
    }

    private static void pressOk(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the OK button posted to the main looper before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void missingPermissionIsAskedForAndAskedAgainOnDenial() {
        // Robolectric grants what the manifest requests.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = new String[0];
        // With nothing granted, launching shows a "Permission" dialog, and pressing OK there
        // requests both contact permissions.
        activity = AppStart.launch();
        pressOk("Permission");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] requested = {Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};
        assertArrayEquals(requested, request.requestedPermissions);

        // Request code 1 with both results -1, the value of PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(1, requested, new int[]{-1, -1});
        pressOk("Permission Denied");
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
        // OK on the denial dialog asks again, so a new request object is recorded.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    private void clickText(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches contained text, ignoring case; the first match is clicked, and
        // when nothing matches, get(0) throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    @Test
    public void helpPrivacyPolicyAndCancel() {
        activity = AppStart.launch();
        clickText("Help");
        // Help starts a screen that follow runs to the end, and its texts include the number-entry
        // instructions.
        Activity help = AppStart.follow(shadowOf(activity).getNextStartedActivity());
        assertTrue(AppStart.texts(help.getWindow().getDecorView()).toString().contains("Enter your phone number"));
        clickText("Privacy policy");
        assertEquals("http://www.google.com", shadowOf(activity).getNextStartedActivity().getDataString());
        clickText("Cancel");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void generateStoresTenFriendsNearTheNumber() {
        launchWithNumber();
        click(R.id.generate_btn);
        assertEquals(".SaveNumberActivity", started());
        // The launch registered a fresh ContactsProvider, so exactly the ten generated rows are
        // counted; each must be "+1201555", which is NUMBER without its last four characters,
        // followed by four digits.
        Cursor cursor = app.getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.NUMBER}, null, null, null);
        assertEquals(10, cursor.getCount());
        while (cursor.moveToNext()) assertTrue(cursor.getString(0).matches("\\+1201555\\d{4}"));
        click(R.id.change_number_btn);
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("editnumber", false));
    }

    @Test
    public void savedContactsAreListedByNameAndTheCardOpensContacts() throws InterruptedException {
        // Launched only to register the contacts provider; the screen it ends on is not used.
        AppStart.launch();
        String[] names = {"bob", "Carl", "anna"};
        for (int i = 0; i < names.length; i++) {
            ContentValues values = new ContentValues();
            // Raw contact ids 0, 1 and 2, one per name.
            values.put(Data.RAW_CONTACT_ID, i);
            values.put(StructuredName.DISPLAY_NAME, names[i]); // the same column as Phone.NUMBER
            // Both inserts reuse the same values, so each contact's number equals its name, which
            // is why each expected row reads "name\nname".
            for (String type : new String[]{StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE}) {
                values.put(Data.MIMETYPE, type);
                app.getContentResolver().insert(Data.CONTENT_URI, values);
            }
        }
        activity = Robolectric.buildActivity(SaveNumberActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.contacts_list);
        // Polls up to 100 times at 50 ms intervals, five seconds in all, until the background
        // thread's work reaches the adapter through the main looper.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String shown = "";
        for (int i = 0; i < list.getCount(); i++) shown += list.getItemAtPosition(i) + ";";
        // The insertion order was bob, Carl, anna; the list must show anna, bob, Carl.
        assertEquals("anna\nanna;bob\nbob;Carl\nCarl;", shown);
        // InterstitialAd.show here builds a dialog with the message "Ad", so finding it means the
        // ad was loaded and shown.
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        View card = activity.findViewById(R.id.contacts_card);
        // Pressing the card swaps in the filled rounded background; releasing it restores the
        // outline and opens the contacts app.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(R.drawable.button_roundcorner_background, shadowOf(card.getBackground()).getCreatedFromResId());
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(R.drawable.button_roundcorner_background_outline, shadowOf(card.getBackground()).getCreatedFromResId());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void switchTurnsSubscriptionOffAndOn() {
        launchWithNumber();
        // The switch starts on, so the first click unsubscribes and the second subscribes again;
        // click returns the status text each time.
        assertTrue(click(R.id.notification_switch).startsWith("User CANNOT receive notifications"));
        assertFalse(OneSignal.t().b().h());
        assertTrue(click(R.id.notification_switch).startsWith("User CAN receive notifications"));
        assertTrue(OneSignal.t().b().h());
    }

    /** Checks the status, which sends the test notification, and runs the service that it starts. */
    private Notification sendTestNotification() {
        launchWithNumber();
        // While subscribed, the status check starts a service; building it as
        // NotificationExtenderExample and running create, then startCommand with flags 0 and start
        // id 1, posts the notification read below.
        assertEquals("Subscription Status, is subscribed:true", click(R.id.status_btn));
        Robolectric.buildService(NotificationExtenderExample.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        // get(0) throws when nothing was posted.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    }

    @Test
    public void statusCheckSendsATestNotificationOnlyWhileSubscribed() {
        sendTestNotification();
        // A success line, the received-id line and exactly one more line, in that order.
        assertTrue(logs().matches("postNotification Success: \\{.*\\}\nNotificationID received: .*\n.*\n"));
        // After OneSignal.g(false) the status reports not subscribed and no service is started.
        OneSignal.g(false);
        assertEquals("Subscription Status, is subscribed:false", click(R.id.status_btn));
        assertNull(shadowOf(app).getNextStartedService());
    }

    private Intent tap(PendingIntent intent) throws PendingIntent.CanceledException {
        intent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // send fires the PendingIntent, and idling lets the resulting start be recorded before it
        // is read.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void extenderShowsItYellowWithButtonsThatOpenScreens() throws Exception {
        Notification notification = sendTestNotification();
        assertEquals(0xFFFF00, notification.color & 0xFFFFFF); // the framework makes it opaque
        // Two action buttons; the first one's intent is then used to start GreenActivity, whose
        // main_btn leads back to MainActivity.
        assertEquals(2, notification.actions.length);
        Intent opened = tap(notification.contentIntent);
        assertEquals(".MainActivity", opened.getComponent().getShortClassName());
        // Tapping the body opens MainActivity with an "openURL" extra.
        assertEquals("https://imgur.com", opened.getStringExtra("openURL"));
        activity = Robolectric.buildActivity(GreenActivity.class, tap(notification.actions[0].actionIntent)).setup().get();
        click(R.id.main_btn);
        assertEquals(".MainActivity", started());
    }

    @Test
    public void postedNotificationIsReceivedOnlyWithContentsAndThisDeviceAsRecipient() throws Exception {
        // The recipient clause lists the id from OneSignal.t().b().i(); org.json accepts the
        // single quotes used here.
        String recipient = "'include_player_ids': ['" + OneSignal.t().b().i() + "']";
        for (String json : new String[]{"{" + recipient + "}", "{'contents': {'en': 'hi'}}",
                "{'contents': {'en': 'hi'}, 'data': {'customkey': '42'}, " + recipient + "}"}) {
            OneSignal.a(new JSONObject(json), new NotificationResponseLogger(null));
        }
        // The first two posts, each missing either contents or the recipient, fail; only the third
        // succeeds, and its data value 42 is then logged.
        assertTrue(logs().matches("(postNotification Failure: .*\n){2}postNotification Success: .*\n"
                + "NotificationID received: .*\ncustomkey set with value: 42\n"));
    }
}
