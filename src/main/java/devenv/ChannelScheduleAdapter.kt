package devenv

/**
 * A failed environment switch, with the message that tells why.
 */
class ChannelScheduleAdapter(@JvmField val message: String) : DeviceEnvUseCase.Result
