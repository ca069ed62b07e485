/*
 * Value type for one bitrate variant: bandwidth, resolution, subPath and subUrlFromSubPathConbine,
 * all final and set once by the constructor.
 */
package bitrate;

import app.reflect.JavaTypeUtils;
import text.StringBuilders;

public final class Bitrate {
    public final int bandwidth;
    public final String resolution;
    public final String subPath;
    public final String subUrlFromSubPathConbine;

    public Bitrate(int i, String str, String str2, String str3) {
        this.bandwidth = i;
        this.resolution = str;
        this.subPath = str2;
        this.subUrlFromSubPathConbine = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bitrate)) {
            return false;
        }
        Bitrate bitrate = (Bitrate) obj;
        // All four fields take part, matching the set hashed below, so equal bitrates hash alike.
        return this.bandwidth == bitrate.bandwidth && JavaTypeUtils.equalsNullSafe(this.resolution, bitrate.resolution) && JavaTypeUtils.equalsNullSafe(this.subPath, bitrate.subPath) && JavaTypeUtils.equalsNullSafe(this.subUrlFromSubPathConbine, bitrate.subUrlFromSubPathConbine);
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the bandwidth and accepts null strings, so a Bitrate with null fields
        // still hashes.
        return java.util.Objects.hash(this.bandwidth, this.resolution, this.subPath, this.subUrlFromSubPathConbine);
    }

    @Override
    public final String toString() {
        // StringBuilder prints null fields as the text null rather than failing.
        StringBuilder sb = new StringBuilder("Bitrate(bandwidth=").append(this.bandwidth).append(", resolution=").append(this.resolution).append(", subPath=").append(this.subPath).append(", subUrlFromSubPathConbine=");
        return StringBuilders.appendAndToString(sb, this.subUrlFromSubPathConbine, ")");
    }
}
