package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetSearchOptions: the title and programs offered before anything is typed.
 */
class GetSearchOptionsDTO : Serializable {
    @SerializedName("data")
    var data = SearchOptionsDataDTO()

    class SearchOptionsDataDTO : Serializable {
        @SerializedName("title")
        var title = ""

        @SerializedName("items")
        var items = ArrayList<ProgramByOptionDTO>()
    }
}
