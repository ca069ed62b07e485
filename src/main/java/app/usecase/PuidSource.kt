package app.usecase

/**
 * The puid step of the init flow as its callers run it: `puidSource()` fetches the remote puid and
 * keeps it in config and preferences.
 */
interface PuidSource {
    suspend operator fun invoke()
}
