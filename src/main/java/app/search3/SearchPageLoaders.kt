// The search page's launchable view-model jobs (SearchResultHandler, SearchListAction): the banner
// ad check, removing one history keyword, the next page of results and the hot searches.
package app.search3

import com.normedex.lib.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import callback.AdCallback

/** Loads the search page's banner ads and hands the list (possibly empty) to callback. */
class AdScheduleChecker(
    private val viewModel: SearchViewModel, private val callback: AdCallback, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ads = try {
            viewModel.configRepository.loadAcsBannerElements2(SearchViewModel.AD_UNIT, 0, "")
        } catch (e: Exception) {
            Log.error("FragmentSearchVM", "loadAds exception ${e.message}")
            emptyList()
        }
        callback.invoke(ArrayList(ads))
    }
}

/**
 * Removes keyword from the search history and shows the history left. The store only adds and
 * clears, so the other keywords are put back oldest first, keeping their order.
 */
class ChannelConfigContinuation(
    private val viewModel: SearchViewModel, private val keyword: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.historyRepository
        val kept = store.loadHistory("").getSearchHistory().filter { it != keyword }
        var history = store.clear()
        for (entry in kept.asReversed()) {
            history = store.search(entry)
        }
        viewModel.programsChannel.emit(history)
    }
}

/** The next page of keyword results, appended to the grid (nonEmptyEmitter). */
class NextPageEmitter(
    private val viewModel: SearchViewModel, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = nonEmptyEmitter(viewModel)
}

/** The hot searches (null when they could not be loaded), for the grid's not-found suggestions. */
class HotSearchLoader(
    private val viewModel: SearchViewModel, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.historyChannel.emit(viewModel.programRepository.getOptions())
    }
}
