/*
 * Gson model of one filter topic that can build its default filter map.
 */
package api.filter.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * 單一的Filter
 * responseKey : filterItems
 */
data class FilterItem(
    @SerializedName("topicId")
    val topicId: String,
    @SerializedName("topicName")
    val topicName: String,
    @SerializedName("filterOptions")
    val filterOptions: ArrayList<FilterOption>?,
) : Serializable {

    /**
     * Maps each option's attributeName to the value of its first choice and skips options that
     * have no choices. topic_id is added last and overrides any option of that name. No options
     * gives an empty map without topic_id.
     */
    fun buildFilterMap(): HashMap<String, String?> {
        if (filterOptions.isNullOrEmpty()) {
            return hashMapOf()
        }
        val fullMap = hashMapOf<String, String?>()
        filterOptions.forEach {
            val applyKey = it.attributeName
            val options = it.options
            if (options.isNullOrEmpty()) {
                return@forEach
            }
            val defaultOption = options[0]
            fullMap[applyKey] = defaultOption.value
        }
        fullMap["topic_id"] = topicId
        return fullMap
    }
}
