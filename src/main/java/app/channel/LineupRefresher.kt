package app.channel

// 处理频道列表的更新：准备频道列表，更新播放时间，更新当前的频道列表
suspend fun LineupRefresher(
    fragment: ChannelFragment
) {
    // 获取当前的频道列表
    val epgLineupDTO = fragment.currentLineup ?: return

    // 准备频道列表
    ChannelFragment.loadLineup(fragment, epgLineupDTO)
    // 更新播放时间
    fragment.timeFlow.emit(System.currentTimeMillis())

    // 更新当前的频道列表
    fragment.updateCurrentLineup(epgLineupDTO)
}
