/*
 * Routes values from the bookmark fragment's flows into its views, with one collector instance per
 * flow, chosen by the id passed at construction. Mode values switch the favorites adapter in and
 * out of edit mode. On the two exit modes they either reload bookmarks or launch removal of the
 * marked items in the view model's scope. List values fill the bookmark and category adapters and
 * toggle the empty view and category row. Boolean values toggle the progress bar or the grid's
 * bottom padding, and error values open the fragment's error dialog.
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
import app.epg.schedule.PillButtonCategoryData;
import app.ui.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    // selects which of the fragment's flows this collector handles
    public final int id;
    /**
     * Fragment whose binding, adapters and view model every branch of emit and updateLayout reads
     * or changes.
     */
    public final BookmarkFragment fragment;

    public BookmarkFlowCollector(BookmarkFragment bookmarkFragment, int n) {
        this.id = n;
        this.fragment = bookmarkFragment;
    }

    /**
     * Shared by ids 0 and 5 in emit. Id 0 shows the progress bar for true and sets it to GONE for
     * false. Any other id keeps list2's left, top and right padding and sets its bottom padding to
     * the grid spacing dimension for true, or to 0 for false.
     */
    public final Object updateLayout(boolean z) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.id) {
            default: {
                if (z) {
                    View view = this.fragment.binding.list2;
                    int n = this.fragment.binding.list2.getPaddingLeft();
                    int n2 = this.fragment.binding.list2.getPaddingTop();
                    int n3 = this.fragment.binding.list2.getPaddingRight();
                    int n4 = this.fragment.getResources().getDimensionPixelOffset(R.dimen.bookmark_grid_spacing);
                    view.setPadding(n, n2, n3, n4);
                    return unit;
                }
                View view = this.fragment.binding.list2;
                int n = this.fragment.binding.list2.getPaddingLeft();
                int n5 = this.fragment.binding.list2.getPaddingTop();
                int n6 = this.fragment.binding.list2.getPaddingRight();
                view.setPadding(n, n5, n6, 0);
                return unit;
            }
            case 0: {
                this.fragment.binding.progress.setVisibility(z ? View.VISIBLE : View.GONE);
                return unit;
            }
        }
    }

    @Override
    public final Object emit(Object object, kotlin.coroutines.Continuation continuation) {
        BookmarkFragment bookmarkFragment = this.fragment;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.id) {
            default: {
                ChannelLineupUpdateContinuation fragmentMode = (ChannelLineupUpdateContinuation)object;
                Log.e("FragmentLibBookmark", "modeSharedFlow = " + fragmentMode);
                // Edit mode starts from an empty removal set, so marks from an earlier edit
                // session are not carried over.
                if (Intrinsics.areEqual(fragmentMode, FirstTab.instance)) {
                    bookmarkFragment.filterAdapter.setEditMode(true);
                    bookmarkFragment.filterAdapter.clearRemovedItems();
                    return unit;
                }
                // Leaving edit mode this way drops the marks and launches RefreshJob in the view
                // model's scope to load the bookmarks again.
                if (Intrinsics.areEqual(fragmentMode, SecondTab.first)) {
                    bookmarkFragment.filterAdapter.setEditMode(false);
                    bookmarkFragment.filterAdapter.clearRemovedItems();
                    BookmarkViewModel viewModel = bookmarkFragment.getViewModel();
                    viewModel.getClass();
                    kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    RefreshJob refreshJob = new RefreshJob(viewModel, null);
                    launcher.CoroutineLauncher.launch(viewModelScope, null, null, refreshJob, 3);
                    return unit;
                }
                if (Intrinsics.areEqual(fragmentMode, SecondTab.second)) {
                    int n = BookmarkFragment.DEFAULT_INDEX;
                    BookmarkViewModel bookmarkViewModel = bookmarkFragment.getViewModel();
                    FavoriteEditAdapter favoriteEditAdapter = bookmarkFragment.filterAdapter;
                    favoriteEditAdapter.getClass();
                    // The marked items are copied into a new list before clearRemovedItems runs
                    // below, so the coroutine keeps its own snapshot; for example, two marked
                    // items still reach RemoveBookmarksCoroutine after the adapter's set is
                    // emptied.
                    ArrayList arrayList = new ArrayList<>(favoriteEditAdapter.removedItems);
                    bookmarkViewModel.getClass();
                    Log.d("FragmentLibBookmarkVM", "removeBookmarks, onRemoveList = " + arrayList);
                    kotlinx.coroutines.CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(bookmarkViewModel);
                    RemoveBookmarksCoroutine removeBookmarksCoroutine = new RemoveBookmarksCoroutine(arrayList, bookmarkViewModel, null);
                    // Removal is launched and not awaited, so edit mode is turned off right away
                    // while the coroutine runs.
                    launcher.CoroutineLauncher.launch(coroutineScope, bookmarkViewModel.scope, null, removeBookmarksCoroutine, 2);
                    favoriteEditAdapter.setEditMode(false);
                    favoriteEditAdapter.clearRemovedItems();
                    return unit;
                }
                // A mode equal to none of the three matched values ends in this throw.
                throw new app.image.IllegalStateError(0);
            }
            case 2: {
                List list = (List)object;
                Log.d("FragmentLibBookmark", "onReceive bookmark = " + list + " ");
                // An empty list shows the empty layout and any item hides it; the adapter receives
                // the same list reference.
                bookmarkFragment.binding.layoutEmpty.contentLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                bookmarkFragment.filterAdapter.setItems(list);
                return unit;
            }
            case 3: {
                Object object2 = object;
                ArrayList arrayList = (ArrayList)object2;
                Log.d("FragmentLibBookmark", "onReceive contentTypeMetaSharedFlow = " + arrayList + " ");
                int n = BookmarkFragment.DEFAULT_INDEX;
                // The category adapter gets a copy of the list, and the row is hidden when the
                // list is empty. The current category from the view model's state flow is then
                // selected again against the new items.
                bookmarkFragment.getCategoryAdapter().setItems(new ArrayList<>(arrayList));
                bookmarkFragment.binding.list.setVisibility(!arrayList.isEmpty() ? View.VISIBLE : View.GONE);
                bookmarkFragment.getCategoryAdapter().selectByData(((kotlinx.coroutines.flow.StateFlow) bookmarkFragment.getViewModel().categoryStateLazy.getValue()).getValue());
                return unit;
            }
            case 4: {
                PillButtonCategoryData pillButtonCategoryData = (PillButtonCategoryData)object;
                Log.d("FragmentLibBookmark", "onReceive currentCategoryStateFlow = " + pillButtonCategoryData + " ");
                int n = BookmarkFragment.DEFAULT_INDEX;
                bookmarkFragment.getCategoryAdapter().selectByData(pillButtonCategoryData);
                return unit;
            }
            case 5: {
                Boolean bl = (Boolean)object;
                // Id 5 reaches updateLayout's padding branch, because updateLayout treats every id
                // other than 0 that way.
                this.updateLayout(bl);
                return unit;
            }
            case 0: {
                Boolean bl = (Boolean)object;
                this.updateLayout(bl);
                return unit;
            }
            // Id 1 has no body and falls out of the switch to the error dialog below, the only
            // path that reads the value as an error.
            case 1: 
        }
        bookmarkFragment.showErrorDialogDetailed((LiTVError)object);
        return unit;
    }
}
