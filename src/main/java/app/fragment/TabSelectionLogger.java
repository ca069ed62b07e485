/*
 * Selects the ViewPager page for a chosen tab through the library listener, then logs each
 * selection and reselection with the tab's text under a single log tag.
 */
package app.fragment;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.normedex.lib.utils.Log;

public final class TabSelectionLogger extends TabLayout.ViewPagerOnTabSelectedListener {
	public TabSelectionLogger(ViewPager viewPager) {
		super(viewPager);
	}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {
		// The base handling runs first, so the page changes before the log line is written.
		super.onTabReselected(tab);
		Object obj;
		StringBuilder sb = new StringBuilder("onTabReselected ");
		if (tab != null) {
			obj = tab.getText();
		} else {
			obj = null;
		}
		sb.append(obj);
		Log.info("FragmentLibrary", sb.toString());
	}

	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		super.onTabSelected(tab);
		Log.info("FragmentLibrary", "onTabSelected " + ((Object) tab.getText()));
	}
}
