/*
 * Holds one topic's list of sections, a focus_index, its title and optional filters, as read by
 * Gson. deepCopy makes an independent copy through a JSON round trip, and equals and hashCode
 * cover all five fields.
 */
package com.pritedor.lib.api.sections.obj

import api.filter.model.TytSimpleFilterDTO
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sections(
    @SerializedName(value = "focus_index")
    var focus_index: Int = 0,

    @SerializedName(value = "sections", alternate = ["section"])
    var sections: ArrayList<Section> = arrayListOf(),

    @SerializedName(value = "topic_id", alternate = ["id"])
    var topic_id: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("filter")
    val filter: ArrayList<TytSimpleFilterDTO>? = null,

    ) : Serializable {
    companion object {
        private const val TAG = "Sections"
    }

    /**
     * 透過 Gson 序列化再反序列化做深拷貝
     */
    fun deepCopy(): Sections {
        // The copy is rebuilt from JSON, so it holds new Section objects and lists that edits to
        // this instance never reach. Only what Gson writes and reads back survives, and a fresh
        // Gson is built on each call.
        val gson = Gson()
        return gson.fromJson(gson.toJson(this), Sections::class.java)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sections) return false

        if (focus_index != other.focus_index) return false
        if (sections != other.sections) return false
        if (topic_id != other.topic_id) return false
        if (title != other.title) return false
        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = focus_index
        result = 31 * result + (sections?.hashCode() ?: 0)
        result = 31 * result + (topic_id?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (filter?.hashCode() ?: 0)
        return result
    }
}
