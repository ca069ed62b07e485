package app.welcome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Result order: [0] app update info, [1] database download success, [2] PUID update.
internal suspend fun initParallelJob(scope: CoroutineScope, viewModel: WelcomeViewModel) = awaitAll(
    scope.async { viewModel.checkAppUpdate() },
    scope.async { viewModel.downloadDb() },
    scope.async { updatePuidJob(viewModel) })
