/*
 * Downloads the EPG database through the use case's helper and config without first calling hasDb,
 * unlike initDatabase. DownloadDatabaseCoroutine wraps this as a suspend function of
 * CoroutineScope so it can be passed to withContext as the block. Both failure paths call
 * clearHash before returning false.
 */
package app.usecase

import com.normedex.lib.utils.Log

/** Downloads the SQLite EPG database, returns false on failure. */
suspend fun DownloadDatabaseUseCase.downloadDatabaseCoroutine(): Boolean {
    val url = config.getSqliteTvURL()
    Log.d(DownloadDatabaseUseCase.TAG, "[init flow] download sqlite db start dbURL = $url")
    if (url.isEmpty()) {
        Log.c(DownloadDatabaseUseCase.TAG, "[init flow] download sqlite db error = $url")
        downloadHelper.clearHash()
        return false
    }
    if (downloadHelper.download(url).not()) {
        Log.c(DownloadDatabaseUseCase.TAG, "[init flow] download sqlite db error = $url")
        downloadHelper.clearHash()
        return false
    }
    Log.d(DownloadDatabaseUseCase.TAG, "[init flow] download sqlite db cache success")
    return true
}

/**
 * downloadDatabaseCoroutine as a block to run on a dispatcher (withContext(io, DownloadDatabaseCoroutine(useCase))).
 */
class DownloadDatabaseCoroutine(private val useCase: DownloadDatabaseUseCase) : suspend (kotlinx.coroutines.CoroutineScope) -> Boolean {
    /**
     * The scope argument is ignored; the call only delegates to the downloadDatabaseCoroutine
     * extension.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Boolean = useCase.downloadDatabaseCoroutine()
}
