/*
 * Declares a suspending login call taking a URL, user and password.
 */
package com.normedex.lib.api.account

interface AccountServiceLoginApi {
    suspend fun execute(url: String, user: String, password: String): Any
}
