/*
 * Holds one recommend topic that Gson fills from the "id" and "name" keys, with value equality on
 * both fields, so two topics with the same id and name compare and hash alike.
 */
package com.pritedor.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A topic the program is recommended under; its name labels the play-next row.
 */
class TytRecommendTopic : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TytRecommendTopic) return false
        return id == other.id && name == other.name
    }

    override fun hashCode(): Int {
        // Mixes the two hashes as 31 * h(id) + h(name), a null field counting as 0.
        return 31 * (id?.hashCode() ?: 0) + (name?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TytRecommendTopic(id=$id, name=$name)"
    }
}
