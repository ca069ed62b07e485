/*
 * Holds one ad element as parsed by Gson, plus three local fields (partObjType, adLoadingType,
 * imaReplacedURL) that the app fills in. Equality and hashing cover all nineteen fields, the local
 * ones included, so two copies of the same server ad are unequal once they are given different
 * loading types. The is* predicates classify the ad by exact, case-sensitive comparison of schema,
 * mediaType and users against the companion constants.
 */
package com.normedex.lib.api.ad.obj


import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AdObjectDTO :Serializable{

    @SerializedName("title")
    var title: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("unit_id")
    var unitId: String = ""

    @SerializedName("users")
    var users: String = ""

    @SerializedName("media_type")
    var mediaType: String = ""

    @SerializedName("schema")
    var schema: String = ""

    @SerializedName("space_id")
    var spaceId: String = ""

    @SerializedName("data")
    var data: String = ""

    @SerializedName("duration")
    var duration: Int = 0

    @SerializedName("position")
    var position: String = ""

    /**
     * Defaults to "N" when the JSON has no skipable key; only the raw string is kept, and no
     * predicate here reads it.
     */
    @SerializedName("skipable")
    var skipable: String = "N"

    @SerializedName("skip_count")
    var skipCount: Int = 0

    @SerializedName("click_through")
    var clickThrough: String = ""

    @SerializedName("purchase_url")
    var purchaseUrl: String = ""

    @SerializedName("priority")
    var priority: Int = 0

    /**
     * 前面附上廣告資料到本機的時間
     */
    @SerializedName("save_to_local_time")
    var saveToLocalTime: Long = 0

    // ---------------- 這邊是 local 計算用 ----------------
    var partObjType: String = ""

    /**
     * Starts as AD_LOADING_TYPE_UNKNOWN (-1), so an ad not yet assigned to a jingle, preroll,
     * midroll, postroll or content-pool slot can be told apart from JINGLE (0).
     */
    var adLoadingType: Int = AD_LOADING_TYPE_UNKNOWN

    var imaReplacedURL: String = ""

    override fun toString(): String {
        return Gson().toJson(this)
    }

    /**
     * Compares the local fields first and then every JSON field; the first mismatch returns false,
     * so equality needs all nineteen fields to match.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is AdObjectDTO) return false

        if (this.adLoadingType != other.adLoadingType)
            return false

        if (this.partObjType != other.partObjType)
            return false

        if (this.imaReplacedURL != other.imaReplacedURL)
            return false

        if (this.title != other.title) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.unitId != other.unitId) {
            return false
        }
        if (this.users != other.users) {
            return false
        }
        if (this.mediaType != other.mediaType) {
            return false
        }
        if (this.schema != other.schema) {
            return false
        }
        if (this.spaceId != other.spaceId) {
            return false
        }
        if (this.data != other.data) {
            return false
        }

        if (this.duration != other.duration) {
            return false
        }

        if (this.position != other.position) {
            return false
        }

        if (this.clickThrough != other.clickThrough) {
            return false
        }
        if (this.purchaseUrl != other.purchaseUrl) {
            return false
        }
        if (this.priority != other.priority) {
            return false
        }
        if (this.skipable != other.skipable) {
            return false
        }
        if (this.skipCount != other.skipCount) {
            return false
        }
        if (this.saveToLocalTime != other.saveToLocalTime) {
            return false
        }

        return true
    }

    /**
     * Combines the same nineteen fields that equals() checks with the usual 31 multiplier, so
     * equal objects always get equal hashes; Int fields are added directly and the Long uses its
     * own hashCode. Because every field is mutable, changing any of them changes the hash.
     */
    override fun hashCode(): Int {
        var result = adLoadingType
        result = 31 * result + partObjType.hashCode()
        result = 31 * result + imaReplacedURL.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + unitId.hashCode()
        result = 31 * result + users.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + schema.hashCode()
        result = 31 * result + spaceId.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + duration
        result = 31 * result + position.hashCode()
        result = 31 * result + clickThrough.hashCode()
        result = 31 * result + purchaseUrl.hashCode()
        result = 31 * result + priority
        // Gson may leave skipable null
        result = 31 * result + (skipable?.hashCode() ?: 0)
        result = 31 * result + skipCount
        result = 31 * result + saveToLocalTime.hashCode()
        return result
    }

    /**
     * True only for the exact "empty" marker; a blank schema string returns false.
     */
    fun isSchemaEmpty(): Boolean {
        return this.schema == SCHEMA_EMPTY
    }

    /**
     * Case-sensitive: any schema that contains "ima" anywhere, such as "ima_vast", matches, while
     * "IMA" does not; the other three schemas must match exactly.
     */
    fun isIMA(): Boolean {
        return (this.schema == SCHEMA_YAHOO
                || this.schema.contains(SCHEMA_IMA, false)
                || this.schema.startsWith(SCHEMA_IMA)
                || this.schema == SCHEMA_ADSENSE
                || this.schema == SCHEMA_interactive)
    }

    fun isLiTVHouseAd(): Boolean {
        return (this.schema == SCHEMA_LITV)
    }

    /**
     * Needs both the fb schema and the video media type; an fb image fails here but still counts
     * as view-based through isMediaTypeImage.
     */
    fun isFb(): Boolean {
        return (this.schema == SCHEMA_FB
                && this.mediaType == MEDIA_TYPE_VIDEO)
    }

    fun isMediaTypeImage(): Boolean {
        return (this.mediaType == MEDIA_TYPE_IMAGE || this.mediaType == MEDIA_TYPE_IMAGE_APNG)
    }

    fun isMediaTypeVideo(): Boolean {
        return (this.mediaType == MEDIA_TYPE_VIDEO)
    }

    /**
     * True for an fb video or for any image or APNG ad, whatever its schema.
     */
    fun isViewBaseAd() : Boolean{
        return ( isFb() || isMediaTypeImage() )
    }

    /**
     * Maps users to access: "" denies, "All" allows, "Free" allows only free users and "Pay"
     * allows only paying ones. For example, users="Pay" with isFreeUser=true falls through to
     * false, and an unknown or differently cased value such as "all" is also denied.
     */
    fun isUserCanAccess(isFreeUser: Boolean): Boolean {
        if (users == "") {
            return false
        } else if (users == USERS_CASE_All) {
            return true
        } else if (users == USERS_CASE_FREE) {
            return isFreeUser
        } else if (users == USERS_CASE_PAY && isFreeUser == false) {
            return true
        }
        return false
    }



    companion object {

        const val MEDIA_TYPE_VIDEO = "video"

        /**
         * No predicate here matches this value; isMediaTypeVideo tests only "video".
         */
        const val MEDIA_TYPE_IMA_VIDEO = "ima_video"

        const val MEDIA_TYPE_IMAGE = "image"

        const val MEDIA_TYPE_IMAGE_APNG = "image_apng"

        const val USERS_CASE_All: String = "All"

        const val USERS_CASE_FREE: String = "Free"

        const val USERS_CASE_PAY: String = "Pay"

        const val SCHEMA_YAHOO = "yahoo"

        const val SCHEMA_IMA = "ima"

        const val SCHEMA_ADSENSE = "adsense"

        const val SCHEMA_EMPTY = "empty"

        const val SCHEMA_FB = "fb"

        const val SCHEMA_LITV = "litv"

        const val SCHEMA_interactive = "interactive"

        /**
         * Values stored in adLoadingType; UNKNOWN is the initial state.
         */
        const val AD_LOADING_TYPE_JINGLE = 0

        const val AD_LOADING_TYPE_PREROLL = 1

        const val AD_LOADING_TYPE_MIDROLL = 2

        const val AD_LOADING_TYPE_POSTROLL = 3

        const val AD_LOADING_TYPE_CONTENT_POOL = 4

        const val AD_LOADING_TYPE_UNKNOWN = -1

    }


}
