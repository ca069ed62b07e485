/*
 * Holds one optional name that Gson reads from the JSON key "name". Equality, hashing and the text
 * form all depend on that name alone.
 */
package mobile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MobileNameObject : Serializable {
    @SerializedName("name")
    private var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileNameObject) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name hashes to 0, and equals treats two null names as equal.
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TytMobileNameObject(name=$name)"
    }
}
