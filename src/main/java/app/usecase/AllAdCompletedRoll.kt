package app.usecase

import com.normedex.lib.api.ccc.obj.ContentTypeDTO

/**
 * The content types of the CCC service (drama, movie, ...), as the main menu and sections read
 * them; an empty list when they cannot be loaded.
 */
interface AllAdCompletedRoll {
    suspend fun getContentTypes(): List<ContentTypeDTO>
}
