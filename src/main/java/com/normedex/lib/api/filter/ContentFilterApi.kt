/*
 * Declares one content filter fetch by URL, offered as a suspend call that returns the parsed
 * result and as two Flow-emitting variants.
 */
package com.normedex.lib.api.filter

import kotlinx.coroutines.flow.Flow

interface ContentFilterApi {

    /**
     * @see ContentFilterApiImpl.execute
     */
    suspend fun execute(url: String): Any?

    /**
     * @see ContentFilterApiImpl.executeFlow
     */
    fun executeFlow(url: String): Flow<Any?>

    /**
     * @see ContentFilterApiImpl.executeFlowString
     */
    fun executeFlowString(url: String): Flow<Any?>
}
