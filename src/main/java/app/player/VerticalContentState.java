/*
 * Singleton ContentState for vertical content, used in the same state checks as the horizontal
 * one.
 */
package app.player;

public final class VerticalContentState extends ContentState {
    public static final VerticalContentState INSTANCE = new VerticalContentState();
}
