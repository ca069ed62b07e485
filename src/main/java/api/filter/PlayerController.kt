package api.filter

import api.filter.model.FilterItem
import api.filter.model.TytSimpleProgramListResult

/**
 * Searches the programs that match the chosen filter values, a page at a time; null when the
 * search failed.
 */
interface PlayerController {
    suspend fun searchPrograms(
        page: Int,
        pageSize: Int,
        filterItem: FilterItem?,
        concatPath: String,
        filterMapByAttributeName: HashMap<String, String?>
    ): TytSimpleProgramListResult?
}
