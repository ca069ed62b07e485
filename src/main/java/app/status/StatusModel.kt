/*
 * Gson-mapped holder of one "Status" flag, false when the key is missing.
 */
package app.status

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StatusModel : Serializable {
  @SerializedName("Status")
  private var status = false
}
