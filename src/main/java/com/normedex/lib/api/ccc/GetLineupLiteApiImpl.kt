/*
 * Builds and sends a CCCService.GetLineupLite POST: GlobalHeaders.params entries become both
 * headers and body fields, version and client_id are added to the body after them, one trailing
 * slash is trimmed from the URL, and CoroutineConn.postReq runs on the injected dispatcher.
 * isEnableCache picks between CoroutineConn.cacheControl and FORCE_NETWORK.
 */
package com.normedex.lib.api.ccc

import com.normedex.lib.api.PostReq
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.ccc.obj.GetLineUpDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

public class GetLineupLiteApiImpl (
	private val dispatcher: CoroutineDispatcher,
	internal val okHttpBuilder: OkHttpClient.Builder? = null,
	internal val isEnableCache: Boolean = true,
	internal val jsonParser: JsonParser? = null,
) : GetLineupLiteApi {

	override suspend fun execute(url: String,
								 version: String,
								 clientId: String
	): Any? {
		// A StringBuilder, so the trailing slash can be dropped in place with deleteCharAt.
		val requestURL = StringBuilder(url)
		val requestParm = StringBuilder()


		/**header**/
		val okHttpHeaders = Headers.Builder().apply {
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
		val postData = PostReq.Builder("CCCService.GetLineupLite", "CCCService.GetLineupLite").apply {
			// A failure while copying the global entries is swallowed, so version and client_id
			// below are still put.
			try {
				GlobalHeaders.params.forEach { entry ->
					val key = entry.key
					val value = entry.value
					put(key, value)
				}
			}
			catch (e: Exception) {}
			put("version", version)
			put("client_id", clientId)
		}.build()

		//META 避免添加參數與原本的 request url路径有重複斜線，先將斜線去除
		if (requestURL.endsWith("/")) {
			requestURL.deleteCharAt(requestURL.length - 1)
		}

		if (requestParm.isNotEmpty()) {
			if (requestParm.endsWith("&")) {
				requestParm.deleteCharAt(requestParm.length - 1)
			}

			//META 避免添加 URL參數與原本的 request url 有重複加上 "?"
			if (!requestURL.endsWith("?")) {
				requestURL.append("?")
			}

			requestURL.append(requestParm)
		}

		/**cache**/
		val cache = if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK

		return withContext( dispatcher ){
			// The anonymous TypeToken subclass keeps GetLineUpDTO as a runtime Type, which is
			// handed to postReq with the optional jsonParser; whatever postReq returns comes back
			// as Any?.
			val type = object : TypeToken<GetLineUpDTO>() {}.type
			CoroutineConn.postReq(requestURL.toString(), postData, type, cache, okHttpBuilder, jsonParser, okHttpHeaders)
		}
	}
}
