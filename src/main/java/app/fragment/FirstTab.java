/*
 * A single shared state value that FragmentAction assigns as the tab fragment's current state.
 */
package app.fragment;

public final class FirstTab extends ChannelLineupUpdateContinuation {
	public static final FirstTab instance = new FirstTab();
}
