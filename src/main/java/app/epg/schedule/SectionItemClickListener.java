/*
 * Single-argument click callback tied to one SectionsAdapter and one LayoutRow, where $r8$classId
 * selects the action. Values 0 and 1 call onRowTitleOrMoreClick with false and true. Any other
 * value handles a click on an item view. It first forwards the view to itemCallback. Then, when
 * the row has a template, it passes the section title, template, the view's Meta tag and the index
 * from findSectionIndex to bannerScheduleListener.
 */
package app.epg.schedule;

import android.view.View;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutRow;
import com.pritedor.lib.api.sections.obj.Meta;

import kotlin.Unit;
import callback.AdCallback;
import functions.QuadArgAction;

public final class SectionItemClickListener implements AdCallback {
    public final int $r8$classId;
    public final SectionsAdapter owner;
    public final LayoutRow row;

    public SectionItemClickListener(SectionsAdapter sectionsAdapter, LayoutRow layoutRow, int i) {
        this.$r8$classId = i;
        this.owner = sectionsAdapter;
        this.row = layoutRow;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.$r8$classId;
        LayoutRow layoutRow = this.row;
        SectionsAdapter sectionsAdapter = this.owner;
        switch (i) {
            case 0:
                sectionsAdapter.onRowTitleOrMoreClick((View) obj, false, layoutRow);
                return unit;
            case 1:
                sectionsAdapter.onRowTitleOrMoreClick((View) obj, true, layoutRow);
                return unit;
            default: {
                View view = (View) obj;
                AdCallback itemClickListener = sectionsAdapter.itemCallback;
                // itemCallback runs on every item click, regardless of the template check below.
                if (itemClickListener != null) {
                    itemClickListener.invoke(view);
                }
                String template = layoutRow.getTemplate();
                String sectionTitle = layoutRow.getSectionTitle();
                Object tag = view.getTag();
                Log.e("RVSectionsAdapter", androidx.concurrent.futures.a.t("setOnItemClickListener, template = ", template, ", sectionTitle = ", sectionTitle, ", it.tag = ").append(tag).toString());
                // Only the template is checked; a null sectionTitle still reaches
                // findSectionIndex.
                if (template != null && template.length() != 0) {
                    int findSectionIndex = sectionsAdapter.findSectionIndex(sectionTitle, template);
                    Log.c("RVSectionsAdapter", "setOnItemClickListener rowIndex = " + findSectionIndex);
                    Object tag2 = view.getTag();
                    // A missing tag, or one that is not a Meta, yields null, and then
                    // bannerScheduleListener is not called.
                    Meta meta = (Meta) (tag2 == null || !(tag2 instanceof Meta) ? null : tag2);
                    if (meta != null) {
                        QuadArgAction quadArgAction = sectionsAdapter.bannerScheduleListener;
                        if (quadArgAction != null) {
                            quadArgAction.invoke(sectionTitle, template, meta, findSectionIndex);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
