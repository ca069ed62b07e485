// Stand-in for the Google IMA SDK v3: the ad break an ad belongs to. The stand-in plays one ad per
// break, so it carries nothing the app reads.
package com.google.ads.interactivemedia.v3.api;

public final class AdPodInfo {
    AdPodInfo() {
    }
}
