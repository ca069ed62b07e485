/*
 * With a schedule, replaces the shared holder's text with the programme description; without one
 * the holder keeps the caller's value. It then shows a notice headed by the lineup's number and
 * title plus the suffix.
 */
package app.channel

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import kotlin.jvm.internal.Ref

// 更新当前播放节目的标题和信息
suspend fun NowPlayingTitleUpdater(
    epgScheduleDTO: EpgScheduleDTO?,
    titleQuery: Ref.ObjectRef<String?>,
    fragment: ChannelFragment,
    currentLineup: EpgLineupDTO,
    variable: String
) {
    // 获取节目描述信息
    epgScheduleDTO?.also {
        val title = fragment.viewModel.descriptionStore.getProgramInfo(it.descriptionId)
        titleQuery.element = title
    }

    // 显示频道与节目信息
    fragment.showNotice(currentLineup.noAndTitle + variable, titleQuery.element.orEmpty())
}
