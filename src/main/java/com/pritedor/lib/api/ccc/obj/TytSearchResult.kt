/*
 * Holds one search response block whose title, poster template and programs map from JSON keys.
 * Type defaults to Unknown, serverPagination to null, and poster_template to "p" when absent.
 */
package com.pritedor.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import com.pritedor.lib.api.sections.obj.Meta
import api.filter.model.Pagination
import java.io.Serializable

class TytSearchResult : Serializable {
    enum class Type {
        Unknown,
        SearchOption,
        SearchResult,
    }

    var type: Type = Type.Unknown
    var serverPagination: Pagination? = null
    @SerializedName("title")
    var title: String = ""

    @SerializedName("poster_template")
    var poster_template: String = "p"

    @SerializedName("programs")
    var programs: MutableList<Meta> = mutableListOf()
}
