/*
 * Fetches programs related to one episode from watchRepository, emits them to relatedPrograms and
 * stores a shuffled copy in favorites.
 */
package app.vod

import com.normedex.lib.utils.Log
import mobile.MobileProgramInfo
import java.util.ArrayList

class LoadRelatedProgramsCoroutine(
    private val viewModel: VodViewModel,
    private val program  : MobileProgramInfo
) {
    suspend fun run() {
        val seriesId = program.seriesId
        val seasonId = program.seasonId
        val episodeId = program.episodeId

        // All three ids must be non-empty. If any is null or empty, the error is logged and
        // nothing is fetched.
        if (seriesId.isNullOrEmpty() || seasonId.isNullOrEmpty() || episodeId.isNullOrEmpty()) {
            Log.error(
                "FragmentVodVM",
                "loadRelatedProgram($seriesId, $seasonId, $episodeId) fail, some value is empty"
            )
            return
        }

        // An exception from the fetch, the cast or the emit ends the method quietly, and favorites
        // keeps its old value.
        try {
            val fetched = viewModel.watchRepository.fetch(seriesId, seasonId, episodeId) as List<Any?>
            viewModel.relatedPrograms.emit(fetched)

            try {
                // The shuffle runs after the emit, so relatedPrograms gets the fetched order.
                viewModel.favorites = ArrayList(fetched.shuffled())
            } catch (thrown: Exception) {
                // Failures while shuffling are ignored.
            }
        } catch (thrown: Exception) {
            return
        }
    }
}
