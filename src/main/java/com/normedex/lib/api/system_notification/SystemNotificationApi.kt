/*
 * Declares one suspending call that fetches a system notification from a given URL.
 */
package com.normedex.lib.api.system_notification

interface SystemNotificationApi {

    suspend fun execute(
        apiURL: String
    ): Any?

}
