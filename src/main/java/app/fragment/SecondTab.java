/*
 * Two distinct shared state values, first and second, that tab clicks and fragment actions assign
 * as the current state.
 */
package app.fragment;

public final class SecondTab extends ChannelLineupUpdateContinuation {
	public static final SecondTab first = new SecondTab();
	public static final SecondTab second = new SecondTab();
}
