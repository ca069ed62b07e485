package app.welcome

import com.normedex.lib.utils.Log

internal suspend fun configReadyJob(viewModel: WelcomeViewModel) {
    Log.debug(
        "WelcomeVM",
        "[init flow] onConfigReadyClickWelcomeAd welcome page close"
    )
    // This emits closed without checking the current state.
    viewModel.stateFlow.emit(WelcomeStatus.closed)
}
