/*
 * Declares a progress callback that receives one int, named duration.
 */
package app.player2;

public interface ProgressListener {
    void onProgress(int duration);
}
