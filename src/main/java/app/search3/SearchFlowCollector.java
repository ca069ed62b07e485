/*
 * Receives values from the search fragment's coroutine flows and applies them to its adapters,
 * with kind choosing the handling. Kind 0 refreshes the history list, 1 stores a search result, 2
 * rebuilds the result grid, and any other kind appends more items. Kind 1 saves its result in the
 * grid adapter's searchResult, which kind 2 later reads to fill the list shown under a not-found
 * message.
 */
package app.search3;

import android.view.View;
import app.databinding.LayoutHolder;

import androidx.recyclerview.widget.DiffUtil;

import com.pritedor.lib.api.ccc.obj.TytSearchResult;
import com.pritedor.lib.api.sections.obj.Meta;

import api.filter.model.Pagination;

import app.epg.schedule.ItemDiffCallback;
import app.epg.schedule.SearchCount;
import app.epg.schedule.SearchHistoryAdapter;
import app.epg.schedule.SearchNotFound;
import app.epg.schedule.SearchResult;
import app.epg.schedule.SearchResultAdapter2;
import app.search4.SearchHistory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SearchFlowCollector implements FlowCollector {
    // Selects which of the fragment's flows this instance collects.
    public final int kind;
    public final SearchFragment fragment;

    public SearchFlowCollector(SearchFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Serves kinds 1 and 2; every kind other than 1 falls into the default branch, which is the
     * grid rebuild.
     */
    public final Unit handleSearchResult(TytSearchResult tytSearchResult) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SearchFragment searchFragment = this.fragment;
        switch (i) {
            case 1:
                LayoutHolder layoutHolder = searchFragment.binding;
                (layoutHolder != null ? layoutHolder : null).progressBar.setVisibility(View.GONE);
                // A null result only hides the progress bar; the stored result and the pending
                // keyword stay as they were.
                if (tytSearchResult != null) {
                    searchFragment.gridAdapter.searchResult = tytSearchResult;
                    String str = searchFragment.keyword;
                    // A pending non-empty keyword is applied once, after the result is stored,
                    // then reset to an empty string so later emissions don't apply it again.
                    if (str != null && str.length() != 0) {
                        searchFragment.setKeyword(searchFragment.keyword);
                        searchFragment.keyword = "";
                    }
                }
                return unit;
            default:
                LayoutHolder layoutHolder2 = searchFragment.binding;
                (layoutHolder2 != null ? layoutHolder2 : null).progressBar.setVisibility(View.GONE);
                String str2 = searchFragment.currentQuery;
                SearchResultAdapter2 searchResultAdapter2 = searchFragment.gridAdapter;
                searchResultAdapter2.getClass();
                ArrayList arrayList = new ArrayList();
                searchResultAdapter2.keyword = str2;
                List<Meta> programs = tytSearchResult != null ? tytSearchResult.getPrograms() : null;
                // With no programs or no result at all, the grid becomes a zero count, then a
                // not-found row for the query, then the items built from the result kept by kind
                // 1.
                if (programs == null || programs.isEmpty()) {
                    SearchCount searchCount = new SearchCount(0);
                    SearchNotFound searchNotFound = new SearchNotFound(str2);
                    ArrayList buildItems = SearchResultAdapter2.buildItems(searchResultAdapter2.searchResult);
                    arrayList.add(searchCount);
                    arrayList.add(searchNotFound);
                    arrayList.addAll(buildItems);
                    searchResultAdapter2.setSectionList(arrayList);
                } else {
                    Pagination serverPagination = tytSearchResult.getServerPagination();
                    // Prefers the server's total over the page size: 20 programs with a pagination
                    // total of 134 show a count of 134, while without pagination the count is 20.
                    arrayList.add(new SearchCount(serverPagination != null ? serverPagination.getTotalRecords() : programs.size()));
                    Iterable iterable = programs;
                    ArrayList arrayList2 = new ArrayList(programs.size());
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(new SearchResult((Meta) it.next()));
                    }
                    arrayList.addAll(arrayList2);
                    searchResultAdapter2.setSectionList(arrayList);
                }
                return unit;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SearchFragment searchFragment = this.fragment;
        switch (i) {
            case 0:
                SearchHistory searchHistory = (SearchHistory) obj;
                SearchHistoryAdapter searchHistoryAdapter = searchFragment.resultAdapter;
                searchHistoryAdapter.getClass();
                // The emitted history is copied so the header can be inserted at position 0
                // without changing it; history [a, b] becomes [header, a, b].
                ArrayList arrayList = new ArrayList(searchHistory.getSearchHistory());
                arrayList.add(0, "最近搜尋");
                // The diff is computed and dispatched before items is replaced.
                DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new ItemDiffCallback(searchHistoryAdapter, arrayList));
                calculateDiff.dispatchUpdatesTo(searchHistoryAdapter);
                searchHistoryAdapter.items = new ArrayList(arrayList);
                return unit;
            case 1:
                handleSearchResult((TytSearchResult) obj);
                return unit;
            case 2:
                handleSearchResult((TytSearchResult) obj);
                return unit;
            default:
                // Any other kind expects an ArrayList of further metas and appends them to the
                // grid instead of replacing its content.
                ArrayList arrayList2 = (ArrayList) obj;
                searchFragment.gridAdapter.appendMetas(arrayList2);
                return unit;
        }
    }
}
