/*
 * Age rating mapped from JSON, whose equality and hash cover all four fields, so two ratings
 * parsed from identical values compare equal.
 */
package com.pritedor.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TytRating : Serializable {
    @SerializedName("age")
    var age: Int = 0

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("img")
    var img: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TytRating

        if (age != other.age) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (img != other.img) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from age and folds in each string with factor 31, using 0 for null. For
        // example, age 12 with all strings null gives 12·31·31·31 = 357492.
        var result = age
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (img?.hashCode() ?: 0)
        return result
    }
}
