package com.pritedor.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One credit row of a program: its type (director, cast, ...) and the people under it.
 */
class TytCredit : Serializable {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("name_list")
    var name_list: List<TytIdName> = listOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TytCredit) return false
        return type == other.type && name_list == other.name_list
    }

    override fun hashCode(): Int {
        return 31 * (type?.hashCode() ?: 0) + name_list.hashCode()
    }

    override fun toString(): String {
        return "TytCredit(type=$type, name_list=$name_list)"
    }
}
