package app.player;

/**
 * The player screen's layout mode: a content kind (SeriesContent, MovieContent,
 * ChannelLineupDefaults) or a wrapper over one of them while an ad plays or the player is locked
 * (AdPlayerMode, LockPlayerMode). The panels lay themselves out by it.
 */
public abstract class ChannelBackStateHolder {
}
