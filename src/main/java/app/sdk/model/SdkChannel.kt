/*
 * Holds one channel entry that Gson fills from JSON. The annotations map keys such as cdn_code
 * onto private nullable fields, which stay null when absent.
 */
package app.sdk.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * sdk channel model
 */
class SdkChannel : Serializable {

    @SerializedName("name")
    private var channelName: String? = null

    @SerializedName("cdn_code")
    private var cdnCode: String? = null

    @SerializedName("channel_number")
    private var channelNumber: String? = null

    @SerializedName("logo")
    private var logo: String? = null
}
