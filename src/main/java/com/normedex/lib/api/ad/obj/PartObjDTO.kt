/*
 * Holds the settings for one ad or content slot (a part object), read from and written to JSON by
 * Gson through the serialized names on each field. partObjType holds a type string such as one of
 * the PART_OBJ_TYPE_ values in the companion. The rest set element ids, sampling, ratios, filling,
 * guarantee, intervals, rewind, skipping and time shift. Because the class has a no-argument
 * constructor, Gson runs the field initializers first, so a key missing from the JSON leaves its
 * default in place. For example, partobjRatio stays 10, skipable stays "N", and filling and
 * guarantee stay -1.
 */
package com.normedex.lib.api.ad.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * part_obj 區域
 */
open class PartObjDTO : Serializable {

    /**
     * part object 類型
     */
    @SerializedName("part_obj_type")
    var partObjType: String? = ""

    /**
     * element_id
     */
    @SerializedName("element_id")
    var elementIds: ArrayList<ArrayList<String>> = ArrayList()

    /**
     * element_sampling
     */
    @SerializedName(value = "element_sampling")
    var elementSampling: Int = 0

    /**
     * adobj_ratio
     */
    @SerializedName(value = "adobj_ratio")
    var adObjRatio: Array<Int> = arrayOf()

    /**
     * partobj_ratio
     */
    @SerializedName(value = "partobj_ratio")
    var partobjRatio: Int = 10


    /**
     * adobj_sampling
     */
    @SerializedName(value = "adobj_sampling")
    var adObjSampling: Array<Int> = arrayOf()


    /**
     * filling
     */
    @SerializedName("filling")
    var filling: Int = FILLING_IGNORE

    /**
     * guarantee
     */
    @SerializedName("guarantee")
    var guarantee: Int = GUARANTEE_IGNORE

    /**
     * min_interval
     */
    @SerializedName(value = "min_interval")
    var minInterval: Int = 0


    /**
     * rewind
     */
    @SerializedName(value = "rewind")
    var rewind:Int = 0

    /**
     * skip_count
     */
    @SerializedName(value = "skip_count")
    var skipCount: Int = 0

    /**
     * skipable
     */
    @SerializedName("skipable")
    var skipable: String = "N"

    /**
     * req_timeshift
     */
    @SerializedName(value = "req_timeshift")
    var reqTimeshift: Int = 0


    /**
     * Shared constants: type strings to compare against partObjType, and the -1 sentinels used as
     * field defaults.
     */
    companion object {
        /**
         * Same value, 0, as the elementSampling default, so an element_sampling key left out of
         * the JSON equals this constant.
         */
        const val ELEMENT_SIMPLING_SEQUENCE_GET_SLOT = 0


        /**
         * 片頭廣告
         */
        const val PART_OBJ_TYPE_PREROLLS = "prerolls"

        /**
         * 中插廣告
         */
        const val PART_OBJ_TYPE_MIDROLLS = "midrolls"
        /**
         * 片尾廣告
         */
        const val PART_OBJ_TYPE_POSTROLLS = "postrolls"

        /**
         * 片頭節目
         */
        const val PART_OBJ_TYPE_JINGLE = "jingle"

        /**
         * 干擾廣告
         */
        const val PART_OBJ_TYPE_COMM_AD = "comm_ad"

        /**
         * 內容池
         */
        const val PART_OBJ_TYPE_CONTENT_POOL = "content_pool"

        /**
         * 退出廣告
         */
        const val PART_OBJ_TYPE_EXIT_AD = "exit_ad"

        /**
         * 形象廣告
         */
        const val PART_OBJ_TYPE_HOUSE_AD = "house_ad"


        /**
         * 左下logo
         */
        const val PART_OBJ_TYPE_LOGO_BL = "logo_bl"

        /**
         * 右下logo
         */
        const val PART_OBJ_TYPE_LOGO_BR = "logo_br"

        /**
         * 左上角logo
         */
        const val PART_OBJ_TYPE_LOGO_TL = "logo_tl"

        /**
         * 右上角logo
         */
        const val PART_OBJ_TYPE_LOGO_TR = "logo_tr"

        /**
         * 暫停廣告
         */
        const val PART_OBJ_TYPE_PAUSE_AD = "pause_ad"

        /**
         * Default of guarantee, so a guarantee key left out of the JSON reads back as this value.
         */
        const val GUARANTEE_IGNORE = -1

        /**
         * Default of filling, so a filling key left out of the JSON reads back as this value.
         */
        const val FILLING_IGNORE = -1
    }
}
