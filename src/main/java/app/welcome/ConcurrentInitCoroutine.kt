/*
 * Runs the local welcome load and the config load in parallel, and returns both results in start
 * order.
 */
package app.welcome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun WelcomeViewModel.concurrentInit(coroutineScope: CoroutineScope): List<Any?> {
    val deferred = arrayOf(
        coroutineScope.async { loadLocalWelcome() },
        coroutineScope.async { loadConfigNoAuth() }
    )

    return awaitAll(*deferred)
}
