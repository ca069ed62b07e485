/*
 * Provider logo and name mapped from JSON, with value equality over both fields and a matching
 * hashCode, so equal providers hash alike. A null field equals only null, and instances of another
 * class never compare equal.
 */
package com.pritedor.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TytProvider : Serializable {
    @SerializedName("logo")
    var logo: String? = ""

    @SerializedName("name")
    var name: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TytProvider

        if (logo != other.logo) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = logo?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
