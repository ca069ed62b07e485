/*
 * Looks up the lineup's current programme through the view model and writes its title and subtitle
 * into the given TextView. fetchSchedule returns null when the query fails or finds nothing, so
 * both cases show the format_no_info string.
 */
package app.channel

import android.widget.TextView
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.tyt.mobile.R

// 获取频道的当前节目，并将节目标题显示到tvTitle
suspend fun ScheduleTitleLoader(
    fragment: ChannelFragment,
    epgLineupDTO: EpgLineupDTO,
    tvTitle: TextView
) {
    // 当前节目单
    val epgSchedule = fragment.viewModel.fetchSchedule(epgLineupDTO)

    // 设置节目标题文本，无节目时使用默认文本
    val title = if (epgSchedule == null) fragment.resources.getString(R.string.format_no_info) else epgSchedule.getTitlePlusSubTitleWithSpace()
    // 更新标题显示
    tvTitle.text = title

}

/** The coroutine ChannelBiLambda 2 starts for a lineup row's programme title. */
class ScheduleTitleLoader(val fragment: ChannelFragment, val epgLineupDTO: EpgLineupDTO, val tvTitle: TextView, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The class wraps the loader as a suspend body, passing the fields captured at construction.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ScheduleTitleLoader(fragment, epgLineupDTO, tvTitle)
}
