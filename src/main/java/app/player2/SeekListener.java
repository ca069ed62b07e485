/*
 * Declares a seek-completion callback that receives the resulting position as an int.
 */
package app.player2;

public interface SeekListener {
    void onSeekComplete(int position);
}
