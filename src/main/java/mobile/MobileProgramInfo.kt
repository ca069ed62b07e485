/*
 * Carries one program's metadata as Gson deserializes it from JSON, with each field bound to the
 * key in its SerializedName annotation, and is Java Serializable. Most fields can be read from
 * outside but only set inside the class. A few are fully private and appear only in equals,
 * hashCode, toString or a helper. Two helpers turn raw fields into display values: the name of the
 * first recommended topic, and an episode number parsed from episodeId. Equality, hashing and the
 * text form cover every declared field except liads.
 */
package mobile

import com.google.gson.annotations.SerializedName
import com.normedex.lib.api.ad.obj.LiAds3DTO
import com.pritedor.lib.api.ccc.obj.TytCredit
import com.pritedor.lib.api.ccc.obj.TytEndingTheme
import com.pritedor.lib.api.ccc.obj.TytIdName
import com.pritedor.lib.api.ccc.obj.TytOpeningTheme
import com.pritedor.lib.api.ccc.obj.TytRecommendTopic
import java.io.Serializable

class MobileProgramInfo : Serializable {
    @SerializedName("expires")
    var expires: String? = null
        /**
         * A private setter makes this field, and each other privately set field, writable only
         * inside the class, so their values come from Gson filling the fields by reflection during
         * deserialization.
         */
        private set

    @SerializedName("genre")
    var genre: List<TytIdName>? = null
        private set

    @SerializedName("headline")
    var headline: String? = null
        private set

    @SerializedName("image")
    var image: String? = null
        private set

    @SerializedName("inLanguage")
    var inLanguage: List<TytIdName>? = null
        private set

    /**
     * Private with no getter; like isBasedOn, award and the three date fields, it is only reached
     * through equals, hashCode and toString.
     */
    @SerializedName("isAccessibleForFree")
    private var isAccessibleForFree = false

    @SerializedName("isBasedOn")
    private var isBasedOn: List<TytIdName>? = null

    @SerializedName("isExposed")
    var isExposed: Boolean = false
        private set

    @SerializedName("isSeries")
    var isSeries: Boolean = false
        private set

    @SerializedName("liadTopicId")
    var liadTopicId: String? = null
        private set

    @SerializedName("openingTheme")
    var openingTheme: TytOpeningTheme? = null
        private set

    @SerializedName("rating")
    var rating: MobileRating? = null
        private set

    @SerializedName("seasonId")
    var seasonId: String? = null
        private set

    @SerializedName("seriesId")
    var seriesId: String? = null
        private set

    /**
     * A nullable Double, so an absent score stays null rather than 0 and then adds 0 to the hash.
     */
    @SerializedName("score")
    var score: Double? = null
        private set

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null
        private set

    @SerializedName("uploadDate")
    var uploadDate: String? = null
        private set

    @SerializedName("warning")
    var warning: String? = null
        private set

    @SerializedName("provider")
    var provider: MobileProvider? = null
        private set

    @SerializedName("videoType")
    var videoType: String? = null
        private set

    /**
     * Read from the snake_case key recommend_topic; only its first element is exposed, through
     * getRecommendTopicName.
     */
    @SerializedName("recommend_topic")
    private var recommendTopics: List<TytRecommendTopic>? = null

    /**
     * The only field with a public setter, and the only one left out of equals, hashCode and
     * toString.
     */
    @SerializedName("liads")
    var liads: LiAds3DTO? = null

    @SerializedName("alternativeHeadline")
    var alternativeHeadline: String? = null
        private set

    @SerializedName("assetId")
    var assetId: String? = null
        private set

    @SerializedName("award")
    private var award: String? = null

    /**
     * Compared as a list in equals, so the same codes in a different order make two objects
     * unequal.
     */
    @SerializedName("breakTimeCodes")
    var breakTimeCodes: List<Int>? = null
        private set

    @SerializedName("contentId")
    var contentId: String? = null
        private set

    @SerializedName("contentType")
    var contentType: String? = null
        private set

    /**
     * A non-null Int that starts at 0 and is added to the hash as its own value rather than
     * through a null check.
     */
    @SerializedName("copyrightYear")
    var copyrightYear: Int = 0
        private set

    @SerializedName("countryOfOrigin")
    var countryOfOrigin: List<TytIdName>? = null
        private set

    @SerializedName("credits")
    var credits: List<TytCredit>? = null
        private set

    /**
     * Kept as raw strings; nothing here parses them as dates.
     */
    @SerializedName("dateCreated")
    private var dateCreated: String? = null

    @SerializedName("dateModified")
    private var dateModified: String? = null

    @SerializedName("datePublished")
    private var datePublished: String? = null

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("duration")
    var duration: Int = 0
        private set

    @SerializedName("endingTheme")
    var endingTheme: TytEndingTheme? = null
        private set

    /**
     * Source of getEpisodeNumber, which strips every uppercase E before parsing.
     */
    @SerializedName("episodeId")
    var episodeId: String? = null
        private set

    // Name of the first recommended topic, or an empty string when there is none.
    fun getRecommendTopicName(): String {
        var name = ""
        // The !! operators are needed because a var property cannot be smart-cast after the null
        // check; an empty list takes the same path as null.
        if (recommendTopics != null && !recommendTopics!!.isEmpty()) {
            val temp = recommendTopics!![0].name
            // A first topic whose name is null also yields the empty string, even if later topics
            // have names.
            if (temp != null) {
                name = temp
            }
        }
        return name
    }

