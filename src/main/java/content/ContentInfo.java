package content;

/**
 * The programme being played, as the ComScore and Firebase reporters label it: content type
 * ("vod", "channel", ...), puid, programme, episode and season, genre, content id, clip length and
 * entitlement flags. Empty text is reported as "*null".
 */
public final class ContentInfo {
    public String contentType = "";
    public String puid = "";
    public String programName = "";
    public String episode = "";
    public String season = "";
    public String episodeName = "";
    public String genre = "";
    public String contentId = "";
    public String clipLength = "";
    public String entitlement = "";
}
