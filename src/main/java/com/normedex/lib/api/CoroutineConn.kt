/*
 * Runs blocking OkHttp GET, POST, PUT and DELETE calls and returns the raw Response, the body
 * text, or the body parsed into a caller-given Type. Failures become ApiException carrying a
 * LiTVError. Each public call builds a Request.Builder, either inline or through
 * createPostRequestBuilder. It then goes through executeOkHttpPost or executeOkHttpGet, which
 * build a new client from the caller's builder (or a fresh one) via createOkHttpClient and execute
 * it through FirebasePerfOkHttpClient. The *AsString and parsing layers check the status and read
 * the body. A non-2xx body is first offered to parseLiTVErrorFromMessage, which throws with the
 * server's own LiTVError if the body parses. All calls share the object's mutable settings
 * (logging flag, default cache control, parser, logger, cache directory) and one lazily made disk
 * cache.
 */
package com.normedex.lib.api

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.normedex.lib.error.LiTVError
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * http request util
 */
object CoroutineConn {
    /**
     * Replaces the parser used whenever a caller passes none. It is also used by
     * parseLiTVErrorFromMessage and by the fallback in get. The write is unsynchronized, so set it
     * before requests start.
     */
    fun setDefaultJsonParser(newDefaultJsonParser: JsonParser) {
        defaultJsonParser = newDefaultJsonParser
    }

    /**
     * Passing null silences every message, including the few that ignore isEnableHttpLog, because
     * each log call goes through logger?.
     */
    fun setLogger(logger1: Logger?) {
        logger = logger1
    }

    fun <T> postReq(
        url: String,
        req: PostReq,
        responseBodyCreator: Type,
        cacheControl: CacheControl? = CoroutineConn.cacheControl,
        okHttpClientBuilders: OkHttpClient.Builder?,
        jsonParser: JsonParser?,
        headers: Headers?
    ): T {
        // The label is used only in logs and in LiTVError. It is the JSON-RPC method when one is
        // set, otherwise apiName().
        val apiNameForDebug = getApiAliasName(req)
        val response = postReqAsString(
            url, req, cacheControl, okHttpClientBuilders,
            headers
        )
        // A caller-supplied parser wins over the object default.
        val jsonParser = if (jsonParser != null) jsonParser else defaultJsonParser
        // This is an exact string match. For example, a contentType of "application/json" without
        // the charset suffix takes the JSON-RPC envelope path below. A non-empty jsonRpcMethod
        // also always selects that path.
        if (req.contentType == "application/json;charset=UTF-8" &&
            req.jsonRpcMethod().isNullOrEmpty()
        ) {
            // debug
            if (isEnableHttpLog) logger?.onWarn(
                TAG,
                "【$apiNameForDebug】 response Success : \n$response"
            )
            try {
                return jsonParser.parse(response, responseBodyCreator)
            } catch (e: Exception) {
                // Any parse failure becomes error code 5501 with the exception text. HTTP status
                // 200 is used because the transport itself succeeded; non-2xx replies were already
                // thrown by postReqAsString.
                throw ApiException(200, LiTVError(5501, e.message.toString(), apiNameForDebug))
            }
        }

        // Exceptions from parsing the envelope itself are not caught here and reach the caller
        // unwrapped.
        val parser = jsonParser.parse<JsonRpcResp>(
            response,
            object : TypeToken<JsonRpcResp?>() {}.type
        )

        // jsonRpc error
        val error = parser.error
        if (error != null) {
            // The try keeps a failure while formatting or logging the error from replacing the
            // JSON-RPC error thrown below.
            try {
                if (isEnableHttpLog) logger?.onError(
                    TAG,
                    "【" + apiNameForDebug + "】jsonRpcError : \n" + error
                )
            } catch (_: Exception) {
            }
            // throw jsonRpc Error
            throw ApiException(200, LiTVError(error.code, error.message, apiNameForDebug))
        }

        // debug
        if (isEnableHttpLog) logger?.onWarn(
            TAG,
            "【$apiNameForDebug】 response Success : \n$response"
        )

        // convert to Specific data
        val jsonElement = parser.result
        // An envelope with neither an error nor a result is reported as 5501 "unknown format".
        if (jsonElement == null) {
            throw ApiException(200, LiTVError(5501, "unknown format", apiNameForDebug))
        }
        try {
            // The result is turned back into text with toString() and parsed again, so the chosen
            // parser alone produces T. This relies on that toString() yielding JSON text.
            return jsonParser.parse(jsonElement.toString(), responseBodyCreator)
        } catch (e: Exception) {
            throw ApiException(200, LiTVError(5501, e.message.toString(), apiNameForDebug))
        }
    }

