/*
 * Single shared instance of the loading state. It adds no members to BaseState.
 */
package ads.instream;

public final class LoadingState extends BaseState {
    public static final LoadingState INSTANCE = new LoadingState();
}
