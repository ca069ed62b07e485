/*
 * Top-level config Gson builds from JSON: a channel list whose entries may be null, plus ad
 * settings.
 */
package app.sdk.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * sdk model
 */
class SdkConfig : Serializable {

    @SerializedName("channel_list")
    private var channelList: ArrayList<SdkChannel?>? = null

    @SerializedName("ad_config")
    private var adConfig: SdkChannelAdConfig? = null
}
