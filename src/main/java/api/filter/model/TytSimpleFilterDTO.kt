package api.filter.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 設定
 */
data class TytSimpleFilterDTO(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("clickThrough")
    val clickThrough: String,
) : Serializable
