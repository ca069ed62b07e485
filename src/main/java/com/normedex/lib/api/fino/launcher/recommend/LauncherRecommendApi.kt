/*
 * Declares a suspending call that fetches launcher recommendations per device and project.
 */
package com.normedex.lib.api.fino.launcher.recommend

interface LauncherRecommendApi {
    suspend fun execute(
        url: String,
        deviceId: String,
        projectNum: String
        ): Any?}
