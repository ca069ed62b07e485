/*
 * Abstract base for media route chooser dialogs, constructed by passing null as the context.
 */
package app.media.ui;

import androidx.mediarouter.app.MediaRouteChooserDialog;

public abstract class BaseChooserDialog extends MediaRouteChooserDialog {
    public static final int defaultState = 0;

    protected BaseChooserDialog() {
        super(null);
    }
}
