/*
 * Pager adapter that creates one FilterContentFragment per tab. It passes the tab's position and
 * FilterItem to the fragment in its argument bundle.
 */
package app.filter2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ad.ui.MainTabPagerAdapter;
import app.ad.ui.TabItem;
import api.filter.model.FilterItem;
import app.filter3.FilterContentFragment;

public final class TabPagerAdapter extends MainTabPagerAdapter {
    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment createFragment(TabItem item, int position) {
        // Every tab is expected to carry a FilterItem; a tab with any other data fails here with
        // ClassCastException.
        FilterItem item2 = (FilterItem) item.getData();
        Fragment fragment = new FilterContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_my_page_index", position);
        bundle.putSerializable("bundle_key_filter_item", item2);
        // The values travel as arguments so the fragment still has them when Android recreates it.
        fragment.setArguments(bundle);
        return fragment;
    }
}
