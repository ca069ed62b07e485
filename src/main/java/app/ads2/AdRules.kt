/*
 * Carries the scheduling rules for one ad placement as read by Gson: element id lists, ratios,
 * sampling, intervals and the guaranteed count. elementLimit caps how many elements apply, and
 * minInterval is the only mutable rule.
 */
package app.ads2

import com.google.gson.annotations.SerializedName

open class AdRules(
        @SerializedName("element_id") val elementIds: ArrayList<ArrayList<String>>?, // ArrayList(generation)<ArrayList(dimension)>
        @SerializedName("partobj_ratio") val partobjRatio: Int,
        @SerializedName("min_interval") var minInterval: Int,
        @SerializedName("element_sampling") val elementSampling: Int,
        @SerializedName("req_timeshift") val reqTimeshift: Int,
        @SerializedName("rewind") val rewind: Int,
        @SerializedName("adobj_ratio") private val adobjRatio: Array<Int>?,
        @SerializedName("adobj_sampling") val adobjSampling: Array<Int>?,
        @SerializedName("filling") val filling: Int,
        @SerializedName("part_obj_type") val partObjType : String?,
        @SerializedName("guarantee") private val guarantee: Int,
        @SerializedName("skipable") private val skipable : String?,
        @SerializedName("skip_count") private val skipCount : Int,
        val clientObj: Any?) {

    @SerializedName("day_frequency") private var dayFrequency: Int = -1

    /**
     * Equals min(outer list size, guarantee): with 5 lists and guarantee 3 it gives 3, with 2
     * lists it gives 2. It throws if elementIds is null.
     */
    val elementLimit: Int
        get() {
            val elementCount = elementIds!!.size
            return if (elementCount >= guarantee) guarantee else elementCount
        }

    /**
     * Overwrites whatever minInterval value Gson read.
     */
    fun setDefaultMinInterval() {
        this.minInterval = 10
    }
}
