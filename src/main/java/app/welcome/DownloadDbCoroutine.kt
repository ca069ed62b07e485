/*
 * Logs the start, then runs the database download in the use case's ioScope context. adSettings
 * must be a DownloadDatabaseUseCase.
 */
package app.welcome

import app.usecase.downloadDatabaseCoroutine
import app.usecase.DownloadDatabaseUseCase
import com.normedex.lib.utils.Log
import kotlinx.coroutines.withContext

internal suspend fun WelcomeViewModel.downloadDb() = run {
    Log.d("WelcomeVM", "[init flow concurrency] start downloadDbUseCase()")
    val useCase = adSettings as DownloadDatabaseUseCase
    withContext(useCase.ioScope) { useCase.downloadDatabaseCoroutine() }
}
