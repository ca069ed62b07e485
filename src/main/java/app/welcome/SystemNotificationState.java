/*
 * Welcome state carrying a system notification. WelcomeStateHandler shows it as a dialog when it
 * has a message and otherwise continues the init flow directly. Equality and hashing depend only
 * on the notification.
 */
package app.welcome;

import app.reflect.JavaTypeUtils;

import com.normedex.lib.api.system_notification.SystemNotificationDTO;

public final class SystemNotificationState extends WelcomeState {
    public final SystemNotificationDTO notification;

    public SystemNotificationState(SystemNotificationDTO notification) {
        this.notification = notification;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemNotificationState)) {
            return false;
        }
        // Two states whose notifications are both null compare equal.
        return JavaTypeUtils.equalsNullSafe(this.notification, ((SystemNotificationState) other).notification);
    }

    @Override
    public int hashCode() {
        return notification.hashCode();
    }

    @Override
    public String toString() {
        return "ShowSystemNotificationDialog(systemNotificationDTO=" + notification  + ")";
    }
}
