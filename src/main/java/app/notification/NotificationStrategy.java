/*
 * Base for posting push notifications. The constructor reads the group and channel names from
 * string resources and looks up the NotificationManager. send checks its input and copies title,
 * topic and message into fields. With no image URL it calls show at once; with one it starts a
 * Glide bitmap load into the shared target, which calls show later with the stored fields. The
 * fields therefore always hold the most recent send's values. Subclasses implement show and can
 * use buildContentIntent for the tap action.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.push.PushImpressionLogger;

import com.bumptech.glide.RequestBuilder;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.push.HandleNotificationClickActivity;

public abstract class NotificationStrategy {

    /**
     * Built in the constructor; show implementations skip logging when this is null.
     */
    public PushImpressionLogger callback;
    public Context context = null;
    public NotificationManager manager = null;
    public String groupName = "";
    public String groupDescription = "";
    public String channelId = "";
    public String channelName = "";
    /**
     * Set by show for each post; it doubles as the PendingIntent request code.
     */
    public int notificationId = 0;
    /**
     * title, subtitle (holding the topic) and message keep the latest send's values so the target
     * can read them when an image load finishes.
     */
    public String title = "";
    public String subtitle = "";
    public String message = "";
    /**
     * A single target is reused for every image load made by this strategy.
     */
    public final NotificationTarget target = new NotificationTarget(this);

    public NotificationStrategy(Context context) {
        this.callback = new PushImpressionLogger(this, 2);
        this.context = context;
        // The context must be non-null, because it is used right away for the service lookup and
        // the resource strings.
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.groupName = context.getString(R.string.notification_group_name);
        this.groupDescription = context.getString(R.string.notification_group_description);
        this.channelId = context.getString(R.string.notification_channel_id);
        this.channelName = context.getString(R.string.notification_channel_name);
    }

    public final void send(String title, String message, String imageUrl, String topic, String extra) {
        // A null title or message is only logged, so nothing is shown.
        if (title == null || message == null) {
            Log.error("NotificationApiStrategy", " sendNotification fail, strTitle = " + title + ", strMessage = " + message);
            return;
        }
        if (topic == null) {
            topic = "";
        }
        this.title = title;
        this.subtitle = topic;
        this.message = message;

        // A null or empty URL shows the text-only notification right away on the calling thread.
        if (imageUrl == null || imageUrl.equalsIgnoreCase("")) {
            this.show(title, message, null, topic);
        } else {
            // The context is set in the constructor, so this check fails only if the public field
            // has since been set to null.
            if (this.context == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            // The bitmap arrives asynchronously in NotificationTarget, which calls show whether
            // the load succeeds or fails.
            RequestBuilder request = com.bumptech.glide.Glide.with(this.context).asBitmap().load(imageUrl);
            request.into(this.target);
        }
    }

    public abstract void show(String title, String message, Bitmap image, String topic);

    /**
     * Creates a default strategy, registers its channel group and channel, and returns it ready
     * for send. Registering them again in show uses the same ids.
     */
    public static DefaultNotificationStrategy createChannels(Context context) {
        DefaultNotificationStrategy strategy = new DefaultNotificationStrategy(context);
        NotificationChannelGroup group = new NotificationChannelGroup(strategy.groupName, strategy.groupDescription);
        strategy.manager.createNotificationChannelGroup(group);
        NotificationChannel channel = new NotificationChannel(strategy.channelId, strategy.channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setGroup(strategy.groupName);
        channel.enableLights(true);
        strategy.manager.createNotificationChannel(channel);
        return strategy;
    }

    /**
     * The id is both the request code and the "notify_id" extra, so each notification has its own
     * PendingIntent. FLAG_UPDATE_CURRENT replaces the extras when a request code is reused, and
     * FLAG_IMMUTABLE keeps receivers from changing the intent.
     */
    public final PendingIntent buildContentIntent(int i, String action, String title) {
        return PendingIntent.getActivity(this.context, i, new Intent(this.context, HandleNotificationClickActivity.class).setAction("com.normedex.mobile.push.REMOVE_NOTIFICOTION").putExtra("notify_id", i).putExtra("title", title).setData(Uri.parse(action)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
