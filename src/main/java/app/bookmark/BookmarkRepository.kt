package app.bookmark

import bookmark.FavoriteResult
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.user.bookmark.TytBookmark

/**
 * The viewer's bookmarks (where playback of a series stopped), stored for the account or on the
 * device.
 */
interface BookmarkRepository {
    /** The bookmark of the series, null when there is none. */
    suspend fun findBookmark(seriesId: String?): TytBookmark?

    /** How many bookmarks are kept at most. */
    suspend fun getBookmarkLimit(): Int

    /** The bookmark of that episode of the series, null when there is none. */
    suspend fun findFavorite(seriesId: String?, contentId: String?): TytBookmark?

    suspend fun removeBookmarks(metaList: ArrayList<Meta>): FavoriteResult

    suspend fun addBookmark(bookmark: TytBookmark): FavoriteResult

    /** The bookmarked programs, to list. */
    suspend fun getBookmarks(): List<Meta>
}
