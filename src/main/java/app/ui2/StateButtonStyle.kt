/*
 * Button colours for the normal and focused states, each with a background, a border and a text
 * colour. It also holds the texts for a left and a right label. All values are strings read by
 * Gson.
 */
package app.ui2

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StateButtonStyle : Serializable {
  @SerializedName("normal_bg")
  private var normalBg: String? = null

  @SerializedName("normal_border")
  private var normalBorder: String? = null

  @SerializedName("normal_text_color")
  private var normalTextColor: String? = null

  @SerializedName("focus_bg")
  private var focusBg: String? = null

  @SerializedName("focus_border")
  private var focusBorder: String? = null

  @SerializedName("focus_text_color")
  private var focusTextColor: String? = null

  @SerializedName("left_text")
  private var leftText: String? = null

  @SerializedName("right_text")
  private var rightText: String? = null

  /**
   * Serialises with a new Gson, which drops unset fields.
   */
  override fun toString(): String {
    return Gson().toJson(this)
  }
}
