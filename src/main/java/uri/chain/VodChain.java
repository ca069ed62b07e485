/*
 * Wraps an app.uri.chain.VodChain as a PlayerError named "vod". Equality, hash and text all come
 * from the wrapped vod value, whose qualified type avoids the clash with this class's simple name.
 */
package uri.chain;

import app.layout.filter.PlayerError;

import app.reflect.JavaTypeUtils;

public final class VodChain extends PlayerError {
    public final app.uri.chain.VodChain vod;

    public VodChain(app.uri.chain.VodChain vod) {
        super("vod");
        this.vod = vod;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodChain)) {
            return false;
        }
        // Identity first, then a type check that rejects null, then comparison of the wrapped
        // values.
        return JavaTypeUtils.equalsNullSafe(this.vod, ((VodChain) obj).vod);
    }

    public final int hashCode() {
        return this.vod.hashCode();
    }

    public final String toString() {
        return "Vod(uriChainVod=" + this.vod + ")";
    }
}
