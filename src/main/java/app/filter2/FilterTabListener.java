/*
 * Tab-selection listener that keeps the base behaviour of switching the ViewPager to the chosen
 * tab's page. It also logs each selection and reselection, with the tab's text and tag, under the
 * FragmentFilterTabPager tag.
 */
package app.filter2;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.normedex.lib.utils.Log;

public final class FilterTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public FilterTabListener(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // The base call runs first so the pager behaves as usual; only the log line is added.
        super.onTabReselected(tab);
        Object tag = tab.getTag();
        Log.d("FragmentFilterTabPager", "onTabReselected " + ((Object) tab.getText()) + ", tag = " + tag);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        Object tag = tab.getTag();
        Log.d("FragmentFilterTabPager", "onTabSelected " + ((Object) tab.getText()) + ", tag = " + tag);
    }
}
