/*
 * Holds a JSON-RPC reply whose result is a URL-encoded JSON string, and turns it into a
 * BookmarkDecodeResultDTO on demand.
 */
package com.normedex.lib.api.clientvar.obj

import android.util.Log
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.net.URLDecoder

@Keep
class BookmarkEncodedJsonRpcDTO {


    @Keep
    @SerializedName("result")
    private var encodeResult: String = ""

    /**
     * Decodes and parses again on every read, so "%7B%7D" becomes "{}" before Gson sees it. Any
     * failure is logged and yields null.
     */
    val decodeResult: BookmarkDecodeResultDTO? get() {
        return try {
            val decodeResult = URLDecoder.decode(encodeResult, "UTF-8")

            val type = object : TypeToken<BookmarkDecodeResultDTO>() {}.type
            Gson().fromJson(decodeResult, type)
        } catch (e : Exception) {
            Log.e(TAG, " decode parser exception " + e.message)
            null
        }
    }

    companion object {
        private const val TAG = "BookmarkEncodedJsonRpcDTO"
    }

}
