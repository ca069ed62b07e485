/*
 * Runs one of two deferred UI tasks on demand, picking the branch from the integer code and
 * casting the three captured values to the types that branch needs. One branch builds a cast
 * introductory overlay anchored to a route button, stores it on the cast sender and shows it. The
 * other branch checks that both the first visible grid item and a target item are laid out before
 * scrolling the episode list to the target. A code that does not match the types of the captured
 * values fails with ClassCastException inside run.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookmark2.CastSender
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries
import kotlin.jvm.internal.Ref

// Runs one of several deferred calls, chosen by a_2, with up to three captured values
class e_2(
    @JvmField val b: Any?,
    @JvmField val a_2: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Code 16 shows the cast button overlay. Any other value runs the grid scroll branch.
        when (a_2) {
            16 -> {
                // These casts assume the caller passed a cast sender, an activity and a route
                // button, in that order.
                val castSender = b as CastSender
                val activity = c as Activity
                val button = d as MediaRouteButton
                val overlay = IntroductoryOverlay.Builder(activity, button)
                    .setTitleText(button.resources.getString(R.string.cast_introductory_overlay_title))
                    .setOverlayColor(R.color.cast_overlay)
                    .setSingleTime()
                    .setOnOverlayDismissedListener(androidx.constraintlayout.core.state.a(castSender, 20))
                    .build()
                // The result is stored even when it is null, so any overlay reference held before
                // is replaced.
                castSender.introductoryOverlay = overlay
                if (overlay != null) {
                    overlay.show()
                }
            }
            else -> {
                val layoutManager = b as RecyclerView.LayoutManager
                val intRef = c as Ref.IntRef
                val layoutVodSeries = d as LayoutVodSeries
                // Only a GridLayoutManager works here, and any other layout manager throws.
                val gridLayoutManager = layoutManager as GridLayoutManager
                val firstPosition = gridLayoutManager.findFirstVisibleItemPosition()
                val topView: View? = gridLayoutManager.findViewByPosition(firstPosition)
                // intRef.element is read when the runnable executes, not when it was created, so
                // later writes to the Ref change the target.
                val targetView: View? = gridLayoutManager.findViewByPosition(intRef.element)
                val top = topView?.top
                Log.error("LayoutVodSeries", "tryToScroll() topView = " + topView + ", top = " + top)
                val top2 = targetView?.top
                Log.error("LayoutVodSeries", "tryToScroll() targetView = " + targetView + ", top = " + top2)
                // findViewByPosition gives null for items that are not laid out, so no scroll
                // happens in that case. For example, if the first visible item is 0 and the target
                // 12 is off screen, nothing moves, and an empty grid (first position -1) is
                // skipped the same way.
                if (topView != null && targetView != null) {
                    Log.error(
                        "LayoutVodSeries",
                        "tryToScroll gridLayoutManager, scroll delay scrollToPosition(" + intRef.element + ")"
                    )
                    // This scrolls the view model's rvEpisode list through layoutVodSeries, not
                    // through the layout manager that was queried above.
                    layoutVodSeries.binding.rvEpisode.scrollToPosition(intRef.element)
                }
            }
        }
    }
}
