/*
 * Performs one GET for a list of content type metadata through CoroutineConn. The URL and headers
 * are read from the mutable Ref holders at call time, and the decoding settings come from the
 * request.
 */
package app.metadata

import com.normedex.lib.api.CoroutineConn
import kotlin.jvm.internal.Ref

internal class ContentTypeMetaFetch(
    private val serviceUrlRef: Ref.ObjectRef<Any?>,
    private val request: SearchResultParser,
    private val typeRef: Ref.ObjectRef<Any?>,
) {
    fun fetch(): Any? {
        // Strict requests use CoroutineConn's own cache control; all others pass NO_CACHE. A URL
        // holder that does not contain a String makes the cast throw.
        return CoroutineConn.get(
            serviceUrlRef.element as String,
            "ContentTypeMetaApi",
            MetaListTypeToken().getType(),
            if (request.strict) CoroutineConn.cacheControl else app.security.CacheControls.NO_CACHE,
            request.decoder,
            request.jsonParser,
            typeRef.element as okhttp3.Headers?
        )
    }
}
