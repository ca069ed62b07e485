package player.track;

/**
 * One track of a player's source: its type (1 video, 2 audio, 3 timed text, 4 metadata,
 * 5 subtitle, 0 unknown), its language and, when known, its format.
 */
public final class TrackInfo {
    public final int trackType;
    public final String language;
    public final TrackFormat format;

    public TrackInfo(int trackType, String language, TrackFormat format) {
        this.trackType = trackType;
        this.language = language;
        this.format = format;
    }

    public int getTrackType() {
        return trackType;
    }

    public String getLanguage() {
        return language;
    }

    public TrackFormat getFormat() {
        return format;
    }
}
