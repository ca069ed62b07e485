/*
 * Sends a CCCService.GetMainContent POST: GlobalHeaders.params fill both the headers and the body,
 * then version, content_type and project_num are put into the body, one trailing URL slash is
 * dropped, and CoroutineConn.postReq runs on the injected dispatcher with a cache policy chosen by
 * isEnableCache.
 */
package com.normedex.lib.api.ccc

import com.normedex.lib.api.PostReq
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.ccc.obj.GetMainContentDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

public class GetMainContentApiImpl (
	private val dispatcher: CoroutineDispatcher,
	internal val okHttpBuilder: OkHttpClient.Builder? = null,
	internal val isEnableCache: Boolean = true,
	internal val jsonParser: JsonParser? = null,
) : GetMainContentApi {

	/**
	 * project_num carries no default here; Kotlin applies the interface default "LTRTK06" when a
	 * caller omits it.
	 */
	override suspend fun execute(url: String,
								 version: String,
								 content_type: String,
								 project_num: String
	): Any? {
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
		val postData = PostReq.Builder("CCCService.GetMainContent", "CCCService.GetMainContent").apply {
			// A throw while copying the global entries is caught, yet the three call fields below
			// are still put.
			try {
				GlobalHeaders.params.forEach { entry ->
					val key = entry.key
					val value = entry.value
					put(key, value)
				}
			}
			catch (e: Exception) {}
			put("version", version)
			put("content_type", content_type)
			put("project_num", project_num)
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

		// withContext moves postReq onto the injected dispatcher and suspends the caller until it
		// returns.
		return withContext( dispatcher ){
			val type = object : TypeToken<GetMainContentDTO>() {}.type
			CoroutineConn.postReq(requestURL.toString(), postData, type, cache, okHttpBuilder, jsonParser, okHttpHeaders)
		}
	}
}
