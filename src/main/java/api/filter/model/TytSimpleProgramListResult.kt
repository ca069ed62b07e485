/*
 * Program list response: the JSON data array becomes metas, next to the pagination block.
 */
package api.filter.model

import com.google.gson.annotations.SerializedName
import com.pritedor.lib.api.sections.obj.Meta
import java.io.Serializable
import java.util.ArrayList

data class TytSimpleProgramListResult(
    @SerializedName("data")
    val metas: ArrayList<Meta>,
    @SerializedName("pagination")
    val pagination: Pagination,
) : Serializable
