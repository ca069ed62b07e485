/*
 * Tab listener that lets its superclass move the CustomViewPager to the chosen tab and then marks
 * the matching menu item in the fragment's menu view. A tab's tag is handled in two shapes: a
 * TabItem whose data is a TytMobileMenuItem, or a TytMobileMenuItem itself. Tags of any other type
 * only move the pager and are logged.
 */
package app.main;

import app.ad.ui.TabItem;
import app.databinding.MainMenuBinding;
import app.menu.model.TytMobileMenuItem;

import com.google.android.material.tabs.TabLayout;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

public final class MainTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final MainMenuFragment fragment;

    public MainTabListener(CustomViewPager customViewPager, MainMenuFragment mainMenuFragment) {
        super(customViewPager);
        this.fragment = mainMenuFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener, com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselecting does not change the page. Only a tag that is itself a TytMobileMenuItem
        // updates the menu view; a TabItem tag is not handled here.
        super.onTabReselected(tab);
        Object tag = tab.getTag();
        Log.debug("FragmentMain2", "onTabReselected " + ((Object) tab.getText()) + ", tag = " + tag);

        if (tag instanceof TytMobileMenuItem) {
            TytMobileMenuItem mobileMenuItem = (TytMobileMenuItem) tag;
            MainMenuBinding mainMenuBinding2 = this.fragment.binding;
            mainMenuBinding2.menuView.setMenuSelected(mobileMenuItem);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener, com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        Object tag = tab.getTag();
        CharSequence text = tab.getText();

        boolean z = tag instanceof TabItem;
        Log.debug("FragmentMain2", "onTabSelected " + ((Object) text) + ", tag = " + tag + ", tag is TabDefine = " + z);


        // Tabs built from a TabItem carry the menu item inside getData, and data of any other type
        // leaves the menu selection unchanged.
        if (z) {
            TabItem tabDefine = (TabItem)tag;
            Object data = tabDefine.getData();
            if (data instanceof TytMobileMenuItem) {
                TytMobileMenuItem data3 = (TytMobileMenuItem) data;
                MainMenuBinding mainMenuBinding = this.fragment.binding;
                mainMenuBinding.menuView.setMenuSelected(data3);
            }
        }
        // Covers tabs tagged with the menu item directly.
        if (tag instanceof TytMobileMenuItem) {
            TytMobileMenuItem mobileMenuItem = (TytMobileMenuItem) tag;
            MainMenuBinding mainMenuBinding2 = this.fragment.binding;
            mainMenuBinding2.menuView.setMenuSelected(mobileMenuItem);
        }
    }
}
