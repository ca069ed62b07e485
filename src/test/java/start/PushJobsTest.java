/*
 * Tests the push path end to end against the test server. The messaging service is built directly:
 * a new token is sent and must reach the server, and a data message must post one notification.
 * That notification's tap intent is replayed through the click activity, and the activity it
 * starts is delivered to the running main activity, which must show the search result. A second
 * test broadcasts to the command receiver. Each test starts its own app run in the shared field,
 * and stop() ends it afterwards.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.normedex.tyt.mobile.push.HandleNotificationClickActivity;
import com.normedex.tyt.mobile.push.LiTVFirebaseMessagingService;
import com.normedex.tyt.mobile.push.test.SendNotificationFromCommandReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

/** Jobs 30 and 34: push messages, their notifications and taps, the token upload, the test receiver. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h840dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PushJobsTest {
    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    @Config(instrumentedPackages = "start.PushJobsTest.messagePostsANotificationItsTapRoutesTheUriAndANewTokenIsSent")
    public void messagePostsANotificationItsTapRoutesTheUriAndANewTokenIsSent() throws Exception {
        run = AppRun.start(null);
        LiTVFirebaseMessagingService service = Robolectric.buildService(LiTVFirebaseMessagingService.class).create().get();
        service.onNewToken("token-30");
        // The token upload runs asynchronously, so the wait lets it reach the server before its
        // token list is read.
        run.idle(2000);
        assertEquals(List.of("token-30"), run.server.pushTokens());

        service.onMessageReceived(new RemoteMessage.Builder("sender@push").addData("title", "New episode")
                .addData("message", "Harbor Lights").addData("uri", "streamapp://streamapp.example/search/Harbor").build());
        NotificationManager manager = (NotificationManager) run.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // A posted notification comes with a group summary; posted() drops it, so exactly one must
        // remain.
        List<Notification> shown = posted(manager);
        assertEquals(1, shown.size());
        assertEquals("New episode", shadowOf(shown.get(0)).getContentTitle().toString());

        // The saved intent is the one inside the notification's PendingIntent, so starting the
        // click activity with it reproduces the user's tap.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(HandleNotificationClickActivity.class, tap).setup();
        // Handling the tap cancels the notification, so none remain afterwards.
        assertTrue(posted(manager).isEmpty());
        // The click activity starts the next activity through the application, so its intent is
        // read from the application's queue rather than the main activity's.
        Intent routed = shadowOf(run.activity.getApplication()).getNextStartedActivity();
        assertEquals("streamapp://streamapp.example/search/Harbor", routed.getDataString());
        // The main activity receives the link as a new intent, as a running single-task activity
        // does; the wait lets the search page load its results.
        run.controller.newIntent(routed);
        run.idle(2000);
        assertTrue(run.texts().toString(), run.texts(run.top()).contains("Harbor Lights"));
    }

    @Test
    @Config(instrumentedPackages = "start.PushJobsTest.testReceiverPostsANotificationFromItsExtras")
    public void testReceiverPostsANotificationFromItsExtras() throws Exception {
        run = AppRun.start(null);
        Intent command = new Intent(run.activity, SendNotificationFromCommandReceiver.class)
                .putExtra("title", "From the command line").putExtra("message", "hello");
        run.activity.sendBroadcast(command);
        run.idle(500);
        NotificationManager manager = (NotificationManager) run.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = posted(manager);
        assertEquals(1, shown.size());
        assertEquals("hello", shadowOf(shown.get(0)).getContentText().toString());
    }

    /** The posted notifications less the group summary that comes with each. */
    private static List<Notification> posted(NotificationManager manager) {
        List<Notification> out = new java.util.ArrayList<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // A flag word with FLAG_GROUP_SUMMARY set gives a nonzero AND, so the summary is
            // skipped; any other notification gives 0 and is kept.
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                out.add(n);
            }
        }
        return out;
    }
}
