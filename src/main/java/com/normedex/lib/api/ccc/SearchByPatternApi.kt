/*
 * Declares the pattern search call, which returns an untyped response.
 */
package com.normedex.lib.api.ccc

interface SearchByPatternApi {
    suspend fun execute(url: String, version: String, pattern: String): Any?
}
