package app.player5;

import annotations.StateBase;

public class PlayerState extends StateBase {

    public PlayerState() {
    }

    /**
     * A fixed set of shared player states, with one instance each.
     */
    public static final PlayerState IDLE = new PlayerState();

    public static final PlayerState PREPARING = new PlayerState();

    public static final PlayerState PLAYING = new PlayerState();

    public static final PlayerState PAUSED = new PlayerState();

    public static final PlayerState ENDED = new PlayerState();

    /**
     * True once the live player has handed a video to its content player (PlayVideoEvent).
     */
    public boolean isPlaying() {
        return this instanceof PlayVideoEvent;
    }

}
