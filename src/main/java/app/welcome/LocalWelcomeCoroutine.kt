/*
 * Logs the start, then returns the welcome ad loaded by appUpdateRepository.
 */
package app.welcome

import com.normedex.lib.utils.Log

internal suspend fun WelcomeViewModel.loadLocalWelcome() = run {
    Log.d("WelcomeVM", "[init flow concurrency] start load local welcome")
    appUpdateRepository.loadWelcomeAd()
}
