package com.pritedor.lib.api.sections.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where a section item leads: an in-app route such as "/vod/content_id/123" or "/channel/watch/cdn/headend".
 */
data class Action(
    @SerializedName(value = "click_through", alternate = ["clickThrough"])
    var click_through: String? = null,
) : Serializable
