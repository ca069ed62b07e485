/*
 * Holds the sources a section screen uses and the flow that carries loaded sections:
 * LoadSectionAction emits into sectionFlow, and observers collect sectionEmitter.
 * getNowPlayingScheduleText searches lineups on the default headend by the meta title, takes the
 * first match's station, and returns the first of its now-and-next schedules, or null when any
 * step finds nothing.
 */
package app.section

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import launcher.CoroutineLauncher
import app.network.ErrorMapper
import app.ui.BaseViewModel
import app.usecase.EpgScheduleQuery
import app.usecase.EpgScheduleQueryUseCase
import app.usecase.ItemSource
import app.usecase.LineupLoader2
import app.usecase.LineupSearchQuery

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Section

class SectionViewModel(
    val sectionRepository: ItemSource,
    epgScheduleQuery: EpgScheduleQueryUseCase,
    val scheduleRepository: LineupLoader2,
    val config: ILiTVConfig,
    repository: ErrorMapper
) : BaseViewModel(repository) {

    /**
     * Created with no replay or buffer, so emit waits for every current collector, and a section
     * emitted while nobody collects is lost.
     */
    val sectionFlow: MutableSharedFlow<Section> = MutableSharedFlow()

    val epgRepository : EpgScheduleQuery = epgScheduleQuery

    val sectionEmitter = sectionFlow.asSharedFlow()


    suspend fun getNowPlayingScheduleText(meta: Meta): Any? {
        try {
            Log.d("FragmentSectionVM", "getNowPlayingScheduleText(meta = $meta)")
            val title = meta.title
            if (title == null) {
                return null
            }
            Log.e("FragmentSectionVM", "getNowPlayingScheduleText(meta.title = $title)")
            val lineups = CoroutineLauncher.runOn(
                { LineupSearchQuery(scheduleRepository, config.getDefaultHeadendId(), title).load() as List<EpgLineupDTO> },
                scheduleRepository.dispatcher
            )

            if (lineups.isNullOrEmpty()) {
                return null
            }

            // Only the first matching lineup is used; the rest are ignored.
            val lineup = lineups[0]
            val stationId = lineup.stationId.toString()

            val schedules =
                epgRepository.getNowAndNextScheduleWithContext(lineup.contentType, stationId)

            return schedules.firstOrNull()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }


}
