// The VOD screen's listener for the cast session's connection state (CastSender.sessionListener).
package castlistener

import app.vod.VodFragment
import app.vod.bottomPanel
import app.vod.topPanel

/**
 * The case index fixed at construction picks the branch; 9 hears whether the cast session is
 * connected and passes it to both player panels.
 */
class CastStateListener(@JvmField val fragment: VodFragment, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            9 -> {
                val isConnected = value as Boolean
                fragment.topPanel.isCastConnected = isConnected
                fragment.bottomPanel.isCastConnected = isConnected
            }
            else -> throw IllegalArgumentException("cast state case $caseIndex is not written yet")
        }
        return Unit
    }
}
