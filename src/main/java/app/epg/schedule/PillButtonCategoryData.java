/*
 * Value object for a pill button: display text, secondary text and a client object, with equality
 * and hashing over text and clientObj.
 */
package app.epg.schedule;

import app.reflect.JavaTypeUtils;

public final class PillButtonCategoryData {
    public final String text;
    public final String subText;
    public final Object clientObj;

    public PillButtonCategoryData(String text, String subText, Object clientObj) {
        this.text = text;
        this.subText = subText;
        this.clientObj = clientObj;
    }

    // subText is not part of equality
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> clsOrNull = obj != null ? obj.getClass() : null;
        // Requires the exact runtime class, so an object of any other class is never equal.
        if (!JavaTypeUtils.equalsNullSafe(PillButtonCategoryData.class, clsOrNull)) {
            return false;
        }
        PillButtonCategoryData pillButtonCategoryData = (PillButtonCategoryData) obj;
        if (!JavaTypeUtils.equalsNullSafe(this.text, pillButtonCategoryData.text)) {
            return false;
        }
        return JavaTypeUtils.equalsNullSafe(this.clientObj, pillButtonCategoryData.clientObj);
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that equals compares, so equal objects get equal hashes,
        // as hash-based collections require.
        return this.clientObj.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // subText is left out of the string as well.
        return "RVPillButtonCategoryData(text='" + this.text + "', clientObj=" + this.clientObj + ")";
    }
}
