package app.welcome

internal suspend fun startInitFlowJob(viewModel: WelcomeViewModel) {
    // initFlowJob also ends with this same state check.
    viewModel.checkState()
}
