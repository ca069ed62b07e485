package app.debug

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that loads a value through the repository's `deliver()`
 * and passes it to [resultCallback].
 *
 * @param resultCallback Callback that receives the loaded value.
 * @param repository View model holding the repository reference.
 */
fun fetchAndDeliver(resultCallback: (Any?) -> Unit, repository: DebugViewModel): suspend CoroutineScope.() -> Unit = {
    val result: Any? = repository.repository.deliver()

    resultCallback.invoke(result)
}