    fun postReqAsString(
        url: String,
        req: PostReq,
        cacheControl: CacheControl? = CoroutineConn.cacheControl,
        okHttpClientBuilders: OkHttpClient.Builder?,
        headers: Headers?
    ): String {
        // Non-2xx status is turned into an exception here. For a 2xx reply, a missing or empty
        // body returns "" instead of throwing, unlike getAsString, which throws 5500.
        val apiNameForDebug = getApiAliasName(req)
        val response = postReq(url, req, cacheControl, okHttpClientBuilders, headers)
        if (response.isSuccessful) {
            val responseBody = response.body
            // string() consumes the body, so it can be read only once; later reads of this
            // response would fail.
            val responseString = if (responseBody != null) responseBody.string() else null
            if (responseString == null || responseString.length == 0) {
                if (isEnableHttpLog) logger?.onError(
                    TAG,
                    "【" + apiNameForDebug + "】 response success but content empty, code = " + response.code + ", " + response.message
                )
                // This warning sits outside the isEnableHttpLog check, so it appears whenever a
                // logger is set.
                logger?.onWarn(
                    TAG,
                    "【" + apiNameForDebug + "】 response success but content empty, code = " + response.code + ",responseString = " + responseString
                )
                return ""
            } else {
                if (isEnableHttpLog) logger?.onWarn(
                    TAG,
                    "【$apiNameForDebug】 response Success : \n$responseString"
                )
                return responseString
            }
        } else {
            if (isEnableHttpLog) logger?.onError(
                TAG,
                "【" + apiNameForDebug + "】response fail, code = " + response.code + ", message = " + response.message
            )

            // convert to LiTVError
            var responseString: String
            val responseBody = response.body
            // If there is no body, the HTTP reason phrase stands in as the error text.
            responseString = if (responseBody != null) responseBody.string() else response.message
            // This throws ApiException(code, parsed error) when the body parses as a LiTVError. It
            // falls through only when parsing fails or yields null. The fallback exception below
            // then uses the single-argument constructor, with the raw text as message.
            parseLiTVErrorFromMessage(response.code, responseString)
            throw ApiException(
                LiTVError(response.code, responseString, apiNameForDebug)
            )
        }
    }

    /**
     * http post, return Response
     *
     * @param apiUrlString url
     * @param req          apiName, HashMap<String,Object> param
     */
    fun postReq(
        apiUrlString: String,
        req: PostReq,
        cacheControl: CacheControl? = CoroutineConn.cacheControl,
        okHttpClientBuilders: OkHttpClient.Builder?,
        headers: Headers?
    ): Response {
        // log url and PostRequest
        printHttpPostCurl(apiUrlString, req)

        // start request
        val builder = createPostRequestBuilder(apiUrlString, req, headers, cacheControl)
        // The payload comes from req.createRequestBody(). The Content-Type header was added
        // separately by createPostRequestBuilder. HTTP error statuses are not checked here; only
        // exceptions from executing the call propagate, and the caller owns the returned Response.
        builder.method("POST", req.createRequestBody())
        return executeOkHttpPost(builder, okHttpClientBuilders, getApiAliasName(req))
    }

