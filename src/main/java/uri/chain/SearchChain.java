/*
 * Wraps an app.uri.chain.SearchChain as a PlayerError named "search". Equals, hashCode and
 * toString all delegate to the wrapped search value, named by its fully qualified type because
 * this class shares its simple name.
 */
package uri.chain;

import app.layout.filter.PlayerError;

import app.reflect.JavaTypeUtils;

public final class SearchChain extends PlayerError {
    public final app.uri.chain.SearchChain search;

    public SearchChain(app.uri.chain.SearchChain search) {
        super("search");
        this.search = search;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchChain)) {
            return false;
        }
        return JavaTypeUtils.equalsNullSafe(this.search, ((SearchChain) obj).search);
    }

    public final int hashCode() {
        // Hash follows the wrapped value, matching how equals compares it.
        return this.search.hashCode();
    }

    public final String toString() {
        return "Search(uriChainSearch=" + this.search + ")";
    }
}
