package app.bookmark;

import java.util.Comparator;

import bitrate.Bitrate;

/**
 * Orders stream variants by bandwidth. The order argument is the direction: 1 sorts the lowest
 * bandwidth first, -1 the highest first.
 */
public final class BitrateComparator implements Comparator<Bitrate> {
    public final int order;

    public BitrateComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(Bitrate a, Bitrate b) {
        return order * Integer.compare(a.bandwidth, b.bandwidth);
    }
}
