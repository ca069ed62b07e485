package app.channel

import com.normedex.lib.api.epg.obj.EpgCategoryDTO

// 根据用户选择的分类加载对应的频道列表
suspend fun CategoryLineupLoader(
    fragment: ChannelFragment,
    categoryDTO: EpgCategoryDTO
) {
    // 加载频道列表
    val lineups = fragment.viewModel.run {
        // Always uses the configured default headend. If layoutChannel is null, the loaded lineups
        // are dropped.
        lineupSource.loadLineup(
            config.getDefaultHeadendId(),
            categoryDTO.categoryId.toString()
        )
    }
    // 设置频道列表
    fragment.layoutChannel?.setLineups(ArrayList(lineups))
}

/** The coroutine a category click starts to load that category's lineups. */
class CategoryLineupLoader(val fragment: ChannelFragment, val categoryDTO: EpgCategoryDTO, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = CategoryLineupLoader(fragment, categoryDTO)
}
