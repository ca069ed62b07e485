/*
 * Sends one measurement tag as an HTTP GET. The query carries the unique id (or "none" when it is
 * null or empty), the current time in milliseconds and the Build.DEVICE name. Exceptions raised
 * while building or sending the request are caught, and both paths return the Int from a log call.
 */
package app.analytics

import android.os.Build
import com.normedex.lib.api.BaseHttpGetApi
import com.normedex.lib.utils.Log

class ComScoreTagRequest(private val uniqueId: String?, private val apiHolder: ServiceHolder) {

    suspend fun send(): Int {
        try {
            val finalUniqueId = if (uniqueId.isNullOrEmpty()) "none" else uniqueId
            val timeMillis = System.currentTimeMillis().toString()
            val device = Build.DEVICE
            val realApiURL =
                String.format("https://sb.scorecardresearch.com/p2?c1=8&c2=YOUR_COMSCORE_CLIENT_ID&c3=1&c12=%s&ns_ap_it=a&ns_ap_pn=android&rn=%s&ns_ap_device=%s", finalUniqueId, timeMillis, device)
            Log.d("", " uniqueId = $finalUniqueId")
            Log.d("", " timeStamp = $timeMillis")
            Log.d("", " device = $device")
            Log.d("", " realApiURL = $realApiURL")
            // A holder api that is not a BaseHttpGetApi fails this cast and ends in the catch
            // branch.
            val baseApi = apiHolder.api.value as BaseHttpGetApi
            val response = baseApi.execute(realApiURL)
            val responseCode = response.code
            // the result is the return value of the log call, not the response code
            return Log.d("", "ComScoreMMXAdNetTagApi response.code = $responseCode")
        } catch (exception: Exception) {
            return Log.error("", "ComScoreMMXAdNetTagApi exception ${exception.message}")
        }
    }
}
