/*
 * PlayerState event carrying one VideoData, with value semantics: two events are equal when their
 * video data are equal, and the hash and text both come from that data.
 */
package app.player5;

import kotlin.jvm.internal.Intrinsics;
import app.video3.VideoData;

public final class PlayVideoEvent extends PlayerState {

    public final VideoData videoData;

    public PlayVideoEvent(VideoData videoData) {
        this.videoData = videoData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayVideoEvent)) {
            return false;
        }
        // Kotlin's areEqual tolerates a null on either side before falling back to equals.
        return Intrinsics.areEqual((Object) this.videoData, (Object) ((PlayVideoEvent) other).videoData);
    }

    @Override
    public final int hashCode() {
        return this.videoData.hashCode();
    }

    @Override
    public final String toString() {
        return "PlayVideo(videoData=" + this.videoData + ")";
    }
}
