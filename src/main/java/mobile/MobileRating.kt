/*
 * Holds an age rating read by Gson: a public read-only age that defaults to 0, and a private name
 * seen only through equality, hashing and toString.
 */
package mobile

import com.google.gson.annotations.SerializedName

class MobileRating : java.io.Serializable {
    @SerializedName("age")
    var age: Int = 0
        private set

    @SerializedName("name")
    private var name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileRating) return false

        if (age != other.age) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from age itself, so age 12 with a null name gives 31 * 12 + 0 = 372.
        var result = age
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TytMobileRating(age=$age, name=$name)"
    }
}
