/*
 * A single callback does one of two jobs, picked by callbackType. It unpacks its four untyped
 * fields and its target into the values that job needs, and takes the callback argument from its
 * caller. For type 0 the argument is a PAL NonceManager, which is stored on the PalConfig, and the
 * rewritten URL and nonce go to a (String, String) callback. For other types the argument is a
 * bookmark or null, and casting starts on the VOD player.
 */
package app.pal

import app.bookmark2.CastMetadata
import app.bookmark2.ScheduleCallback
import app.layout.filter.LayoutVodPlayer
import mobile.MobileProgramInfo
import com.google.ads.interactivemedia.pal.NonceManager
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.user.bookmark.TytBookmark
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Type 0 puts the PAL nonce into the video URL; any other type casts the program,
// starting at the bookmark time when there is one.
internal class PlaybackCallback(
    private val target: Any?,
    private val first: Serializable?,
    private val second: Serializable?,
    private val third: Any?,
    private val fourth: Any?,
    private val callbackType: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) {
        when (this.callbackType) {
            0 -> {
                // Each field must hold the type its position expects for the chosen callbackType,
                // or the cast throws ClassCastException.
                val nonceHelper = this.target as PalConfig
                val videoUrl = this.first as String
                // Width and height are used only in the log line below.
                val width = this.second as Int?
                val height = this.third as Int?
                val callback = this.fourth as (String, String) -> Unit
                val manager = p0 as NonceManager
                val nonce = manager.nonce
                // Keeps the manager on the PalConfig beyond this call.
                nonceHelper.nonceManager = manager
                Log.d("PalSdk", "nonce = $nonce")
                // Matching ignores case, so "[PALN]" is replaced too. Every occurrence is
                // replaced, and a URL without the marker passes through unchanged.
                val newVideoUrl = videoUrl.replace("[paln]", nonce, true)
                Log.b(
                    "SSAIMicrosReplaceUtils",
                    " replace ( [paln] ) to ( $nonce ), player dimension ($width, $height), \nnewVideoURL = $newVideoUrl"
                )
                callback(newVideoUrl, nonce)
            }
            else -> {
                val player = this.target as LayoutVodPlayer
                val program = this.first as MobileProgramInfo
                val startTime = this.second as Ref.LongRef
                val castMetadata = this.third as CastMetadata
                val scheduleCallback = this.fourth as ScheduleCallback
                // With no bookmark, casting starts at startTime.element instead of the bookmark time.
                val bookmark = p0 as TytBookmark?
                if (bookmark == null) {
                    player.castMediaToRemote(program, startTime.element, castMetadata, scheduleCallback)
                } else {
                    player.castMediaToRemote(program, bookmark.time, castMetadata, scheduleCallback)
                }
            }
        }
    }
}
