/*
 * Implements await from SqliteUrlProvider by returning true at once when the helper reports a
 * database for the configured URL, and otherwise downloading it. An empty URL or a failed download
 * calls clearHash and returns false.
 */
package app.usecase

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.epg.EpgSQLiteDownloadHelper
import com.normedex.lib.utils.Log
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Downloads the SQLite EPG database.
 * Returns true if the db is already present or was downloaded, false on failure.
 */
class DownloadDatabaseUseCase(
    val downloadHelper: EpgSQLiteDownloadHelper,
    val config: ILiTVConfig,
    val ioScope: CoroutineDispatcher
) : SqliteUrlProvider {

    override suspend fun await(): Boolean = initDatabase()

    suspend fun initDatabase(): Boolean {
        val url = config.getSqliteTvURL()
        // hasDb is checked before the empty-URL guard, so an empty URL still returns true if hasDb
        // accepts it.
        if (downloadHelper.hasDb(url)) {
            Log.c(TAG, "[init flow] download sqlite hasDb = true")
            return true
        }

        if (url.isEmpty()) {
            Log.c(TAG, "[init flow] download sqlite db error = $url")
            downloadHelper.clearHash()
            return false
        }

        return if (downloadHelper.download(url)) {
            Log.d(TAG, "[init flow] download sqlite db cache success")
            true
        } else {
            Log.c(TAG, "[init flow] download sqlite db error = $url")
            downloadHelper.clearHash()
            false
        }
    }

    companion object {
        /**
         * Internal so the downloadDatabaseCoroutine extension can log under the same tag.
         */
        internal const val TAG = "DownloadDatabaseUseCase"
    }
}
