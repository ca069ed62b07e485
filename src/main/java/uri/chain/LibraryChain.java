/*
 * Wraps an app.uri.chain.LibraryChain as a PlayerError named "library". Equals, hashCode and
 * toString all defer to that wrapped store. The qualified field type is needed because this class
 * has the same simple name.
 */
package uri.chain;

import app.layout.filter.PlayerError;

import app.reflect.JavaTypeUtils;

public final class LibraryChain extends PlayerError {
    public final app.uri.chain.LibraryChain store;

    public LibraryChain(app.uri.chain.LibraryChain store) {
        super("library");
        this.store = store;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryChain)) {
            return false;
        }
        // Identity passes at once, and any object that is not a LibraryChain fails, null included.
        // Otherwise the two stores are compared.
        return JavaTypeUtils.equalsNullSafe(this.store, ((LibraryChain) obj).store);
    }

    public final int hashCode() {
        return this.store.hashCode();
    }

    public final String toString() {
        return "Library(uriChainStoreHouse=" + this.store + ")";
    }
}
