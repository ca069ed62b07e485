/*
 * Gson wrapper for a response whose "data" array holds ad objects; data may be null.
 */
package com.normedex.lib.api.acs.obj

import com.google.gson.annotations.SerializedName
import com.normedex.lib.api.ad.obj.AdObjectDTO

import java.io.Serializable

data class GetWelcomePageDTO(

        @SerializedName("data")
        val data: ArrayList<AdObjectDTO>?

) : Serializable
