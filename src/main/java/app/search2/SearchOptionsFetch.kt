/*
 * Runs one GET through CoroutineConn under the name TytSearchOptionsApi and parses the reply as a
 * list of Meta using MetaListTypeToken. The token and the callback arrive in Ref.ObjectRef holders
 * and are cast when fetch runs.
 */
package app.search2

import app.security.CacheControls
import app.security.ResponseCallback
import com.normedex.lib.api.CoroutineConn
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

class SearchOptionsFetch(
    private val tokenRef   : Ref.ObjectRef<*>,
    private val options    : NotificationApiImpl,
    private val callbackRef: Ref.ObjectRef<*>
) {
    suspend fun fetch(): Any? {
        val type: Type = MetaListTypeToken().type
        val conn       = CoroutineConn

        // With caching off the request gets NO_CACHE; otherwise it uses the connection's own
        // cacheControl.
        return conn.get<Any?>(
            tokenRef.element as String,
            "TytSearchOptionsApi",
            type,
            if (options.isEnableCache) conn.cacheControl else CacheControls.NO_CACHE,
            options.okHttpBuilder,
            options.jsonParser,
            callbackRef.element as ResponseCallback
        )
    }
}
