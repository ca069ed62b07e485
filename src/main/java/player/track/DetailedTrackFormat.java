package player.track;

import java.util.HashMap;
import java.util.Map;

/**
 * A track format with the readable codec details the players fill in ("ijk-codec-long-name-ui",
 * "ijk-resolution-ui", "ijk-bit-rate-ui" and the like); a key not filled in reads as null.
 */
public final class DetailedTrackFormat implements TrackFormat {
    public final Map<String, String> values = new HashMap<>();

    @Override
    public String getString(String key) {
        return values.get(key);
    }
}
