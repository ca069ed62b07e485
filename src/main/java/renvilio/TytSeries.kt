/*
 * Gson holder at the top of the nesting: a series holds sections, which hold seasons, which hold
 * episodes.
 */
package renvilio

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TytSeries : Serializable {
    @SerializedName("section_list")
    private var sectionList: List<TytSection>? = null

    @SerializedName("series_id")
    private var seriesId: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("related_program")
    private var relatedProgram: ArrayList<String>? = null
}
