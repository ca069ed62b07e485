/*
 * Makes the given lineup the fragment's current one and emits it on nowPlayingLineupFlow. The old
 * current lineup becomes previousLineup only when its cdn differs from the new one's, so emitting
 * the same stream again keeps the earlier previous lineup. The progress bar is hidden first. The
 * emit comes last, after currentLineup and updateCurrentLineup are set.
 */
package app.channel

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.utils.Log

// 处理当前播放的频道列表数据流：更新当前播放的频道列表数据流，发射事件通知观察者
suspend fun NowPlayingLineupEmitter(
    fragment: ChannelFragment,
    epgLineupDTO: EpgLineupDTO
) {
    val TAG = "ChannelFragmentV2"

    // 隐藏进度条
    fragment.binding.progressBar.visibility = android.view.View.GONE

    // 更新前的上一个频道
    val previous = fragment.previousLineup

    // 处理频道列表更新
    fragment.currentLineup?.also { current ->
        if (current.cdn != epgLineupDTO.cdn) {
            // 更新上一个频道
            fragment.previousLineup = current
            // previous was read before the update, so this log shows the old previousLineup next
            // to the new one.
            Log.e(
                TAG,
                "emitNowPlayingLineup, previous = (${previous?.noAndTitle}),now = ${current.noAndTitle}, epgLineupDTO = ${epgLineupDTO.noAndTitle}, previousGlobalVar = ${fragment.previousLineup?.noAndTitle}"
            )
        } else {
            // 记录日志
            Log.c(
                TAG,
                "emitNowPlayingLineup, previous = (${fragment.previousLineup?.noAndTitle}),now = ${fragment.currentLineup?.noAndTitle}, epgLineupDTO = ${epgLineupDTO.noAndTitle}, previousGlobalVar = ${fragment.previousLineup?.noAndTitle}"
            )
        }
    } ?: Log.c( // 记录日志
        TAG,
        "emitNowPlayingLineup, previous = (${fragment.previousLineup?.noAndTitle}),now = ${fragment.currentLineup?.noAndTitle}, epgLineupDTO = ${epgLineupDTO.noAndTitle}, previousGlobalVar = ${fragment.previousLineup?.noAndTitle}"
    )

    // 更新当前播放的频道列表
    fragment.currentLineup = epgLineupDTO
    fragment.updateCurrentLineup(epgLineupDTO)
    // 发射事件通知观察者
    fragment.nowPlayingLineupFlow.emit(epgLineupDTO)
}
