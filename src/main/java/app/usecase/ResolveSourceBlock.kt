package app.usecase

import bitrate.Bitrate
import bitrate.LineBuffer
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads an HLS master playlist and lists its variants: one Bitrate per #EXT-X-STREAM-INF entry
 * (bandwidth, resolution, the playlist's own path and the full URL made from it), in playlist
 * order, in a LineBuffer named after the master URL. Run as a block on a dispatcher.
 */
class ResolveSourceBlock(
    private val url: String,
    private val converter: AdFactory?,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> LineBuffer {

    override suspend fun invoke(scope: CoroutineScope): LineBuffer = load(url)

    companion object {
        private val client by lazy { OkHttpClient() }

        /** Blocking: fetches and parses the playlist at url; throws when it cannot be loaded. */
        @JvmStatic
        fun load(url: String): LineBuffer {
            val body = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("m3u8 http ${response.code}: $url")
                response.body?.string() ?: ""
            }
            return parse(url, body)
        }

        @JvmStatic
        fun parse(url: String, playlist: String): LineBuffer {
            val buffer = LineBuffer(url)
            var pending: Pair<Int, String>? = null
            for (raw in playlist.lines()) {
                val line = raw.trim()
                if (line.startsWith("#EXT-X-STREAM-INF:")) {
                    val attrs = line.substringAfter(':')
                    val bandwidth = Regex("(?:^|,)BANDWIDTH=(\\d+)").find(attrs)?.groupValues?.get(1)?.toIntOrNull() ?: 0
                    val resolution = Regex("(?:^|,)RESOLUTION=([0-9x]+)").find(attrs)?.groupValues?.get(1) ?: ""
                    pending = bandwidth to resolution
                } else if (line.isNotEmpty() && !line.startsWith("#") && pending != null) {
                    @Suppress("UNCHECKED_CAST")
                    (buffer.lines as ArrayList<Any>).add(
                        Bitrate(pending.first, pending.second, line, resolve(url, line))
                    )
                    pending = null
                }
            }
            return buffer
        }

        /** A variant path relative to the master playlist becomes a URL beside it. */
        private fun resolve(masterUrl: String, path: String): String = when {
            path.startsWith("http") -> path
            masterUrl.contains("master.m3u8") -> AdFactory.resolveStreamUrl(masterUrl, path)
            else -> masterUrl.substringBeforeLast('/') + "/" + path
        }
    }
}
