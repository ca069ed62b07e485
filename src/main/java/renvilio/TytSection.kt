/*
 * Gson holder for one section, holding TytSeason entries. displaySeasons stays false when the JSON
 * omits its key.
 */
package renvilio

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TytSection : Serializable {
    @SerializedName("display_seasons")
    private var displaySeasons: Boolean = false

    @SerializedName("season_list")
    private var seasonList: List<TytSeason>? = null

    @SerializedName("section_title")
    private var sectionTitle: String? = null

    @SerializedName("template")
    private var template: String? = null

    @SerializedName("type")
    private var type: String? = null
}
