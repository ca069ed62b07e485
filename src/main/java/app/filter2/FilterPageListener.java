/*
 * Keeps the tab strip in step with a ViewPager and reports each page selection to the owning
 * fragment. On every selection it logs the index and launches an IndexEmitter, carrying the
 * fragment and the new index, in the fragment's lifecycle scope.
 */
package app.filter2;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.tabs.TabLayout;

import launcher.CoroutineLauncher;

public final class FilterPageListener extends TabLayout.TabLayoutOnPageChangeListener {
    public final FilterTabPagerFragment owner;

    public FilterPageListener(TabLayout tabLayout, FilterTabPagerFragment filterTabPagerFragment) {
        super(tabLayout);
        owner = filterTabPagerFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        // The base listener moves the selected tab to match the page before the index is reported.
        super.onPageSelected(i);
        androidx.concurrent.futures.a.w("onPageSelected(", i, ")", "FragmentFilterTabPager");
        FilterTabPagerFragment fragment = this.owner;
        // The lifecycle scope ties the launched work to the fragment, so it stops when the
        // fragment's lifecycle ends.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new IndexEmitter(fragment, i, null), 3);
    }
}
