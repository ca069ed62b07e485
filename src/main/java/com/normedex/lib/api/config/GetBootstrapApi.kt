package com.normedex.lib.api.config

/**
 * The three-argument execute takes no deviceId; the other two methods take the same four
 * arguments.
 */
interface GetBootstrapApi {

    /**
     *
     * Execute API method
     *
     * */

    suspend fun execute(url: String, deviceId: String, identifierForVendor: String, swver: String): Any?


    /**
     *
     * Execute API method
     *
     * */

    suspend fun execute(url: String, identifierForVendor: String, swver: String): Any?



    /**
     *
     * Execute API method. Return Response String
     *
     * */

    suspend fun executeToString(url: String, deviceId: String, identifierForVendor: String, swver: String): Any?


}
