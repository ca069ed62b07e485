/*
 * Menu overlay with an ad banner. A grid list shows the sections from SearchResultAdapter.
 * setMenuSelected marks the category whose click-through resolves to a TopicChain with the given
 * topicId. When the view is shown, setVisibility scrolls to that selection. When it is hidden and
 * isNotVisibleClearData is true, it drops the sections, resets the banner and empties its log
 * listeners, so setMenuGroups must be called again before the view is shown next.
 */
package com.normedex.tyt.mobile.ui.layout

import callback.AdCallback
import api.factory.DialogTouchListener
import app.ads2.Ad2
import app.adlog.AdLogRouter
import app.databinding.AdBannerBinding
import app.epg.schedule.LayoutSpanLookup
import app.epg.schedule.SearchResultAdapter
import app.handlers.ActionHandler
import app.layout.filter.SpacingDecoration
import app.menu.model.TytMobileCategoryItem
import app.menu.model.TytMobileMenuGroup
import app.menu.model.TytMobileMenuItem
import app.uri.chain.TopicChain
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.normedex.lib.api.ad.obj.AdObjectDTO
import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R

class LayoutMainMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField val binding: AdBannerBinding
    val menuAdapter = SearchResultAdapter()
    var closeBtnClickListener: AdCallback? = null
    var bannerAdClickListener: AdCallback? = null
    @JvmField var itemClickListener: AdCallback? = null
    var isNotVisibleClearData: Boolean = true

    init {
        val decoration = SpacingDecoration()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_main_menu, this, true)
        // 1000 spans lets LayoutSpanLookup give fine-grained widths; for example, a span size of
        // 500 fills half a row.
        val manager = GridLayoutManager(context, 1000)
        manager.spanSizeLookup = LayoutSpanLookup(menuAdapter, context)
        binding.list.layoutManager = manager
        with(binding.list){
            adapter = menuAdapter
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
        }
        menuAdapter.itemCallback = ActionHandler(this, 11)
        // event
        binding.imageView.setOnClickListener(androidx.mediarouter.app.a(this, 5))
        // action
        binding.container.setOnTouchListener(DialogTouchListener(3))
    }

    fun setIsNotVisibleClearData(isClear: Boolean) {
        isNotVisibleClearData = isClear
    }

    /**
     * This replaces every section, and it is the only way to refill the menu after a hide has
     * cleared it.
     */
    fun setMenuGroups(menuGroup: ArrayList<TytMobileMenuGroup>) {
        menuAdapter.setSections(menuGroup)
    }

    /**
     * A null item returns early, so the previous selection stays. Otherwise the selection is reset
     * to -1 first and stays -1 if nothing matches. Group headers and categories with a null or
     * empty clickThrough are skipped. The first category whose chain is a TopicChain with an equal
     * topicId wins, because the loop breaks there.
     */
    fun setMenuSelected(menuItem: TytMobileMenuItem?) {
        if (menuItem == null) return
        // set selected item position
        menuAdapter.setSelectedPosition(-1)
        for (index in 0 until menuAdapter.sections.size){
            val section = menuAdapter.sections[index]
            when(section) {
                is TytMobileMenuGroup -> Unit
                is TytMobileCategoryItem -> {
                    val clickThrough = section.clickThrough
                    if (!clickThrough.isNullOrEmpty()) {
                        val chain = menuAdapter.itemFactory.findChain(clickThrough)
                        if (chain is TopicChain && chain.topicId == menuItem.topicId) {
                            menuAdapter.selectedPosition = index
                            break
                        }
                    }
                }
            }
        }
        // The found position, or -1, is passed back through setSelectedPosition once the loop has
        // finished.
        menuAdapter.setSelectedPosition(menuAdapter.selectedPosition)
    }

    /**
     * The parent visibility is applied first. INVISIBLE and GONE both count as hidden here, and
     * the data is cleared only when isNotVisibleClearData is true.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        with(binding) {
            when (visibility) {
                VISIBLE -> list.scrollToPosition(menuAdapter.selectedPosition)
                else -> if (isNotVisibleClearData) {
                    menuAdapter.setSections(ArrayList())
                    binding.adBanner.reset()
                    (binding.adBanner.adLogEventListeners.listeners as MutableList<*>).clear()
                }
            }
        }
    }

    // Listener
    fun setOnCloseBtnClickListener(listener: AdCallback?) {
        this.closeBtnClickListener = listener
    }

    fun setOnBannerAdClickListener(listener: AdCallback?) {
        this.bannerAdClickListener = listener
    }

    fun getBannerAdObj(): Ad2?{
        return binding.adBanner.getAdObj()
    }

    fun setBannerAdObj(adObj: AdObjectDTO?) {
        // A null ad resets the banner and leaves its tag as it was.
        if (adObj == null) {
            binding.adBanner.reset()
            return
        }
        // The DTO is stored as the banner's tag, set as its content and given an AdLogRouter for
        // log events.
        binding.adBanner.tag = adObj
        binding.adBanner.setAdObjectDTO(adObj)
        binding.adBanner.setAdLogEventListener(AdLogRouter(this, 1))
    }

    fun setAdBannerDisplayTimerListener(listener: AdCallback){
        binding.adBanner.setDisplayTimeCounterListener(listener)
    }

    fun setOnItemClickListener(listener: AdCallback) {
        itemClickListener = listener
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
