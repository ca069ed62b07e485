/*
 * Button background, focus, text and text colour, all kept as strings read by Gson.
 */
package app.ui2

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ButtonStyle : Serializable {
  @SerializedName("bg")
  private var bg: String? = null

  @SerializedName("focus")
  private var focus: String? = null

  @SerializedName("text")
  private var text: String? = null

  @SerializedName("text_color")
  private var textColor: String? = null

  /**
   * Serialises with a new Gson, which leaves out null fields.
   */
  override fun toString(): String {
    return Gson().toJson(this)
  }
}
