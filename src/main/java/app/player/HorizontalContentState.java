/*
 * Singleton ContentState for horizontal content, compared against by the player helpers.
 */
package app.player;

public final class HorizontalContentState extends ContentState {
    public static final HorizontalContentState INSTANCE = new HorizontalContentState();
}
