/*
 * Drives a section screen: a grid RecyclerView with its SectionGridAdapter, a bottom-sheet sort
 * list and an optional toolbar. initialize must run first to set the layout manager, adapter, sort
 * sheet and share click. showSection builds the list as the sort row, an optional description,
 * then the metas sorted by the current sortState, and applies it through a diff. Picking another
 * sort option in the sheet re-runs showSection on the stored section. An empty section only fires
 * emptyCallback.
 */
package app.section;

import app.bookmark.SortComparator;
import app.epg.schedule.MarginItemDecoration3;
import app.epg.schedule.SectionDiffCallback;
import app.epg.schedule.SectionGridAdapter;
import app.image.IllegalStateError;
import app.layout.filter.RowBindingCallback;
import app.reflect.JavaTypeUtils;
import app.ui.widget.BottomSheetController;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.factory.ActionRunner;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutBsCheckItemList;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Section;

import functions.Action2;
import callback.AdCallback;
import functions.QuadArgAction;

import app.layout.filter.CheckItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SectionViewHelper {
    public final SectionGridAdapter adapter;
    public final BottomSheetController bottomSheet;
    public MarginItemDecoration3 itemDecoration;
    /**
     * Set only by a showSection call with metas; a sort change reshows this section.
     */
    public Section section;
    /**
     * Invoked when showSection gets a section with null or empty metas.
     */
    public Function0 emptyCallback;
    public QuadArgAction onBindMeta;
    /** Shares the section shown (the toolbar's right title). */
    public Function0 onShareClick;
    /**
     * Receives a tapped meta view, forwarded by SectionViewHelperAction case 1.
     */
    public AdCallback onItemClick;
    public Action2 onSecondaryAction;
    public final RecyclerView recyclerView;
    public final LayoutToolbar toolbar;
    public final LayoutBsCheckItemList sortList;
    /**
     * Starts at SORT_BY_START_DATE. It must hold one of the two SectionSortOption instances, or
     * showSection throws.
     */
    public SectionSortState sortState;

    public SectionViewHelper(RecyclerView recyclerView, LayoutToolbar toolbar, CoordinatorLayout coordinator, LayoutBsCheckItemList sortList) {
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.sortList = sortList;
        this.adapter = new SectionGridAdapter();
        this.sortState = SectionSortOption.SORT_BY_START_DATE;
        this.bottomSheet = new BottomSheetController(coordinator);
        // The sort list becomes the sheet's content, with a callback that ignores every state
        // change.
        this.bottomSheet.attach(sortList);
        this.bottomSheet.callback = new BottomSheetStateListener();
    }

    /**
     * Sets up the grid and its adapter, the sort sheet with the two sort options (picking one
     * shows the section again in that order) and the share click of the toolbar.
     */
    public final void initialize() {
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), GRID_SPAN_COUNT);
        // The sort row and the description span the whole width; the metas share it.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions beyond the item list also get full width. For example, the list
                // [sortRow, description, m1, m2, m3, m4] puts positions 0 and 1 on their own rows,
                // m1 to m3 on one row, and m4 alone.
                return position < adapter.sectionItems.size() && adapter.sectionItems.get(position) instanceof Meta ? 1 : GRID_SPAN_COUNT;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshSortList();
        // The list hands over the tapped row and its CheckItem (null for the cancel row).
        sortList.setOnItemClickListener((kotlin.jvm.functions.Function2) (row, picked) -> {
            CheckItem item = (CheckItem) picked;
            bottomSheet.hide();
            // The cancel row, a tag that is not a sort state, or the option already in use only
            // closes the sheet.
            if (item != null && item.tag instanceof SectionSortState && item.tag != sortState) {
                sortState = (SectionSortState) item.tag;
                refreshSortList();
                // Before the first non-empty section there is nothing to reorder, so only the
                // checkmarks change.
                if (section != null) {
                    showSection(section);
                }
            }
            return Unit.INSTANCE;
        });
        if (toolbar != null) {
            toolbar.setRightTitleVisible(true);
            toolbar.setOnRightTextClickListener(() -> {
                if (onShareClick != null) {
                    onShareClick.invoke();
                }
                return Unit.INSTANCE;
            });
        }
    }

    /** Columns of the section grid. */
    public static final int GRID_SPAN_COUNT = 3;

    /** The two sort options in the sheet, the current one checked. */
    public final void refreshSortList() {
        ArrayList<CheckItem> items = new ArrayList<>();
        // Each item's tag is the shared option itself, which the click listener compares by
        // identity with sortState.
        items.add(new CheckItem(SectionSortOption.SORT_BY_SORT_ORDER.label, sortState == SectionSortOption.SORT_BY_SORT_ORDER, SectionSortOption.SORT_BY_SORT_ORDER));
        items.add(new CheckItem(SectionSortOption.SORT_BY_START_DATE.label, sortState == SectionSortOption.SORT_BY_START_DATE, SectionSortOption.SORT_BY_START_DATE));
        sortList.setDataList(items);
    }

    /**
     * Shows a section with at least one meta. It stores the section, sets the toolbar title (null
     * becomes ""), sorts the metas, replaces the spacing decoration, prepends the sort row and any
     * description, picks the adapter template, diffs the new list against the old one, scrolls to
     * the top and rebinds the adapter callbacks.
     */
    public final void showSection(Section section) {
        List metas = section.getMetas();
        Log.e("SectionViewHelper", "showSection(" + section.getTitle() + ") metas = " + metas);
        // With null or empty metas, the stored section and the adapter's items are left unchanged.
        if (metas != null && !metas.isEmpty()) {
            this.section = section;
            String template = section.getTemplate();
            if (template == null || template.length() == 0) {
                template = "tid00000003";
            }
            LayoutToolbar layoutToolbar = this.toolbar;
            if (layoutToolbar != null) {
                String title = section.getTitle();
                layoutToolbar.setCenterTitle(title == null ? "" : title);
            }
            SectionSortState currentSortState = this.sortState;
            List sortedMetas;
            // sortedWith returns a new list and leaves the section's metas as they are.
            // SORT_BY_SORT_ORDER uses SortComparator(3) and SORT_BY_START_DATE uses
            // SortComparator(2).
            if (JavaTypeUtils.equalsNullSafe(currentSortState, SectionSortOption.SORT_BY_SORT_ORDER)) {
                sortedMetas = CollectionsKt.sortedWith((Iterable) metas, new SortComparator(3));
            } else if (JavaTypeUtils.equalsNullSafe(currentSortState, SectionSortOption.SORT_BY_START_DATE)) {
                sortedMetas = CollectionsKt.sortedWith((Iterable) metas, new SortComparator(2));
            } else {
                // Reached only when sortState is neither shared option instance.
                throw new IllegalStateError(0);
            }
            for (Meta meta : (List<Meta>) sortedMetas) {
                Log.d("SectionViewHelper", meta.getTitle() + " sortOrder = " + meta.getSortOrder() + ", startDate = " + meta.getStartDate() + ", sortState = " + this.sortState);
            }
            // The old decoration is removed first, so repeated calls do not stack spacing.
            if (this.itemDecoration != null) {
                RecyclerView recyclerView = this.recyclerView;
                recyclerView.removeItemDecoration(this.itemDecoration);
            }
            MarginItemDecoration3 decor = new MarginItemDecoration3(this.recyclerView.getResources().getDimensionPixelSize(R.dimen.item_spacing));
            this.itemDecoration = decor;
            this.recyclerView.addItemDecoration(decor);
            List sectionItems = new ArrayList((Collection) sortedMetas);
            ArrayList finalSectionItems = new ArrayList(sectionItems);
            String description = section.getDescription();
            String subDescription = section.getSubDescription();
            if (!(description == null || description.length() == 0)) {
                String subDescriptionText = subDescription == null ? "" : subDescription;
                String titleIconUrl = section.getTitleIconUrl();
                if (titleIconUrl == null) {
                    titleIconUrl = "";
                }
                // The description goes in only when its text is non-empty. A null sub-description
                // or icon URL becomes "".
                finalSectionItems.add(0, new SectionDescription(description, subDescriptionText, titleIconUrl));
            }
            // Inserted at index 0 after the description, which pushes the description to index 1.
            // For example, five metas with a description give seven items: the sort row, the
            // description, then the five metas.
            finalSectionItems.add(0, this.sortState);
            SectionGridAdapter adapter = this.adapter;
            adapter.channelTid = template;
            // Unknown templates fall back to the default grid template
            switch (template) {
                case "tid00000003":
                    adapter.channelTid = template;
                    break;
                case "tid00000004":
                    adapter.channelTid = template;
                    break;
                case "tid00000008":
                    adapter.channelTid = template;
                    break;
                case "tid00000009":
                    adapter.channelTid = template;
                    break;
                case "tid00000010":
                    adapter.channelTid = template;
                    break;
                default:
                    adapter.channelTid = "tid00000003";
                    break;
            }
            // SectionDiffCallback gets the adapter while its sectionItems still hold the previous
            // list. The new list is assigned only after the updates are dispatched.
            DiffUtil.DiffResult res = DiffUtil.calculateDiff(new SectionDiffCallback(adapter, finalSectionItems));
            res.dispatchUpdatesTo(adapter);
            adapter.sectionItems = finalSectionItems;
            this.recyclerView.scrollToPosition(0);
            // The callbacks are rebound on each show. Case 0 opens the sort sheet and case 1
            // forwards a view to onItemClick.
            adapter.sectionBinder = new SectionViewHelperAction(this, 0);
            adapter.metaBinder = new ActionRunner(this, 20);
            adapter.itemCallback = new SectionViewHelperAction(this, 1);
            adapter.metaClickListener = new RowBindingCallback(this, 4);
        } else {
            Function0 action0 = this.emptyCallback;
            if (action0 != null) {
                action0.invoke();
            }
        }
    }
}
