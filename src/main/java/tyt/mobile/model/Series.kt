/*
 * Holds a series parsed by Gson as an ordered list of Season objects and answers queries by
 * walking that list in order. It can find an Episode by content id among episodes and trailers. It
 * can find the item that plays after a given one, crossing into the next season when needed. It
 * also reports whether episodes or trailers exist and whether exactly one episode exists. Only
 * findNextEpisode2 writes to the Log helper, under the TytSeries tag, and no method mutates the
 * seasons list.
 */
package tyt.mobile.model

import com.google.gson.annotations.SerializedName
import com.normedex.lib.utils.Log

/**
 * 系列資訊
 */
class Series {
    /**
     * 影片季別資訊
     */
    @SerializedName("containsSeason")
    var seasons: ArrayList<Season>? = null

    /**
     * 是否顯示季別 Headline
     */
    @SerializedName("displaySeasonHeadline")
    var displaySeasonHeadline: Boolean = false

    /**
     * 季別總數
     */
    @SerializedName("numberOfSeasons")
    var numberOfSeasons: Int = 0

    /**
     * 系列編號
     */
    @SerializedName("seriesId")
    var seriesId: String? = null

    /**
     * Scans seasons in list order and returns the first item whose contentId matches, checking a
     * season's episodes before its trailers. Null or empty input, or no match, returns null.
     */
    fun findEpisodeById(contentId: String?): Episode? {
        if (seasons.isNullOrEmpty() || contentId.isNullOrEmpty()) {
            return null
        }

        for (seasonIndex in seasons!!.indices) {
            val episodes = seasons!!.elementAt(seasonIndex).episodes
            if (episodes != null && episodes.isNotEmpty()) {
                val targetEpisode = episodes.find { episode -> episode.contentId == contentId }
                if (targetEpisode != null) {
                    return targetEpisode
                }

                // Trailers are only searched in seasons that have episodes
                val trailers = seasons!!.elementAt(seasonIndex).trailers
                if (trailers != null && trailers.isNotEmpty()) {
                    val targetTrailer = trailers.find { trailer -> trailer.contentId == contentId }
                    if (targetTrailer != null) {
                        return targetTrailer
                    }
                }
            }
        }

        return null
    }

    /**
     * Returns the item after contentId within season seasonId, or the first episode of the
     * following season when contentId is the last one. With seasons A(e1, e2) and B(e3), the call
     * (A, e2) gives e3 and (B, e3) gives null. Every failure path except the final one logs an
     * error before returning null.
     */
    fun findNextEpisode2(seasonId: String?, contentId: String?): Episode? {
        if (seasonId.isNullOrEmpty() || contentId.isNullOrEmpty()) {
            Log.error("TytSeries", "findNextEpisode($seasonId, $contentId) fail, seasonId or contentId isNullOrEmpty")

            return null
        }

        // The local copy lets later checks smart-cast and work on one reference even if the field
        // is reassigned.
        val seasons = this.seasons

        if (seasons.isNullOrEmpty()) {
            Log.error("TytSeries", "findNextEpisode($seasonId, $contentId) fail, containsSeasons isNullOrEmpty")
            return null
        }

        // Matches the first season with that seasonId, so later seasons with the same id are never
        // reached.
        val currentSeason = seasons?.find { season -> season.seasonId == seasonId }
        if (currentSeason == null) {
            Log.error("TytSeries", "findNextEpisode($seasonId, $contentId) fail, currentSeason isNullOrEmpty")
            return null
        }

        val currentSeasonEpisodes = currentSeason.episodes
        if (currentSeasonEpisodes.isNullOrEmpty()) {
            Log.error("TytSeries", "findNextEpisode($seasonId, $contentId) fail, currentSeason.episodes isNullOrEmpty")
            return null
        }

        // Check currentEpisode in season
        val currentEpisodeIndex = currentSeasonEpisodes.indexOfFirst { episode -> contentId == episode.contentId }
        if (currentEpisodeIndex < 0) {
            Log.error("TytSeries", "findNextEpisode($seasonId, $contentId) fail, currentEpisode not found")
            return null
        }

        // Try next episode in current season
        if (currentEpisodeIndex + 1 < currentSeasonEpisodes.size) {
            val nextEpisode = currentSeasonEpisodes[currentEpisodeIndex + 1]
            Log.info("TytSeries", "findNextEpisode($seasonId, $contentId) success , nextEpisode = $nextEpisode")
            return nextEpisode
        }

        // Try next season
        val currentSeasonIndex = seasons.indexOf(currentSeason)
        if (currentSeasonIndex < 0) {
            Log.error("TytSeries", "findNextEpisode($seasonId, $contentId) fail, currentSeasonIndex($currentSeasonIndex) < 0")
            return null
        }

        // Only the immediately following season is tried; if it has no episodes, the search stops
        // with null instead of skipping ahead.
        if (currentSeasonIndex + 1 < seasons.size) {
            val nextSeasonEpisodes = seasons[currentSeasonIndex + 1].episodes
            if (nextSeasonEpisodes.isNullOrEmpty()) {
                Log.error("TytSeries", "findNextEpisode($seasonId, $contentId) fail, nextSeasonEpisodes isNullOrEmpty")
                return null
            }

            val nextSeasonEpisode = nextSeasonEpisodes[0]
            Log.info("TytSeries", "findNextEpisode($seasonId, $contentId) success cross next season , nextSeasonEpisode = $nextSeasonEpisode")
            return nextSeasonEpisode;
        }

        // Reached when the current season is the last one, and no error is logged here.
        return null;
    }

