/*
 * Fetches category entries by id, returning an empty list if the DAO throws.
 */
package app.usecase

import com.normedex.lib.api.epg.obj.EpgCategoryDTO
import com.normedex.lib.api.epg.query.EpgCategoryQueryDao
import com.normedex.lib.api.epg.query.EpgCategoryQueryDaoImpl

class CategoryQuery(dao: EpgCategoryQueryDaoImpl) {
    private val dao: EpgCategoryQueryDao = dao

    suspend fun fetchCategory(id: String): List<EpgCategoryDTO> {
        return try {
            dao.getCategory(id)
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so callers cannot tell an error from an empty
            // result.
            e.printStackTrace()
            emptyList()
        }
    }
}
