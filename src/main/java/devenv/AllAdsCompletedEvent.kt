package devenv

/**
 * The fixed outcomes of an environment switch: A, no device id to switch (mac not found); B, the
 * switch is done.
 */
enum class AllAdsCompletedEvent : DeviceEnvUseCase.Result {
    A,
    B,
}
