/*
 * Abstract base for media route controller dialogs, constructed with a null context; subclasses
 * implement refreshContent.
 */
package app.media.ui;

import androidx.mediarouter.app.MediaRouteControllerDialog;

public abstract class BaseControllerDialog extends MediaRouteControllerDialog {
    public static final int defaultState = 0;

    protected BaseControllerDialog(){
        super(null);
    }

    public abstract void refreshContent();

}