    /**
     * Builds a fresh list on each read by concatenating trailers season by season. Unlike
     * findEpisodeById, it includes trailers from seasons without episodes.
     */
    val allTrailers: ArrayList<Episode>
        get() {
            val trailers = ArrayList<Episode>()

            if (seasons.isNullOrEmpty()) {
                return trailers
            }

            for (seasonIndex in seasons!!.indices) {
                val _trailers = seasons!!.elementAt(seasonIndex).trailers
                if (_trailers != null && _trailers.isNotEmpty()) {
                    for (trailer in _trailers) {
                        trailers.add(trailer)
                    }
                }
            }

            return trailers
        }

    /**
     * Returns true as soon as any season has a non-empty episodes list.
     */
    fun hasEpisodes(): Boolean {
        if (seasons.isNullOrEmpty()) {
            return false
        }

        for (seasonIndex in seasons!!.indices) {
            val episodes = seasons!!.elementAt(seasonIndex).episodes
            if (episodes != null && episodes.isNotEmpty()) {
                return true
            }
        }

        return false
    }

    /**
     * Runs the same scan as hasEpisodes, but over the trailers lists.
     */
    fun hasTrailers(): Boolean {
        if (seasons.isNullOrEmpty()) {
            return false
        }

        for (seasonIndex in seasons!!.indices) {
            val trailers = seasons!!.elementAt(seasonIndex).trailers
            if (trailers != null && trailers.isNotEmpty()) {
                return true
            }
        }

        return false
    }

    /**
     * Ignores seriesId, so two series with equal seasons and flags are equal whatever their ids;
     * the season lists compare in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Series) return false
        val _containsSeason = other.seasons
        if (seasons != _containsSeason) return false
        if (displaySeasonHeadline != other.displaySeasonHeadline) return false
        return numberOfSeasons == other.numberOfSeasons
    }

    override fun hashCode(): Int =
            ((seasons?.hashCode() ?: 0) * 31 + displaySeasonHeadline.hashCode()) * 31 + numberOfSeasons

    /**
     * Sums episode counts across seasons and stops once the sum passes 1. Sizes 0 and 1 give true,
     * sizes 1 and 1 give false, and trailers are not counted.
     */
    fun hasSingleEpisode(): Boolean {
        if (seasons.isNullOrEmpty()) {
            return false
        }

        var episodeCount = 0
        for (seasonIndex in seasons!!.indices) {
            val episodes = seasons!!.elementAt(seasonIndex).episodes
            if (episodes != null && episodes.isNotEmpty()) {
                episodeCount += episodes.size
                if (episodeCount > 1) {
                    break
                }
            }
        }

        return episodeCount == 1
    }

    /**
     * Includes seriesId even though equals ignores it.
     */
    override fun toString(): String = "TytMobileSeries(containsSeasons=" + seasons +
            ", displaySeasonHeadline=" + displaySeasonHeadline +
            ", numberOfSeasons=" + numberOfSeasons +
            ", seriesId=" + seriesId +
            ")"

}
