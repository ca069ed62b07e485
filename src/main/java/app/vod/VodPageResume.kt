// The VOD page's playback start and resume: the preroll marked as loaded, and the player played on when the page comes back.
package app.vod

import com.normedex.lib.utils.Log

/** loadPreroll has started the play flow (play URLs, preroll, content) for this programme. */
fun VodFragment.onPrerollLoaded() {
    mbIsLoadPrerollFinish = true
}

/**
 * The page is on top (again) or shown: the player leaves the background and plays on. While
 * casting the content plays on the cast device, so the local player stays still unless forced.
 */
fun VodFragment.resume(who: String, isForce: Boolean) {
    Log.i("FragmentVod", "resume($who, isForce = $isForce)")
    if (!isForce && castSenderUtils.isCastConnected()) {
        return
    }
    playerView.setInBackground(false)
}
