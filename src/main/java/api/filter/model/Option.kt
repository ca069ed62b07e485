/*
 * One selectable choice in a filter; its value is what buildFilterMap puts into the default filter
 * map.
 */
package api.filter.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 單一選項
 */
class Option(
    @SerializedName("label")
    val label: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: String,
) : Serializable {
    /**
     * Equal only for the exact same class with matching label, id and value. hashCode combines the
     * same three fields, so equal options hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Option

        if (label != other.label) return false
        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Option(label='$label', id='$id', value='$value')"
    }

}
