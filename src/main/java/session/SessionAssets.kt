/*
 * Serializable holder for a session id and a list of asset URLs, mapped to the JSON fields
 * session_id and asset_urls.
 */
package session

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SessionAssets : Serializable {

    @SerializedName("session_id")
    private var sessionId: String? = null

    @SerializedName("asset_urls")
    private var assetUrls: ArrayList<String?>? = null
}
