/*
 * Applies a loaded series to the fragment. It stores the series, refreshes the bottom panel,
 * rebuilds the tab pager and sets a two-colored title line. Last, it emits the series to
 * seriesInfoFlow, so collectors get it only after the views already show it.
 */
package app.vod

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.player.ChannelTab
import tyt.mobile.model.Series

class TitleSubtitleUpdater(
    private val fragment: VodFragment,
    private val series: Series,
) : VodJob() {
    /**
     * Lets the job runner and direct callers share one path.
     */
    override suspend fun run() = invoke()

    suspend operator fun invoke() {
    fragment.seriesInfo = series
    VodFragment.refreshBottomPanelUI(fragment)
    val types = mutableListOf<ChannelTab>()
    val currentInfo = fragment.programInfo
    val channelTypeV = ChannelTab.count
    // Series programs get an episodes tab whenever episodes exist. Other programs also need
    // trailers or more than one episode, so a lone episode with no trailers gets no episodes tab.
    if (currentInfo != null && currentInfo.isSeries) {
        if (series.hasEpisodes()) {
            types.add(channelTypeV)
        }
    } else {
        val hasPromo = series.hasTrailers()
        val hasSingleEpisode = series.hasSingleEpisode()
        val hasEpisode = series.hasEpisodes()
        if (hasPromo && hasEpisode) {
            types.add(channelTypeV)
        } else if (hasEpisode && !hasSingleEpisode) {
            types.add(channelTypeV)
        }
    }
    // Tab order is fixed: episodes if chosen, then intro always, then promo when trailers exist.
    types.add(ChannelTab.introInfo)
    if (series.hasTrailers()) {
        types.add(ChannelTab.promo)
    }
    fragment.initTabViewPager2(ArrayList<Any>(types))

    // First part of the line: the formatted title, only shown for series.
    val titleInfo = fragment.programInfo
    val formatter = fragment.titleFormatter
    // Non-series programs give an empty title, and a null seasonId is formatted as an empty
    // string.
    val title = if (titleInfo != null && titleInfo.isSeries) formatter.format(titleInfo.seasonId ?: "", series) else ""

    // Second part: the description of the season matching the current program.
    val seasonInfo = fragment.programInfo
    val cronDesc = buildString {
        if (seasonInfo != null) {
            // Takes the first season whose id matches. Null seasons, no match or a null cronDesc
            // leave the text empty.
            series.seasons?.firstOrNull { it.seasonId == seasonInfo.seasonId }
                ?.let { season ->
                    season.cronDesc?.let { append(it) }
                }
        }
    }

    val titleColor = ContextCompat.getColor(fragment.requireContext(), R.color.accent_1)
    val prefixColor = ContextCompat.getColor(fragment.requireContext(), R.color.secondary_1)
    val cronDescColor = ContextCompat.getColor(fragment.requireContext(), R.color.text_3)
    val builder = SpannableStringBuilder()
    val titleStart = builder.length
    builder.append(title)
    builder.setSpan(
        ForegroundColorSpan(titleColor),
        titleStart,
        builder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (cronDesc.isNotEmpty()) {
        // The separator goes in only between two non-empty parts, so an empty title yields just
        // the description.
        if (builder.isNotEmpty()) {
            val currentLength = builder.length
            builder.append("\ufe31")
            builder.setSpan(
                ForegroundColorSpan(prefixColor),
                currentLength,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val cronDescStart = builder.length
        builder.append(cronDesc)
        builder.setSpan(
            ForegroundColorSpan(cronDescColor),
            cronDescStart,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    fragment.binding.titleText.text = builder
    // The view is hidden when both parts are empty.
    fragment.binding.titleText.visibility = if (builder.isNotEmpty()) View.VISIBLE else View.GONE
    fragment.seriesInfoFlow.emit(series)
    }
}
