package com.normedex.lib.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * The default JsonParser: Gson, with Kotlin non-null properties repaired or rejected by
 * KotlinNullSafeGsonTypAdapterFactory.
 */
class JsonParserGsonImpl : JsonParser {
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(KotlinNullSafeGsonTypAdapterFactory())
        .create()

    override fun <T> toJson(data: T): String {
        return gson.toJson(data)
    }

    override fun <T> parse(text: String, type: Type): T {
        return gson.fromJson(text, type)
    }
}
