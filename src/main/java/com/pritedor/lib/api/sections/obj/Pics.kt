package com.pritedor.lib.api.sections.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The pictures of a section item: banner (and its tablet size), logo, thumbnail and the portrait
 * cards. Every parameter has a default, so Gson builds through the no-arg constructor.
 */
data class Pics(
    @SerializedName("banner")
    var banner: String? = null,

    @SerializedName(value = "tablet_banner", alternate = ["tabletBanner"])
    var tabletBanner: String? = null,

    @SerializedName("logo")
    var logo: String? = null,

    @SerializedName("thumbnail")
    var thumbnail: String? = null,

    @SerializedName("large_portrait")
    var large_portrait: String? = null,

    @SerializedName("s_portrait")
    var s_portrait: String? = null,
) : Serializable
