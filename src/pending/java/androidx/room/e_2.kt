package androidx.room

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture
import app.bookmark2.CastSender
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

// Runs one of several deferred calls, chosen by a_2, with up to three captured values
class e_2(
    @JvmField val b: Any?,
    @JvmField val a_2: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    /**
     * Each branch casts b, c and d to its own types. A value set that does not match a_2 fails
     * with ClassCastException when run, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Codes 0 to 16 select fixed calls. Any other value runs the grid scroll branch.
        when (a_2) {
            0 -> QueryInterceptorDatabase.h(b as QueryInterceptorDatabase, c as String, d as Array<Any?>)
            1 -> QueryInterceptorDatabase.k(b as QueryInterceptorDatabase, c as String, d as List<Any?>)
            2 -> Processor.c(b as Processor, c as ListenableFuture<Boolean>, d as WorkerWrapper)
            3 -> WorkerUpdater.b(b as SettableFuture<Any?>, c as WorkManagerImpl, d as WorkRequest)
            4 -> AudioRendererEventListener.EventDispatcher.e(
                b as AudioRendererEventListener.EventDispatcher, c as Format, d as DecoderReuseEvaluation
            )
            5 -> DrmSessionEventListener.EventDispatcher.e(
                b as DrmSessionEventListener.EventDispatcher, c as DrmSessionEventListener, d as Exception
            )
            6 -> MediaSourceEventListener.EventDispatcher.d(
                b as MediaSourceEventListener.EventDispatcher, c as MediaSourceEventListener, d as MediaLoadData
            )
            7 -> Util.a(
                b as ListenableFuture<Any?>,
                c as com.google.common.util.concurrent.SettableFuture<Any?>,
                d as AsyncFunction<Any?, Any?>
            )
            // d is passed on without a cast.
            8 -> Util.b(b as com.google.common.util.concurrent.SettableFuture<Any?>, c as Runnable, d)
            9 -> VideoRendererEventListener.EventDispatcher.i(
                b as VideoRendererEventListener.EventDispatcher, c as Format, d as DecoderReuseEvaluation
            )
            10 -> Utils.e(b as Callable<Any?>, c as Executor, d as TaskCompletionSource<Any?>)
            11 -> SessionManager.a(b as SessionManager, c as Context, d as PerfSession)
            12 -> TransportManager.f(b as TransportManager, c as TraceMetric, d as ApplicationProcessState)
            13 -> TransportManager.e(b as TransportManager, c as NetworkRequestMetric, d as ApplicationProcessState)
            14 -> TransportManager.a(b as TransportManager, c as GaugeMetric, d as ApplicationProcessState)
            15 -> ConfigGetParameterHandler.a(b as BiConsumer<String, ConfigContainer>, c as String, d as ConfigContainer)
            16 -> {
                val castSender = b as CastSender
                val activity = c as Activity
                val button = d as MediaRouteButton
                // setSingleTime lets the Cast framework show this overlay at most once.
                val overlay = IntroductoryOverlay.Builder(activity, button)
                    .setTitleText(button.resources.getString(2132017262))
                    .setOverlayColor(2131099723)
                    .setSingleTime()
                    .setOnOverlayDismissedListener(androidx.constraintlayout.core.state.a(castSender, 20))
                    .build()
                // The overlay is stored on the cast sender before it is shown.
                castSender.introductoryOverlay = overlay
                // Shown only when the builder returned an overlay.
                if (overlay != null) {
                    overlay.show()
                }
            }
            else -> {
                val layoutManager = b as RecyclerView.LayoutManager
                val intRef = c as Ref.IntRef
                val layoutVodSeries = d as LayoutVodSeries
                // b must be a GridLayoutManager. Any other layout manager throws here.
                val gridLayoutManager = layoutManager as GridLayoutManager
                val firstPosition = gridLayoutManager.findFirstVisibleItemPosition()
                val topView: View? = gridLayoutManager.findViewByPosition(firstPosition)
                // intRef.element is read when run, so a position changed after posting is the one
                // used.
                val targetView: View? = gridLayoutManager.findViewByPosition(intRef.element)
                val top = topView?.top
                Log.error("LayoutVodSeries", "tryToScroll() topView = " + topView + ", top = " + top)
                val top2 = targetView?.top
                Log.error("LayoutVodSeries", "tryToScroll() targetView = " + targetView + ", top = " + top2)
                // findViewByPosition gives null for positions without an attached view. The scroll
                // happens only when both the first visible item and the target are laid out,
                // otherwise nothing moves.
                if (topView != null && targetView != null) {
                    Log.error(
                        "LayoutVodSeries",
                        "tryToScroll gridLayoutManager, scroll delay scrollToPosition(" + intRef.element + ")"
                    )
                    layoutVodSeries.binding.recyclerView.scrollToPosition(intRef.element)
                }
            }
        }
    }
}
