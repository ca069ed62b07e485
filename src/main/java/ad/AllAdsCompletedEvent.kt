package ad

/**
 * What AdUrlFlowFunction emits when the ad URLs load: the asset URL it picked from them.
 */
class AllAdsCompletedEvent(@JvmField val url: String) {
    override fun toString(): String = "AllAdsCompletedEvent(url=$url)"
}
