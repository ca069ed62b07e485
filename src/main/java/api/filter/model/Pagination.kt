/*
 * Paging block of a program list response, read by Gson from snake_case keys, with every field
 * defaulting to 0.
 */
package api.filter.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Pagination(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("next_page")
    val nextPage: Int = 0,
    @SerializedName("previous_page")
    val previousPage: Int = 0,
    @SerializedName("total_pages")
    val totalPages: Int = 0,
    @SerializedName("total_records")
    val totalRecords: Int = 0,
): Serializable
