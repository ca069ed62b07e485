/*
 * Loads the lineups of one clicked category for the default headend and passes them to the lineup
 * view. The wrapper class stores the fragment and category so a coroutine launcher can run that
 * load later.
 */
package app.epg.ui

import com.normedex.lib.api.epg.obj.EpgCategoryDTO

private suspend fun ChannelLineupFragment.loadCategoryLineups(category: EpgCategoryDTO) {
        // The category id is sent as a string, so id 42 becomes "42".
        val lineups = viewModel.lineupSource.loadLineup(
            viewModel.config.getDefaultHeadendId(), category.categoryId.toString()
        )
        // `binding!!` throws if the view was destroyed before the load returned.
        binding!!.lineup.setLineups(ArrayList(lineups))
    }

/** The coroutine LineupUiHandler 1 starts for a category click. */
internal class LoadCategoryLineups(val fragment: ChannelLineupFragment, val category: EpgCategoryDTO, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.loadCategoryLineups(category)
}
