package app.filter

import tyt.mobile.model.Episode
import tyt.mobile.model.Season

/**
 * One category tab above the episode list: a season (kind SEASON, season set) or a range of up to
 * 30 episodes (kind EPISODE, episodes set), shown with its label. Tabs compare by value.
 */
data class FilterItem(
    @JvmField var kind: FilterType = FilterType.SEASON,
    @JvmField var season: Season? = null,
    @JvmField var episodes: ArrayList<Episode>? = null,
    @JvmField var label: String = "",
)
