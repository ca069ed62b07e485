/*
 * Shows a series' episodes in a RecyclerView, with an optional horizontal category strip above it
 * and a header with buttons for display mode and sort order. setSeries2 builds the categories from
 * the Series, either one per season or 30-episode pages of the first season. It then picks the
 * category holding the playing content and feeds its episodes through setEpisodes, which applies
 * the adapter's sort state. Category taps return through onCategorySelected, and
 * setNowPlayingEpisode2 marks the playing episode's category and posts tryToScroll2. The episode
 * list gets its layout manager only once it has a width, so checkSeriesRecyclerViewWidth2 runs at
 * init and after every mode or player change.
 */
package com.normedex.tyt.mobile.ui.layout

import callback.AdCallback
import app.databinding.EpisodeListBinding
import mobile.MobileProgramInfo
import app.epg.schedule.EpisodeListAdapter
import app.epg.schedule.EpisodeMode
import app.epg.schedule.SpanStyle
import app.epg.schedule.TabAdapter
import formatter.TitleFormatter
import app.layout.filter.SeriesGlobalLayoutListener
import sortstate.SortOrderNone as AdErrorResult
import app.filter.FilterItem as AdPlayEvent
import sortstate.SortState as AdStartedEvent
import app.filter.FilterType as CategoryType
import sortstate.SortOrderNormal as OriginalOrder
import sortstate.SortOrderReversed as ReversedOrder
import tyt.mobile.model.Episode
import tyt.mobile.model.Season
import tyt.mobile.model.Series
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.R
import kotlin.math.ceil

/**
 * Sort state lives in episodeAdapter and is shared by the header buttons, setEpisodes and
 * toggleSortOrder. episodeMode and previousEpisodeMode form a one-step history used by
 * toggleEpisodeMode2.
 */
