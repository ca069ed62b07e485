/*
 * PlayerAdapter wrapper that forwards the play-when-ready, volume, repeat and shuffle settings to
 * a wrapped adapter. Each setter branches on the mode fixed at construction. Every branch,
 * including default, makes the same delegate call with the same arguments, so each setting reaches
 * the delegate unchanged whatever the mode is.
 */
package ads.instream;

import playback.PlayerAdapter;

public final class SwitchingPlayerAdapter extends PlayerAdapter {
    /**
     * Set once in the constructor and read by the switch in every setter. Any int is accepted, and
     * values outside 0 to 2 take the default branch.
     */
    public final int mode;
    /**
     * Receives every forwarded call. No setter checks it for null before use, so it must be
     * non-null by the time the first setter runs.
     */
    public final PlayerAdapter delegate;

    public SwitchingPlayerAdapter(PlayerAdapter delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        // Modes 0, 1, 2 and any other value all pass playWhenReady through as given.
        switch (this.mode) {
            case 0:
                this.delegate.setPlayWhenReady(playWhenReady);
                break;
            case 1:
                this.delegate.setPlayWhenReady(playWhenReady);
                break;
            case 2:
                this.delegate.setPlayWhenReady(playWhenReady);
                break;
            default:
                this.delegate.setPlayWhenReady(playWhenReady);
                break;
        }

    }

    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        // The left and right volumes reach the delegate in the same order for every mode.
        switch (this.mode) {
            case 0:
                this.delegate.setVolume(leftVolume, rightVolume);
                break;
            case 1:
                this.delegate.setVolume(leftVolume, rightVolume);
                break;
            case 2:
                this.delegate.setVolume(leftVolume, rightVolume);
                break;
            default:
                this.delegate.setVolume(leftVolume, rightVolume);
                break;
        }

    }

    @Override
    public final void setRepeatMode(int repeatMode) {
        // The repeat mode integer is passed on without checking its range, whatever the adapter
        // mode is.
        switch (this.mode) {
            case 0:
                this.delegate.setRepeatMode(repeatMode);
                break;
            case 1:
                this.delegate.setRepeatMode(repeatMode);
                break;
            case 2:
                this.delegate.setRepeatMode(repeatMode);
                break;
            default:
                this.delegate.setRepeatMode(repeatMode);
                break;
        }

    }

    @Override
    public final void setShuffleMode(int shuffleMode) {
        // The shuffle mode integer is passed on without checking its range, whatever the adapter
        // mode is.
        switch (this.mode) {
            case 0:
                this.delegate.setShuffleMode(shuffleMode);
                break;
            case 1:
                this.delegate.setShuffleMode(shuffleMode);
                break;
            case 2:
                this.delegate.setShuffleMode(shuffleMode);
                break;
            default:
                this.delegate.setShuffleMode(shuffleMode);
                break;
        }

    }
}
