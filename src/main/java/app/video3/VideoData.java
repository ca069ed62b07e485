/*
 * A value object for a video to play: its URL, the position to seek to, the StreamInfo source, and
 * an episode-selected flag that this constructor always sets false. equals, hashCode and toString
 * cover all four fields in the same order.
 */
package app.video3;

import androidx.annotation.NonNull;

import app.reflect.JavaTypeUtils;

import resolution.StreamInfo;

public final class VideoData {

    public final String videoUrl;
    public final long seekToPosition;
    public final StreamInfo resolutionSource;
    public final boolean isEpisodeSelectedMode;

    public VideoData(@NonNull String videoUrl, long seekToPosition, @NonNull StreamInfo resolutionSource) {
        this.videoUrl = videoUrl;
        this.seekToPosition = seekToPosition;
        this.resolutionSource = resolutionSource;
        this.isEpisodeSelectedMode = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoData)) return false;

        VideoData videoData = (VideoData) o;

        if (!JavaTypeUtils.equalsNullSafe(videoUrl, videoData.videoUrl)) return false;
        // Positions compare exactly, so 1000 and 1001 ms give different values.
        if (seekToPosition != videoData.seekToPosition) return false;
        if (!JavaTypeUtils.equalsNullSafe(resolutionSource, videoData.resolutionSource)) return false;
        return isEpisodeSelectedMode == videoData.isEpisodeSelectedMode;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as result times 31 plus the field's hash, starting from the URL.
        int result = videoUrl.hashCode() * 31;
        result = androidx.concurrent.futures.a.c(seekToPosition, result, 31);
        result = (resolutionSource.hashCode() + result) * 31;
        return Boolean.hashCode(isEpisodeSelectedMode) + result;
    }

    @Override
    public final String toString() {
        return "VideoData(videoURL=" + videoUrl + ", seekToPosition=" + seekToPosition + ", resolutionSource=" + resolutionSource + ", isEpisodeSelectedMode=" + isEpisodeSelectedMode + ')';
    }
}
