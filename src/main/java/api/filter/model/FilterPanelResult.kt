/*
 * Top-level filter panel response: the filterItems list that Gson fills from JSON.
 */
package api.filter.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class FilterPanelResult(
    @SerializedName("filterItems")
    val filterItems: ArrayList<FilterItem>
) : Serializable
