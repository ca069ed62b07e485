/*
 * Single shared instance of the idle state. It adds no members to BaseState.
 */
package ads.instream;

public final class IdleState extends BaseState {
    public static final IdleState INSTANCE = new IdleState();
}
