/*
 * Single shared instance of the error state. It adds no members to BaseState.
 */
package ads.instream;

public final class ErrorState extends BaseState {
    public static final ErrorState INSTANCE = new ErrorState();
}
