/*
 * Declares a suspending fetch of the main menu from a URL.
 */
package com.normedex.lib.api.acs

interface GetAcsMainMenuApi {
    suspend fun execute(url: String): Any
}
