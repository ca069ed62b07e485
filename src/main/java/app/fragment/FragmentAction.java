/*
 * Runs one tab fragment action chosen by actionId. Id 0 pops back to main, and ids 1 to 3 set a
 * state object and refresh the edit-state observation. Any other id returns a new library pager
 * adapter built on the fragment's child fragment manager.
 */
package app.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0<Object>, functions.Action2 {
	public final int actionId;
	public final TabFragment owner;

	public FragmentAction(TabFragment tabFragment, int i) {
		this.actionId = i;
		this.owner = tabFragment;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		int i = this.actionId;
		TabFragment tabFragment = this.owner;
		switch (i) {
			case 0:
				int i2 = TabFragment.INITIAL_TAB_INDEX;
				tabFragment.popToMain();
				return unit;
			case 1:
				// The state is set before observeEditState so the observation sees the new value.
				tabFragment.currentState = FirstTab.instance;
				tabFragment.observeEditState();
				return unit;
			case 2:
				tabFragment.currentState = SecondTab.second;
				tabFragment.observeEditState();
				return unit;
			case 3:
				tabFragment.currentState = SecondTab.first;
				tabFragment.observeEditState();
				return unit;
			default:
				// builds the pager adapter for the library tabs
				int i3 = TabFragment.INITIAL_TAB_INDEX;
				return new LibraryPagerAdapter(tabFragment.getChildFragmentManager());
		}
	}
}
