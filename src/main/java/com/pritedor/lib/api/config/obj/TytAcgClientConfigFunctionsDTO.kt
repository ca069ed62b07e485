package com.pritedor.lib.api.config.obj

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TytAcgClientConfigFunctionsDTO : Serializable {

    @SerializedName("is_enable_channel_right_key_select_episode")
    var isEnableChannelRightKeySelectEpisode = false

    /**
     * Gson builds this through the no-arg constructor, so a missing ima_sdk_volume key keeps 0.78.
     */
    @SerializedName("ima_sdk_volume")
    var imaSdkVolume = TYT_CONFIG_IMA_SDK_DEFAULT_VALUE

    //<editor-fold desc="ima sdk volume">
    companion object {
        /** Default volume for the IMA SDK when the config does not provide one. */
        const val TYT_CONFIG_IMA_SDK_DEFAULT_VALUE = 0.78f
    }
    //</editor-fold>
}
