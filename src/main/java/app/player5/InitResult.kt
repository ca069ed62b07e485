package app.player5

/**
 * The outcome of TytChannelData.init: one of the InitState outcomes, or InitFailure with the
 * exception that stopped it.
 */
abstract class InitResult

/**
 * The outcomes of TytChannelData.init that carry nothing more.
 */
sealed class InitState : InitResult() {

    /** Config, EPG database, categories and lineups are ready. */
    data object Success : InitState()

    /** The app config could not be loaded, also on the retry. */
    data object ConfigError : InitState()

    /** The EPG database could not be downloaded, also on the retry. */
    data object DownloadSqliteError : InitState()

    /** The database holds no categories or no lineups, also on the retry. */
    data object QueryAllLineupError : InitState()
}