class LayoutVodSeries @JvmOverloads constructor(
  context : Context,
  attrs : AttributeSet?,
  defStyleAttr : Int = 0
) : ConstraintLayout(context, attrs, 0)
{
    /**
     * Inflated with attachToParent true, so the layout is already a child of this view when init
     * runs and wires its RecyclerViews.
     */
    @JvmField val binding : EpisodeListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_vod_series, this, true)
    @JvmField val episodeAdapter = EpisodeListAdapter()
    /**
     * Built on first read of categoryLayoutManager, which happens in init when the category strip
     * is set up.
     */
    private val   categoryLayoutManagerLazy = lazy {

        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    }
    private val   categoryAdapter = TabAdapter()


    private val   titleFormatter = TitleFormatter()
    @JvmField
    var episodeMode: EpisodeMode? = null
    /**
     * Set by setSeries2; onCategorySelected does nothing while this is still null.
     */
    var series : Series?           = null
    /**
     * The mode to return to on the next toggle. It stays null until a toggle has run from a
     * non-null mode.
     */
    private var previousEpisodeMode: EpisodeMode? = null

    private val categoryLayoutManager: LinearLayoutManager
        get() = categoryLayoutManagerLazy.value

    /**
     * Kept so onCategorySelected can mark the playing episode again after it swaps in another
     * episode list.
     */
    var nowPlayingEpisode : Episode? = null
    @JvmField var onItemClickListener : AdCallback? = null

    fun setOnItemClickListener(listener: AdCallback?) {
        onItemClickListener = listener
    }

    /**
     * The header click listeners are set again on every call, each replacing the last. The list is
     * resubmitted only when it differs by equality from pendingItems, which always keeps the
     * unsorted order. For example, with ReversedOrder, [e1, e2, e3] is stored as pendingItems
     * while the adapter shows [e3, e2, e1].
     */
    private fun setEpisodes(dataList: ArrayList<Episode>) {

        binding.layoutHeader.thumbnail.setOnClickListener {
            toggleEpisodeMode2()
        }
        binding.layoutHeader.titleView.setOnClickListener {
            toggleEpisodeMode2()
        }

        binding.layoutHeader.footerText.setOnClickListener {
            toggleSortOrder()
            updateSortStateView()
        }

        binding.layoutHeader.badgeImage.setOnClickListener {
            toggleSortOrder()
            updateSortStateView()
        }

        // 只有集數列表變更時才依目前排序狀態重新送出資料
        if (episodeAdapter.pendingItems != dataList) {
            episodeAdapter.pendingItems = dataList
            // A list shown for the first time under AdErrorResult is treated as OriginalOrder, so
            // the header always shows a concrete order afterwards.
            if (episodeAdapter.sortState == AdErrorResult) {
                episodeAdapter.sortState = OriginalOrder
            }
            val sortedList = when (episodeAdapter.sortState) {
                OriginalOrder -> ArrayList(dataList)
                ReversedOrder -> ArrayList(dataList.reversed())
                AdErrorResult -> {
                    episodeAdapter.sortState = OriginalOrder
                    ArrayList(dataList)
                }
            }
            episodeAdapter.setData(sortedList)
        }
        updateSortStateView()
    }


    /**
     * The layout manager comes from the measured width, so it cannot be built before layout. When
     * the width is still 0, SeriesGlobalLayoutListener is handed this view to finish the setup
     * after the next layout pass. The adapter is attached here only in the branch where the width
     * is known.
     */
    fun checkSeriesRecyclerViewWidth2()
    {
        if (binding.rvEpisode.width > 0)
        {
            // 已经有 width 值，直接设定 layoutManger
            Log.d(TAG, "createAutoLayoutManager() from checkSeriesRecyclerViewWidth()")
            binding.rvEpisode.layoutManager = episodeAdapter.createLayoutManager(binding.rvEpisode)
            binding.rvEpisode.adapter = episodeAdapter
        }
        else {
            // 還沒有 layout，待產生 layout 後再來設定 layoutManger
            binding.rvEpisode.viewTreeObserver.addOnGlobalLayoutListener(SeriesGlobalLayoutListener(this))
        }
    }

    /**
     * Fills in a mode only when none is set, so a mode chosen by toggling or by an earlier season
     * is kept. Values other than "default" and "thumbnail", or a null displayMode, leave the mode
     * unchanged.
     */
    fun applyEpisodeDisplayMode(season: Season) {
        if(this.episodeMode != null){
            return
        }

        when (season.displayMode?.episode) {
            "default" -> setEpisodeMode(SpanStyle.LIST)
            "thumbnail" -> setEpisodeMode(SpanStyle.THUMBNAIL)
        }
        updateEpisodeModeButton()
    }

    /**
     * Flips the state and reverses the shown items in place instead of rebuilding them from
     * pendingItems. Two calls therefore restore the original order.
     */
    fun toggleSortOrder() {


        // 反轉排序狀態
        val newState = when (episodeAdapter.sortState) {
            OriginalOrder -> ReversedOrder
            ReversedOrder -> OriginalOrder
            AdErrorResult -> OriginalOrder
        }

        episodeAdapter.sortState = newState



        // 直接反轉 items 順序
        episodeAdapter.items.reverse()
        episodeAdapter.notifyDataSetChanged()


        // Called after the reversal so the current episode is passed again against the new item
        // order.
        episodeAdapter.setNowEpisode2(episodeAdapter.nowEpisode)
        updateSortStateView()
    }

    /**
     * SEASON categories switch the episode list to that season. EPISODE categories are pages of
     * the first season, so the subtitle and adapter season come from seasons[0]. Both paths end by
     * marking nowPlayingEpisode again in the new list.
     */
    fun  onCategorySelected(caDaTa: AdPlayEvent)
    {

        val series = this.series?:return
        val titleFormatter = this.titleFormatter
        when(caDaTa.kind) {
            CategoryType.SEASON -> {
                val season = caDaTa.season ?: return
                val dataList = season.episodes ?: return


                // The index is looked up only when the strip holds season tabs. For example, with
                // tabs [S1, S2, S3] and S2 tapped the index is 1; with page tabs it is -1.
                val categoryIndex = if(categoryAdapter.items.isEmpty()) {
                    -1 }
                else  if((categoryAdapter.items[0] as AdPlayEvent).kind == CategoryType.SEASON )
                {
                    categoryAdapter.items.indexOfFirst { (it as AdPlayEvent).season?.seasonId == season.seasonId }
                }
                else{
                    -1
                }

                categoryAdapter.setSelectedPosition(categoryIndex)
                episodeAdapter.setSeason(season)
                binding.layoutHeader.subtitleView.text = titleFormatter.format(season.seasonId?:"", series)
                setEpisodes(dataList)
                episodeAdapter.setNowEpisode2(nowPlayingEpisode)
            }
            CategoryType.EPISODE -> {
                val dataList = caDaTa.episodes ?: return


                val seasonList = series.seasons
                if(seasonList.isNullOrEmpty() == false) {
                    episodeAdapter.setSeason(seasonList[0])
                    binding.layoutHeader.subtitleView.text = titleFormatter.format(seasonList[0].seasonId?:"", series)
                }
                // The tapped page is passed to removeItem before its episodes are shown, the same
                // step setSeries2 takes for the initial category.
                categoryAdapter.removeItem(caDaTa)
                setEpisodes(dataList)
                episodeAdapter.setNowEpisode2(nowPlayingEpisode)
            }
        }
    }

    /**
     * The icon and label both come from the current sort state object, so they are always in step
     * with episodeAdapter.sortState.
     */
    fun updateSortStateView() {


        binding.layoutHeader.badgeImage.setImageResource(episodeAdapter.sortState.iconRes)
        binding.layoutHeader.footerText.text = episodeAdapter.sortState.label
    }


    /**
     * A null episode clears the category selection. Otherwise the category holding the episode
     * becomes selected, and both the old and new selected rows are redrawn. The scroll is posted
     * so it runs after the lists have laid out any new data.
     */
    fun setNowPlayingEpisode2(episode: Episode?, scroll: Boolean) {
        Log.b("LayoutVodSeries", "setNowPlayingEpisode($episode)")
        this.nowPlayingEpisode = episode
        // 選中目前正在播放的 episode(s) 所屬的 category
        if(episode == null){
            categoryAdapter.selectedItem = null
        }else {

            val data =  categoryAdapter.findItemFor(episode)


            // The old row is notified while selectedItem still points at it, then the new row, and
            // only after that is the new item stored.
            if(data != null && categoryAdapter.selectedItem != data ) {

                for ((index, item) in categoryAdapter.items.withIndex()) {
                    if (categoryAdapter.selectedItem == item) {
                        categoryAdapter.notifyItemChanged(index)
                        break
                    }
                }

                for ((index, item) in categoryAdapter.items.withIndex()) {
                    if (data == item) {
                        categoryAdapter.notifyItemChanged(index)
                        break
                    }
                }

                categoryAdapter.selectedItem = data


            }

        }

            // The selected position is kept apart from selectedItem. It is -1 when there is no
            // episode or no category contains it.
            if(episode == null){
                categoryAdapter.setSelectedPosition(-1)
            }else {

                val data =  categoryAdapter.findItemFor(episode)
                if(data  != null)
                {

                    val categoryIndex = categoryAdapter.items.indexOfFirst { data == it }

                    categoryAdapter.setSelectedPosition(categoryIndex)

                }
                else{
                    categoryAdapter.setSelectedPosition(-1)
                }
            }

        episodeAdapter.setNowEpisode2(episode)
        // 讓目前正在播放的 episode 滾到畫面中間
        binding.rvEpisode.post {

            tryToScroll2(scroll,this)

        }
    }



    /**
     * A null programInfo leaves the view unchanged, and series is not stored either. Categories
     * are season tabs when displaySeasonHeadline is set, skipping seasons without episodes.
     * Otherwise they are 30-episode pages, built only when the first season shows thumbnails and
     * has at least 30 episodes.
     */
    fun setSeries2(programInfo: MobileProgramInfo?, series: Series){


        if(programInfo == null) return
        val nowContentId = programInfo.contentId

        this.series = series

        Log.e(TAG, "setSeries($nowContentId")


        val defaultIndex = 0

        // 整理關於 category 的列表 & 目前正在播放的 category & episodes
        val dataList = mutableListOf<AdPlayEvent>()


        val category_season =  CategoryType.SEASON
        val category_other =  CategoryType.EPISODE
        // seasons 每個分季要顯示 seasonHeadline 為 true 的，才把該分季當作 category 顯示

        val seasons = series.seasons
        if (!seasons.isNullOrEmpty()) {
            if (series.displaySeasonHeadline) {
                seasons.forEach { season ->
                    if (season.episodes.isNullOrEmpty() == false) {
                        val category = AdPlayEvent().apply {
                            kind = category_season
                            this.season = season
                            label = season.alternativeHeadline ?: ""
                        }
                        dataList.add(category)
                    }
                }
            } else {
                // 整季 thumbnail
                val season = seasons[defaultIndex]
                if (season.displayMode?.episode == "thumbnail") {
                    season.episodes?.also { episodes ->
                        // episode 數量 如果少於 30 個，就不做 speace 為的分類，列表顯示就好!
                        if (episodes.isNullOrEmpty() == false && episodes.size >= 30) {

                            // 每 30 集分成一個 category
                            val newList = episodes.toMutableList()
                            // Example: 65 episodes gives 65 / 30 = 2.17, and ceil gives 3 pages.
                            // Those pages are indices 0..29, 30..59 and 60..64.
                            val pageCount = newList.size.toFloat()/30.toFloat()
                            val roundCount = ceil(pageCount).toInt()
                            val pageEpisodeList: MutableList<List<Episode>> = mutableListOf()
                            for (count in 0 until roundCount) {

                                val _from = if(count == 0) 0 else count*30
                                // The end index is clamped to the last episode, so the final page
                                // may hold fewer than 30.
                                val _end = if((_from + 29) >= newList.size)
                                    newList.size-1 else (_from + 29)

                                pageEpisodeList.add(newList.slice(  _from.._end ))
                            }


                            pageEpisodeList.forEach { page ->

                                if(page.isEmpty()) return@forEach
                                val category = AdPlayEvent().apply {
                                    kind = category_other
                                    // The label spans the first and last episodeText of the page,
                                    // for example "1 - 30".
                                    label =
                                        page.first().episodeText + " - " + page.last().episodeText
                                    this.episodes = ArrayList(page)
                                }
                                dataList.add(category)
                            }

                        }
                    }
                }
            }
        }

        // With no categories the strip is hidden and emptied, and the episodes come straight from
        // the first season below.
        if (dataList.isEmpty()) {
            binding.rvCategory.visibility = View.GONE
            categoryAdapter.items.clear()
            categoryAdapter.notifyDataSetChanged()
        } else {
            binding.rvCategory.visibility = View.VISIBLE
            categoryAdapter.apply { items = ArrayList<Any?>(dataList); notifyDataSetChanged() }
        }

        // 找出目前正在撥放內容所屬的 category
        val nowEpisode = series.findEpisodeById(nowContentId)



        if(dataList.isEmpty())
        {
            // 沒有分季資料
            val seasonList = series.seasons
            if (seasonList.isNullOrEmpty() == false) {
                val season0 = seasonList[0]
                applyEpisodeDisplayMode(season0)
                val episodes = season0.episodes
                if (episodes.isNullOrEmpty() == false) {
                    Log.d(TAG, "setSeries case 1, categories is Empty, setSeason(season[0]) & setEpisode()")
                    episodeAdapter.setSeason(season0)
                    // In this branch the subtitle uses programInfo.seasonId, not season0's id, and
                    // stays empty for non-series content.
                    binding.layoutHeader.subtitleView.text = if(programInfo.isSeries) {
                        titleFormatter.format(programInfo.seasonId?:"", series)
                    }else
                    {
                        ""
                    }
                    setEpisodes(episodes)
                }
            }
        }
        else {
            // Falls back to the first category when the playing episode is unknown or belongs to
            // no category.
            val nowCategoryData = if (nowEpisode == null) dataList[0] else
                categoryAdapter.findItemFor(nowEpisode) ?: dataList[0]

            Log.e(TAG, "setSeries nowCategoryData = $nowCategoryData")

            when (nowCategoryData.kind) {
                CategoryType.SEASON -> {
                    val season = nowCategoryData.season ?: return
                    applyEpisodeDisplayMode(season)
                    episodeAdapter.setSeason(season)
                    binding.layoutHeader.subtitleView.text = titleFormatter.format(season.seasonId?:"", series)

                    // A season without an episode list stops here, after its mode, adapter season
                    // and subtitle have already been applied.
                    val episodes = season.episodes
                        ?: // 沒有任集數資料
                        return
                    categoryAdapter.removeItem(nowCategoryData)
                    setEpisodes(episodes)

                }
                CategoryType.EPISODE -> {
                    val episodes = nowCategoryData.episodes
                        ?: // 沒有任集數資料
                        return
                    val seasonList = series.seasons
                    if (seasonList.isNullOrEmpty() == false) {
                        applyEpisodeDisplayMode(seasonList[0])
                        episodeAdapter.setSeason(seasonList[0])
                        binding.layoutHeader.subtitleView.text = titleFormatter.format(seasonList[0].seasonId?:"", series)
                    }
                    categoryAdapter.removeItem(nowCategoryData)
                    setEpisodes(episodes)

                    // Only the page branch marks the playing episode and scrolls to it at the end
                    // of setSeries2.
                    setNowPlayingEpisode2(nowEpisode,true)
                }
            }
        }
    }

    /**
     * The first toggles go through the when block and later ones swap with previousEpisodeMode.
     * Starting from null: null goes to THUMBNAIL with previous null, then THUMBNAIL goes to LIST
     * with previous THUMBNAIL. From then on each call swaps LIST and THUMBNAIL.
     */
    fun toggleEpisodeMode2() {
        val previousMode = this.previousEpisodeMode

        if (previousMode != null) {
            // 按下按鈕切換回到上一個模式
            this.previousEpisodeMode = this.episodeMode
            setEpisodeMode(previousMode)
            updateEpisodeModeButton()
            return
        }


        Log.d(TAG, "toggleEpisodeMode() currentEpisodeMode = ${this.episodeMode}, previousEpisodeMode = ${previousMode}")

        // A null mode is treated as LIST, so the first toggle shows thumbnails.
        when (this.episodeMode?:SpanStyle.LIST) {
            SpanStyle.LIST -> {
                // 按下按鈕，從「列表」切換到「縮圖」
                this.previousEpisodeMode = this.episodeMode
                setEpisodeMode(SpanStyle.THUMBNAIL)
            }
            SpanStyle.CARD -> {
                // 按下按鈕，從「卡片」切換到「縮圖」
                this.previousEpisodeMode = this.episodeMode
                setEpisodeMode(SpanStyle.THUMBNAIL)
            }
            SpanStyle.THUMBNAIL -> {
                // 按下按鈕，從「縮圖」切換到「列表」
                this.previousEpisodeMode = this.episodeMode
                setEpisodeMode(SpanStyle.LIST)
            }
        }
        updateEpisodeModeButton()
    }

    /**
     * The button shows the mode it will switch to. LIST and CARD show the thumbnail icon,
     * THUMBNAIL shows the list icon, and a null mode leaves the button as it is.
     */
    fun updateEpisodeModeButton() {
        when(this.episodeMode) {
            SpanStyle.LIST -> {
                binding.layoutHeader.thumbnail.setImageResource(R.drawable.ic_view_thumbnail_flat)
                binding.layoutHeader.titleView.text = "並列"
            }
            SpanStyle.CARD -> {
                binding.layoutHeader.thumbnail.setImageResource(R.drawable.ic_view_thumbnail_flat)
                binding.layoutHeader.titleView.text = "並列"
            }
            SpanStyle.THUMBNAIL -> {
                binding.layoutHeader.thumbnail.setImageResource(R.drawable.ic_view_list)
                binding.layoutHeader.titleView.text = "列表"
            }
            null -> {}
        }
    }

    /**
     * Applies the default only while the adapter is still in AdErrorResult, so an order already
     * chosen is never overwritten. It neither reorders items nor refreshes the header.
     */
    fun setDefaultSortState(defaultState: AdStartedEvent) {
        when (episodeAdapter.sortState) {
            OriginalOrder, ReversedOrder -> return
            AdErrorResult -> {
                when (defaultState) {
                    OriginalOrder -> {
                        episodeAdapter.sortState = OriginalOrder
                    }
                    ReversedOrder -> {
                        episodeAdapter.sortState = ReversedOrder
                    }
                    AdErrorResult -> {  }

                }
            }
        }
    }
    /**
     * The adapter gets the mode first, then the layout manager is rebuilt, because the layout
     * manager depends on the adapter's mode.
     */
    fun setEpisodeMode(mode: EpisodeMode?) {
        Log.d(TAG, "setEpisodeMode($mode)")

        episodeAdapter.setEpisodeMode2(mode)
        this.episodeMode = mode

        checkSeriesRecyclerViewWidth2()
    }

    /**
     * Hides or shows both header controls that call toggleEpisodeMode2.
     */
    fun setIsEnableChangeEpisodeMode(enabled: Boolean) {
        binding.layoutHeader.thumbnail.visibility = if(enabled) View.VISIBLE else View.GONE
        binding.layoutHeader.titleView.visibility = if(enabled) View.VISIBLE else View.GONE
    }

    /**
     * In the player the list starts flush and ends with one thumbInPlayerWidth of space. Outside
     * it, horizontalSpacing is split across both ends. For example, 16px of spacing gives start 8,
     * end 8 and item spacing 16.
     */
    fun setIsInPlayer(inPlayer: Boolean) {
        Log.d(TAG, "setIsInPlayer($inPlayer)")
        val context = context
        episodeAdapter.isInPlayer = inPlayer
        val episodeItemWidth: Int = if(inPlayer)
        {
            context.resources.getDimensionPixelSize(R.dimen.thumbInPlayerWidth)
        }
        else{
            context.resources.getDimensionPixelSize(R.dimen.horizontalSpacing)
        }

        episodeAdapter.episodeDecoration.apply {

            if(inPlayer)
            {
                startSpacing = 0
                endSpacing = episodeItemWidth
            }
            else
            {
                startSpacing = episodeItemWidth/2
                endSpacing = startSpacing
            }
            itemSpacing=episodeItemWidth
        }

        Log.d("RVVodEpisodeItemAdapter","setInInPlayer($inPlayer), epNumberItemDecoration = ${episodeAdapter.episodeDecoration}")

        // The decoration values change without any data change, so a full redraw plus a
        // layout-manager check is needed for them to show.
        episodeAdapter.notifyDataSetChanged()
        checkSeriesRecyclerViewWidth2()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    /**
     * Wires the category strip, checks the episode list width, and connects both adapters'
     * callbacks.
     */
    init {
        binding.rvCategory.layoutManager = categoryLayoutManager
        binding.rvCategory.adapter = categoryAdapter
        checkSeriesRecyclerViewWidth2()
        // Category rows pass their clicked View, whose tag must hold the category item.
        categoryAdapter.itemCallback = AdCallback { categoryData -> onCategorySelected((categoryData as View).tag as AdPlayEvent) }
            // Episode clicks go to onItemClickListener, which may be null, and are then ignored.
            episodeAdapter.itemCallback = AdCallback { episode -> onItemClickListener?.invoke(episode) }


        Log.e(TAG, "144dp episode_thumbnail_width = ${resources.getDimensionPixelOffset(R.dimen.episode_thumbnail_width)}")

    }

    companion object {
        const  val defaultIndex = 0
        private const val TAG = "LayoutVodSeries"

        @JvmStatic
        fun tryToScroll2(scroll: Boolean, series: LayoutVodSeries) {
            if (scroll) {
                if (series.binding.rvCategory.visibility == View.VISIBLE) {
                    val categoryLayoutManager = series.categoryLayoutManager
                    val categoryAdapter = series.categoryAdapter
                    categoryLayoutManager.scrollToPositionWithOffset(categoryAdapter.selectedPosition, 0)
                    Log.e(TAG, "tryToScroll recyclerview isVisible = true, scrollToPositionWithOffset")

                    val position = categoryAdapter.selectedPosition
                    // A position of -1 yields null, so no category is selected again.
                    val categoryData = if (position >= 0) categoryAdapter.items[position] as AdPlayEvent else null

                    categoryData?.let { series.onCategorySelected(it) }
                }

                var selectedIndex = series.episodeAdapter.selectedPosition
                // Negative or zero positions both scroll to the top.
                if ( selectedIndex <= 0) {
                        selectedIndex = 0
                    series.binding.rvEpisode.scrollToPosition(selectedIndex)
                    Log.e(TAG, "tryToScroll selectedIndex <= 0 , scrollToPosition($selectedIndex)")
                } else {
                     val layoutManager = series.binding.rvEpisode.layoutManager
                    if ( layoutManager is GridLayoutManager )
                    {
                        Log.e(TAG, "tryToScroll gridLayoutManager , scrollToPosition($selectedIndex)")
                        series.binding.rvEpisode.scrollToPosition(selectedIndex) // 先滾到目標 position，以便將目標 item 發展出來
                        series.binding.rvEpisode.post {
                            // 目標 item 出現後，將其捲到畫面中間
                            val itemView = layoutManager.findViewByPosition(selectedIndex) ?: return@post
                            // Example: a list 800px high with a 200px item uses an offset of 300,
                            // centering the item vertically.
                            layoutManager.scrollToPositionWithOffset(selectedIndex, (series.binding.rvEpisode.height - itemView.height) / 2)
                        }
                    }
                    else {
                        Log.e(TAG, "tryToScroll() selectedIndex = $selectedIndex, recyclerview scrollTo($selectedIndex)")
                        series.binding.rvEpisode.scrollToPosition(selectedIndex)
                    }
                }
            }
        }

    }
}
