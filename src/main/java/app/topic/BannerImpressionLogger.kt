/*
 * Sends a bn_impression analytics event for one banner carousel page. The suspend function can be
 * called directly, or run through a wrapper class that a coroutine launch can execute. The wrapper
 * ignores its scope and its completion and passes the fragment, banner meta and page index
 * through. The function returns early while the fragment has no menu item, waits one second, then
 * builds the event bundle and logs what AppLog returns.
 */
package app.topic

import android.os.Bundle
import logging.AppLog
import text.StringBuilders
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** logBannerImpression as a launchable block (BannerEventHandler). */
class BannerImpressionLogger(
    private val fragment: TopicSectionsFragment, private val meta: Meta, private val pageIndex: Int, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = logBannerImpression(fragment, meta, pageIndex)
}

internal suspend fun logBannerImpression(topicFragment: TopicSectionsFragment, meta: Meta, pageIndex: Int) {
    val menuItem = topicFragment.menuItem ?: return
    val pics = meta.pics
    // A missing pics object or banner gives an empty bn_url instead of a null value.
    val bannerUrl = pics?.banner ?: ""

    // The event is sent only after this one-second wait, so a coroutine cancelled during the wait
    // sends nothing.
    delay(1000)

    val context = topicFragment.requireContext()
    val creativeName = StringBuilders.concat(meta.title, "|", meta.sub_description)
    val topicName = menuItem.title ?: ""

    topicFragment.liTVConfig!!.getPuid()
    val bundle = Bundle()
    bundle.putString("title", "輪播BN")
    bundle.putString("creative_name", creativeName)
    bundle.putString("topic_name", topicName)
    bundle.putString("index", pageIndex.toString())
    bundle.putString("bn_url", bannerUrl)

    Log.info(
        "FirebaseLogMobile",
        "send firebase event : bn_impression from topic ($pageIndex) : $topicName, bundle = " +
            AppLog.logEvent(context, "bn_impression", bundle, bundle)
    )
}
