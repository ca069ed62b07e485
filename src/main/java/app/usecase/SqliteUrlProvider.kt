package app.usecase

/**
 * The EPG database step of the init flow: await() returns once the database from the config's
 * sqlite URL is present (true) or could not be downloaded (false).
 */
interface SqliteUrlProvider {
    suspend fun await(): Boolean
}
