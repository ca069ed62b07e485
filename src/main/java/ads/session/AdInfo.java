package ads.session;

import app.ads2.Ad2;

import java.util.ArrayList;

/**
 * One ad session: the ad a roll asked the player to show and what its playback has reported so
 * far. impressedAdIds is the roll's list of creatives already impressed, kept by reference, so the
 * ids this session adds count for the roll too.
 */
public final class AdInfo {
    public final Object ad;
    public final ArrayList impressedAdIds;
    // set once the ad (or the IMA ad pod) has played to its end
    public boolean completed;
    // debug text about the creative being loaded
    public String message;
    // the ad tag url actually requested, macros replaced
    public String adTagUrl;
    // IMA's description of the impressed creative
    public String imaAdInfo;

    public AdInfo(Ad2 ad, ArrayList impressedAdIds) {
        this.ad = ad;
        this.impressedAdIds = impressedAdIds;
    }

    @Override
    public String toString() {
        return "AdInfo(ad=" + ad + ", impressedAdIds=" + impressedAdIds + ", completed=" + completed + ")";
    }
}