    /**
     * http put, return Response
     *
     * @param apiUrlString url
     * @param req          apiName, HashMap<String,Object> param
     */
    fun putReq(
        apiUrlString: String,
        req: PostReq,
        okHttpClientBuilders: OkHttpClient.Builder?,
        headers: Headers?,
        cacheControl: CacheControl? = CoroutineConn.cacheControl
    ): Response {
        // This uses the same builder as POST, so a null cacheControl here sends no Cache-Control
        // header rather than falling back to the default.
        val builder = createPostRequestBuilder(apiUrlString, req, headers, cacheControl)
        val apiNameForDebug = getApiAliasName(req)
        // log
        printHttpPutCurl(apiUrlString, req)

        // start request
        builder.method("PUT", req.createRequestBody())
        // Despite its name, executeOkHttpPost only builds and executes whatever method was set on
        // the builder.
        return executeOkHttpPost(builder, okHttpClientBuilders, apiNameForDebug)
    }

    @Throws(ApiException::class)
    fun putReqAsString(
        url: String,
        req: PostReq,
        okHttpClientBuilders: OkHttpClient.Builder?,
        headers: Headers?,
        cacheControl: CacheControl? = CoroutineConn.cacheControl
    ): String {
        val apiNameForDebug = getApiAliasName(req)
        // On non-2xx, the HTTP status is used both as the exception status and as the LiTVError
        // code. On 2xx, an empty body is returned as is, with no emptiness check.
        val response = putReq(url, req, okHttpClientBuilders, headers, cacheControl)
        if (!response.isSuccessful) {
            // read body, throw to caller
            val apiResp = response.body?.string() ?: response.message
            parseLiTVErrorFromMessage(response.code, apiResp)
            throw ApiException(response.code, LiTVError(response.code, apiResp, apiNameForDebug))
        }
        // A missing body yields the reason phrase, e.g. "OK", as the result.
        val responseString = response.body?.string() ?: response.message
        if (isEnableHttpLog) logger?.onWarn(
            TAG,
            "【$apiNameForDebug】 http put Success : \n$responseString"
        )
        return responseString
    }

    /**
     * http delete, return Response
     *
     * @param url              url
     * @param apiInterfaceName api name for log
     */
    fun deleteReq(
        url: String,
        apiInterfaceName: String,
        okHttpClientBuilders: OkHttpClient.Builder?,
        headers: Headers?,
        cacheControl: CacheControl? = CoroutineConn.cacheControl
    ): Response {
        // log
        printHttpDeleteCurl(url, apiInterfaceName)
        val builder = Request.Builder()
        builder.url(url)
        // headers() replaces everything already on the builder, so it is applied first and only
        // when non-empty.
        if (headers != null && headers.size > 0) {
            builder.headers(headers)
        }
        // A null argument falls back to the object-level default, FORCE_NETWORK unless reassigned.
        builder.cacheControl(cacheControl ?: CoroutineConn.cacheControl)
        return executeOkHttpGet(url, builder, okHttpClientBuilders, apiInterfaceName)
    }

    @Throws(ApiException::class)
    fun deleteReqAsString(
        url: String,
        apiInterfaceName: String,
        okHttpClientBuilders: OkHttpClient.Builder?,
        headers: Headers?,
        cacheControl: CacheControl? = CoroutineConn.cacheControl
    ): String {
        // Error handling mirrors putReqAsString, but the label is apiInterfaceName as given.
        val response = deleteReq(url, apiInterfaceName, okHttpClientBuilders, headers, cacheControl)
        if (!response.isSuccessful) {
            // read body, throw to caller
            val apiResp = response.body?.string() ?: response.message
            parseLiTVErrorFromMessage(response.code, apiResp)
            throw ApiException(response.code, LiTVError(response.code, apiResp, apiInterfaceName))
        }
        val responseString = response.body?.string() ?: response.message
        if (isEnableHttpLog) logger?.onWarn(
            TAG,
            "【$apiInterfaceName】 http delete Success : \n$responseString"
        )
        return responseString
    }

