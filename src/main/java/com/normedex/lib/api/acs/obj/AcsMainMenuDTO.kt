package com.normedex.lib.api.acs.obj

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of the ACS getMainMenu call: the main menu entries in display order.
 */
class AcsMainMenuDTO : Serializable {
    @SerializedName("items")
    var items: ArrayList<AcsItemDTO> = arrayListOf()

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
