/*
 * Links tab selection to the CustomViewPager through the library listener, then notifies the
 * player fragment and refreshes its vertical-content layout. Reselecting a tab only logs and
 * refreshes the layout.
 */
package app.player;

import com.google.android.material.tabs.TabLayout;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

public final class TabSelectionHandler extends TabLayout.ViewPagerOnTabSelectedListener {
    public final PlayerFragment owner;

    public TabSelectionHandler(CustomViewPager customViewPager, PlayerFragment playerFragment) {
        super(customViewPager);
        this.owner = playerFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);
        CharSequence charSequence = null;
        // The tab may be null here, in which case null is logged.
        if(tab!=null){
            charSequence = tab.getText();
        }
        Log.info("FragmentPlayer", "onTabReselected "+charSequence);
        PlayerFragment fragment;
        fragment = this.owner;
        fragment.getVerticalContentHelper().refreshLayout();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        // The tab is dereferenced without a null check, so it must be non-null on selection.
        Log.info("FragmentPlayer", "onTabSelected "+tab.getText());
        PlayerFragment fragment = this.owner;
        fragment.onTabSelected(tab);
        fragment.getVerticalContentHelper().refreshLayout();
    }
}
