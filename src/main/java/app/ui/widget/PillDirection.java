/*
 * Two constant instances that pick the pill's anchor edge and slide-in side.
 */
package app.ui.widget;

public final class PillDirection {

    public static final PillDirection BOTTOM = new PillDirection();
    public static final PillDirection TOP = new PillDirection();
}
