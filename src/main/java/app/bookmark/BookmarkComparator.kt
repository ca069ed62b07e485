package app.bookmark

import com.pritedor.lib.api.user.bookmark.TytBookmark

/**
 * Orders bookmarks newest first, by the time each was saved.
 */
class BookmarkComparator : Comparator<TytBookmark> {
    override fun compare(a: TytBookmark, b: TytBookmark): Int = b.save.compareTo(a.save)
}
