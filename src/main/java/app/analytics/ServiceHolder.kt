package app.analytics

/**
 * Holds the lazily built plain GET API (a BaseHttpGetApi) that ComScoreTagRequest sends its tag
 * through; the API is made on the first request.
 */
class ServiceHolder(@JvmField val api: Lazy<Any?>)
