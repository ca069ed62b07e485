// A newer version is on the store: the page to open, the server's message (null for the default
// text) and whether the update is mandatory.
package app.store

import app.update.AppUpdateCase

data class StoreLink(@JvmField val url: String, @JvmField val message: String?, @JvmField val mandatory: Boolean) : AppUpdateCase()
