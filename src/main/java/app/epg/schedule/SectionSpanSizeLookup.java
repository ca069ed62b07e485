/*
 * Sizes each SectionGridAdapter row in grid spans. Types 0 and 7 fill the whole span count. Other
 * items get 1000 divided by how many fit in a row, which depends on the view type and the tablet
 * flag.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SectionGridAdapter adapter;
    public final GridLayoutManager manager;
    public final boolean isTabletLayout;

    public SectionSpanSizeLookup(SectionGridAdapter sectionGridAdapter, GridLayoutManager gridLayoutManager, boolean z) {
        this.adapter = sectionGridAdapter;
        this.manager = gridLayoutManager;
        this.isTabletLayout = z;
    }

    @Override
    public final int getSpanSize(int i) {
        int itemViewType = this.adapter.getItemViewType(i);
        int spanSize;
        // On a tablet, 1003 and 1005 give 1000 / 5 = 200, type 1010 gives 1000, and others 1000 /
        // 8 = 125. On a phone the same cases give 500, 1000 and 333, where three items use 999
        // spans.
        if (itemViewType != 0 && itemViewType != 7) {
            boolean z = this.isTabletLayout;
            // Number of items per row; each item takes its share of the 1000-span grid.
            int i2 = 1;
            if (z) {
                if (itemViewType != 1010) {
                    i2 = 8;
                    if (itemViewType != 1011) {
                        switch (itemViewType) {
                            case 1003:
                            case 1005:
                                i2 = 5;
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else if (itemViewType != 1010) {
                i2 = 3;
                if (itemViewType != 1011) {
                    switch (itemViewType) {
                        case 1003:
                        case 1005:
                            i2 = 2;
                            break;
                        default:
                            break;
                    }
                }
            }
            spanSize = 1000 / i2;
        } else {
            // Headers read getSpanCount, so they fill the width whatever count the manager has.
            spanSize = this.manager.getSpanCount();
        }
        return spanSize;
    }
}
