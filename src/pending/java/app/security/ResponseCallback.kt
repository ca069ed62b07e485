package app.security

import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf

/**
 * OkHttp's Headers under the name the request facades use, built from alternating names and values.
 */
typealias ResponseCallback = Headers

fun ResponseCallback(namesAndValues: Array<String>): Headers = headersOf(*namesAndValues)
