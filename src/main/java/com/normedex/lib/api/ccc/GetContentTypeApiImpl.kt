/*
 * Sends a CCCService.GetContentType POST with no call-specific fields: each GlobalHeaders.params
 * entry goes out both as a header and as a body field, one trailing slash is cut from the URL, and
 * CoroutineConn.postReq runs on the injected dispatcher, with FORCE_NETWORK replacing the shared
 * cache policy when isEnableCache is false.
 */
package com.normedex.lib.api.ccc

import com.normedex.lib.api.PostReq
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.ccc.obj.GetContentTypeDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

public class GetContentTypeApiImpl (
	private val dispatcher: CoroutineDispatcher,
	internal val okHttpBuilder: OkHttpClient.Builder? = null,
	internal val isEnableCache: Boolean = true,
	internal val jsonParser: JsonParser? = null,
) : GetContentTypeApi {

	override suspend fun execute(url: String): Any? {
		var requestURL = url

		/**header**/
		val okHttpHeaders = Headers.Builder().apply {
			// Headers.Builder.add throws on an invalid name or value; the catch keeps the entries
			// added before the failing one and drops the rest.
			try {
				GlobalHeaders.params.forEach { entry ->
					val key = entry.key
					val value = entry.value
					add(key, value)
				}
			}
			catch (e: Exception) {}
		}.build()

		/**postData**/
		val postData = PostReq.Builder("CCCService.GetContentType", "CCCService.GetContentType").apply {

			try {
				GlobalHeaders.params.forEach { entry ->
					val key = entry.key
					val value = entry.value
					put(key, value)
				}
			}
			catch (e: Exception) {}
		}.build()

		//META 去除 request url 結尾的斜線
		if (requestURL.endsWith("/")) {
			requestURL = requestURL.substring(0, requestURL.length - 1)
		}

		/**cache**/
		val cache = if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK

		return withContext( dispatcher ){
			val type = object : TypeToken<GetContentTypeDTO>() {}.type
			CoroutineConn.postReq(requestURL, postData, type, cache, okHttpBuilder, jsonParser, okHttpHeaders)
		}
	}
}
