/*
 * Value object for the placeholder row of a lazily loaded list: an icon resource id, a message and
 * a text color. Equality covers all three fields. This lets LazyLoadAdapter find and remove an
 * earlier placeholder by passing a freshly made one to remove.
 */
package app.epg.schedule;

import android.graphics.Color;

import app.ads.AdUtils;
import app.reflect.JavaTypeUtils;
import text.StringBuilders;

public final class EmptyItem extends AdUtils {
    public final int iconResId;
    public final String emptyMessage;
    public final int messageColor;

    public EmptyItem(int i, String str) {
        super();
        this.iconResId = i;
        this.emptyMessage = str;
        // Every instance parses the same color string, so items with equal icon and message always
        // compare equal.
        this.messageColor = Color.parseColor("#676767");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyItem)) {
            return false;
        }
        EmptyItem emptyItem = (EmptyItem) obj;
        return this.iconResId == emptyItem.iconResId && JavaTypeUtils.equalsNullSafe(this.emptyMessage, emptyItem.emptyMessage) && this.messageColor == emptyItem.messageColor;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, so equal items get equal hashes.
        return Integer.hashCode(this.messageColor) + androidx.concurrent.futures.a.d(this.emptyMessage, Integer.hashCode(this.iconResId) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty(iconResId=");
        sb.append(this.iconResId);
        sb.append(", emptyMessage=");
        sb.append(this.emptyMessage);
        sb.append(", messageColor=");
        return StringBuilders.appendAndToString(sb, this.messageColor, ")");
    }
}
