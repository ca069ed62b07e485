/*
 * Produces an X509 certificate list on demand, with kind choosing the path. Kind 0 casts source to
 * a certificate list, passes it through the owner's helper if one is set, then casts each entry;
 * other kinds derive a token from source and hand it to the helper.
 */
package app.security

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CertificateChainLambda(val owner: SectionViewModel<*>, val source: Any, val extra: Any, val kind: Int) : Function0<List<X509Certificate?>?> {

    override fun invoke(): List<X509Certificate?> {
        val cleaner = owner.helper
        return when (kind) {
            // Clean the given chain when a helper is set, else use it as is.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val typed = source as List<Certificate>
                val chain: List<Certificate> = if (cleaner != null) {
                    cleaner.f(extra as String, typed) ?: typed
                } else {
                    typed
                }
                // Throws ClassCastException if any certificate is not X509.
                chain.map { it as X509Certificate }
            }
            else -> {
                val token = (source as AddFavoriteContinuation).a()
                val verifier = extra as ChannelScheduleAdapter
                // Needs a helper: the !! throws when none is set.
                cleaner!!.f(verifier.h.d, token)
            }
        }
    }
}
