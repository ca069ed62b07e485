/*
 * Loads the topic's ad banners and shows them between the cached sections in the adapter; a
 * wrapper class lets a coroutine launch run this as a suspend block. With no banners, only the
 * given banner view's timer changes: it stops if the fragment is stopped and starts otherwise.
 */
package app.topic

import com.normedex.lib.liads.AcsBannerView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** loadBannerList as a launchable block (BannerEventHandler). */
class BannerListLoader(
    private val fragment: TopicSectionsFragment, private val bannerView: AcsBannerView, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadBannerList(bannerView)
}

internal suspend fun TopicSectionsFragment.loadBannerList(bannerView: AcsBannerView) {
    val pageIndex = TopicSectionsFragment.DEFAULT_PAGE_INDEX
    val bannerList = viewModel.loadAdBanners(topicId.toString())
    if (bannerList.isNullOrEmpty()) {
        if (isStopped) {
            bannerView.stopTimer()
        } else {
            bannerView.startTimer()
        }
    } else {
        acsBannerViews.clear()

        // 區塊與橫幅交錯排列
        val adBannersCopy = ArrayList(bannerList)

        val sectionsCopy = ArrayList(cachedItems)
        val banners = ArrayList(adBannersCopy)
        val sortedItems: MutableList<Any?> = ArrayList()
        // Sections and banners alternate until the sections run out. For example, sections [A, B,
        // C] and banners [X, Y, Z, W] give A X B Y C Z, and W is dropped; no cached sections give
        // an empty list.
        while (sectionsCopy.isNotEmpty()) {
            sortedItems.add(sectionsCopy.removeAt(0))
            if (banners.isNotEmpty()) {
                sortedItems.add(banners.removeAt(0))
            }
        }

        adapter.setSectionList3(sortedItems as ArrayList<Any?>)
    }
}
