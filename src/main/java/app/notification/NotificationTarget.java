/*
 * Glide target that hands a finished image load back to its NotificationStrategy. On success it
 * calls show with the bitmap; on failure it calls show with no image. Both paths use the
 * strategy's stored title, message and subtitle. It keeps no reference to the bitmap, so clearing
 * the load needs no work.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public final class NotificationTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final NotificationStrategy strategy;

    public NotificationTarget(NotificationStrategy notificationStrategy) {
        super();
        this.strategy = notificationStrategy;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        NotificationStrategy notificationStrategy = this.strategy;
        // A failed load still posts a text-only notification, so a bad image URL does not drop the
        // message.
        notificationStrategy.show(notificationStrategy.title, notificationStrategy.message, null, notificationStrategy.subtitle);
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The cast holds because send requests the load with asBitmap.
        Bitmap bitmap = (Bitmap) resource;
        NotificationStrategy notificationStrategy = this.strategy;
        notificationStrategy.show(notificationStrategy.title, notificationStrategy.message, bitmap, notificationStrategy.subtitle);
    }
}
