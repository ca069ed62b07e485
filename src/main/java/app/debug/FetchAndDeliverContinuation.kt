package app.debug

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that switches to staging through the repository's `changeToStaging()`
 * and passes it to [resultCallback].
 *
 * @param resultCallback Callback that receives the loaded value.
 * @param repository View model holding the repository reference.
 */
fun fetchAndDeliver(resultCallback: (Any?) -> Any?, repository: DebugViewModel): suspend CoroutineScope.() -> Unit = {
    val result: Any? = repository.repository.changeToStaging()

    resultCallback.invoke(result)
}
