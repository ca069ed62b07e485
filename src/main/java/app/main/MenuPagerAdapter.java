/*
 * Pager adapter that creates one TopicSectionsFragment per tab. It passes the tab's position and
 * its TytMobileMenuItem data to that fragment through the argument Bundle.
 */
package app.main;

import app.ad.ui.MainTabPagerAdapter;
import app.ad.ui.TabItem;
import app.menu.model.TytMobileMenuItem;
import app.topic.TopicSectionsFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class MenuPagerAdapter extends MainTabPagerAdapter {
    @Override
    public final Fragment createFragment(TabItem tabItem, int position) {
        // Tab data must be a TytMobileMenuItem or null; data of any other type fails this cast.
        TytMobileMenuItem dataItem = (TytMobileMenuItem) tabItem.getData();
        TopicSectionsFragment fragment = new TopicSectionsFragment();
        Bundle args = new Bundle();
        args.putInt("bundle_key_my_page_index", position);
        // putSerializable stores the menu item in the Bundle under the menu-item key, next to the
        // page index.
        args.putSerializable("bundle_key_menu_item_object", dataItem);
        fragment.setArguments(args);
        return fragment;
    }

    public MenuPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
