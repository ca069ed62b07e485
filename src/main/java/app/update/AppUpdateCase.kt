// The outcome of the welcome flow's app update check, as WelcomeStateHandler reads it: a store
// link to offer (app.store.StoreLink), up to date, or an error (the flow then goes on as if up
// to date).
package app.update

abstract class AppUpdateCase

/** The installed version is not older than the server's. */
object UpToDateCase : AppUpdateCase() {
    override fun toString() = "UpToDate"
}

/** The check could not be made: 5024 for a missing config section, 5025 for an unusable version. */
data class AppUpdateError(@JvmField val code: Int, @JvmField val message: String) : AppUpdateCase()
