/*
 * Holds the search_history JSON array for Gson. The getter returns the live list, so callers'
 * edits change this object.
 */
package app.search4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchHistory : Serializable {

    @SerializedName("search_history")
    private val searchHistory: ArrayList<String> = ArrayList()

    fun getSearchHistory(): ArrayList<String>
    {
        return searchHistory
    }

}
