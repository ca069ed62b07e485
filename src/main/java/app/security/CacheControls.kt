package app.security

import okhttp3.CacheControl

/**
 * The CacheControl the data layer sends instead of CoroutineConn's shared one when a call has its
 * cache turned off: always ask the server.
 */
object CacheControls {
    @JvmField
    val NO_CACHE: CacheControl = CacheControl.FORCE_NETWORK

    /** NO_CACHE under the name the content APIs use. */
    @JvmField
    val none: CacheControl = NO_CACHE
}
