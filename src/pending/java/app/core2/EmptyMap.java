/*
 * Serializable wrapper of an entries map plus a transient cache map. EMPTY wraps an empty map, and
 * every new ConfigBuilder starts with it.
 */
package app.core2;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EmptyMap extends AdLoadedEvent implements Serializable {
    public static final Object SENTINEL = new Object();
    public static final EmptyMap EMPTY = new EmptyMap(Collections.emptyMap());
    public final Map entries;
    /**
     * Being transient, the cache is not written during serialization and reads as null after
     * deserialization.
     */
    public final transient Map lazyCache;

    public EmptyMap(Map map) {
        this.entries = map;
        this.lazyCache = null;
    }

    public EmptyMap(Map map, HashMap map2) {
        this.entries = map;
        this.lazyCache = map2;
    }
}
