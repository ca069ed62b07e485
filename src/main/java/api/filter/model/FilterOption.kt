/*
 * Gson model for one filter attribute: its label, type, query attributeName and selectable
 * options. equals, hashCode and toString are overridden by hand over those four fields.
 */
package api.filter.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * 單一主題
 */
data class FilterOption(
    @SerializedName("label")
    val label: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("attributeName")
    val attributeName: String,
    @SerializedName("options")
    val options: ArrayList<Option>?,
) : Serializable {

    /**
     * Two instances are equal only when they are of the exact same class and all four fields
     * match. Options lists compare element by element in order through Option.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterOption

        if (label != other.label) return false
        if (type != other.type) return false
        if (attributeName != other.attributeName) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + attributeName.hashCode()
        // A null options list hashes as 0, which agrees with equals treating two null lists as
        // equal.
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterOption(label='$label', type='$type', attributeName='$attributeName', options=$options)"
    }

}
