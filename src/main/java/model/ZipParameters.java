package model;

/** What an app.zip entry stream is written with. */
public class ZipParameters {
    public int aesStrength = 3;
    public boolean useRawTimestamp;
    public long rawTimestamp;
    public long lastModifiedTime;
}
