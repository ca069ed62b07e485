/*
 * Sends a CCCService.GetMenu POST whose body holds every GlobalHeaders.params entry plus
 * content_type; the same global entries are also sent as headers. The URL loses one trailing
 * slash, and CoroutineConn.postReq runs on the injected dispatcher.
 */
package com.normedex.lib.api.ccc

import com.normedex.lib.api.PostReq
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.ccc.obj.GetMenuDataDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

public class GetMenuApiImpl (
	private val dispatcher: CoroutineDispatcher,
	internal val okHttpBuilder: OkHttpClient.Builder? = null,
	internal val isEnableCache: Boolean = true,
	internal val jsonParser: JsonParser? = null,
) : GetMenuApi {

	override suspend fun execute(url: String,
								 contentType: String
	): Any? {
		val requestURL = StringBuilder(url)
		val requestParm = StringBuilder()

		/**header**/
		val okHttpHeaders = Headers.Builder().apply {
			// Headers.Builder.add appends rather than replaces, and throws on an invalid name or
			// value; that throw ends the loop silently.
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
		val postData = PostReq.Builder("CCCService.GetMenu", "CCCService.GetMenu").apply {
			try {
				GlobalHeaders.params.forEach { entry ->
					val key = entry.key
					val value = entry.value
					put(key, value)
				}
			}
			catch (e: Exception) {}
			// Put after the global entries and outside the try, so it is added even if copying
			// them fails.
			put("content_type", contentType)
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

		// With isEnableCache false, FORCE_NETWORK makes OkHttp skip any cached response; the
		// request and the GetMenuDataDTO type then go to postReq on the dispatcher.
		return withContext( dispatcher ){
			val type = object : TypeToken<GetMenuDataDTO>() {}.type
			CoroutineConn.postReq(requestURL.toString(), postData, type, cache, okHttpBuilder, jsonParser, okHttpHeaders)
		}
	}
}
