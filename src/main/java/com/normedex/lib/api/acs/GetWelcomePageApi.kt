/*
 * Declares a suspending welcome-page fetch with a defaulted project_num argument.
 */
package com.normedex.lib.api.acs

interface GetWelcomePageApi {
    suspend fun execute(url: String, project_num: String = "LTAGP00"): Any
}
