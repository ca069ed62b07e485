/*
 * Stateless roll state with no fields, exposed as one shared INSTANCE.
 */
package ads.instream;

public final class AdRollSkipped extends BaseState {
    public static final AdRollSkipped INSTANCE = new AdRollSkipped();
}
