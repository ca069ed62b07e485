/*
 * Gson-mapped season with its episodes and banners, plus helpers that deep-copy the season through
 * JSON and move its non-"F" episodes into a separate trailer list.
 */
package com.normedex.lib.api.ccc.obj

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class SeasonDTO : Serializable {
    @SerializedName("season")
    var season: String = ""
    @SerializedName("season_name")
    var seasonName: String = ""
    @SerializedName("is_finale")
    var isFinale: Boolean = false
    @SerializedName("content_id")
    var contentId: String = ""
    @SerializedName("episode_count")
    var episodeCount: String = ""
    @SerializedName("episodes")
    var episodes: ArrayList<EpisodeDTO> = ArrayList()
    @SerializedName("poster_banners")
    var posterBanners: ArrayList<String> = ArrayList()

    /**
     * Set only on the synthetic trailer season built by SeriesDTO; Gson still serializes it by
     * field name.
     */
    var isTrailerSeason = false

    var trailEpisodeDTOs = ArrayList<EpisodeDTO>()

    /**
     * Turns this object into JSON via toString and parses it back, giving a new SeasonDTO with new
     * lists.
     */
    fun deepCopy(): SeasonDTO {
        return Gson().fromJson(this.toString(), object : TypeToken<SeasonDTO>() {}.type)
    }

    // 將非正片 (videoType != "F") 的 Episode 移出 episodes 並收進 trailEpisodeDTOs
    fun extractTrailerEpisode() {
        // Example: videoTypes F, T, F leave the two F episodes in episodes and append the T one to
        // trailEpisodeDTOs.
        episodes.removeAll {
            if (it.videoType != "F") {
                trailEpisodeDTOs.add(it)
                true
            }  else {
                false
            }
        }

    }

    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
