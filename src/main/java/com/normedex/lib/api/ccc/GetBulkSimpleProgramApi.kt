/*
 * Suspend contract fetching simple program data for many content ids.
 */
package com.normedex.lib.api.ccc

import java.util.ArrayList

interface GetBulkSimpleProgramApi {

    suspend fun execute(url: String, contentIdList: ArrayList<String>) : Any?
}
