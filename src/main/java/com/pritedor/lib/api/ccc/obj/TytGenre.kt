package com.pritedor.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A genre of a program, with the genre group it is sold under.
 */
data class TytGenre(
    @SerializedName("group")
    var group: String? = null,
) : Serializable
