/*
 * Stateless roll state with no fields, shared through a single INSTANCE.
 */
package ads.instream;

public final class AdRollNone extends BaseState {
    public static final AdRollNone INSTANCE = new AdRollNone();
}
