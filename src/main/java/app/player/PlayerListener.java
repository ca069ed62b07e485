package app.player;

/**
 * Injector of a player fragment: the fragment component (AppDelegate) implements it.
 */
public interface PlayerListener {
}
