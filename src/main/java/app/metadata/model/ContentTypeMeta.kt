package app.metadata.model

import com.google.gson.annotations.SerializedName

/**
 * One content type of the catalogue's content-type list: its display name and its content_type
 * value, which the category pills show and filter by.
 */
class ContentTypeMeta {
    var name: String? = null

    @SerializedName("content_type")
    var contentType: String? = null
}
