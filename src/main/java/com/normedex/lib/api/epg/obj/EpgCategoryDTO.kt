/*
 * Holds one channel category parsed by Gson from JSON like the sample below, with an id and
 * English and Traditional Chinese labels. Equality and hashing use all three fields, so separately
 * parsed copies of a category compare equal. The companion builds a local "All" category.
 */
package com.normedex.lib.api.epg.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EpgCategoryDTO : Serializable {

    /*
     {
        "category_id":1,
        "category_en":"News",
        "category_zhtw":"新聞"
    }
     */

    /**
     * 所有頻道分類
     */
    @SerializedName("category_id")
    var categoryId: Int = 0

    @SerializedName("category_en")
    var categoryEn = ""

    @SerializedName("category_zhtw")
    var categoryZhTW = ""


    /**
     * Requires an exact class match, so a subclass instance never equals an EpgCategoryDTO.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EpgCategoryDTO

        if (categoryId != other.categoryId) return false
        if (categoryEn != other.categoryEn) return false
        if (categoryZhTW != other.categoryZhTW) return false

        return true
    }

    /**
     * Folds the same three fields that equals compares, using multiplier 31, so equal objects hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = categoryId
        result = 31 * result + (categoryEn?.hashCode() ?: 0)
        result = 31 * result + (categoryZhTW?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EpgCategoryDTO(categoryId=$categoryId, categoryEn=$categoryEn, categoryZhTW=$categoryZhTW)"
    }

    companion object {
        const val TYPE_CHANNEL = 0
        const val TYPE_VOD_CHANNEL = 1
        const val CATEGORY_ID_ALL = 500
        const val CATEGORY_ID_FAVORITE = 502

        /**
         * Returns a new instance on each call with id 500 (CATEGORY_ID_ALL). It equals any parsed
         * category whose id is 500 and whose labels are "All" and "全部".
         */
        fun createCategoryAll(): EpgCategoryDTO {
            val epgCategoryDTO = EpgCategoryDTO()
            epgCategoryDTO.categoryZhTW = "全部"
            epgCategoryDTO.categoryEn = "All"
            epgCategoryDTO.categoryId = CATEGORY_ID_ALL
            return epgCategoryDTO
        }
    }

}
