/*
 * Collects values from three sources on the filter content screen, one per kind. Kind 0 appends a
 * page of metas to the adapter and refreshes the selection text. Kind 1 handles a load error: it
 * stops lazy loading, removes loading rows, shows the empty state when no meta remains, then opens
 * an error dialog. Any other kind toggles extra bottom padding on the recycler view for the empty
 * placeholder. Every branch returns Unit without suspending.
 */
package app.filter3;

import android.view.View;

import app.databinding.AbstractFilterListBinding;
import app.epg.schedule.FilterContentAdapter;
import app.ui.BaseFragment;

import com.normedex.lib.error.LiTVError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;

public final class FilterEmitter implements FlowCollector {
	public final int kind;
	public final FilterContentFragment fragment;
	public FilterEmitter(FilterContentFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        FilterContentFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.adapter.appendMetas((ArrayList) value);
                fragment.updateSelectedText();
                return unit;
            case 1:
                LiTVError error = (LiTVError) value;
                FilterContentAdapter adapter = fragment.adapter;
                // Clearing the flag first lets a later scroll trigger another lazy load attempt.
                adapter.isLazyLoading = false;
                adapter.removeLoadingItems();
                if (!adapter.hasMeta()) {
                    // Removing before adding keeps a single empty-state entry at the end; for
                    // example, two remaining entries put it at index 2, which the change notice
                    // then targets.
                    adapter.metas.remove(adapter.emptyState);
                    adapter.metas.add(adapter.emptyState);
                    adapter.notifyItemChanged(adapter.metas.size() - 1);
                } else {
                    // Reports a removal at index size(), one past the current last entry.
                    adapter.notifyItemRemoved(adapter.metas.size());
                }
                // The dialog appears only after the list has been brought to a consistent state in
                // either branch.
                this.fragment.showErrorDialogDetailed(error);
                return unit;
            default:
                boolean visible = ((Boolean) value).booleanValue();
                AbstractFilterListBinding binding = null;
                // True sets the bottom padding to the placeholder dimension; false resets it to
                // zero; left, top and right padding are kept as they are.
                if (visible) {
                    View recyclerView = (fragment.binding == null ? null : fragment.binding).recyclerView;
                    int paddingLeft = (fragment.binding == null ? null : fragment.binding).recyclerView.getPaddingLeft();
                    int paddingTop = (fragment.binding == null ? null : fragment.binding).recyclerView.getPaddingTop();
                    AbstractFilterListBinding binding2 = fragment.binding;
                    recyclerView.setPadding(
                            paddingLeft,
                            paddingTop,
                            (binding2 != null ? binding2 : binding).recyclerView.getPaddingRight(),
                            fragment.getResources().getDimensionPixelOffset(R.dimen.emptyPlaceholderBottomPadding)
                    );
                } else {
                    View recyclerView = (fragment.binding == null ? null : fragment.binding).recyclerView;
                    int paddingLeft = (fragment.binding == null ? null : fragment.binding).recyclerView.getPaddingLeft();
                    int paddingTop = (fragment.binding == null ? null : fragment.binding).recyclerView.getPaddingTop();
                    AbstractFilterListBinding binding15 = fragment.binding;
                    recyclerView.setPadding(
                            paddingLeft,
                            paddingTop,
                            (binding15 != null ? binding15 : null).recyclerView.getPaddingRight(),
                            0
                    );
                }
                return unit;
        }
	}
}
