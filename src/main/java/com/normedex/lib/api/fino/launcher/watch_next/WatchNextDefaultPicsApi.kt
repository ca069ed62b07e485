/*
 * Declares a suspending fetch of the default watch-next pictures data; it returns a nullable
 * DefaultPicsDto, and the URL defaults to PRODUCTION_URL.
 */
package com.normedex.lib.api.fino.launcher.watch_next

import app.watchnext.DefaultPicsDto

interface WatchNextDefaultPicsApi {
    suspend fun execute(url: String = PRODUCTION_URL): DefaultPicsDto?

    companion object {
        private const val PRODUCTION_URL = "https://fino.svc.litv.tv/litvtv/watch_next.json"
        private const val STAGING_URL = "https://staging-fino.svc.litv.tv/litvtv/watch_next.json"
    }

}
