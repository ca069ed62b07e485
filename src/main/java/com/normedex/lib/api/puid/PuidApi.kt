/*
 * Declares one suspending call that sends device identifiers to a URL and returns an untyped
 * result.
 */
package com.normedex.lib.api.puid

interface PuidApi{

    suspend fun execute(url: String, deviceId: String, puid: String = "",
                        aaid: String = "",
                        ip: String = "",
                        deviceCategory: String, userAgent: String, ): Any?

}
