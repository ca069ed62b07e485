/*
 * Loading player state with no data, shared through the single INSTANCE field.
 */
package app.player5;

import app.player5.PlayerState;

public final class LoadingState extends PlayerState {
    public static final LoadingState INSTANCE = new LoadingState();
}
