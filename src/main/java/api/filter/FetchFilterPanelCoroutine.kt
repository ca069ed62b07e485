/*
 * Fetches the filter panel by unwrapping the URL and headers from Ref holders and passing them to
 * CoroutineConn.get, together with a FilterPanelResult type and a cache control chosen from
 * config.
 */
package api.filter

import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

suspend fun fetchFilterPanel(
    apiUrlRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    config: SessionConfig,
    callbackRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
): Any? {
    val type = FilterPanelTypeToken().type
    // These casts throw at run time if the element is null or of another type.
    val apiUrl = apiUrlRef.element as String
    // When config is disabled, CacheControls.NO_CACHE replaces the connection's shared cache
    // control.
    val cacheControl = if (config.enabled) CoroutineConn.cacheControl else CacheControls.NO_CACHE
    val callback = callbackRef.element as Headers
    return CoroutineConn.get(
        apiUrl,
        "TytFilterPanelApi",
        type,
        cacheControl,
        config.session,
        config.parser,
        callback,
    )
}