    /**
     * @param url
     * @param apiInterfaceName
     * @param type
     * @param cacheControl     null 使用defaultCacheControl
     * @param builders
     */
    operator fun <T> get(
        url: String,
        apiInterfaceName: String,
        type: Type,
        cacheControl: CacheControl? = CoroutineConn.cacheControl,
        builders: OkHttpClient.Builder?,
        jsonParser: JsonParser?,
        headers: Headers?
    ): T {
        // log
        printHttpGetCurl(url, headers)
        // The reply is parsed into type. A 2xx reply with a missing or empty body throws 5500
        // "read body exception". A non-2xx reply goes through parseLiTVErrorFromMessage, then
        // throws with the body or reason phrase.
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        if (headers != null && headers.size > 0) {
            requestBuilder.headers(headers)
        }
        // Defaults are applied at call time, so reassigning cacheControl affects later calls.
        requestBuilder.cacheControl(cacheControl ?: CoroutineConn.cacheControl)
        val response = executeOkHttpGet(url, requestBuilder, builders, apiInterfaceName)
        if (response.isSuccessful) {
            val responseBody = response.body
            val responseString = if (responseBody != null) responseBody.string() else null
            if (responseString == null || responseString.length == 0) {
                printHttpGetResponseSuccessButEmpty(url, response)
                throw ApiException(LiTVError(5500, "read body exception", apiInterfaceName))
            }
            if (isEnableHttpLog) logger?.onWarn(
                TAG,
                "HttpGet【$url】 response Success : \n$responseString"
            )
            // The caller's parser is tried first. If it returns null, for example for the body
            // "null", the same string is parsed again by the default parser. Exceptions from the
            // caller's parser propagate with no fallback.
            if (jsonParser != null) {
                val result: T = jsonParser.parse(responseString, type)
                if (result != null) {
                    return result
                }
            }
            return defaultJsonParser.parse(responseString, type)
        } else {
            printHttpGetResponseError(url, response)
            val responseBody = response.body
            val message = if (responseBody != null) responseBody.string() else response.message
            parseLiTVErrorFromMessage(response.code, message)
            throw ApiException(
                LiTVError(response.code, message, apiInterfaceName)
            )
        }
    }

    fun getAsString(
        url: String,
        apiInterfaceName: String,
        cacheControl: CacheControl? = CoroutineConn.cacheControl,
        okHttpClientBuilders: OkHttpClient.Builder?,
        headers: Headers?
    ): String {
        printHttpGetCurl(url, headers)
        val response = getResponse(
            url, apiInterfaceName, cacheControl, okHttpClientBuilders,
            headers
        )
        // The response is already logged as success or failure by getResponse; this only reads and
        // validates the body.
        if (response.isSuccessful) {
            val responseBody = response.body
            val responseString = if (responseBody != null) responseBody.string() else null
            if (responseString == null || responseString.length == 0) {
                printHttpGetResponseSuccessButEmpty(url, response)
                // Unlike get, this exception carries the HTTP status alongside error code 5500.
                throw ApiException(
                    response.code,
                    LiTVError(5500, "read body exception", apiInterfaceName)
                )
            }
            if (isEnableHttpLog) logger?.onWarn(
                TAG,
                "HttpGet【$url】 response Success : \n$responseString"
            )
            return responseString
        } else {
            val responseBody = response.body
            // The body is read before parseLiTVErrorFromMessage so its text can be offered as a
            // LiTVError.
            val responseString = responseBody?.string() ?: response.message
            printHttpGetResponseError(url, response)
            parseLiTVErrorFromMessage(response.code, responseString)

            // convert to LiTVError
            throw ApiException(
                response.code,
                LiTVError(response.code, responseString, apiInterfaceName)
            )
        }
    }

    /**
     * The Response is returned unread, so the caller must consume or close it. Status is only
     * logged, never thrown.
     */
    fun getResponse(
        url: String,
        apiInterfaceName: String,
        cacheControl: CacheControl? = CoroutineConn.cacheControl,
        okHttpClientBuilders: OkHttpClient.Builder?,
        headers: Headers?
    ): Response {
        // log
        printHttpGetCurl(url, headers)
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        if (headers != null && headers.size > 0) {
            requestBuilder.headers(headers)
        }
        requestBuilder.cacheControl(cacheControl ?: CoroutineConn.cacheControl)
        val response = executeOkHttpGet(url, requestBuilder, okHttpClientBuilders, apiInterfaceName)
        if (response.isSuccessful) {
            if (isEnableHttpLog) logger?.onWarn(TAG, "HttpGet【$url】 response Success")
        } else {
            printHttpGetResponseError(url, response)
        }
        return response
    }

