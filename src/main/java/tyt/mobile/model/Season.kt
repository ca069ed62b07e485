/*
 * Holds one season as Gson parses it: season-level texts and counts, a DisplayMode, a SeasonEntry,
 * and two lists of Episode, one under the episode key and one under the trailer key. Series walks
 * these lists in order for lookups and navigation. Equality is structural and reaches into the
 * nested objects. Two seasons are therefore equal only when their lists hold equal episodes in the
 * same order.
 */
package tyt.mobile.model

import com.google.gson.annotations.SerializedName

// season
class Season {
    @SerializedName("cronDesc")
    var cronDesc: String? = null

    @SerializedName("alternativeHeadline")
    var alternativeHeadline: String? = null

    /**
     * 顯示內容
     */
    @SerializedName("episodeTotalText")
    var episodeTotalText: String? = null

    /**
     * 顯示型式
     */
    @SerializedName("displayMode")
    var displayMode: DisplayMode? = null

    /**
     * Holds nested episode and season ids, which take part in this class's equality through
     * SeasonEntry.equals.
     */
    @SerializedName("entry")
    var entry: SeasonEntry? = null

    /**
     * 集
     */
    @SerializedName("episode")
    var episodes: ArrayList<Episode>? = null

    /**
     * 顯示內容標題
     */
    @SerializedName("headline")
    var headline: String? = null

    /**
     * 顯示內容
     */
    @SerializedName("lastEpisodeText")
    var lastEpisodeText: String? = null

    /**
     * 集數
     */
    @SerializedName("numberOfEpisodes")
    var numberOfEpisodes: Int = 0

    /**
     * 節目編號
     */
    @SerializedName("programId")
    var programId: String? = null

    /**
     * 推薦資料
     */
    @SerializedName("recommendation")
    var recommendation: ArrayList<String>? = null

    /**
     * 季別編號
     */
    @SerializedName("seasonId")
    var seasonId: String? = null

    /**
     * 剪輯短片
     */
    @SerializedName("trailer")
    var trailers: ArrayList<Episode>? = null

    /**
     * Checks every field except alternativeHeadline and episodeTotalText. The list fields use
     * ArrayList equality, which is order-sensitive and delegates to Episode.equals; displayMode
     * and entry use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Season) return false
        val _cronDesc = other.cronDesc
        if (cronDesc != _cronDesc) return false
        val _displayMode = other.displayMode
        if (displayMode != _displayMode) return false
        val _entry = other.entry
        if (entry != _entry) return false
        val _episode = other.episodes
        if (episodes != _episode) return false
        val _headline = other.headline
        if (headline != _headline) return false
        val _lastEpisodeText = other.lastEpisodeText
        if (lastEpisodeText != _lastEpisodeText) return false
        val _numberOfEpisodes = other.numberOfEpisodes
        // The declared count is compared on its own and is never checked against the size of
        // episodes.
        if (numberOfEpisodes != _numberOfEpisodes) return false
        val _programId = other.programId
        if (programId != _programId) return false
        val _recommendation = other.recommendation
        if (recommendation != _recommendation) return false
        val _seasonId = other.seasonId
        if (seasonId != _seasonId) return false
        val _trailer = other.trailers
        return trailers == _trailer
    }

    /**
     * Mixes the same eleven fields as equals, with null as 0, so equal seasons hash alike. The
     * nested list hashes walk every episode, so the cost grows with list length.
     */
    override fun hashCode(): Int =
            ((((((((((cronDesc?.hashCode() ?: 0) * 31 +
                    (displayMode?.hashCode() ?: 0)) * 31 +
                    (entry?.hashCode() ?: 0)) * 31 +
                    (episodes?.hashCode() ?: 0)) * 31 +
                    (headline?.hashCode() ?: 0)) * 31 +
                    (lastEpisodeText?.hashCode() ?: 0)) * 31 +
                    numberOfEpisodes) * 31 +
                    (programId?.hashCode() ?: 0)) * 31 +
                    (recommendation?.hashCode() ?: 0)) * 31 +
                    (seasonId?.hashCode() ?: 0)) * 31 +
                    (trailers?.hashCode() ?: 0)


    /**
     * Nested lists print through Episode.toString, so output can be long for full seasons; the
     * trailer label here prints the trailers field.
     */
    override fun toString(): String =
            "TytMobileSeason(cronDesc=$cronDesc" +
                    ", alternativeHeadline=$alternativeHeadline" +
                    ", episodeTotalText=$episodeTotalText" +
                    ", displayMode=$displayMode" +
                    ", entry=$entry" +
                    ", episodes=$episodes" +
                    ", headline=$headline" +
                    ", lastEpisodeText=$lastEpisodeText" +
                    ", numberOfEpisodes=$numberOfEpisodes" +
                    ", programId=$programId" +
                    ", recommendation=$recommendation" +
                    ", seasonId=$seasonId" +
                    ", trailer=$trailers" +
                    ")"
}
