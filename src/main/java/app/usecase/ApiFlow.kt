package app.usecase

/**
 * One call of a loader run as a flow: run() does the requests and returns their result (null when
 * there is none).
 */
interface ApiFlow<T> {
    suspend fun run(): T
}

/** The ad the welcome flows hand back. */
typealias AdObj = app.ads2.Ad2
