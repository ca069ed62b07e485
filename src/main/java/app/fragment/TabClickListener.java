/*
 * Click handler for two tab choices on TabFragment: position 0 sets the state to SecondTab.first,
 * and any other position sets SecondTab.second. Either way it then refreshes the edit-state
 * observation, hides the fake dialog layout and navigates to the route.
 */
package app.fragment;

import app.databinding.MainTabsLayoutBinding;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
	public final int position;
	public final TabFragment fragment;

	public TabClickListener(TabFragment tabFragment, int i) {
		this.position = i;
		this.fragment = tabFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.position;
		final TabFragment tabFragment = this.fragment;
		MainTabsLayoutBinding mainTabsLayoutBinding = null;
		switch (i) {
			case 0:
				tabFragment.currentState = SecondTab.first;
				// The state is assigned before observeEditState, so the observation sees the
				// chosen value.
				tabFragment.observeEditState();
				MainTabsLayoutBinding mainTabsLayoutBinding2 = tabFragment.binding;
				if (mainTabsLayoutBinding2 != null) {
					mainTabsLayoutBinding = mainTabsLayoutBinding2;
				}
				mainTabsLayoutBinding.layoutFakeDialog.getRoot().setVisibility(View.GONE);
				tabFragment.navigateToRoute();
				return;
			default:
				tabFragment.currentState = SecondTab.second;
				tabFragment.observeEditState();
				MainTabsLayoutBinding mainTabsLayoutBinding3 = tabFragment.binding;
				if (mainTabsLayoutBinding3 != null) {
					mainTabsLayoutBinding = mainTabsLayoutBinding3;
				}
				mainTabsLayoutBinding.layoutFakeDialog.getRoot().setVisibility(View.GONE);
				tabFragment.navigateToRoute();
				return;
		}
	}
}
