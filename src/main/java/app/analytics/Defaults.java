/*
 * Exposes a default index of zero and builds one TagMap when the class loads.
 */
package app.analytics;

import app.network.TagMap;

public abstract class Defaults {
    public static final int DEFAULT_INDEX = 0;

    static {
        new TagMap(1);
    }
}
