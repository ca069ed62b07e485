package app.security

import okhttp3.Headers

/**
 * OkHttp's Headers under the name the request facades use (built with Headers.headersOf).
 */
typealias ResponseCallback = Headers
