/*
 * Serializable Gson model that pairs category_name with its list of Program entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProgramCategory : Serializable {
    @SerializedName("category_name")
    private val categoryName: String? = null
    @SerializedName("programs")
    private val programs: ArrayList<Program>? = null
}
