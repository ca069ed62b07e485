/*
 * Holds one ad element as parsed from JSON by Gson, and answers questions about it through
 * substring tests on its schema, media type, part type and skip flag. Equality and hashing cover
 * all seventeen constructor fields, private ones included. copyFrom overwrites an existing
 * instance in place, so any code holding that reference sees the new values.
 */
package app.ads2

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each field by its SerializedName key; clientObj has no annotation, so Gson would use
 * its own name as the JSON key.
 */
class Ad2( @SerializedName("title") var title: String, //廣告主
           @SerializedName("id") private var id: String, //廣告ID
           @SerializedName("unit_id") var unitId: String, //廣告單元ID
           @SerializedName("users") var users: String, //廣告客戶ID
           @SerializedName("media_type") private var mediaType: String, //媒體類型
           @SerializedName("schema") var schema: String, //選播類型
           @SerializedName("space_id") var spaceId: String, //選播位置
           @SerializedName("data") var data: String, //媒體檔案路徑
           @SerializedName("duration") var duration: Int, //廣告秒數
           @SerializedName("position") var position: String, //廣告輪播位置
           @SerializedName("click_through") var clickThrough: String,
           @SerializedName("purchase_url") private var purchaseUrl: String,
           @SerializedName("priority") private var priority: Int,
           @SerializedName("part_obj_type") var partObjType: String,
           @SerializedName("skipable") var skipable: String?,
           @SerializedName("skip_count") var skipCount: Int,
           var clientObj: Any?) {
    /**
     * Every constructor field is compared, including the private id, mediaType, purchaseUrl and
     * priority, so two ads that differ only in clientObj are unequal; any field added here must
     * also be added to hashCode and copyFrom.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ad2) return false

        if (title != other.title) return false
        if (id != other.id) return false
        if (unitId != other.unitId) return false
        if (users != other.users) return false
        if (mediaType != other.mediaType) return false
        if (schema != other.schema) return false
        if (spaceId != other.spaceId) return false
        if (data != other.data) return false
        if (duration != other.duration) return false
        if (position != other.position) return false
        if (clickThrough != other.clickThrough) return false
        if (purchaseUrl != other.purchaseUrl) return false
        if (priority != other.priority) return false
        if (partObjType != other.partObjType) return false
        if (skipable != other.skipable) return false
        if (skipCount != other.skipCount) return false
        if (clientObj != other.clientObj) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals using the 31 multiplier, so equal ads give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + unitId.hashCode()
        result = 31 * result + users.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + schema.hashCode()
        result = 31 * result + spaceId.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + clickThrough.hashCode()
        result = 31 * result + purchaseUrl.hashCode()
        // Int fields are added directly, since an Int hashes to its own value.
        result = 31 * result + priority
        result = 31 * result + partObjType.hashCode()
        result = 31 * result + (skipable?.hashCode() ?: 0)
        result = 31 * result + skipCount
        // A null clientObj contributes 0 instead of throwing.
        result = 31 * result + (clientObj?.hashCode() ?: 0)
        return result
    }

    /**
     * True only for a partObjType of exactly "house_ad" or "comm_ad".
     */
    fun isHouseOrCommAd(): Boolean {
        return partObjType == "house_ad" || isCommAd()
    }

    /**
     * All tests are case-sensitive substring or prefix checks, so "ima_vast" matches but
     * "google_ima" only matches if another test does. An "interactive" schema also counts as third
     * party, and a schema containing both "litv" and "yahoo" is first and third party at once.
     */
    fun isThirdPartyAd(): Boolean {
        return schema.contains("yahoo") ||
                schema.startsWith("ima",false) || schema.startsWith("ima") || schema.contains("adsense") ||
                schema.contains("interactive")
    }

    fun isFirstPartyAd(): Boolean {
        return schema.contains("litv")
    }

    /**
     * Any mediaType containing "image" matches, so both "image/png" and "image_apng" return true.
     */
    fun isImage(): Boolean {
        return mediaType.contains("image") || mediaType.contains("image_apng")
    }

    fun isCommAd(): Boolean {
        return partObjType == "comm_ad"
    }

    /**
     * Matches a blank schema or any schema containing "empty", such as "empty_slot".
     */
    fun isEmpty():Boolean {
        return schema == "" || schema.contains("empty")
    }

    fun isInteractive():Boolean {
        return schema.contains("interactive")
    }

    /**
     * A null skipable gives false, and the check is case-sensitive, so "y" gives false while "Y"
     * or "YES" give true.
     */
    fun isSkipable():Boolean {
        return skipable?.contains("Y") == true
    }

    /**
     * Leaves out purchaseUrl, priority, skipable, skipCount and clientObj.
     */
    override fun toString(): String {
        return "AD($partObjType, $title, $id, $unitId, $spaceId, $users, $schema-$mediaType, $position, $duration, $data, clickThrough = $clickThrough)"
    }

    fun copyFrom(source: Ad2) { // copies every field of source into this instance
        this.title = source.title
        this.id = source.id
        this.unitId = source.unitId
        this.users = source.users
        this.mediaType = source.mediaType
        this.schema = source.schema
        this.spaceId = source.spaceId
        this.data = source.data
        this.duration = source.duration
        this.position = source.position
        this.clickThrough = source.clickThrough
        this.purchaseUrl = source.purchaseUrl
        this.priority = source.priority
        this.partObjType = source.partObjType
        this.skipable = source.skipable
        this.skipCount = source.skipCount
        // Only the reference is assigned, so both instances share the same clientObj afterwards.
        this.clientObj = source.clientObj
    }
}
