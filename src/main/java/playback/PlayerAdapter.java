package playback;

/**
 * The player controls an ad view hands on to the player that shows it (see
 * ads.instream.SwitchingPlayerAdapter): play or pause, volume, repeat and shuffle.
 */
public abstract class PlayerAdapter {

    public abstract void setPlayWhenReady(boolean playWhenReady);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setRepeatMode(int repeatMode);

    public abstract void setShuffleMode(int shuffleMode);
}
