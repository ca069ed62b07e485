package com.normedex.lib.api.config

/**
 * Both methods take the same arguments. executeToString is the one documented to return the
 * response string.
 */
interface GetConfigNoAuthApi {

    /**
     *
     * Execute API method
     *
     * */

    suspend fun execute(url: String, deviceId: String, swver: String, services: ArrayList<String>): Any?


    /**
     *
     * Execute API method. Return Response String
     *
     * */

    suspend fun executeToString(url: String, deviceId: String, swver: String, services: ArrayList<String>): Any?


}
