package bookmark

import android.content.SharedPreferences

/**
 * LocalBookmarkAndFavUseCase over the app's preferences, which the favourite use cases also read
 * and write their lists in.
 */
class LocalBookmarkAndFavUseCaseImpl(val sharedPreferences: SharedPreferences) : LocalBookmarkAndFavUseCase {
    override fun getBookmarksJsonStr(): String? = sharedPreferences.getString(KEY_BOOKMARK, "")

    override fun setBookmarksJsonStr(json: String): Boolean =
        sharedPreferences.edit().putString(KEY_BOOKMARK, json).commit()

    companion object {
        const val KEY_BOOKMARK = "com.normedex.tyt.pref.user.bookmark"
    }
}
