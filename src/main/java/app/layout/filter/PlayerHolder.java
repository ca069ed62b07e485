/*
 * Wraps a single LayoutVodPlayer reference, fixed at construction.
 */
package app.layout.filter;

public final class PlayerHolder {
    public final LayoutVodPlayer player;

    public PlayerHolder(LayoutVodPlayer player) {
        this.player = player;
    }
}
