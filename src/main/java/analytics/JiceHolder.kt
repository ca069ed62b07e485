// The Jice SDK instance MainActivity's Jice init made, and the device id it reports to it: the
// advertising id, or the puid when there is none.
package analytics

import com.solmevan.jice.api.JiceSDK

class JiceHolder {
    var jiceSdk: JiceSDK? = null

    fun sendDeviceId(deviceId: String?) {
        if (deviceId.isNullOrEmpty()) {
            return
        }
        jiceSdk?.trackEventName("litv", hashMapOf("did" to deviceId))
    }
}
