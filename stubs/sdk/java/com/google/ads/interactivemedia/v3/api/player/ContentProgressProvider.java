// Stand-in for the Google IMA SDK v3: tells the SDK where the content video is.
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
