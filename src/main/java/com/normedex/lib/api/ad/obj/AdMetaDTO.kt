/*
 * Part object of type "ad_meta" that carries its own elements map of AdObjectDTO and a
 * day_frequency value, both parsed by Gson.
 */
package com.normedex.lib.api.ad.obj

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

/**
 * 處理 elements 跟 day_frequency
 */
class AdMetaDTO :PartObjDTO() {

    @SerializedName("elements")
    var elements: LinkedTreeMap<String, AdObjectDTO>? = null

    @SerializedName("day_frequency")
    var dayFrequency: Int = 0

    /**
     * Runs after the property initializers, so a constructed instance has dayFrequency -1 rather
     * than 0 unless the JSON supplies day_frequency, and partObjType is fixed to ad_meta.
     */
    init {
        dayFrequency = -1
        partObjType = PART_OBJ_TYPE_AD_META
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object {
        const val PART_OBJ_TYPE_AD_META = "ad_meta"

    }
}
