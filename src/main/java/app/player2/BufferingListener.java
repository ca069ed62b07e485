package app.player2;

/**
 * Receives buffering progress: the decoder's id and the buffered percent.
 */
public interface BufferingListener {
    void onBufferingUpdate(int decoder, int percent);
}
