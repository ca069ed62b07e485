/*
 * A static initializer builds one concurrent map, once, at class load.
 */
package app.ads;

import java.util.concurrent.ConcurrentHashMap;

public final class AdRegistry {
    static {
        new ConcurrentHashMap<>();
    }
}
