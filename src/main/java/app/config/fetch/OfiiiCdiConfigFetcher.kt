/*
 * Wraps a config request as a suspend lambda. Each call reads the headend id and headers from
 * shared references, picks a cache policy from the options, and passes them to CoroutineConn.get
 * with the no-auth config type.
 */
package app.config.fetch

import app.security.CacheControls
import okhttp3.Headers

import com.normedex.lib.api.CoroutineConn

import kotlin.jvm.internal.Ref

/**
 * 取得 OFIII 平台 Config
 */
class OfiiiCdiConfigFetcher(
    private val headendIdRef: Ref.ObjectRef<*>,
    private val options: FetchOptions,
    private val callbackRef: Ref.ObjectRef<*>
) :
    suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val type = TytConfigNoAuthTypeToken().type
        // The reference is read on every call, so a value set after construction is used; a
        // non-String element throws ClassCastException.
        val headendId = headendIdRef.element as String
        // When useCache is false, NO_CACHE is forced; otherwise the connection's default cache
        // control is used.
        val cacheControl = if (options.useCache) {
            CoroutineConn.cacheControl
        } else {
            CacheControls.NO_CACHE
        }
        val response = CoroutineConn.get<Any?>(
            headendId,
            "OfiiiCdiConfigApi",
            type,
            cacheControl,
            options.headers,
            options.timeout,
            callbackRef.element as Headers
        )
        return response
    }
}
