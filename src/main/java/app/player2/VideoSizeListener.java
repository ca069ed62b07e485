/*
 * Declares a callback for new video width, height, sample aspect ratio parts and rotation.
 */
package app.player2;

public interface VideoSizeListener {
    void onVideoSizeChanged(int width, int height, int sarNumerator, int sarDenominator, int rotation);
}
