/*
 * Drives MainActivity, the lock screen, under Robolectric against the test server. The tests cover
 * ad loading and storage, the notification list, and unlocking by tapping a notification, by
 * answering a call and by swiping. Every test builds the screen through lockScreenWithAds first,
 * so each later assertion about ads, counters, SEEKVALUE and the AdvertIDs reported assumes that
 * three ads were loaded. Reports to the server are read back through server.received in the order
 * they arrived, and that list is not reset inside a test.
 */
package com.bravitix.yaari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LockScreenTest extends BackendTest {

    /**
     * grantAll runs before the activity is built, so the activity's setup already sees the
     * permissions. The method returns only once Helper.Images holds three entries, which the tests
     * take as the sign that loading is done.
     */
    private MainActivity lockScreenWithAds() throws Exception {
        grantAll();
        MainActivity lock = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> Helper.Images.size() == 3);
        return lock;
    }

    @Test
    public void lockScreenLoadsStoresAndShowsTheServedAds() throws Exception {
        MainActivity lock = lockScreenWithAds();
        // The first ad shown is Tea Time. The assertions below read the static Helper state that
        // loading filled: the second image's ID, SMS action and file name, the video URL, the
        // Count and TotalCount counters, and the first icon's tel intent.
        assertEquals("Tea Time", lock.adName.getText().toString());
        assertEquals("102", Helper.Images.get(1).getAdID());
        assertEquals("sms:8001", Helper.Images.get(1).getAction().get(0).getParameter());
        assertEquals("ads.mp4", Helper.Images.get(1).getFileName());
        assertEquals("/ads.mp4", Helper.VideoURL);
        assertEquals(3, Helper.Count);
        assertEquals(2, Helper.TotalCount);
        assertEquals("tel:080012345", Helper.Icons.get(0).getIntent());

        // kept: with the server gone, the next lock screen shows the stored ad at SEEKVALUE
        server.stop();
        // Emptying Helper.Images leaves the offline screen only the ads stored on the device;
        // Helper.Icons is filled again, and its entry at index 1 carries DBID 12.
        Helper.Images.clear();
        BSAdvertActivity.writeInt("SEEKVALUE", 2);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Mobile Load", offline.adName.getText().toString());
        assertEquals("12", Helper.Icons.get(1).getDBID());
    }

    /**
     * Delivers a notification to the service as the system would. The given package serves as both
     * package and op package, with id 1, the test process's uid and user, and the current time.
     * Only the title and text are set, and these are what the lock screen rows show.
     */
    private static void post(NotificationService service, String pakage, String title, String text) {
        Notification notification = new Notification.Builder(service, "chat")
                .setContentTitle(title).setContentText(text).build();
        service.onNotificationPosted(new StatusBarNotification(pakage, pakage, 1, null, Process.myUid(), 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    /**
     * Reads the text of one view, found by resource id, in the notification row at the given
     * position; a missing row or view ends in an exception rather than null.
     */
    private static String row(MainActivity lock, int position, int id) {
        return ((TextView) lock.notifications.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void postedNotificationsShowOneRowPerApp() throws Exception {
        MainActivity lock = lockScreenWithAds();
        NotificationService service = Robolectric.setupService(NotificationService.class);
        post(service, "com.chat", "Sara", "Hi");
        post(service, "com.mail", "Bank", "Statement");
        // A second post from com.chat updates that app's row instead of adding one. Three posts
        // from two packages give two rows: the chat row shows the latest text with a count of 2,
        // and the mail row has a count of 1.
        post(service, "com.chat", "Sara", "Are you there?");
        until(() -> lock.notifications.getChildCount() == 2);
        assertEquals("Sara", row(lock, 0, R.id.txtTitle));
        assertEquals("Are you there?", row(lock, 0, R.id.text));
        assertEquals("2", row(lock, 0, R.id.no_of_msg));
        assertEquals("Statement", row(lock, 1, R.id.text));
        assertEquals("1", row(lock, 1, R.id.no_of_msg));
    }

    @Test
    public void tappingANotificationUnlocksReportsTheAdAndMovesToTheNext() throws Exception {
        // Set up front because every ActivityStateEvent checked below must carry this session ID.
        Helper.sessionID = "session-1";
        // Registers a launcher activity for com.chat so the package manager can resolve that app's
        // launch intent when its notification is tapped.
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.chat";
        chat.activityInfo.name = "com.chat.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.chat"), chat);
        // Runs the flow twice, with the ad shown at index 0 and at index 2. This covers both the
        // plain step to the next ad and the wrap from the last of the three ads back to the first.
        for (int seek : new int[]{0, 2}) {
            // Clears the instance held by BSAdvertActivity so the second round does not reuse the
            // first round's one.
            BSAdvertActivity.setInstance(null);
            MainActivity lock = lockScreenWithAds();
            // SEEKVALUE is written after the activity is built, and the reported AdvertID follows
            // it, so the value that counts is the one read at the tap.
            BSAdvertActivity.writeInt("SEEKVALUE", seek);
            post(Robolectric.setupService(NotificationService.class), "com.chat", "Sara", "Hi");
            until(() -> lock.notifications.getChildCount() == 1);
            tap(lock.notifications.getChildAt(0));
            assertTrue(lock.isFinishing());
            // The tap advances SEEKVALUE by one, wrapping over the three ads: 0 becomes 1, and 2
            // becomes 0.
            assertEquals(seek == 0 ? 1 : 0, BSAdvertActivity.getInt("SEEKVALUE"));
            // Running the main looper's work that falls due within one second lets the chat app's
            // launcher activity start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("com.chat.Main", nextStarted().getComponent().getClassName());
            // The server's event list keeps the first round's report, so the second round waits
            // for two events and inspects the last one.
            int events = seek == 0 ? 1 : 2;
            until(() -> server.received("ActivityStateEvent").size() == events);
            JsonObject event = server.received("ActivityStateEvent").get(events - 1);
            // This unlock reports state 2 with the ID of the ad shown at the tap: 101 at index 0,
            // 103 at index 2.
            assertEquals(2, event.get("ActivityState").getAsInt());
            assertEquals(seek == 0 ? 101 : 103, event.get("AdvertID").getAsInt());
            assertEquals("session-1", event.get("SessionID").getAsString());
        }
    }

    private void phone(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Idling the main looper delivers the queued broadcast before the caller asserts on the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringingShowsTheCallerAndAnAnsweredCallUnlocks() throws Exception {
        MainActivity lock = lockScreenWithAds();
        phone(TelephonyManager.EXTRA_STATE_RINGING, "03001112223");
        assertEquals(View.VISIBLE, lock.callingNumber.getVisibility());
        assertEquals("03001112223", lock.callingNumber.getText().toString());
        // Ringing alone already reports state 1 for the first ad, AdvertID 101, before any unlock.
        until(() -> server.received("ActivityStateEvent").size() == 1);
        assertEquals(1, server.received("ActivityStateEvent").get(0).get("ActivityState").getAsInt());
        assertEquals(101, server.received("ActivityStateEvent").get(0).get("AdvertID").getAsInt());

        // Going idle after ringing hides the number but leaves the lock screen open; the off-hook
        // state that follows, an answered call, finishes it.
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(View.GONE, lock.callingNumber.getVisibility());
        assertFalse(lock.isFinishing());
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void swipeUnlocks() throws Exception {
        MainActivity lock = lockScreenWithAds();
        View screen = lock.findViewById(R.id.lock_screen_root);
        long down = SystemClock.uptimeMillis();
        // A drag straight down from y 100 to y 500 at x 300 unlocks the screen. The down event
        // alone does not, and the activity is finishing once the up event has been dispatched.
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 100, 0));
        assertFalse(lock.isFinishing());
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 300, 150, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 300, 500, 0));
        assertTrue(lock.isFinishing());
    }
}