    // Episode number taken from the episode id with every "E" removed; 0 when missing or not numeric.
    fun getEpisodeNumber(): Int {
        return try {
            // The safe calls make a null episodeId fall through to 0; the replace is
            // case-sensitive, so E12 becomes 12, but e12 stays e12 and fails to parse.
            episodeId?.replace("E", "", false)?.toInt() ?: 0
        } catch (ex: Exception) {
            0
        }
    }

    /**
     * Compares every field except liads; lists and nested objects are compared with their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileProgramInfo) return false

        if (alternativeHeadline != other.alternativeHeadline) return false
        if (assetId != other.assetId) return false
        if (award != other.award) return false
        if (breakTimeCodes != other.breakTimeCodes) return false
        if (contentId != other.contentId) return false
        if (contentType != other.contentType) return false
        if (copyrightYear != other.copyrightYear) return false
        if (countryOfOrigin != other.countryOfOrigin) return false
        if (credits != other.credits) return false
        if (dateCreated != other.dateCreated) return false
        if (dateModified != other.dateModified) return false
        if (datePublished != other.datePublished) return false
        if (description != other.description) return false
        if (duration != other.duration) return false
        if (endingTheme != other.endingTheme) return false
        if (episodeId != other.episodeId) return false
        if (expires != other.expires) return false
        if (genre != other.genre) return false
        if (headline != other.headline) return false
        if (image != other.image) return false
        if (inLanguage != other.inLanguage) return false
        if (isAccessibleForFree != other.isAccessibleForFree) return false
        if (isBasedOn != other.isBasedOn) return false
        if (isExposed != other.isExposed) return false
        if (isSeries != other.isSeries) return false
        if (liadTopicId != other.liadTopicId) return false
        if (openingTheme != other.openingTheme) return false
        if (rating != other.rating) return false
        if (seasonId != other.seasonId) return false
        if (seriesId != other.seriesId) return false
        if (score != other.score) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (uploadDate != other.uploadDate) return false
        if (warning != other.warning) return false
        if (provider != other.provider) return false
        if (videoType != other.videoType) return false
        if (recommendTopics != other.recommendTopics) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, with the usual multiply-by-31 step and 0
     * for null. For example, a null alternativeHeadline gives 0, and an assetId of a then gives 31
     * * 0 + 97 = 97. Overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = alternativeHeadline?.hashCode() ?: 0
        result = 31 * result + (assetId?.hashCode() ?: 0)
        result = 31 * result + (award?.hashCode() ?: 0)
        result = 31 * result + (breakTimeCodes?.hashCode() ?: 0)
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + copyrightYear
        result = 31 * result + (countryOfOrigin?.hashCode() ?: 0)
        result = 31 * result + (credits?.hashCode() ?: 0)
        result = 31 * result + (dateCreated?.hashCode() ?: 0)
        result = 31 * result + (dateModified?.hashCode() ?: 0)
        result = 31 * result + (datePublished?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + duration
        result = 31 * result + (endingTheme?.hashCode() ?: 0)
        result = 31 * result + (episodeId?.hashCode() ?: 0)
        result = 31 * result + (expires?.hashCode() ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (headline?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (inLanguage?.hashCode() ?: 0)
        // Boolean fields contribute their own hash code rather than 0 or 1.
        result = 31 * result + isAccessibleForFree.hashCode()
        result = 31 * result + (isBasedOn?.hashCode() ?: 0)
        result = 31 * result + isExposed.hashCode()
        result = 31 * result + isSeries.hashCode()
        result = 31 * result + (liadTopicId?.hashCode() ?: 0)
        result = 31 * result + (openingTheme?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (seasonId?.hashCode() ?: 0)
        result = 31 * result + (seriesId?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (uploadDate?.hashCode() ?: 0)
        result = 31 * result + (warning?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (videoType?.hashCode() ?: 0)
        result = 31 * result + (recommendTopics?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists the same fields as equals under the label TytMobileProgramInfo, shows
        // recommendTopics under its JSON key recommend_topic, and leaves out liads.
        return "TytMobileProgramInfo(alternativeHeadline=$alternativeHeadline, assetId=$assetId, award=$award, breakTimeCodes=$breakTimeCodes, contentId=$contentId, contentType=$contentType, copyrightYear=$copyrightYear, countryOfOrigin=$countryOfOrigin, credits=$credits, dateCreated=$dateCreated, dateModified=$dateModified, datePublished=$datePublished, description=$description, duration=$duration, endingTheme=$endingTheme, episodeId=$episodeId, expires=$expires, genre=$genre, headline=$headline, image=$image, inLanguage=$inLanguage, isAccessibleForFree=$isAccessibleForFree, isBasedOn=$isBasedOn, isExposed=$isExposed, isSeries=$isSeries, liadTopicId=$liadTopicId, openingTheme=$openingTheme, rating=$rating, seasonId=$seasonId, seriesId=$seriesId, score=$score, thumbnailUrl=$thumbnailUrl, uploadDate=$uploadDate, warning=$warning, provider=$provider, videoType=$videoType, recommend_topic=$recommendTopics)"
    }
}
