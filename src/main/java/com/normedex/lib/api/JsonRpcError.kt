package com.normedex.lib.api

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "error" object of a JSON-RPC 2.0 reply: the server's error code and message.
 */
class JsonRpcError : Serializable {
    @SerializedName("code")
    @JsonProperty("code")
    var code: Int = 0

    @SerializedName("message")
    @JsonProperty("message")
    var message: String = ""

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
