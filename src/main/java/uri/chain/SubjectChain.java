/*
 * Wraps an app.uri.chain.SubjectChain as a PlayerError named "subject". Equality, hashing and the
 * text form all come from the wrapped value, which needs its qualified type because the simple
 * names clash.
 */
package uri.chain;

import app.layout.filter.PlayerError;

import app.reflect.JavaTypeUtils;

public final class SubjectChain extends PlayerError {
    public final app.uri.chain.SubjectChain subjectFilter;

    public SubjectChain(app.uri.chain.SubjectChain subjectFilter) {
        super("subject");
        this.subjectFilter = subjectFilter;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectChain)) {
            return false;
        }
        return JavaTypeUtils.equalsNullSafe(this.subjectFilter, ((SubjectChain) obj).subjectFilter);
    }

    public final int hashCode() {
        return this.subjectFilter.hashCode();
    }

    public final String toString() {
        // The label reads SubjectFilter rather than Subject, so logs show that word for this
        // wrapper.
        return "SubjectFilter(uriChainSubjectFilter=" + this.subjectFilter + ")";
    }
}
