/*
 * Gson holder for one season: its list of TytEpisode objects plus season metadata. Every field is
 * private and nullable with no accessors.
 */
package renvilio

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TytSeason : Serializable {
    @SerializedName("episode_list")
    private var episodeList: List<TytEpisode>? = null

    @SerializedName("season_id")
    private var seasonId: String? = null

    @SerializedName("season_name")
    private var seasonName: String? = null

    @SerializedName("season_num")
    private var seasonNum: String? = null

    @SerializedName("display_count")
    private var displayCount: String? = null

    @SerializedName("related_program")
    private var relatedProgram: ArrayList<String>? = null
}
