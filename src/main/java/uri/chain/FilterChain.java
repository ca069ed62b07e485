/*
 * Wraps an app.uri.chain.FilterChain as a PlayerError named "filter". Equality, hash and text all
 * come from the wrapped value. The fully qualified field type keeps the wrapped class apart from
 * this same-named class.
 */
package uri.chain;

import app.layout.filter.PlayerError;

import app.reflect.JavaTypeUtils;

public final class FilterChain extends PlayerError {
    public final app.uri.chain.FilterChain filter;

    public FilterChain(app.uri.chain.FilterChain filter) {
        super("filter");
        this.filter = filter;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterChain)) {
            return false;
        }
        return JavaTypeUtils.equalsNullSafe(this.filter, ((FilterChain) obj).filter);
    }

    public final int hashCode() {
        // Takes the wrapped value's hash, so wrappers whose values are equal also hash alike.
        return this.filter.hashCode();
    }

    public final String toString() {
        return "Filter(uriChainFilter=" + this.filter + ")";
    }
}
