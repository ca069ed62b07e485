/*
 * Routes values from the favorite channel fragment's flows into its views, one instance per flow,
 * selected by id. Mode values move the adapter in and out of edit mode. On the two exit modes they
 * either reload favorites or launch removal of the marked channels. A Boolean sets the list's
 * bottom padding, a list fills the adapter and toggles the empty view, and an error opens the
 * fragment's error dialog.
 */
package app.library.favorite;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.normedex.lib.error.LiTVError;
import com.normedex.lib.utils.Log;

import com.normedex.tyt.mobile.R;
import java.util.ArrayList;
import java.util.List;

import app.fragment.FirstTab;
import app.fragment.ChannelLineupUpdateContinuation;
import app.fragment.SecondTab;
import app.epg.schedule.FavoriteEditAdapter;
import app.ui.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteChannelCollector implements kotlinx.coroutines.flow.FlowCollector {
    // selects which of the fragment's flows this collector handles
    public final int id;
    /**
     * Every branch reads this fragment's adapter, binding or view model.
     */
    public final FavoriteChannelFragment fragment;

    public FavoriteChannelCollector(FavoriteChannelFragment favoriteChannelFragment, int n) {
        this.id = n;
        this.fragment = favoriteChannelFragment;
    }

    @Override
    public final Object emit(Object object, kotlin.coroutines.Continuation continuation) {
        FavoriteChannelFragment favoriteChannelFragment = this.fragment;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.id) {
            default: {
                ChannelLineupUpdateContinuation fragmentMode = (ChannelLineupUpdateContinuation)object;
                Log.e("LibraryFavoriteChannel", "modeSharedFlow = " + fragmentMode);
                // Edit mode starts with an empty removal set, so marks from an earlier session are
                // dropped.
                if (Intrinsics.areEqual(fragmentMode, FirstTab.instance)) {
                    favoriteChannelFragment.adapter.setEditMode(true);
                    favoriteChannelFragment.adapter.clearRemovedItems();
                    return unit;
                }
                if (Intrinsics.areEqual(fragmentMode, SecondTab.first)) {
                    favoriteChannelFragment.adapter.setEditMode(false);
                    favoriteChannelFragment.adapter.clearRemovedItems();
                    // Leaving without saving drops the marks and asks the view model to load the
                    // favorite channels again.
                    FavoriteChannelFragment.getViewModel(favoriteChannelFragment).loadFavoriteChannels();
                    return unit;
                }
                if (Intrinsics.areEqual(fragmentMode, SecondTab.second)) {
                    FavoriteChannelViewModel favoriteChannelViewModel = FavoriteChannelFragment.getViewModel(favoriteChannelFragment);
                    FavoriteEditAdapter favoriteEditAdapter = favoriteChannelFragment.adapter;
                    favoriteEditAdapter.getClass();
                    // Copied before the adapter clears its set below, so FavoritesRemover gets
                    // every item marked at this moment; for example, three marked channels all
                    // reach the remover even though the set is emptied right after.
                    ArrayList arrayList = new ArrayList<>(favoriteEditAdapter.removedItems);
                    favoriteChannelViewModel.getClass();
                    kotlinx.coroutines.CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(favoriteChannelViewModel);
                    FavoritesRemover favoritesRemover = new FavoritesRemover(arrayList, favoriteChannelViewModel, null);
                    // Launched without waiting, so the adapter leaves edit mode at once.
                    launcher.CoroutineLauncher.launch(coroutineScope, favoriteChannelViewModel.scope, null, favoritesRemover, 2);
                    favoriteEditAdapter.setEditMode(false);
                    favoriteEditAdapter.clearRemovedItems();
                    return unit;
                }
                // Any mode other than the three matched values throws here.
                throw new app.image.IllegalStateError(0);
            }
            case 2: {
                Boolean bl = (Boolean)object;
                // For true the list keeps its left, top and right padding and gains bottom padding
                // equal to the grid spacing dimension; for false the bottom padding returns to 0.
                if (bl) {
                    View view = favoriteChannelFragment.binding.list;
                    int n = favoriteChannelFragment.binding.list.getPaddingLeft();
                    int n2 = favoriteChannelFragment.binding.list.getPaddingTop();
                    int n3 = favoriteChannelFragment.binding.list.getPaddingRight();
                    int n4 = favoriteChannelFragment.getResources().getDimensionPixelOffset(R.dimen.bookmark_grid_spacing);
                    view.setPadding(n, n2, n3, n4);
                    return unit;
                }
                View view = favoriteChannelFragment.binding.list;
                int n = favoriteChannelFragment.binding.list.getPaddingLeft();
                int n5 = favoriteChannelFragment.binding.list.getPaddingTop();
                int n6 = favoriteChannelFragment.binding.list.getPaddingRight();
                view.setPadding(n, n5, n6, 0);
                return unit;
            }
            case 1: {
                List list = (List)object;
                // Items are set before the empty view's visibility changes, and the adapter
                // receives the same list reference.
                favoriteChannelFragment.adapter.setItems(list);
                // The empty view shows only for an empty list.
                int n = !list.isEmpty() ? View.GONE : View.VISIBLE;
                favoriteChannelFragment.binding.emptyView.contentLayout.setVisibility(n);
                return unit;
            }
            // Id 0 has no body and falls out of the switch to the error dialog, the only path that
            // reads the value as an error.
            case 0: 
        }
        favoriteChannelFragment.showErrorDialogDetailed((LiTVError)object);
        return unit;
    }
}
