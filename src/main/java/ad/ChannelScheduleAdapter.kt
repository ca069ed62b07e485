package ad

/**
 * What AdUrlFlowFunction emits when loading the ad URLs fails: no data, and the failure's message.
 */
class ChannelScheduleAdapter(@JvmField val data: Any?, @JvmField val message: String?) {
    override fun toString(): String = "ChannelScheduleAdapter(data=$data, message=$message)"
}
