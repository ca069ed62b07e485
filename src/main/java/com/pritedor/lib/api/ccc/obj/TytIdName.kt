package com.pritedor.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An id and its display name, as the Tyt program info lists genres, languages, countries and
 * credited people.
 */
class TytIdName : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TytIdName) return false
        return id == other.id && name == other.name
    }

    override fun hashCode(): Int {
        return 31 * (id?.hashCode() ?: 0) + (name?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TytIdName(id=$id, name=$name)"
    }
}
