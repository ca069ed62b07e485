/*
 * Receives vertical-content changes and content or layout state updates from the player;
 * ContentMarginController implements it.
 */
package app.player;

public interface VerticalContentListener {
    public void onVerticalContentChanged(boolean isVertical);
    public void setContentState(ContentState state);
    public void setLayoutState(ChannelBackStateHolder layoutState);
}
