/*
 * Supplies the fragment for each tab of the channel pager. Each page's ChannelTabItem is matched
 * against the ChannelTab constants. The first four constants map to epg.ui fragments and the last
 * four to vod2 fragments. setTabs replaces the tab list and tells the pager to rebuild.
 */
package app.player;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.ad.ui.MainTabPagerAdapter;
import app.ad.ui.TabItem;
import app.epg.ui.ChannelDescFragment;
import app.epg.ui.ChannelFavoriteFragment;
import app.epg.ui.ChannelLineupFragment;
import app.epg.ui.ChannelScheduleFragment;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.vod2.VodInfoFragment;
import app.vod2.VodRelatedProgramsFragment;
import app.vod2.VodSeriesFragment;
import app.vod2.VodTrailerFragment;

public final class ChannelPagerAdapter extends MainTabPagerAdapter {

  @Override
  public Fragment createFragment(TabItem item, int position) {
    // The tab comes from the inherited tabs list by position, so position must be in range. The
    // list must also hold TabItems whose data is a ChannelTabItem, or the casts throw.
    TabItem tab = (TabItem)tabs.get(position);
    ChannelTabItem data = (ChannelTabItem)tab.getData();
    if (JavaTypeUtils.equalsNullSafe(data, ChannelTab.favorites)) {
      return new ChannelFavoriteFragment();
    }
    if (JavaTypeUtils.equalsNullSafe(data, ChannelTab.intro)) {
      return new ChannelDescFragment();
    }
    if (JavaTypeUtils.equalsNullSafe(data, ChannelTab.channelList)) {
      return new ChannelLineupFragment();
    }
    if (JavaTypeUtils.equalsNullSafe(data, ChannelTab.programGuide)) {
      return new ChannelScheduleFragment();
    }
    if (JavaTypeUtils.equalsNullSafe(data, ChannelTab.introInfo)) {
      return new VodInfoFragment();
    }
    if (JavaTypeUtils.equalsNullSafe(data, ChannelTab.related)) {
      return new VodRelatedProgramsFragment();
    }
    if (JavaTypeUtils.equalsNullSafe(data, ChannelTab.count)) {
      return new VodSeriesFragment();
    }
    if (JavaTypeUtils.equalsNullSafe(data, ChannelTab.promo)) {
      return new VodTrailerFragment();
    }
    // A tab that matches none of the eight constants throws.
    throw new IllegalStateError(0);
  }

  /** The pages to show from now on, in order; the pager is told of the change. */
  public void setTabs(java.util.List list) {
    // Clearing and refilling in place keeps the same list object that createFragment reads.
    tabs.clear();
    tabs.addAll(list);
    notifyDataSetChanged();
  }

  public ChannelPagerAdapter(FragmentManager manager) {
    super(manager);
  }
}
