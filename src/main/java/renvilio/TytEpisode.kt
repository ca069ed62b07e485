/*
 * Gson holder for one episode. Each private nullable field is filled from the JSON key named in
 * its SerializedName and has no accessor, so toString is the only way the values are exposed.
 */
package renvilio

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TytEpisode : Serializable {
    @SerializedName("content_id")
    private val contentId: String? = null

    @SerializedName("episode_id")
    private val episodeId: String? = null

    @SerializedName("episode_name")
    private val episodeName: String? = null

    @SerializedName("episode_num")
    private val episodeNum: String? = null

    @SerializedName("original_date")
    private val originalDate: String? = null

    @SerializedName("video_image")
    private val videoImage: String? = null

    @SerializedName("video_type")
    private val videoType: String? = null

    @SerializedName("group_id")
    private val groupId: String? = null

    @SerializedName("related_program")
    private val relatedProgram: ArrayList<String>? = null

    /**
     * series_id and season_id are printed as the fixed text 'null' because the class has no such
     * fields.
     */
    override fun toString(): String = "TytEpisode(content_id=$contentId, episode_id=$episodeId, episode_name=$episodeName, episode_num=$episodeNum, original_date=$originalDate, video_image=$videoImage, video_type=$videoType, group_id=$groupId, related_program=$relatedProgram, series_id='null', season_id='null')"
}
