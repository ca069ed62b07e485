package devenv

/**
 * Switches this device's backend environment (production, staging, develop); the debug panel's
 * switch rows call it.
 */
interface DeviceEnvUseCase {
    /**
     * Outcome of a switch: AllAdsCompletedEvent.B when it is done, AllAdsCompletedEvent.A when
     * the device has no id, or a ChannelScheduleAdapter failure with its message.
     */
    interface Result

    suspend fun changeToProd(): Result

    suspend fun changeToStaging(): Result

    suspend fun changeToDev(): Result
}
