package com.pritedor.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A country of a program, with the country group it is sold under.
 */
data class TytCountry(
    @SerializedName("group")
    var group: String? = null,
) : Serializable
