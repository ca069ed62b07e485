/*
 * Fetches the lineup from the CCC service URL at version "3.0", returning null on any exception.
 */
package app.usecase

class GetLineupFlow(private val loader: LineupLoader) : ApiFlow<Any?> {
    override suspend fun run() = try {
        val url = loader.config.getCCCServiceURL()
        val currentAccount = loader.accountHolder.getAccount()
        // Uses the device id when no account is held, and an empty id when both are null.
        val accountId = currentAccount?.accountId ?: loader.config.getDeviceId()
        loader.lineupApi.execute(url, "3.0", accountId ?: "")
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
