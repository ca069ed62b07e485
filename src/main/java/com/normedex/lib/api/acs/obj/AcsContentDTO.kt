/*
 * Gson-mapped block that pairs a layout type (default 3, LAYOUT_TYPE_3_小直圖) with a list of ads,
 * and copies that layout type onto each ad.
 */
package com.normedex.lib.api.acs.obj

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class AcsContentDTO : Serializable {

    @SerializedName("layoutType")
    var layoutType: Int = LAYOUT_TYPE_3_小直圖

    @SerializedName("adList")
    var adList: ArrayList<AcsAdDTO> = arrayListOf()

    /**
     * Run this after deserialization or after any change to layoutType; ads added to adList
     * afterwards keep their own layoutType until it is called again.
     */
    fun setupLayoutType() {
        for (adItem in adList) {
            adItem.layoutType = this.layoutType
        }
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }


    companion object {
        const val LAYOUT_TYPE_2_古代輪播圖 = 2
        const val LAYOUT_TYPE_3_小直圖 = 3
        const val LAYOUT_TYPE_4_小橫圖 = 4
    }

}
