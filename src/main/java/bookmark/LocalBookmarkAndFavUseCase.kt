package bookmark

/**
 * The user's bookmarks and favourites kept on the device (Tyt backend, no account): the bookmark
 * list as its stored JSON.
 */
interface LocalBookmarkAndFavUseCase {
    fun getBookmarksJsonStr(): String?

    /** Stores the JSON (an empty string clears the list); true when written. */
    fun setBookmarksJsonStr(json: String): Boolean
}
