package app.player;

/**
 * How the content plays: upright (VerticalContentState) or flat (HorizontalContentState).
 */
public abstract class ContentState {
}
