/*
 * Holds one playable item from the Gson-parsed catalog, and the same type serves for both a
 * season's episodes and its trailers. Values arrive through the SerializedName keys, while the two
 * extraText fields carry no JSON key of their own. shortUploadedDate derives a month-day label
 * from uploadedDate on each read. Equality and hashing cover only a subset of the fields, and the
 * list comparisons in Season inherit that subset.
 */
package tyt.mobile.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 集
 */
class Episode {
    @SerializedName("alternativeHeadline")
    var alternativeHeadline: String? = null

    @SerializedName("clickThrough")
    var clickThrough: String? = null

    /**
     * 影片的 Content ID
     */
    @SerializedName("contentId")
    var contentId: String? = null

    @SerializedName("displayDate")
    var displayDate: String? = null

    /**
     * 影片長度
     */
    @SerializedName("duration")
    var duration: String? = null

    /**
     * 集別編號
     */
    @SerializedName("episodeId")
    var episodeId: String? = null

    /**
     * 顯示內容
     */
    @SerializedName("episodeText")
    var episodeText: String? = null

    /**
     * 顯示內容標題
     */
    @SerializedName("headline")
    var headline: String? = null

    /**
     * 推薦資料
     */
    @SerializedName("recommendation")
    var recommendation: ArrayList<String>? = null

    /**
     * 片庫編號
     */
    @SerializedName("programEpisodeId")
    var programEpisodeId: String? = null

    /**
     * 影片列表順位
     */
    @SerializedName("sortOrder")
    var sortOrder: Int = 0

    /**
     * 顯示內容的縮圖 URL
     */
    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    /**
     * 上線日期
     */
    @SerializedName("uploadedDate")
    var uploadedDate: String? = null

    /**
     * These are left out of equals, hashCode and toString, so setting them never changes equality.
     */
    @JvmField var extraText1: String? = null
    @JvmField var extraText2: String? = null
        /**
         * 是否已上線
         */
        @SerializedName("isUploaded")
        @get:JvmName("isUploaded")
        var uploaded: Boolean = false

    /**
     * The value is recomputed on every read: a yyyy-MM-dd uploadedDate is parsed and reformatted
     * as MM-dd, dropping the year. A null, empty or unparseable value yields the empty string
     * because the exception is swallowed.
     */
    val shortUploadedDate: String
        get() {
            var shortDate = ""

            if (uploadedDate != null && uploadedDate!!.isNotEmpty()) {
                try {
                    // New formatters are created on each read, so concurrent reads share no
                    // SimpleDateFormat state.
                    val fullDate = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).parse(uploadedDate)
                    val formattedDate = SimpleDateFormat("MM-dd", Locale.TAIWAN).format(fullDate)
                    shortDate = formattedDate
                } catch (ex: Exception) { }

            }

            return shortDate
        }

    /**
     * Compares clickThrough, displayDate, duration, episodeId, episodeText, headline,
     * programEpisodeId, sortOrder and thumbnailUrl. It ignores contentId, alternativeHeadline,
     * recommendation, uploadedDate, uploaded and the extra texts, so two items that differ only in
     * contentId are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Episode) return false
        val _clickThrough = other.clickThrough
        if (clickThrough != _clickThrough) return false
        val _displayDate = other.displayDate
        if (displayDate != _displayDate) return false
        val _duration = other.duration
        if (duration != _duration) return false
        val _episodeId = other.episodeId
        if (episodeId != _episodeId) return false
        val _episodeText = other.episodeText
        if (episodeText != _episodeText) return false
        val _headline = other.headline
        if (headline != _headline) return false
        val _programEpisodeId = other.programEpisodeId
        if (programEpisodeId != _programEpisodeId) return false
        val _sortOrder = other.sortOrder
        if (sortOrder != _sortOrder) return false
        val _thumbnailUrl = other.thumbnailUrl
        return thumbnailUrl == _thumbnailUrl
    }

    /**
     * Combines the same nine fields as equals in the usual multiply-by-31 chain, with null counted
     * as 0, so equal episodes hash equally.
     */
    override fun hashCode(): Int =
            ((((((((clickThrough?.hashCode() ?: 0) * 31 +
                    (displayDate?.hashCode() ?: 0)) * 31 +
                    (duration?.hashCode() ?: 0)) * 31 +
                    (episodeId?.hashCode() ?: 0)) * 31 +
                    (episodeText?.hashCode() ?: 0)) * 31 +
                    (headline?.hashCode() ?: 0)) * 31 +
                    (programEpisodeId?.hashCode() ?: 0)) * 31 +
                    sortOrder) * 31 +
                    (thumbnailUrl?.hashCode() ?: 0)


    /**
     * Lists every JSON-mapped field under the TytMobileEpisode label, including those that equals
     * ignores; the extra texts are omitted.
     */
    override fun toString(): String =
            "TytMobileEpisode(alternativeHeadline=" + alternativeHeadline +
                    ", clickThrough=" + clickThrough +
                    ", contentId=" + contentId +
                    ", displayDate=" + displayDate +
                    ", duration=" + duration +
                    ", episodeId=" + episodeId +
                    ", episodeText=" + episodeText +
                    ", headline=" + headline +
                    ", recommendation=" + recommendation +
                    ", programEpisodeId=" + programEpisodeId +
                    ", sortOrder=" + sortOrder +
                    ", thumbnailUrl=" + thumbnailUrl +
                    ", uploadedDate=" + uploadedDate +
                    ", isUploaded=" + uploaded +
                    ")"

}
