/*
 * Builds the body of an HTTP POST, either a JSON-RPC 2.0 call or plain JSON or form fields, from
 * values gathered in a fluent Builder. The Builder fills a JsonObject of params through its put
 * overloads and holds the API name, method and content type; build hands all of them to the
 * private constructor. createRequestBody then picks the encoding from the content type and from
 * whether a method is set, using toString for the full JSON-RPC envelope.
 */
package com.normedex.lib.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.Serializable

open class PostReq private constructor(builder: Builder) : Serializable {
    companion object {
        const val HEADER_CONTENT_TYPE_JSON = "application/json;charset=UTF-8"
        const val HEADER_CONTENT_TYPE_X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded;charset=UTF-8"
    }

    @Expose(serialize = false, deserialize = false)
    private var apiName = ""

    @Expose(serialize = false, deserialize = false)
    var contentType: String = HEADER_CONTENT_TYPE_JSON

    /**
     * Every request carries version 2.0 and id 1; neither can be set.
     */
    @Expose
    @SerializedName("jsonrpc")
    private val jsonrpc: String = "2.0"

    @Expose
    @SerializedName("id")
    private val id: Int = 1

    @Expose
    @SerializedName("method")
    private var method: String = ""  // 呼叫遠端的 json-rpc 的 method

    @Expose
    @SerializedName("params")
    private var params: JsonObject // 呼叫遠端的 json-rpc 的 method 所提供的 parameters

    /**
     * params is the builder's own JsonObject, not a copy, so put calls made on the builder after
     * build also change this request.
     */
    init {
        this.apiName = builder.apiName
        method = builder.jsonRpcMethod
        params = builder.params
        contentType = builder.contentType
    }

    fun apiName(): String {
        return apiName
    }

    fun jsonRpcMethod(): String {
        return method
    }

    fun params(): JsonObject {
        return params
    }

    fun createRequestBody(): RequestBody {
        // Form bodies drop method and null params; every other param must be a JSON primitive,
        // because asString throws for objects and arrays not of exactly one element.
        if (contentType == HEADER_CONTENT_TYPE_X_WWW_FORM_URLENCODED) {
            val formBuilder = FormBody.Builder()
            params.keySet().forEach { key ->
                if (params[key].isJsonNull) return@forEach
                val value = params[key].asString
                formBuilder.add(key, value)
            }
            return formBuilder.build()
        }

        // Example: Builder("login").put("user", "a") sends the whole envelope with method login
        // and params {"user":"a"}, while Builder() with no method sends only {"user":"a"}.
        if (method.isNotEmpty()) {
            return this.toString().toRequestBody(contentType.toMediaTypeOrNull())
        }
        return params.toString().toRequestBody(contentType.toMediaTypeOrNull())
    }

    /**
     * Builds a new Gson on each call; its output is also the JSON-RPC request body.
     */
    override fun toString(): String {
        val gson: Gson = GsonBuilder()
            .serializeNulls() // 允許將 null 轉成 json string
            .setPrettyPrinting()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
        return gson.toJson(this)
    }

    open class Builder() {
        /**
         * Names the API for logs and errors and, unless given apart, the JSON-RPC method too.
         */
        constructor(apiName: String, jsonRpcMethod: String = apiName) : this() {
            this.apiName = apiName
            this.jsonRpcMethod = jsonRpcMethod
        }

        internal var apiName = ""
        /**
         * Set only through the two-argument constructor or jsonRpcMethod(); apiName() leaves it
         * unchanged.
         */
        internal var jsonRpcMethod = ""
            private set
        internal var params: JsonObject = JsonObject()
        internal var contentType = HEADER_CONTENT_TYPE_JSON
        private val builder = GsonBuilder().apply { serializeNulls() }
        private val gson = builder.setPrettyPrinting().create()

        /**
         * A null value is stored as JSON null, the same as putNull, so form bodies drop it.
         */
        fun put(property: String, value: String?): Builder {
            params.addProperty(property, value)
            return this
        }

        fun put(property: String, value: Int): Builder {
            params.addProperty(property, value)
            return this
        }

        fun put(property: String, value: Boolean): Builder {
            params.addProperty(property, value)
            return this
        }

        /**
         * Strings go in as JSON strings and any other element is turned by Gson into its JSON
         * tree, so listOf("a", 2) gives ["a",2].
         */
        fun put(property: String, values: List<Any>): Builder {
            val jsonArray = JsonArray()
            for (value in values) {
                if (value is String) {
                    jsonArray.add(value)
                } else {
                    jsonArray.add(gson.toJsonTree(value))
                }
            }
            params.add(property, jsonArray)
            return this
        }

        /**
         * Encodes the same way as the List overload; an ArrayList argument resolves here as the
         * more specific type.
         */
        fun put(property: String, values: ArrayList<Any>): Builder {
            val jsonArray = JsonArray()
            for (value in values) {
                if (value is String) {
                    jsonArray.add(value)
                } else {
                    jsonArray.add(gson.toJsonTree(value))
                }
            }
            params.add(property, jsonArray)
            return this
        }

        fun putNull(property: String): Builder {
            params.add(property, JsonNull.INSTANCE)
            return this
        }

        fun apiName(apiName: String): Builder {
            this.apiName = apiName
            return this
        }

        /**
         * Any value other than the two constants, even the same type without the charset suffix,
         * is ignored and the previous type stays.
         */
        fun contentType(headerContentType: String): Builder {
            if (headerContentType == HEADER_CONTENT_TYPE_JSON || headerContentType == HEADER_CONTENT_TYPE_X_WWW_FORM_URLENCODED) {
                this.contentType = headerContentType
            }
            return this
        }

        fun jsonRpcMethod(method: String): Builder {
            jsonRpcMethod = method
            return this
        }

        fun build(): PostReq {
            return PostReq(this)
        }
    }
}
