/*
 * Immutable row holding a section's description, sub-description and icon URL. SectionViewHelper
 * places it above the metas, and equality compares all three fields.
 */
package app.section;

import app.reflect.JavaTypeUtils;

public final class SectionDescription {
    public final String description;
    public final String subDescription;
    public final String descIconUrl;

    public SectionDescription(String description, String subDescription, String descIconUrl) {
        this.description = description;
        this.subDescription = subDescription;
        this.descIconUrl = descIconUrl;
    }

    @Override
    public String toString() {
        return "SectionDescription(description=" + this.description + ", subDescription=" + this.subDescription + ", descIconUrl=" + this.descIconUrl + ")";
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with multiplier 31. For example, hashes 1, 2 and 3 give (1*31
        // + 2)*31 + 3 = 1026.
        return ((this.description.hashCode() * 31) + this.subDescription.hashCode()) * 31 + this.descIconUrl.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionDescription)) {
            return false;
        }
        // Compares the fields through equalsNullSafe, so two instances are equal exactly when all
        // three strings match.
        return JavaTypeUtils.equalsNullSafe(this.description, ((SectionDescription) obj).description) && JavaTypeUtils.equalsNullSafe(this.subDescription, ((SectionDescription) obj).subDescription) && JavaTypeUtils.equalsNullSafe(this.descIconUrl, ((SectionDescription) obj).descIconUrl);
    }
}
