/*
 * Serializable holder that Gson fills from JSON, mapping snake_case keys such as content_id and
 * preview_video_url onto private nullable fields; any key missing from the JSON leaves its field
 * null.
 */
package app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class Program : Serializable {

    @SerializedName("type")
    private val type: String? = null

    @SerializedName("content_id")
    private val contentId: String? = null

    @SerializedName("video_image")
    private val videoImage: String? = null

    @SerializedName("title")
    private val title: String? = null

    @SerializedName("subtitle")
    private val subtitle: String? = null

    @SerializedName("uri")
    private val uri: String? = null

    @SerializedName("preview_video_url")
    private val previewVideoUrl: String? = null
}
