/*
 * Implements PlayerController's program search by running filterSearchProgram on Dispatchers.IO,
 * so the URL building, request and parsing leave the caller's dispatcher.
 */
package api.filter

import api.filter.model.FilterItem
import api.filter.model.TytSimpleProgramListResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterSearchRepository : PlayerController {

    override suspend fun searchPrograms(
        page: Int,
        pageSize: Int,
        filterItem: FilterItem?,
        concatPath: String,
        filterMapByAttributeName: HashMap<String, String?>
    ): TytSimpleProgramListResult?  {
        // withContext suspends the caller until the result, possibly null, comes back.
        return withContext(Dispatchers.IO) {
            filterSearchProgram(page, pageSize, filterItem, concatPath, filterMapByAttributeName)
        }
    }
}
