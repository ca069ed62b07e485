/*
 * Flow collector with two modes chosen by kind. Mode 0 shows an error dialog for each LiTVError.
 * Any other mode takes a list of FilterItem and rebuilds the owner's tabs: it empties the shared
 * adapter, swaps in fresh tab and page listeners, fills the adapter with one SimpleTabItem per
 * item and attaches the tab strip. It then selects the tab whose topic id matches the "topic"
 * query parameter of filterUri. Every call returns Unit.
 */
package app.filter2;

import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import app.ad.ui.TabItem;
import api.filter.model.FilterItem;
import kotlin.coroutines.Continuation;
import app.databinding.MainTabsBinding;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Lazy;
import kotlin.Unit;
import app.reflect.JavaTypeUtils;
import app.ui.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.normedex.lib.error.LiTVError;

import java.util.ArrayList;
import java.util.Iterator;

public final class TabEmitter implements FlowCollector {
    public final int kind;
    public final FilterTabPagerFragment owner;

    public TabEmitter(FilterTabPagerFragment filterTabPagerFragment, int i) {
        this.kind = i;
        this.owner = filterTabPagerFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit result = Unit.INSTANCE;
        int typeUtil = this.kind;
        FilterTabPagerFragment tabPagerFragment = owner;
        switch (typeUtil) {
            case 0: {
                LiTVError liTVError = (LiTVError) obj;
                int i = BaseFragment.DEFAULT_FLAGS;
                tabPagerFragment.showErrorDialog(liTVError, true);
                return result;
            }
            default: {
                ArrayList list = (ArrayList) obj;
                int i = FilterTabPagerFragment.INIT_MARKER;
                TabPagerAdapter adapter = (TabPagerAdapter) tabPagerFragment.lazyTabs.getValue();
                // The shared adapter is emptied and notified before the tabs are rebuilt, so the
                // pager drops the old pages.
                adapter.tabs.clear();
                adapter.notifyDataSetChanged();

                MainTabsBinding binding = tabPagerFragment.binding;
                ViewPager viewPager = binding.viewPager;
                TabLayout tabLayout = binding.tabs;
                // The old listeners are removed before new ones are added; otherwise each rebuild
                // would leave another listener registered and selections would be handled more
                // than once.
                tabLayout.removeAllTabs();
                tabLayout.removeOnTabSelectedListener(tabPagerFragment.adapter);
                tabPagerFragment.adapter = new FilterTabListener(viewPager);
                FilterTabListener tabListener = tabPagerFragment.adapter;
                tabLayout.addOnTabSelectedListener(tabListener);
                viewPager.removeOnPageChangeListener(tabPagerFragment.listener);
                tabPagerFragment.listener = new FilterPageListener(tabLayout, tabPagerFragment);
                FilterPageListener pageListener = tabPagerFragment.listener;
                viewPager.addOnPageChangeListener(pageListener);
                // The offscreen limit equals the item count, so every filter page stays alive once
                // created; for example, 5 items give a limit of 5. ViewPager raises a value below
                // 1, such as for an empty list, to 1.
                viewPager.setOffscreenPageLimit(list.size());
                Lazy lazyTabs = tabPagerFragment.lazyTabs;
                // lazyTabs yields the same adapter instance each time, so the adapter emptied
                // above is the one set here and filled below.
                viewPager.setAdapter((TabPagerAdapter) lazyTabs.getValue());
                ArrayList arrayList = new ArrayList();
                for (FilterItem filterItem : (ArrayList<FilterItem>) list) {
                    // Kind 0 makes SimpleTabItem treat each payload as a FilterItem.
                    arrayList.add(new SimpleTabItem(filterItem, 0));
                }
                TabPagerAdapter updatedAdapter = (TabPagerAdapter) lazyTabs.getValue();
                updatedAdapter.getClass();

                // The adapter gets its own copy of the list, and the notify makes the pager pick
                // up the new pages.
                updatedAdapter.tabs = new ArrayList<>(arrayList);
                updatedAdapter.notifyDataSetChanged();
                ((TabPagerAdapter) lazyTabs.getValue()).attachTabs(tabLayout);

                String topicId = tabPagerFragment.filterUri;
                // With no filterUri, or an empty one, the first tab is chosen and no topic lookup
                // happens.
                if (topicId == null || topicId.length() == 0) {
                    tabPagerFragment.binding.viewPager.setCurrentItem(0);

                    return result;
                }
                // Select the tab whose topic matches the "topic" query parameter, else the first one.
                try {
                    String topic = Uri.parse(tabPagerFragment.filterUri).getQueryParameter("topic");
                    Iterator it3 = ((TabPagerAdapter) lazyTabs.getValue()).tabs.iterator();
                    int index = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            index = -1;
                            break;
                        }
                        TabItem item = (TabItem) it3.next();
                        try {
                            // A tab whose data is not a FilterItem throws here; the catch skips
                            // it, but it still counts toward the index.
                            if (JavaTypeUtils.areEqual(((FilterItem) item.getData()).getTopicId(), topic)) {
                                break;
                            }
                        } catch (Exception ignored) {
                        }
                        index++;
                    }
                    // No match leaves index at -1, which falls back to the first tab.
                    if (index < 0) {
                        index = 0;
                    }

                    tabPagerFragment.binding.viewPager.setCurrentItem(index);
                    // When the pager is already on page 0, setCurrentItem(0) dispatches no
                    // selection, so onPageSelected is called directly to make sure index 0 is
                    // still reported.
                    if (index == 0) {
                        tabPagerFragment.listener.onPageSelected(0);
                    }
                } catch (Exception e2) {
                    // Any parse or lookup failure falls back to the first tab.
                    tabPagerFragment.binding.viewPager.setCurrentItem(0);
                }

                return result;
            }
        }
    }
}
