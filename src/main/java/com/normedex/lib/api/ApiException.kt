package com.normedex.lib.api

import com.normedex.lib.error.LiTVError

/**
 * A failed API call: the HTTP status it came with and the LiTVError (server or local code and
 * message) that describes it.
 */
class ApiException(val httpCode: Int, val liTVError: LiTVError) : Exception(liTVError.toString()) {
    constructor(liTVError: LiTVError) : this(liTVError.code, liTVError)
}
