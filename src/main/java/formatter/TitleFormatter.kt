package formatter

import tyt.mobile.model.Series

/**
 * The episode list header's subtitle for a season of a series: the season's name when the series
 * shows season headlines, then its episode count text ("全 24 集").
 */
class TitleFormatter {
    fun format(seasonId: String, series: Series): String {
        val season = series.seasons?.find { it.seasonId == seasonId } ?: return ""
        val name = if (series.displaySeasonHeadline) season.alternativeHeadline ?: season.headline else null
        return listOfNotNull(name, season.episodeTotalText).filter { it.isNotEmpty() }.joinToString(" ")
    }
}
