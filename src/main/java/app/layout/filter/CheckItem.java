/*
 * An immutable value for one check-list entry: its label, its selected flag and an arbitrary tag.
 * Two items are equal only when all three fields match, and null texts or tags are allowed.
 */
package app.layout.filter;

import app.reflect.JavaTypeUtils;

public final class CheckItem {
    public final String text;
    public final boolean isSelected;
    public final Object tag;

    public CheckItem(String text, boolean isSelected, Object tag) {
        this.text = text;
        this.isSelected = isSelected;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckItem)) {
            return false;
        }
        CheckItem item = (CheckItem) other;
        if (!JavaTypeUtils.equalsNullSafe(text, item.text)) {
            return false;
        }
        if (isSelected != item.isSelected) {
            return false;
        }
        if (!JavaTypeUtils.equalsNullSafe(tag, item.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in a base-31 polynomial. For example, text null, isSelected true and
        // tag null give (0*31 + 1231)*31 + 0 = 38161, since Boolean.hashCode(true) is 1231.
        int result = text == null ? 0 : text.hashCode();
        result = (result * 31 + Boolean.hashCode(isSelected)) * 31;
        return result + (tag == null ? 0 : tag.hashCode());
    }

    @Override
    public final String toString() {
        return "CheckItem(text=" + text + ", isSelected=" + isSelected + ", tag=" + tag + ")";
    }
}
