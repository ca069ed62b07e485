/*
 * Stateless pending-roll state; refresh passes this INSTANCE to getSpecForRoll.
 */
package ads.instream;

public final class AdRollPending extends BaseState {
    public static final AdRollPending INSTANCE = new AdRollPending();
}
