/*
 * Marker row for the loading footer. Every LoadingItem equals every other and all share one hash,
 * so the shared LOADING instance matches any of them in list searches.
 */
package app.epg.schedule;

import app.ads.AdUtils;

public final class LoadingItem extends AdUtils {
    public static final LoadingItem LOADING = new LoadingItem();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadingItem;
    }

    @Override
    public final int hashCode() {
        return 293133658;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
