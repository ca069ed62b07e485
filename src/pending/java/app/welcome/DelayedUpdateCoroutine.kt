package app.welcome

import kotlinx.coroutines.delay

internal suspend fun WelcomeViewModel.delayedCheckState() {
    // Waits one second, then re-runs checkState.
    delay(1000L)

    checkState()
}
