/*
 * Logs the topic id, then fetches mobile topic sections from the configured CDI URL; with no try
 * block, any exception reaches the caller.
 */
package app.usecase

import app.content.api.getContentTopicSectionsForMobile
import com.normedex.lib.utils.Log

class OfiiiCdiSectionsContinuation(
    private val topicId: String,
    private val source: ChannelDetailFetcher
) {
    suspend fun invokeSuspend(): Any? {
        Log.d("OfiiiCdiTracking", "ofiiicdiContentTopicSectionsApi.execute($topicId)")

        return source.parserConfig.getContentTopicSectionsForMobile(source.config.getOfiiiCdiUrl(), topicId)
    }
}
