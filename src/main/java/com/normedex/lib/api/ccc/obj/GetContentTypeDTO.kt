package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetContentType: the content types in menu order.
 */
class GetContentTypeDTO : Serializable {
    @SerializedName("data")
    var data = ArrayList<ContentTypeDTO>()

    /**
     * Numbers each content type with its position in data.
     */
    fun initIndex() {
        data.forEachIndexed { index, contentTypeDTO -> contentTypeDTO.index = index }
    }
}
