package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One program found by CCCService.SearchByPattern, as the search list shows it. Absent keys read
 * as empty strings (false for is_series).
 */
class ProgramByPatternDTO : Serializable {
    @SerializedName("content_id")
    var contentId = ""

    @SerializedName("content_type")
    var contentType = ""

    @SerializedName("series_id")
    var seriesId = ""

    @SerializedName("is_series")
    var isSeries = false

    @SerializedName("title")
    var title = ""

    @SerializedName("picture")
    var picture = ""

    @SerializedName("score")
    var score = ""

    @SerializedName("simple_comment")
    var simpleComment = ""
}
