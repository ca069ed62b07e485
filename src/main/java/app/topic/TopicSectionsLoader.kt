/*
 * Turns one Sections value into the fragment's displayed list, storing results in fragment fields
 * (cachedItems, topicId, pageName, lastUpdateTime) and in its adapter. An empty section list shows
 * the header view and stops there. Otherwise it loads ad banners for the topic and interleaves
 * them with the sections. It then adds a menu section built from the filters and a footer marker,
 * and passes the list to the adapter before resetting the item decoration and hiding the progress
 * bar.
 */
package app.topic

import android.view.View
import com.normedex.lib.api.ad.obj.AdObjectDTO
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Action
import com.pritedor.lib.api.sections.obj.Meta
import com.pritedor.lib.api.sections.obj.Pics
import com.pritedor.lib.api.sections.obj.Section
import com.pritedor.lib.api.sections.obj.Sections
import app.main.MainMenuFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TopicSectionsLoader(private val fragment: TopicSectionsFragment, private val sections: Sections, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused, so launching this block runs the same load as calling it
     * directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val sections = this.sections
        val ft = fragment

        ft.cachedItems = ArrayList(sections.sections)

        val sectionList = ft.cachedItems
        // With no sections the header is shown instead of content, and the ad load, adapter update
        // and update time are all skipped.
        if (sectionList == null || sectionList.isEmpty()) {
            ft.binding!!.header.root.visibility = View.VISIBLE
            ft.binding!!.progressBar.visibility = View.GONE
        } else {
            val vm = ft.viewModel

            val topicId = sections.topic_id
            // A null topic id makes loadAdBanners use -1, which selects the large_mobile_banner
            // set.
            val adSections = vm.loadAdBanners(topicId)
            // Null ids and titles become empty strings, so these fragment fields never hold null.
            ft.topicId = sections.topic_id ?: ""
            ft.pageName = sections.title ?: ""
            // The banner refresh and selected topic id are set only when the fragment has a parent
            // MainMenuFragment.
            val menuFragment: MainMenuFragment? = ft.getParentTabFragment()
            if (menuFragment != null) {
                ft.scheduleBannerRefresh()
                menuFragment.setSelectedTopicId(ft.topicId)
            }

            ft.cachedItems.let { mainList ->
                val mainItems = ArrayList(mainList!!)
                val adItems2 = ArrayList(adSections)
                val finalItems = ArrayList(mainItems)
                val adItems3 = ArrayList(adItems2)
                val resultList = ArrayList<Any>()

                // 交替合并（主列表与广告交替）
                while (finalItems.isNotEmpty()) {
                    // Each section is followed by one ad until the ads run out. With sections S1,
                    // S2, S3 and ads A1, A2 the list becomes S1, A1, S2, A2, S3, and ads beyond
                    // the section count are left out.
                    resultList.add(finalItems.removeAt(0))
                    if (adItems3.isNotEmpty()) {
                        resultList.add(adItems3.removeAt(0))
                    }
                }

                val section2 = sections.filter
                // Each filter becomes a Meta with its label as title, its clickThrough as the
                // action and its icon as the logo, all held in one menu-template Section. With no
                // filters there is no menu.
                val menuSection = if (section2 != null && section2.isNotEmpty()) {
                    val menuSection2 = Section()
                    val metaList = ArrayList<Meta>()
                    for (filter in section2) {
                        val meta = Meta()
                        meta.title = filter.label
                        meta.action = Action().apply { click_through = filter.clickThrough }
                        meta.pics = Pics().apply { logo = filter.icon }
                        metaList.add(meta)
                    }
                    menuSection2.template = Section.Template.Tid00000007Menu.template
                    menuSection2.metas = metaList
                    menuSection2
                } else {
                    null
                }
                val menuSection3 = menuSection

                // === 合并 menu Section 到列表首位或广告之后 ===
                if (menuSection3 != null) {
                    // 查找 AdObjectDTO 的索引
                    val adIndex = resultList.indexOfFirst { it is AdObjectDTO }
                    Log.info("FragmentTopicSections", "ad banner index = $adIndex")

                    // With no ad, the menu goes second if the first item is a showcase Section and
                    // first in every other case. With an ad it goes right after the first ad, so
                    // S1, A1, S2 becomes S1, A1, menu, S2.
                    if (adIndex < 0) {
                        val firstItem = resultList.getOrNull(0)
                        if (firstItem is Section) {
                            val template = firstItem.template
                            // 如果第一项是 Showcase 模板，将 menu 插入到第二位
                            if (template == Section.Template.Tid00000001ShowcasePort.template ||
                                template == Section.Template.Tid00000002ShowcaseLand.template
                            ) {
                                resultList.add(1, menuSection3)
                            } else {
                                resultList.add(0, menuSection3)
                            }
                        } else {
                            resultList.add(0, menuSection3)
                        }
                    } else {
                        resultList.add(adIndex + 1, menuSection3)
                    }
                }

                // 添加 footer logo 数据
                resultList.add("ott_logo_data")
                // The footer string is added after the menu is placed, so it is the last item; the
                // list mixes Sections, ad objects and this String.
                ft.adapter.setSectionList3(resultList)
            }

            // Removing the decoration before adding it keeps it from being attached twice when the
            // loader runs again.
            ft.binding!!.recyclerView.removeItemDecoration(ft.itemDecoration)
            ft.binding!!.recyclerView.addItemDecoration(ft.itemDecoration)
            ft.binding!!.header.root.visibility = View.GONE
            ft.binding!!.progressBar.visibility = View.GONE
            // The time is set only on this branch, after content has been shown.
            ft.lastUpdateTime = System.currentTimeMillis()
        }
    }
}
