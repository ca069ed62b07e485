/*
 * Declares one suspending call that produces an API URL as a string.
 */
package com.normedex.lib.api

interface ApiUrlGetter {
    suspend fun getApiURL(): String
}
