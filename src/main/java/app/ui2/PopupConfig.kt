/*
 * Popup background URL and message, with an older and a state-based button style; any of them may
 * be null.
 */
package app.ui2

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PopupConfig : Serializable {
  @SerializedName("bg_url")
  private var bgUrl: String? = null

  @SerializedName("msg")
  private var msg: String? = null

  @SerializedName("btn")
  private var btn: ButtonStyle? = null

  @SerializedName("btn_v2")
  private var btnV2: StateButtonStyle? = null

  /**
   * Nested styles appear as JSON objects, and null fields are left out.
   */
  override fun toString(): String {
    return Gson().toJson(this)
  }
}
