package com.normedex.lib.api

import java.lang.reflect.Type

/**
 * JSON text to object and back; CoroutineConn and the APIs parse responses through it
 * (Gson by default, Jackson on request).
 */
interface JsonParser {
    fun <T> toJson(data: T): String

    fun <T> parse(text: String, type: Type): T
}
