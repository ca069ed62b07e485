package com.pritedor.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One program asked for by series in the bulk simple-program request (get_by_series): its content
 * id and series id.
 */
data class TytBulkSimpleProgramWithSeriesParam(
    @SerializedName("content_id")
    val content_id: String,
    @SerializedName("series_id")
    val series_id: String,
) : Serializable
