/*
 * Plays a lineup picked from a category, reloading lineupList for that category only when the
 * category differs from the current one, and starts at the given schedule when one is passed,
 * otherwise plays the channel directly.
 */
package app.player5

import com.normedex.lib.api.epg.obj.EpgCategoryDTO
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO

suspend fun changeChannelFromLineup(
    scope: ChannelPlayerView,
    category: EpgCategoryDTO,
    lineup: EpgLineupDTO,
    currentSchedule: EpgScheduleDTO?
) {

    // Comparing by categoryId means a new object for the same category does not reload the list.
    if (scope.currentCategory == null || scope.currentCategory?.categoryId != category.categoryId) {
        scope.currentCategory = category
        scope.lineupList = (scope.getChannelDataManagerOf() as TytChannelData).fetchLineups(categoryId = category.categoryId)
    }


    scope.fetchNowAndNextSchedule(lineup, currentSchedule)


    if (currentSchedule != null) {
        scope.setEpisodeSelectMode2("changeChannelFromLineupUI", true)
        scope.changeChannelWithSchedule(lineup, currentSchedule)
    } else {
        scope.setEpisodeSelectMode2("changeChannelFromLineupUI", false)
        scope.onChannelChange(lineup)
    }
}
