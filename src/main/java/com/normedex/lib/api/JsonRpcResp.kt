/*
 * Holds a JSON-RPC response that Gson or Jackson fill under the same wire names; error and result
 * stay null when absent, while id and jsonrpc default to empty strings.
 */
package com.normedex.lib.api

import com.fasterxml.jackson.annotation.JsonProperty as JsonName

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.io.Serializable

// 根據 json-rpc server 回傳的 json object，自訂的 class
class JsonRpcResp : Serializable {
    @SerializedName("error")
    @JsonName("error")
    var error: JsonRpcError? = null
    @SerializedName("result")
    @JsonName("result")
    var result: JsonElement? = null
    @SerializedName("id")
    @JsonName("id")
    var id: String = ""
    @SerializedName("jsonrpc")
    @JsonName("jsonrpc")
    var jsonrpc: String = ""

    /**
     * A new default Gson leaves null fields out of this text.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
