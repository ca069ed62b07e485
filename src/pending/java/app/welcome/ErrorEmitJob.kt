package app.welcome

import com.normedex.lib.error.LiTVError

internal suspend fun errorEmitJob(viewModel: WelcomeViewModel, error: LiTVError) {
    // Errors travel as state, so stateFlow collectors receive them like any other status.
    viewModel.stateFlow.emit(ErrorState(error.code, error.message))
}
