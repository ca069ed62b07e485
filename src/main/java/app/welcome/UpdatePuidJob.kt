/*
 * Updates the puid with an UpdatePuidUseCase built from the PuidRepository's api, config and
 * prefs, running on that repository's own dispatcher.
 */
package app.welcome

import com.normedex.lib.utils.Log
import kotlinx.coroutines.withContext
import app.usecase.PuidRepository
import app.usecase.UpdatePuidUseCase

internal suspend fun updatePuidJob(viewModel: WelcomeViewModel) {
    Log.info("WelcomeVM", "[init flow concurrency] start updatePuidUseCase()")
    // This cast throws if the userRepository is not a PuidRepository.
    val userRepository = viewModel.userRepository as PuidRepository
    withContext(userRepository.dispatcher) {
        UpdatePuidUseCase(userRepository.puidApi, userRepository.config, userRepository.prefs).updatePuid()
    }

}
