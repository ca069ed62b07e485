/*
 * Pages fragments for a list of TabItem entries and mirrors the same list into a TabLayout.
 * getCount and getItem read tabs, and a subclass supplies each page through createFragment.
 * attachTabs rebuilds every tab and keeps the previously selected item selected, so it must be
 * called again after tabs changes for the layout to show the change.
 */
package app.ad.ui;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.normedex.lib.utils.Log;

import com.normedex.tyt.mobile.R;
import java.util.ArrayList;

public abstract class MainTabPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList tabs = new ArrayList();

    public MainTabPagerAdapter(FragmentManager manager) {
        // Mode 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the current page's fragment
        // reaches the resumed state.
        super(manager, 1);
    }

    public abstract Fragment createFragment(TabItem tabItem, int i);

    public int getCount() {
        return this.tabs.size();
    }

    public Fragment getItem(int position) {
        // position must lie in 0 to size minus one, otherwise get throws
        // IndexOutOfBoundsException.
        TabItem tabItem = (TabItem) this.tabs.get(position);
        Log.d("MainTabPagerAdapter", "getItem(" + position + ")");
        return createFragment(tabItem, position);
    }

    public void attachTabs(TabLayout tabLayout) {
        TabLayout.Tab currentTab;
        Object tag;
        // -1 means there is no earlier selection to restore: the layout was empty, the selected
        // tab had no TabItem tag, or that item is no longer in tabs.
        int selectedPos = -1;
        if (tabLayout.getTabCount() > 0 && (currentTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition())) != null && (tag = currentTab.getTag()) != null && (tag instanceof TabItem)) {
            selectedPos = this.tabs.indexOf(tag);
        }
        tabLayout.removeAllTabs();
        for (TabItem tab : (ArrayList<TabItem>) this.tabs) {
            // Tagging each tab with its item lets the next attachTabs find the selection by
            // equals. Example: if the selected item moves from index 2 to 1, indexOf gives 1 and
            // tab 1 is selected again.
            tabLayout.addTab(tabLayout.newTab().setText(tab.getTitle()).setTag(tab));
        }
        if (selectedPos >= 0) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(selectedPos);
            if (tabAt != null) {
                tabAt.select();
            }
        }
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab2 = tabLayout.getTabAt(i);
            if (!(tab2 == null || tab2.view == null)) {
                TabLayout.TabView it = tab2.view;
                // Replaces the click listener of each tab view with one built from that view and
                // this adapter.
                it.setOnClickListener(new com.google.android.material.snackbar.a(6, it, this));
                int childCount = it.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View child = it.getChildAt(childIndex);
                    if (child instanceof TextView) {
                        TextView tv = (TextView) child;
                        // Every tab title is 14sp bold.
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                        tv.setTypeface(null, Typeface.BOLD);
                        float sizePixelSize = it.getResources().getDimension(R.dimen.main_tab_text_size);
                        Log.c("MainTabPagerAdapter", " finded textView " + child + ", " + sizePixelSize);
                        tv.requestLayout();
                        tv.postInvalidate();
                    }
                }
            }
        }
        tabLayout.requestLayout();
        tabLayout.postInvalidate();
    }
}
