package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetMenu: the menu of one content type.
 */
class GetMenuDataDTO : Serializable {
    @SerializedName("data")
    var data = MenuDataDTO()

    /**
     * One menu: its content type and its items.
     */
    class MenuDataDTO : Serializable {
        @SerializedName("content_type")
        var contentType = ""

        @SerializedName("content_name")
        var contentName = ""

        @SerializedName("items")
        var items = ArrayList<ContentTypeDTO>()

        /**
         * Items that came without a content type take the menu's own.
         */
        fun initItemsContentType() {
            items.forEach { if (it.contentType.isEmpty()) it.contentType = contentType }
        }
    }
}
