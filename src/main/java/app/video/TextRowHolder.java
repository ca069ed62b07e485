package app.video;

import android.widget.TextView;

/**
 * The two text views of a name/value row (the player statistics table), cached in the row's tag.
 */
public final class TextRowHolder {
    public TextView keyView;
    public TextView valueView;
}
