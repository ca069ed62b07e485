package app.usecase

import bitrate.Bitrate
import bitrate.LineBuffer
import kotlinx.coroutines.CoroutineScope
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * Loads the HLS master playlist at sourceUrl and lists its variants as Bitrate lines of a
 * LineBuffer named by that URL. A variant's path is made a full URL by AdFactory.resolveStreamUrl.
 */
class ResolveSourceBlock(
    private val sourceUrl: String,
    converter: AdFactory,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> LineBuffer {

    override suspend fun invoke(scope: CoroutineScope): LineBuffer = load(sourceUrl)

    companion object {
        private val BANDWIDTH = Regex("(?:^|,)BANDWIDTH=(\\d+)")
        private val RESOLUTION = Regex("(?:^|,)RESOLUTION=([0-9]+x[0-9]+)")

        /** Reads the playlist (blocking); each #EXT-X-STREAM-INF tag and the URI line after it give one line. */
        @JvmStatic
        fun load(sourceUrl: String): LineBuffer {
            val buffer = LineBuffer(sourceUrl)
            val lines = URL(sourceUrl).readText().lines().map { it.trim() }
            for ((i, line) in lines.withIndex()) {
                if (!line.startsWith("#EXT-X-STREAM-INF:")) continue
                val attributes = line.substringAfter(':')
                val subPath = lines.drop(i + 1).firstOrNull { it.isNotEmpty() && !it.startsWith("#") } ?: continue
                val bandwidth = BANDWIDTH.find(attributes)?.groupValues?.get(1)?.toIntOrNull() ?: 0
                val resolution = RESOLUTION.find(attributes)?.groupValues?.get(1) ?: ""
                buffer.lines.add(Bitrate(bandwidth, resolution, subPath, AdFactory.resolveStreamUrl(sourceUrl, subPath)))
            }
            return buffer
        }
    }
}
