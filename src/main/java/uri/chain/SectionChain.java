/*
 * Wraps an app.uri.chain.SectionChain as a PlayerError named "section". Two wrappers count as
 * equal when their wrapped sections compare equal, and hash and text come from that same value.
 */
package uri.chain;

import app.layout.filter.PlayerError;

import app.reflect.JavaTypeUtils;

public final class SectionChain extends PlayerError {
    public final app.uri.chain.SectionChain section;

    public SectionChain(app.uri.chain.SectionChain section) {
        super("section");
        this.section = section;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionChain)) {
            return false;
        }
        // Identity short-circuits first, and a non-SectionChain or null argument gives false.
        return JavaTypeUtils.equalsNullSafe(this.section, ((SectionChain) obj).section);
    }

    public final int hashCode() {
        return this.section.hashCode();
    }

    public final String toString() {
        return "Section(uriChainSection=" + this.section + ")";
    }
}
