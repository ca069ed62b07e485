/*
 * Sends submitted search box text to the fragment's search; changes to the text while typing start
 * nothing here.
 */
package app.search3;

import android.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String str) {
        androidx.concurrent.futures.a.x("onQueryTextChange ", str, "FragmentSearch");
        return false;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String str) {
        androidx.concurrent.futures.a.x("onQueryTextSubmit ", str, "FragmentSearch");
        SearchFragment searchFragment = this.fragment;
        // A null query is searched as an empty string rather than skipped.
        if (str == null) {
            str = "";
        }
        int i = SearchFragment.DEFAULT_STATE;
        searchFragment.performSearch(str);
        // Returning false leaves SearchView free to run its default submit handling as well.
        return false;
    }
}
