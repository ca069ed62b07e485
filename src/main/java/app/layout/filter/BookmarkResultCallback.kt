/*
 * Handles a bookmark lookup result by saving a bookmark through the owner's dataManager, with the
 * fixed position, the owner's completion flag and the elapsed value read when invoke runs. Both
 * branches pass the same data; only the PlayerActionCallback argument differs, 1 when no bookmark
 * came back and 2 otherwise.
 */
package app.layout.filter

import com.pritedor.lib.api.user.bookmark.TytBookmark
import kotlin.jvm.internal.Ref
import mobile.MobileProgramInfo

class BookmarkResultCallback(
    private val owner: LayoutVodPlayer,
    private val position: Long,
    private val elapsed: Ref.LongRef,
    private val callback: MobileProgramInfo,
    title: String?
) : (TytBookmark?) -> Unit {
    override fun invoke(p1: TytBookmark?) {
        // The given position and elapsed time are used, whether or not a bookmark is already
        // saved.
        if (p1 == null) {
            // When dataManager is null, the safe call skips the save.
            owner.dataManager?.saveBookmark(
                position, callback,
                owner.playbackCompleted, elapsed.element
            , PlayerActionCallback(1))
        } else {
            owner.dataManager?.saveBookmark(
                position, callback,
                owner.playbackCompleted, elapsed.element
            , PlayerActionCallback(2))
        }
    }
}
