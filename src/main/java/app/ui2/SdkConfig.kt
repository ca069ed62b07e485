/*
 * Holds service strings, a puid, a picture list, and the detected IP and ISP, read by Gson from
 * the snake_case keys in the annotations. Two instances are equal when all eight fields match
 * through JavaTypeUtils.equalsNullSafe, and hashCode mixes the same eight fields.
 */
package app.ui2

import app.reflect.JavaTypeUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class SdkConfig : Serializable {
  @SerializedName("ad_log_service")
  private var adLogService: String? = null

  @SerializedName("ad_service")
  private var adService: String? = null

  @SerializedName("fino")
  private var fino: String? = null

  @SerializedName("load_service")
  private var loadService: String? = null

  @SerializedName("puid")
  private var puid: String? = null

  @SerializedName(value = "detected_ip")
  private var detectedIp: String? = null

  @SerializedName(value = "pics")
  private var pics: ArrayList<String>? = null

  @SerializedName(value = "isp")
  private var isp: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SdkConfig) return false
    // Fields are checked in declaration order, and false is returned at the first one that
    // differs.
    if (!JavaTypeUtils.equalsNullSafe(adLogService, other.adLogService)) return false
    if (!JavaTypeUtils.equalsNullSafe(adService, other.adService)) return false
    if (!JavaTypeUtils.equalsNullSafe(fino, other.fino)) return false
    if (!JavaTypeUtils.equalsNullSafe(loadService, other.loadService)) return false
    if (!JavaTypeUtils.equalsNullSafe(puid, other.puid)) return false
    if (!JavaTypeUtils.equalsNullSafe(detectedIp, other.detectedIp)) return false
    if (!JavaTypeUtils.equalsNullSafe(pics, other.pics)) return false
    if (!JavaTypeUtils.equalsNullSafe(isp, other.isp)) return false
    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field's hash, or 0 for null, and Int overflow
    // wraps. If only isp is set, its hash is the result; a lone adLogService hash h ends as h
    // times 31 to the seventh power.
    var result = adLogService?.hashCode() ?: 0
    result =  result * 31 + (adService?.hashCode() ?: 0)
    result = result * 31 + (fino?.hashCode() ?: 0)
    result = result * 31 + (loadService?.hashCode() ?: 0)
    result = result * 31 + (puid?.hashCode() ?: 0)
    result = result * 31 + (detectedIp?.hashCode() ?: 0)
    // pics adds ArrayList.hashCode, which depends on the elements and their order.
    result = result * 31 + (pics?.hashCode() ?: 0)
    result = result * 31 + (isp?.hashCode() ?: 0)

    return result
  }

  override fun toString(): String {
    // Built by hand under the SdkConfigDTO label with the JSON key names, where the other ui2
    // classes print Gson JSON.
    return "SdkConfigDTO(ad_log_service=$adLogService, ad_service=$adService, fino=$fino, load_service=$loadService, puid=$puid, detected_ip=$detectedIp, pics=$pics, isp=$isp)"
  }
}
