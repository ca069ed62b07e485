/*
 * Declares suspending GET calls for a URL, returning either an OkHttp Response or a String.
 */
package com.normedex.lib.api

interface BaseHttpGetApi {
    suspend fun execute(url: String): okhttp3.Response

    suspend fun executeToString(url: String): String
}