    /**
     * Applies the timeouts and the user agent; with http log enabled also adds
     * a body logging interceptor and a response cache under cacheDir.
     */
    private fun createOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient {
        // These settings mutate the caller's builder, and every call overrides its timeouts with
        // the 5-second values held here.
        okHttpClientBuilder.connectTimeout(connectTimeoutSecond, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(readTimeoutSecond, TimeUnit.SECONDS)
        // The contains check compares against the single shared interceptor, so reusing one
        // builder across calls does not stack copies.
        if (!okHttpClientBuilder.interceptors().contains(userAgentInterceptor)) {
            okHttpClientBuilder.addInterceptor(userAgentInterceptor)
        }
        return if (isEnableHttpLog) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            val dir = cacheDir
            if (!dir.isNullOrEmpty()) {
                // A disk cache is attached only when logging is on and cacheDir is non-empty.
                // Repeated calls with the same directory share one Cache through getResponseCache.
                okHttpClientBuilder.cache(getResponseCache(dir))
            }
            // This check matches by type, so a caller's own HttpLoggingInterceptor, at any level,
            // prevents adding this BODY-level one.
            if (okHttpClientBuilder.interceptors().none { it is HttpLoggingInterceptor }) {
                okHttpClientBuilder.addInterceptor(loggingInterceptor)
            }
            // A new OkHttpClient is built for every request from the (possibly shared) builder.
            okHttpClientBuilder.build()
        } else {
            okHttpClientBuilder.build()
        }
    }

