// Stand-in for the Google IMA SDK v3: the media file of an ad that the app's VideoAdPlayer plays.
package com.google.ads.interactivemedia.v3.api.player;

public final class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "AdMediaInfo [url=" + url + "]";
    }
}
