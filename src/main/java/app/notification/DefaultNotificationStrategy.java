/*
 * Posts a user notification with the given title and message, using a big-picture layout when a
 * bitmap is supplied and a big-text layout otherwise. Each post is paired with a group summary
 * notification. Before posting, it registers the channel group and channel again, mirroring
 * createChannels. It relies on the names, manager and context set by the NotificationStrategy
 * constructor, and it reports an impression through the inherited callback just before posting.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import app.push.PushImpressionLogger;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.R;

public final class DefaultNotificationStrategy extends NotificationStrategy {
    public DefaultNotificationStrategy(Context context) {
        super(context);
    }

    @Override // app.notification.NotificationStrategy
    public final void show(String title, String message, Bitmap image, String actionUrl) {
        Log.d("NotificationApiStrategy", " sendNotification (" + title + ", " + message + ", " + actionUrl + ")");
        NotificationChannelGroup group = new NotificationChannelGroup(this.groupName, this.groupDescription);
        this.manager.createNotificationChannelGroup(group);
        NotificationChannel channel = new NotificationChannel(this.channelId, this.channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setGroup(this.groupName);
        channel.enableLights(true);
        this.manager.createNotificationChannel(channel);
        // The millisecond clock is cast to int, which keeps only its low 32 bits and may give a
        // negative number. This gives each call its own notification id, and therefore its own
        // PendingIntent request code, so posts within different milliseconds do not replace one
        // another.
        this.notificationId = (int) System.currentTimeMillis();
        BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_notification_large);
        NotificationCompat.DecoratedCustomViewStyle style = new NotificationCompat.DecoratedCustomViewStyle();
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(image);
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(message);
        // Passing null makes the expanded big-picture view drop the large icon while the collapsed
        // view keeps it.
        bigPictureStyle.bigLargeIcon((Bitmap) null);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        bigTextStyle.setBigContentTitle(title);
        int color = this.context.getResources().getColor(R.color.text_2);
        // With no image the big-text style is used, so the full message stays readable when
        // expanded. Priority 0 is the default priority, and auto-cancel dismisses the notification
        // when it is tapped.
        Notification notification = new NotificationCompat.Builder(this.context, this.channelId).setSmallIcon(R.drawable.ic_notification_large).setWhen(System.currentTimeMillis()).setContentIntent(buildContentIntent(this.notificationId, actionUrl, title)).setColor(color).setContentTitle(title).setContentText(message).setPriority(0).setGroup(this.groupName).setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_notification_large)).setStyle(image == null ? bigTextStyle : bigPictureStyle).setContent(null).setAutoCancel(true).build();
        // The summary shares the channel and group with the posted notification and is marked as
        // the group summary, so the system bundles the group's notifications under it.
        Notification notification2 = new NotificationCompat.Builder(this.context, this.channelId).setSmallIcon(R.drawable.ic_notification_large).setColor(color).setGroup(this.groupName).setGroupSummary(true).setAutoCancel(true).build();
        // Bit 2 is Notification.DEFAULT_VIBRATE; it is OR-ed in after build so the other default
        // bits are kept.
        notification.defaults |= 2;
        // The impression is logged before notify, and only when the callback field has not been
        // set to null.
        PushImpressionLogger callback = this.callback;
        if (callback != null) {
            callback.logImpression(title);
        }
        this.manager.notify(this.notificationId, notification);
        // The summary always uses id 0, so each call replaces the single summary instead of adding
        // another one.
        this.manager.notify(0, notification2);
    }
}
