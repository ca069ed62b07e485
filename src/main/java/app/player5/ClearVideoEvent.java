/*
 * Field-less PlayerState singleton; equals is not overridden, so match it by identity with
 * INSTANCE.
 */
package app.player5;


public final class ClearVideoEvent extends PlayerState {
    public static final ClearVideoEvent INSTANCE = new ClearVideoEvent();
}
