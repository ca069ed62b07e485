/*
 * Keeps a TabLayout's selected tab in step with page changes, adding nothing to the library
 * listener.
 */
package app.fragment;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
	public TabPageChangeListener(TabLayout tabLayout) {
		super(tabLayout);
	}
}