    /**
     * The User-Agent is read from the JVM "http.agent" property on each request. addHeader
     * appends, so a User-Agent already set by the caller stays as well.
     */
    private val userAgentInterceptor = Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder()
        // getProperty can throw, e.g. SecurityException. Failures are swallowed so the request
        // still proceeds without the header.
        try {
            val userAgent = System.getProperty("http.agent")
            if (!userAgent.isNullOrEmpty()) {
                requestBuilder.addHeader("User-Agent", userAgent)
            }
        } catch (_: Exception) {
        }
        chain.proceed(requestBuilder.build())
    }

    /**
     * Synchronized because requests may run on several threads. The same Cache is returned while
     * the directory is unchanged; a different directory replaces it.
     */
    @Synchronized
    private fun getResponseCache(dir: String): Cache {
        val cached = responseCache
        if (cached != null && responseCacheDir == dir) return cached
        // The cache uses the "responses" subdirectory with a size cap of 10 × 1024 × 1024 =
        // 10,485,760 bytes.
        val cache = Cache(File(dir, "responses"), 10L * 1024 * 1024)
        responseCache = cache
        responseCacheDir = dir
        return cache
    }

    private fun executeOkHttpPost(
        builder: Request.Builder,
        okHttpClientBuilders: OkHttpClient.Builder?,
        apiNameForDebug: String
    ): Response {
        // execute is synchronous and blocks the calling thread until the response headers arrive
        // or an exception occurs. Exceptions, such as IOException on timeout or
        // IllegalArgumentException from build(), are logged and rethrown unchanged.
        return try {
            val request = builder.build()
            FirebasePerfOkHttpClient.execute(
                createOkHttpClient(okHttpClientBuilders ?: OkHttpClient.Builder())
                    .newCall(request)
            )
        } catch (e: Exception) {
            if (isEnableHttpLog) logger?.onError(
                TAG,
                "【$apiNameForDebug】request exception : $e"
            )
            throw e
        }
    }

    private fun executeOkHttpGet(
        url: String,
        builder: Request.Builder,
        okHttpClientBuilders: OkHttpClient.Builder?,
        apiInterfaceName: String
    ): Response {
        // This is the same flow as executeOkHttpPost; only the log label differs, using the URL.
        return try {
            val request = builder.build()
            FirebasePerfOkHttpClient.execute(
                createOkHttpClient(
                    okHttpClientBuilders ?: OkHttpClient.Builder()
                ).newCall(request)
            )
        } catch (e: Exception) {
            if (isEnableHttpLog) logger?.onError(
                TAG,
                "HttpGet【$url】request exception : $e"
            )
            throw e
        }
    }

    private fun createPostRequestBuilder(
        url: String,
        req: PostReq,
        headers: Headers?,
        cacheControl: CacheControl? = CoroutineConn.cacheControl
    ): Request.Builder {
        val builder = Request.Builder()
        builder.url(url)
        if (headers != null && 0 < headers.size) { // set custom headers
            builder.headers(headers)
        }
        // Set after headers(), which replaces every header already on the builder. Unlike the GET
        // and DELETE builders, a null cacheControl here sets no Cache-Control at all instead of
        // falling back to the object default.
        cacheControl?.let { builder.cacheControl(it) }
        // The header is added after headers() so it is not wiped by it.
        builder.addHeader("Content-Type", req.contentType)
        return builder
    }

    private fun getApiAliasName(req: PostReq): String {
        val jsonRpcMethod = req.jsonRpcMethod()
        // A null or empty JSON-RPC method falls back to apiName().
        return if (jsonRpcMethod == null || jsonRpcMethod.length == 0) req.apiName() else jsonRpcMethod
    }

    /**
     * The result is padding between "curl" and the URL. It is " " when there are no headers or
     * logging is off. For example, one header A: b gives ` -H "A: b" `. Header values appear
     * verbatim in the log.
     */
    private fun getCurlHeaderString(headers: Headers?): String {
        var result = " "
        if (headers != null && headers.size > 0) {
            val buf = StringBuilder()
            if (isEnableHttpLog) for (header in headers) {
                buf.append(" -H \"" + header.first + ": " + header.second + "\"")
            }
            if (buf.length != 0) {
                result = "$buf "
            }
        }
        return result
    }

    /**
     * This returns normally only when the message cannot be parsed as a LiTVError or parses to
     * null. Parse exceptions are swallowed so the caller can throw its own generic error.
     * Otherwise it throws ApiException(httpCode, parsed error). Its start log ignores
     * isEnableHttpLog and includes the full message.
     */
    @Throws(ApiException::class)
    private fun parseLiTVErrorFromMessage(httpCode: Int, message: String) {
        var error: LiTVError? = null
        try {
            logger?.onLog(TAG, "parseLiTVErrorFromMessage($httpCode, $message) start")
            val type = object : TypeToken<LiTVError?>() {}.type
            error = defaultJsonParser.parse<LiTVError?>(message, type)
            logger?.onWarn(
                TAG,
                "parseLiTVErrorFromMessage : (" + error + "), http status code = " + httpCode + ", msg : " + message
            )
        } catch (_: Exception) {
        }
        if (error != null) {
            throw ApiException(httpCode, error)
        }
    }

    /**
     * This is not gated by isEnableHttpLog; only the logger being set matters.
     */
    private fun printHttpDeleteCurl(url: String, apiNameForDebug: String) {
        val logPostRequest = StringBuilder("--- HttpPut【")
            .append(apiNameForDebug)
            .append("】API ---\n")
            .append("curl -v ")
            .append("-H \"Content-Type: application/json\" ")
            .append("-X DELETE ")
            .append(url)
            .append(" | jq")
        logger?.onLog(TAG, logPostRequest.toString())
    }

    private fun printHttpGetCurl(url: String, headers: Headers?) {
        if (!isEnableHttpLog) {
            return
        }
        val logPostRequest = StringBuilder("--- HttpGet【").append(url)
            .append("】API ---\n")
            .append("curl").append(getCurlHeaderString(headers))
            .append(url)
            .append(" | jq")
        logger?.onLog(TAG, logPostRequest.toString())
    }

    private fun printHttpGetResponseError(url: String, response: Response) {
        if (!isEnableHttpLog) {
            return
        }
        // Returning on the opposite status makes both print helpers safe to call unconditionally.
        if (response.isSuccessful) {
            return
        }
        logger?.onError(
            TAG,
            "HttpGet【" + url + "】 response fail, code = " + response.code + ", " + response.message
        )
    }

    private fun printHttpGetResponseSuccessButEmpty(url: String, response: Response) {
        if (!isEnableHttpLog) {
            return
        }
        if (!response.isSuccessful) {
            return
        }
        logger?.onError(
            TAG,
            "HttpGet【" + url + "】 response success but content empty, code = " + response.code + ", " + response.message
        )
    }

    private fun printHttpPostCurl(url: String, req: PostReq) {
        if (!isEnableHttpLog) {
            return
        }
        val gsonBuilder = GsonBuilder()
        val apiNameForDebug = getApiAliasName(req)
        val logPostRequest: StringBuilder
        // A plain request logs its params() pretty-printed by Gson with nulls kept. A JSON-RPC
        // request logs req's toString() as the body text.
        if (req.jsonRpcMethod().isNullOrEmpty()) {
            logPostRequest = StringBuilder("--- HttpPost【")
                .append(apiNameForDebug)
                .append("】API ---\n")
                .append("curl ")
                .append("-v ")
                .append("-H \"Content-Type: application/json\" ")
                .append("-X POST ")
                .append(" -d '")
                .append(gsonBuilder.serializeNulls().setPrettyPrinting().create().toJson(req.params()))
                .append("' ")
                .append(url)
                .append(" | jq")
        } else {
            logPostRequest = StringBuilder("--- HttpPost【")
                .append(apiNameForDebug)
                .append("】JSONRPC API ---\n")
                .append("curl ")
                .append("-v ")
                .append("-H \"Content-Type: application/json\" ")
                .append("-X POST ")
                .append(" -d '")
                .append(req)
                .append("' ")
                .append(url)
                .append(" | jq")
        }
        logger?.onLog(TAG, logPostRequest.toString())
    }

    /**
     * Unlike the POST and GET variants, this logs whenever a logger is set, regardless of
     * isEnableHttpLog.
     */
    private fun printHttpPutCurl(url: String, req: PostReq) {
        val gsonBuilder = GsonBuilder()
        val apiNameForDebug = getApiAliasName(req)
        val logPostRequest = (StringBuilder("--- HttpPut【")
            .append(apiNameForDebug).append("】API ---\n")
            .append("curl ")
            .append("-v ")
            .append("-H \"Content-Type: application/json\" ")
            .append("-X PUT ")
            .append(" -d '")
            .append(gsonBuilder.serializeNulls().setPrettyPrinting().create().toJson(req.params()))
            .append("' ")
            .append(url).append(" | jq"))
        logger?.onLog(TAG, logPostRequest.toString())
    }

    const val TAG = "CoroutineConn"
    /**
     * Besides gating most log output, this also switches on the BODY logging interceptor and the
     * disk cache in createOkHttpClient.
     */
    var isEnableHttpLog = false
    /**
     * This is the default for every cacheControl parameter and the fallback for GET and DELETE
     * when null is passed. FORCE_NETWORK tells OkHttp not to answer from the cache.
     */
    var cacheControl: CacheControl = CacheControl.FORCE_NETWORK
    /**
     * Both timeouts are private with no setter in this object, so every client uses 5 seconds.
     */
    private var connectTimeoutSecond = 5L
    private var readTimeoutSecond = 5L
    private var defaultJsonParser: JsonParser =
        JsonParserGsonImpl()
    private var logger: Logger? = null
    /**
     * Null or empty means no disk cache. It is read only when isEnableHttpLog is true.
     */
    var cacheDir: String? = ""
    /**
     * Both cache fields are read and written only inside the synchronized getResponseCache.
     */
    private var responseCache: Cache? = null
    private var responseCacheDir: String? = null
}
