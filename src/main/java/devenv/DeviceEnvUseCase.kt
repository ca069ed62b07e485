package devenv

/**
 * Switches this device's backend environment (production, staging, develop).
 */
interface DeviceEnvUseCase {
    suspend fun changeToProd(): Result

    suspend fun changeToStaging(): Result

    suspend fun changeToDev(): Result

    sealed class Result {
        /** No device id yet: nothing was changed. */
        data object NoDeviceId : Result()

        data object Success : Result()

        data class Failure(val message: String) : Result()
    }
}
