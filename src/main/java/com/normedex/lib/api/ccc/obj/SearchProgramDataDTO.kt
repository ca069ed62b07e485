/*
 * Holds one group of search results: its category, result type, sorting column, pictures and the
 * ProgramDTO list it contains. Every key is named for both Gson and Jackson. Jackson fills each
 * key through the matching setter, which turns a JSON null into an empty string or a new empty
 * list. Gson writes the fields directly and does not call those setters.
 */
package com.normedex.lib.api.ccc.obj

import com.fasterxml.jackson.annotation.JsonProperty as KeyName
import com.fasterxml.jackson.annotation.JsonSetter as KeySetter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchProgramDataDTO : Serializable {
    @KeyName("promotion")
    @SerializedName("promotion")
    var promotion: String = ""

    @KeyName("description")
    @SerializedName("description")
    var description: String = ""

    @KeyName("purchase")
    @SerializedName("purchase")
    var purchase: String = ""

    /**
     * The programs of this group; under Jackson it is an empty list rather than null when the key
     * is null, so callers can iterate it without a null check.
     */
    @KeyName("programs")
    @SerializedName("programs")
    var programDTOs = ArrayList<ProgramDTO>()

    @KeyName("content_type")
    @SerializedName("content_type")
    var contentType: String = ""

    @KeyName("result_type")
    @SerializedName("result_type")
    var resultType: String = ""

    @KeyName("result_type_name")
    @SerializedName("result_type_name")
    var resultTypeName: String = ""

    @KeyName("sorting_column")
    @SerializedName("sorting_column")
    var sortingColumn: String = ""

    @KeyName("category_id")
    @SerializedName("category_id")
    var categoryId: String = ""

    @KeyName("category_name")
    @SerializedName("category_name")
    var categoryName: String = ""

    @KeyName("large_picture")
    @SerializedName("large_picture")
    var largePicture: String = ""

    @KeyName("small_picture")
    @SerializedName("small_picture")
    var smallPicture: String = ""

    @KeyName("poster_banners")
    @SerializedName("poster_banners")
    var posterBanners = ArrayList<String>()

    @KeyName("program_publish_pics_type")
    @SerializedName("program_publish_pics_type")
    var programPublishPicsType: String = ""

    /**
     * Each setter below follows the same rule: a present value is stored as is, and a null is
     * stored as an empty string.
     */
    @KeySetter("category_id")
    fun categoryId(value: String?) {
        categoryId = value ?: ""
    }

    @KeySetter("category_name")
    fun categoryName(value: String?) {
        categoryName = value ?: ""
    }

    @KeySetter("content_type")
    fun contentType(value: String?) {
        contentType = value ?: ""
    }

    @KeySetter("description")
    fun description(value: String?) {
        description = value ?: ""
    }

    @KeySetter("large_picture")
    fun largePicture(value: String?) {
        largePicture = value ?: ""
    }

    /**
     * Stores the parsed list itself, or a new empty list for null, replacing the default instance
     * created with the object.
     */
    @KeySetter("poster_banners")
    fun posterBanners(posterBanners: ArrayList<String>?) {
        this.posterBanners = posterBanners ?: ArrayList()
    }

    /**
     * Same rule as posterBanners, so a null programs key leaves an empty list instead of null.
     */
    @KeySetter("programs")
    fun programDTOs(programDTOs: ArrayList<ProgramDTO>?) {
        this.programDTOs = programDTOs ?: ArrayList()
    }

    @KeySetter("program_publish_pics_type")
    fun programPublishPicsType(value: String?) {
        programPublishPicsType = value ?: ""
    }

    @KeySetter("promotion")
    fun promotion(value: String?) {
        promotion = value ?: ""
    }

    @KeySetter("purchase")
    fun purchase(value: String?) {
        purchase = value ?: ""
    }

    @KeySetter("result_type")
    fun resultType(value: String?) {
        resultType = value ?: ""
    }

    @KeySetter("result_type_name")
    fun resultTypeName(value: String?) {
        resultTypeName = value ?: ""
    }

    @KeySetter("small_picture")
    fun smallPicture(value: String?) {
        smallPicture = value ?: ""
    }

    @KeySetter("sorting_column")
    fun sortingColumn(value: String?) {
        sortingColumn = value ?: ""
    }
}
