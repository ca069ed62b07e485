/*
 * Logs the start, then returns whatever configRepository.load() yields.
 */
package app.welcome

import com.normedex.lib.utils.Log

internal suspend fun WelcomeViewModel.loadConfigNoAuth() = run {
    Log.d("WelcomeVM", "[init flow concurrency] start load getConfigNoAuth")
    configRepository.load()
}
