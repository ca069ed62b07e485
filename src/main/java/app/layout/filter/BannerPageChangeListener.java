/*
 * Keeps a banner pager's indicator in step with the selected page and, while the row is looping,
 * wraps around by treating the first and last adapter positions as copies of the real pages at the
 * far ends. onPageSelected logs and updates the indicator on each selection;
 * onPageScrollStateChanged does the wrap once scrolling has stopped.
 */
package app.layout.filter;

import androidx.viewpager2.widget.ViewPager2;

import com.normedex.lib.utils.Log;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BannerRowLayout obj;

    public BannerPageChangeListener(final BannerRowLayout obj) {
        this.obj = obj;
    }

    @Override
    public final void onPageScrollStateChanged(final int n) {
        super.onPageScrollStateChanged(n);
        // In infinite mode, jump from the edge copies back to the matching real page.
        if (n == 0 && this.obj.isLooping) {
            final int currentItem = this.obj.binding.bannerPager.getCurrentItem();
            // Example: with five adapter items, three real pages between two copies, resting on 0
            // jumps to 3 and resting on 4 jumps to 1.
            if (currentItem == 0) {
                ViewPager2 viewPager2 = this.obj.binding.bannerPager;
                final int n2 = this.obj.pageAdapter.metas.size() - 2;
                // Passing false jumps without animation, so the swap to the real page is not shown
                // as a scroll.
                viewPager2.setCurrentItem(n2, false);
                final StringBuilder sb = new StringBuilder();
                sb.append("onPageScrollStateChanged(");
                sb.append(currentItem);
                sb.append("), setCurrentItem(");
                sb.append(this.obj.pageAdapter.metas.size() - 2);
                sb.append(")");
                Log.error("LayoutRowMainBannerPager", sb.toString());
                this.obj.updateIndicator(n2);
            }
            if (currentItem == this.obj.pageAdapter.metas.size() - 1) {
                this.obj.binding.bannerPager.setCurrentItem(1, false);
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("onPageScrollStateChanged(");
                sb2.append(currentItem);
                sb2.append("), setCurrentItem(1)");
                Log.error("LayoutRowMainBannerPager", sb2.toString());
                this.obj.updateIndicator(1);
            }
        }
    }

    @Override
    public final void onPageSelected(final int n) {
        super.onPageSelected(n);
        final int size = this.obj.pageAdapter.metas.size();
        final boolean infinite = this.obj.isLooping;
        final int scrollState = this.obj.binding.bannerPager.getScrollState();
        final StringBuilder sb = new StringBuilder();
        sb.append("onPageSelected(");
        sb.append(n);
        sb.append("), dataCount = ");
        sb.append(size);
        sb.append(", isInfinite = ");
        sb.append(infinite);
        sb.append(", scrollState = ");
        sb.append(scrollState);
        Log.info("LayoutRowMainBannerPager", sb.toString());
        // Updates the indicator for every selected position, whatever the scroll state, after
        // logging the adapter size, looping flag and scroll state.
        this.obj.updateIndicator(n);
    }
}
