/*
 * Keeps a TabLayout's selected tab in step with page changes, relying entirely on the library
 * listener's behavior.
 */
package app.player;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
    }

	public TabPageChangeListener(TabLayout tabLayout) {
        super(tabLayout);
    }
}
