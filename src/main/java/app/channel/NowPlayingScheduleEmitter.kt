/*
 * Stores the schedule on the fragment, shows its title in the toolbar's second text (empty for
 * null), then emits it; a null schedule is also stored and emitted.
 */
package app.channel

import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.utils.Log

/**
 * 处理当前播放的节目数据流
 * 
 * @param fragment 频道片段实例
 * @param epgScheduleDTO 节目数据对象
 */
suspend fun NowPlayingScheduleEmitter(
    fragment: ChannelFragment,
    epgScheduleDTO: EpgScheduleDTO?
) {
    // 更新当前播放的节目
    fragment.nowScheduleDTO = epgScheduleDTO
    // 更新工具栏副标题
    fragment.toolBarHandler.binding.secondText.setText(epgScheduleDTO?.getTitlePlusSubTitleWithSpace() ?: "")
    Log.d("ChannelFragmentV2", "emitNowPlayingSchedule = ${fragment.nowScheduleDTO}")
    // 发射当前节目事件
    fragment.nowPlayingScheduleFlow.emit(epgScheduleDTO)
}
