package app.debug

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that switches to production through the repository's `changeToProd()`
 * and passes it to [resultCallback].
 *
 * @param resultCallback Callback that receives the loaded value.
 * @param repository View model holding the repository reference.
 */
fun fetchAndInvoke(resultCallback: (Any?) -> Any?, repository: DebugViewModel): suspend CoroutineScope.() -> Unit = {
    val result: Any? = repository.repository.changeToProd()

    resultCallback.invoke(result)
}
