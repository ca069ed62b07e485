/*
 * Carries the preroll time codes that Gson reads from the channel_preroll key.
 */
package app.sdk.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * channel ad config model
 */
class SdkChannelAdConfig : Serializable {

    @SerializedName("channel_preroll")
    private var channelPrerollTimeCodes: ArrayList<Int>? = null

    /**
     * Prints the list under the label channelPrerollTimeCode, or null when the key was absent.
     */
    override fun toString(): String {
        return "SdkChannelAdConfig(channelPrerollTimeCode=$channelPrerollTimeCodes)"
    }
}
