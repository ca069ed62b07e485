/*
 * Holds a content provider's name, description and logo as read by Gson. Only name can be read
 * from outside, while description and logo surface only through equals, hashCode and toString.
 */
package mobile

import com.google.gson.annotations.SerializedName

class MobileProvider : java.io.Serializable {
    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("logo")
    private var logo: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileProvider) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (logo != other.logo) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so a provider with all three fields null hashes to 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TytMobileProvider(name=$name, description=$description, logo=$logo)"
    }
}
