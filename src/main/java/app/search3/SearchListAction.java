/*
 * Supplies two callbacks for the search fragment, chosen by kind: 0 builds a list's layout
 * manager, and any other kind handles a request for more results.
 */
package app.search3;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normedex.lib.utils.Log;

import kotlin.Unit;
import launcher.CoroutineLauncher;

import functions.Action2;

public final class SearchListAction implements Action2 {
    // Selects which of the fragment's callbacks this instance runs.
    public final int kind;
    public final SearchFragment fragment;

    public SearchListAction(SearchFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // functions.Action2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = SearchFragment.DEFAULT_STATE;
                // Orientation 1 is vertical and the layout is not reversed; the context is the
                // fragment's wrapper.
                return new LinearLayoutManager(this.fragment.getContext(), 1, false);
            default:
                int i2 = SearchFragment.DEFAULT_STATE;
                Log.d("FragmentSearch", "OnLoadMore");
                SearchFragment searchFragment = this.fragment;
                SearchViewModel viewModel = searchFragment.getViewModel();
                // When the repository reports enabled, the next page is fetched in the view
                // model's scope; otherwise the grid adapter's page-limit handling runs instead.
                if (viewModel.adRepository.isEnabled()) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new NextPageEmitter(viewModel, null), 3);
                } else {
                    searchFragment.gridAdapter.onPageLimit();
                    Log.d("FragmentSearch", "OnLoadMore ");
                }
                return Unit.INSTANCE;
        }
    }
}
