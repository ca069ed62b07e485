package app.player;

/**
 * A tab of the player page, shown under its label.
 */
public abstract class ChannelTabItem {
    public final String label;

    public ChannelTabItem(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
