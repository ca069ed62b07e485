/*
 * Stateless roll state with no fields, exposed through one shared INSTANCE.
 */
package ads.instream;

public final class AdRollEmpty extends BaseState {
    public static final AdRollEmpty INSTANCE = new AdRollEmpty();
}
