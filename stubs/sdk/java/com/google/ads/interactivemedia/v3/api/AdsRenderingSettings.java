// Stand-in for the Google IMA SDK v3: how the ads manager picks and shows an ad's media.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

public final class AdsRenderingSettings {
    /** Preferred bitrate; -1 lets the manager take the best media file. */
    int bitrateKbps = -1;
    /** Accepted media types in order of preference; empty accepts any. */
    List<String> mimeTypes = new ArrayList<>();
    boolean focusSkipButtonWhenAvailable;

    AdsRenderingSettings() {
    }

    public void setBitrateKbps(int bitrateKbps) {
        this.bitrateKbps = bitrateKbps;
    }

    public void setMimeTypes(List<String> mimeTypes) {
        this.mimeTypes = mimeTypes == null ? new ArrayList<>() : new ArrayList<>(mimeTypes);
    }

    public void setFocusSkipButtonWhenAvailable(boolean focusSkipButtonWhenAvailable) {
        this.focusSkipButtonWhenAvailable = focusSkipButtonWhenAvailable;
    }
}
