/*
 * Gathers shared top-level helpers: process-wide nullable globals, debug-config persistence, REST
 * fetchers for content lists, menus and series trees, coroutine start and context helpers,
 * reflection and protobuf-style accessors, and download-status reporting. The debug functions
 * depend on debugListener being assigned first; with it null, saving does nothing, loading returns
 * null and the mode check returns false. Every fetcher follows one path: copy GlobalHeaders into
 * alternating name/value pairs, trim one trailing slash from the domain, append a fixed path plus
 * any segments or query, then run the call inside withContext on the receiver's apiClient and cast
 * the result. The download helpers each post at most one event to CoroutineLauncher.logger,
 * picking an Int or Long event by whether a length exceeds Int.MAX_VALUE, and return whether they
 * posted.
 */
@file:JvmName("CommonUtils")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package annotations

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Pair
import android.view.WindowManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.EntryPointAccessors as EntryPointLookup
import com.bumptech.glide.Hashes
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.PostReq
import com.normedex.lib.utils.Log
import com.normedex.tyt.debug.DebugConfig
import dagger.hilt.internal.GeneratedComponent
import app.content.api.contentMenu as ContentMenuCoroutine
import app.content.api.ParserConfigU as KeywordSearchApi
import app.content.api.ParserConfigC as MenuApi
import app.content.api.post as PostCoroutine
import app.content.api.ProgramListApi as ProgramsBySeriesApi
import app.content.api.ParserConfigY as ProgramsBySeriesApiImpl
import app.content.api.ParserConfigJ as RelativeListApi
import app.content.api.relativeList as RelativeListCoroutine
import app.content.api.ParserConfigR as SeriesTreeApi
import app.content.api.seriesTree as SeriesTreeCoroutine
import app.content.api.simpleProgramListByKeyword as SimpleProgramListByKeywordCoroutine
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as BaseContinuation
import kotlin.coroutines.jvm.internal.ContinuationImpl as InterceptableContinuation
import app.coroutine.CombinedOperator
import coroutines.DispatchedFrame
import coroutines.ResumeMarker
import coroutines.SimpleJob
import coroutines.UndispatchedBlockCoroutine
import debugstore.DebugListener
import debugstore.DebugListenerImpl
import declarations.ClassDeclaration
import downloadtasks.DownloadTask
import app.singleton.SingletonEntryPoint as FragmentContextEntryPoint
import app.download.TaskAccessException
import events.EventSink
import filedownload.CompletedInt
import filedownload.CompletedIntNoFlag
import filedownload.CompletedLong
import filedownload.CompletedLongNoFlag
import filedownload.CoroutineLauncher
import filedownload.ExistingInt
import filedownload.ExistingIntNoFlag
import filedownload.ExistingLong
import filedownload.ExistingLongNoFlag
import filedownload.FileSizeInt
import filedownload.FileSizeLong
import filedownload.PlayerListenerBridge
import app.security.UrlChecks as HeaderValidator
import app.security.ResponseCallback
import app.coroutine2.ResumeBlockContinuation
import app.coroutine2.ResumeBlockSuspendContinuation
import app.coroutine2.SimpleContinuation
import app.coroutine2.SimpleSuspendContinuation
import java.io.File
import javamodel.JavaClassDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref
import kotlin.jvm.javaObjectType
import kotlin.jvm.javaPrimitiveType
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.ReflectProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.Headers
import api.filter.model.TytSimpleProgramListResult as SimpleProgramListResult
import app.menu.model.TytMobileMenus as MobileMenus
import tyt.mobile.model.Series
import app.limit.SizeLimit
import app.limit.SizeLimitBase
import models.TaskInfo
import protos.FieldNode
import protos.MessageNode
import registries.TaskRegistry
import streams.PrimaryStreamMode
import streams.QuaternaryStreamMode
import streams.SecondaryStreamMode
import streams.StreamMode
import streams.TertiaryStreamMode
import app.types2.MapSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as TypeArgument
import kotlin.reflect.jvm.internal.impl.types.TypeUsage as TypeUsageKind

/**
 * Process-wide holder that stays null until some caller assigns it.
 */
@JvmField
var appContext: Context? = null

/**
 * Set by saveDebugConfig and by isDebugModeEnabled, which puts it back to null whenever the
 * password check fails.
 */
@JvmField
var debugConfig: DebugConfig? = null

@JvmField
var eventSink: EventSink? = null

/**
 * Gate for the debug functions: each returns early while this is null, and each casts it to
 * DebugListenerImpl, so any other implementation fails the cast.
 */
@JvmField
var debugListener: DebugListener? = null

fun isMediaContentUri(uri: Uri?): Boolean{
    return uri?.let { it.scheme == "content" && it.authority == "media" } ?: false
}

/**
 * Only ASCII 'A'..'Z' count, so an accented capital gives false. An index outside the string
 * throws StringIndexOutOfBoundsException.
 */
fun isUpperCaseAt(i: Int, s: String): Boolean {
    return when (s[i]) {
        in 'A'..'Z' -> true
        else -> false
    }
}

/**
 * Maps each enum value to kotlin.lazy with the same mode. The when covers all three modes, so it
 * needs no else branch.
 */
fun <T> createLazyValue(lazyMode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    return when (lazyMode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
        LazyThreadSafetyMode.PUBLICATION -> kotlin.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
        LazyThreadSafetyMode.NONE -> kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
    }
}

/**
 * Passes null as the initial value, so the initializer runs on the first read.
 */
fun <T> createLazyProperty(initializer: () -> T): ReflectProperties.LazySoftVal<T> {
    return ReflectProperties.LazySoftVal<T>(null, initializer)
}

fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    // Merge the scope's context with the given one
    val combined = mergeContexts(coroutineContext, context, true)
    // Added only when the merged context has no ContinuationInterceptor. For example, a scope
    // holding just a Job plus a CoroutineName yields Job + name + Default, while a context that
    // already has a dispatcher keeps it unchanged.
    val defaultDispatcher = Dispatchers.Default
    return if (combined !== defaultDispatcher && combined[ContinuationInterceptor] == null)
        combined + defaultDispatcher else combined
}

/**
 * Serializes the config with Gson and passes the JSON to the listener, then updates the global.
 * When no listener is set, neither the stored data nor the global changes.
 */
fun saveDebugConfig(debugConfig: DebugConfig) {
    if (debugListener == null) {
        return
    }
    val gson = Gson()
    val json = gson.toJson(debugConfig)
    (debugListener as DebugListenerImpl).save(json)
    annotations.debugConfig = debugConfig
}

/**
 * The step must be positive. A plain IntRange always has step 1, so the progression runs upward:
 * (1..10) step 3 yields 1, 4, 7, 10, and (1..9) step 3 yields 1, 4, 7.
 */
infix fun IntRange.step(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

fun createFetchOptions(
        type: TypeUsageKind,
        contextReclassification: Boolean = false,
        contextIsTypeParameter: Boolean = false,
        typeParameter: JavaTypeParameter? = null
): JavaTypeAttributes {
    // Always uses INFLEXIBLE flexibility. A non-null typeParameter becomes a one-element set and
    // null stays null; the last argument is always null.
    return JavaTypeAttributes(
            type, JavaTypeFlexibility.INFLEXIBLE,
            contextIsTypeParameter, contextReclassification,
            typeParameter?.let { setOf(it) }, null
    )
}

/**
 * Only 'A'..'Z' are lowered, and the length never changes. Non-ASCII letters pass through, so
 * "ÄBC" becomes "Äbc".
 */
fun String.toAsciiLowerCase(): String {
    val result = StringBuilder(this.length)
    for(i in 0 until this.length) {
        var c = this[i]
        c = when (c) {
            in 'A'..'Z' -> Character.toLowerCase(c)
            else -> c
        }
        result.append(c)
    }
    return result.toString()
}

/**
 * Builds the half-open range i until bound, so fastRange(2, 5) is 2..4. If bound <= i the range is
 * empty.
 */
fun fastRange(i: Int, bound: Int): IntRange {
    // Guards bound - 1, which would wrap from Int.MIN_VALUE to Int.MAX_VALUE and give a huge
    // range.
    if (bound <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return i..(bound - 1)
}

// Walks up the caller frames to the nearest undispatched coroutine and saves the context on it.
fun resumeCallerFrame(
    completion: Continuation<*>,
    context: CoroutineContext,
    value: Any?
): UndispatchedBlockCoroutine? {
    // Searches only when completion is a stack frame and the context holds a ResumeMarker.
    // Otherwise it returns null with no side effect.
    return if (completion is CoroutineStackFrame &&
        context[ResumeMarker] != null
    ) {
        var callerFrame: CoroutineStackFrame = completion
        var continuation: UndispatchedBlockCoroutine? = null
        // The starting frame itself is never tested. The loop moves to the caller first, then
        // stops at the first UndispatchedBlockCoroutine, at a DispatchedFrame, or when there is no
        // caller.
        while (callerFrame !is DispatchedFrame) {
            callerFrame = callerFrame.callerFrame ?: break
            if (callerFrame is UndispatchedBlockCoroutine) {
                continuation = callerFrame
                break
            }
        }
        // The context and value are saved only on a found coroutine. The return value is that
        // coroutine, or null.
        continuation?.saveContext(context, value)
        continuation
    } else {
        null
    }
}

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineUnintercepted(
    state: R,
    completion: Continuation<T>
): Any? {
    // The when has only an else branch, so every lambda takes this path.
    return when (this) {
        else -> {
            val context = completion.context
            // An empty context gets the plain wrapper, and any other context gets the one that
            // carries the context. The lambda is then invoked directly with that wrapper, so its
            // result or the suspension marker is returned to the caller.
            val step2: BaseContinuation = if (context === EmptyCoroutineContext)
                SimpleContinuation(completion) else SimpleSuspendContinuation(completion, context)
            (this as Function2<R, Continuation<*>, Any?>).invoke(state, step2)
        }
    }
}

fun createNullJob(): SimpleJob {
    return SimpleJob(null)
}

/**
 * The empty check comes first, so this[0] is never read on "". Only ASCII lowercase first letters
 * change: "abc" becomes "Abc", while "ábc" and "Abc" are returned as they are.
 */
fun String.capitalize() = when (isEmpty() || this[0] !in 'a'..'z') {
    false -> Character.toUpperCase(this[0]) + substring(1)
    true -> this
}

/**
 * Throws when the bounds are reversed. Otherwise 15.coerceIn(0, 10) gives 10, -3 gives 0, and 7
 * stays 7.
 */
fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: " +
            "maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

@Suppress("UNCHECKED_CAST")
fun <R,T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // A compiled suspend lambda is already a BaseContinuation and builds its own continuation
    // through create. Other function objects are wrapped, choosing the wrapper by whether the
    // context is empty. Either way the caller must resume the result to start the body.
    return when (this) {
        is BaseContinuation -> create(receiver, completion)
        else -> {
            val context = completion.context
            if (context === EmptyCoroutineContext)
                ResumeBlockContinuation(this as Function2<*, *, *>, receiver, completion)
            else
                ResumeBlockSuspendContinuation(completion, context, this as Function2<*, *, *>, receiver)
        }
    } as Continuation<Unit>
}

fun ClassDeclaration.zipParameters(other: JavaClassDeclaration): MapSubstitution {
    typeParameters().size
    other.typeParameters().size
    // Pairs this declaration's type-parameter constructors with the other's default types by
    // position. zip stops at the shorter list, so with this = <T, U> and other = <A> the map is
    // only {T -> A}.
    val parameters = typeParameters()
    val keys1 = ArrayList<Any>(parameters.size)
    for (i in parameters) {
        keys1.add(i.typeConstructor)
    }
    val otherParameters = other.typeParameters()
    val substitutes1 = ArrayList<Any>(otherParameters.size)
    for (i in otherParameters) {
        substitutes1.add(TypeArgument(i.defaultType))
    }
    return MapSubstitution(keys1.zip(substitutes1).toMap(),false)
}

/**
 * Throws the job's cancellation exception if the job of this context is no longer active.
 */
@OptIn(InternalCoroutinesApi::class)
public inline fun CoroutineContext.ensureActive() {
    // A context without a Job never throws here.
    val job = this[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

/**
 * Issues a GET whose path ends in /contentId/recursive/displayChannel. For example, domain "base/"
 * with "5", "1", "m" yields "base/content/vod/simple_program/relative/list/5/1/m".
 */
suspend fun RelativeListApi.fetchSimpleProgramList(
    domainUrl : String,
    contentId : String?,
    recursive: String,
    displayChannel : String
): SimpleProgramListResult {
    // Holds names and values in alternating slots, which is the layout Headers.headersOf expects.
    val headerBinderTuple2List = ArrayList<String>(20)
    // A validation exception ends the loop. Pairs added before it are kept, the failing pair is
    // not added because checks run before add, and later pairs are dropped. The request still goes
    // out.
    try{
       for ((key, value) in GlobalHeaders.params) {
            HeaderValidator.checkName(key)
            HeaderValidator.checkValue(value, key)
            headerBinderTuple2List.add(key)
            headerBinderTuple2List.add(value.trim())
        }
    }catch (ex: Exception){
    }

    val path: String = "content/vod/simple_program/relative/list"
    val method = this.apiClient

        val urlBuilder = StringBuilder()
        var baseUrlString = domainUrl

        // Removes only one slash, so "base//" becomes "base/".
        if (baseUrlString.endsWith("/")) {
            baseUrlString = baseUrlString.substring(0, baseUrlString.length - 1)
        }
        val pathString = path
        // The builder is still empty here, so the else branch always runs and the path begins with
        // "/".
        if (urlBuilder.endsWith("/")) {
            urlBuilder.append(pathString)
        } else {
            urlBuilder.append("/").append(pathString)
        }
        // StringBuilder writes a null contentId as the text "null".
        if (urlBuilder.endsWith("/")) { urlBuilder.append(contentId) } else { urlBuilder.append("/").append(contentId) }
        if (urlBuilder.endsWith("/")) { urlBuilder.append(recursive) } else { urlBuilder.append("/").append(recursive) }
        if (urlBuilder.endsWith("/")) { urlBuilder.append(displayChannel) } else { urlBuilder.append("/").append(displayChannel) }
        if (urlBuilder.isNotEmpty()) {
            baseUrlString += urlBuilder.toString()
        }

        // These Ref holders carry the URL and headers into the withContext lambda.
        val url = Ref.ObjectRef<String>()
        url.element = baseUrlString
        val headerBinderTuple2s = Ref.ObjectRef<ResponseCallback>()
        headerBinderTuple2s.element = Headers.headersOf(*headerBinderTuple2List.toTypedArray())

        // The call runs on the apiClient context. A result of any other type fails this cast with
        // ClassCastException.
        return withContext(method) { RelativeListCoroutine(url.element, this@fetchSimpleProgramList, headerBinderTuple2s.element) } as SimpleProgramListResult
}

/**
 * Issues a GET with keyword, page and page_size as query parameters. Header handling and path
 * joining match fetchSimpleProgramList.
 */
suspend fun KeywordSearchApi.searchSimplePrograms(
    domainUrl : String,
    keyword : String,
    page : Int,
    pageSize : Int
): SimpleProgramListResult {
    val headerBinderTuple2List = ArrayList<String>(20)
    try{
        for ((key, value) in GlobalHeaders.params) {
            HeaderValidator.checkName(key)
            HeaderValidator.checkValue(value, key)
            headerBinderTuple2List.add(key)
            headerBinderTuple2List.add(value.trim())
        }
    }catch (ex: Exception){
    }

    val path: String = "content/v2/vod/simple_program/keyword/list"
    val method = this.apiClient

    val urlBuilder = StringBuilder()
    val params = StringBuilder()
    var baseUrlString = domainUrl

    if (baseUrlString.endsWith("/")) {
        baseUrlString = baseUrlString.substring(0, baseUrlString.length - 1)
    }
    val pathString = path
    if (urlBuilder.endsWith("/")) {
        urlBuilder.append(pathString)
    } else {
        urlBuilder.append("/").append(pathString)
    }
    params.append("keyword=")
    // Only the keyword is URI-encoded; the numbers are appended as decimal text.
    params.append(Uri.encode(keyword) + "&")
    params.append("page=")
    params.append(page.toString() + "&")
    params.append("page_size=")
    params.append(pageSize.toString() + "&")
    if (urlBuilder.isNotEmpty()) {
        baseUrlString += urlBuilder.toString()
    }
    if (params.isNotEmpty()) {
        // Drops the final '&' before the query is attached. A keyword "a b", page 1 and size 20
        // give
        // "base/content/v2/vod/simple_program/keyword/list?keyword=a%20b&page=1&page_size=20".
        if (params.endsWith("&"))
            params.setLength(params.length - 1)
        if (!baseUrlString.endsWith("?"))
            baseUrlString += "?"
        baseUrlString += params.toString()
    }
    val url = Ref.ObjectRef<String>()
    url.element = baseUrlString
    val headerBinderTuple2s = Ref.ObjectRef<ResponseCallback>()
    headerBinderTuple2s.element = Headers.headersOf(*headerBinderTuple2List.toTypedArray())

    return withContext(method) { SimpleProgramListByKeywordCoroutine(url.element, this@searchSimplePrograms, headerBinderTuple2s.element) } as SimpleProgramListResult
}

/**
 * Sends the series ids and device type in a POST body rather than in the URL.
 */
suspend fun ProgramsBySeriesApi.fetchProgramsBySeries (
    domainUrl : String,
    series_content_id: ArrayList<String>,
    deviceType : String
): SimpleProgramListResult {
    // Any receiver that is not ProgramsBySeriesApiImpl throws ClassCastException before any
    // request is built.
    val api = this as ProgramsBySeriesApiImpl
    val headerBinderTuple2List = ArrayList<String>(20)
    try{
        for ((key, value) in GlobalHeaders.params) {
            HeaderValidator.checkName(key)
            HeaderValidator.checkValue(value, key)
            headerBinderTuple2List.add(key)
            headerBinderTuple2List.add(value.trim())
        }
    }catch (ex: Exception){
    }

    val path: String = "content/vod/simple_program/get_by_series/list"
    val requestBuilder = PostReq.Builder()
    requestBuilder.apiName("OfiiiCdiContentSimpleProgramListBySeriesApi")
    // GlobalHeaders are copied a second time into the request builder. This loop has its own try,
    // so a failure in the header loop above does not skip it.
    try{
        for ((key, value) in GlobalHeaders.params) {
            requestBuilder.put(key, value)
        }
    }catch (ex: Exception){
    }
    val method = api.apiClient

    val urlBuilder = StringBuilder()
    val params = StringBuilder()
    var baseUrlString = domainUrl

    if (baseUrlString.endsWith("/")) {
        baseUrlString = baseUrlString.substring(0, baseUrlString.length - 1)
    }
    val pathString = path
    if (urlBuilder.endsWith("/")) {
        urlBuilder.append(pathString)
    } else {
        urlBuilder.append("/").append(pathString)
    }
    // 参数放在 POST 请求体中
    requestBuilder.put("content_id_series", series_content_id)
    requestBuilder.put("device_type", deviceType)
    if (urlBuilder.isNotEmpty()) {
        baseUrlString += urlBuilder.toString()
    }
    if (params.isNotEmpty()) {
        if (params.endsWith("&"))
            params.setLength(params.length - 1)
        if (!baseUrlString.endsWith("?"))
            baseUrlString += "?"
        baseUrlString += params.toString()
    }

    val url = Ref.ObjectRef<String>()
    url.element = baseUrlString
    val headerBinderTuple2s = Ref.ObjectRef<ResponseCallback>()
    headerBinderTuple2s.element = Headers.headersOf(*headerBinderTuple2List.toTypedArray())

    // The body is built once here, before the switch to apiClient, and only the built request is
    // captured by the lambda.
    val requestBuilderAfterBuild = requestBuilder.build()
    return withContext(method) { PostCoroutine(url.element, requestBuilderAfterBuild, api, headerBinderTuple2s.element) } as SimpleProgramListResult
}

/**
 * Issues a GET to the fixed menu path with no further segments or query, and casts the result to
 * MobileMenus.
 */
suspend fun MenuApi.fetchMobileMenu(
    domainUrl : String
): MobileMenus {
    val headerBinderTuple2List = ArrayList<String>(20)
    try{
        for ((key, value) in GlobalHeaders.params) {
            HeaderValidator.checkName(key)
            HeaderValidator.checkValue(value, key)
            headerBinderTuple2List.add(key)
            headerBinderTuple2List.add(value.trim())
        }
    }catch (ex: Exception){
    }

    val path: String = "content/menu/mobile"
    val call = this.apiClient

    val urlBuilder = StringBuilder()
    var baseUrlString = domainUrl
    if (baseUrlString.endsWith("/")) {
        baseUrlString = baseUrlString.substring(0, baseUrlString.length - 1)
    }
    val pathString = path
if (urlBuilder.endsWith("/")) {
urlBuilder.append(pathString)
} else {
urlBuilder.append("/").append(pathString)
}
    if (urlBuilder.isNotEmpty()) {
        baseUrlString += urlBuilder.toString()
    }

    val url = Ref.ObjectRef<String>()
    url.element = baseUrlString
    val headerBinderTuple2s = Ref.ObjectRef<ResponseCallback>()
    headerBinderTuple2s.element = Headers.headersOf(*headerBinderTuple2List.toTypedArray())
    return withContext(call) { ContentMenuCoroutine(url.element, this@fetchMobileMenu, headerBinderTuple2s.element) } as MobileMenus
}

/**
 * Issues a GET ending in /contentId. A null id becomes the segment "null".
 */
suspend fun SeriesTreeApi.fetchSeriesTree(
    domainUrl : String,
    contentId: String?
): Series {
    val headerBinderTuple2List = ArrayList<String>(20)
    try{
        for ((key, value) in GlobalHeaders.params) {
            HeaderValidator.checkName(key)
            HeaderValidator.checkValue(value, key)
            headerBinderTuple2List.add(key)
            headerBinderTuple2List.add(value.trim())
        }
    }catch (ex: Exception){
    }

    val path: String = "content/vod/series_tree/mobile"
    val call = this.apiClient

    val urlBuilder = StringBuilder()
    var baseUrlString = domainUrl
    if (baseUrlString.endsWith("/")) {
        baseUrlString = baseUrlString.substring(0, baseUrlString.length - 1)
    }
    val pathString = path
if (urlBuilder.endsWith("/")) {
urlBuilder.append(pathString)
} else {
urlBuilder.append("/").append(pathString)
}
    if (urlBuilder.endsWith("/")) { urlBuilder.append(contentId) } else { urlBuilder.append("/").append(contentId) }
    if (urlBuilder.isNotEmpty()) {
        baseUrlString += urlBuilder.toString()
    }

    val url = Ref.ObjectRef<String>()
    url.element = baseUrlString
    val headerBinderTuple2s = Ref.ObjectRef<ResponseCallback>()
    headerBinderTuple2s.element = Headers.headersOf(*headerBinderTuple2List.toTypedArray())
    return withContext(call) { SeriesTreeCoroutine(url.element, this@fetchSeriesTree, headerBinderTuple2s.element) } as Series
}

/**
 * Folds each context with CombinedOperator.AND_INSTANCE starting from false. When both folds give
 * false, the result is a + b, so b's element wins on a shared key.
 */
fun mergeContexts(a: CoroutineContext, b: CoroutineContext, elementKey: Boolean): CoroutineContext {
    val hasCopyableA = a.fold(false, CombinedOperator.AND_INSTANCE)
    val hasCopyableB = b.fold(false, CombinedOperator.AND_INSTANCE)
    if (!hasCopyableA && !hasCopyableB) return a + b
    // 使用折叠操作，将 a 的元素一个个添加到结果上下文中
    // 如果 b 中有同键的元素，将其从 b 中移除
    val preferredElementKey = Ref.ObjectRef<CoroutineContext>().apply { element = b }
    // On this path a's element wins instead. Each of a's elements is added, and any element with
    // the same key is removed from the working copy of b; for example, a = Name("x") and b =
    // Name("y") + Job yield Name("x") + Job.
    val folded: CoroutineContext = a.fold<CoroutineContext>(EmptyCoroutineContext) { acc: CoroutineContext, element: CoroutineContext.Element ->
        val mappedKey = preferredElementKey.element[element.key]
        when {
            mappedKey == null -> acc + element
            // 找到同名的元素就移除
            else -> {
                preferredElementKey.element = preferredElementKey.element.minusKey(element.key)
                acc + element
            }
        }
    }
    // Both branches append the leftover elements of b after the elements of a.
    if (hasCopyableB) {
        val addedContextsList = preferredElementKey.element.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
            acc + element
        }
        return folded + addedContextsList
    } else {
        return folded + preferredElementKey.element
    }
}

fun getAnnotationClassId(annotation: Annotation): KClass<out Annotation> = annotation.annotationClass

/**
 * Reads the JSON string from private SharedPreferences, with a missing key read as "". Gson
 * returns null for empty input, so no saved config yields null. Any exception, including malformed
 * JSON or a failed listener cast, is printed and also yields null.
 */
fun loadDebugConfig(): DebugConfig? {
    try {
        if (debugListener == null) {
            return null
        }
        val context = (debugListener as DebugListenerImpl).appContext
        val mPreferences: SharedPreferences? = context.getSharedPreferences("com.normedex.tyt.debug.pref", Context.MODE_PRIVATE)
        val debugConfigJson = mPreferences?.getString("com.normedex.tyt.debug.pref.debug_config", "") ?: ""
        // Logs only the length of the stored JSON, never its content.
        Log.debug("DebugMode", "debugConfigJson length = ${debugConfigJson.length}")
        val gson= GsonBuilder().create()
        val gsonDebugConfig = gson.fromJson<DebugConfig>(
                debugConfigJson, TypeToken.getParameterized(DebugConfig::class.java).type)

        return gsonDebugConfig
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * A non-repeated field throws IllegalArgumentException. An index at or past the stored size
 * returns null instead of throwing, and an absent list counts as size 0.
 */
fun MessageNode.getRepeatedField(field: FieldNode, index: Int): Any? {
    ensureFieldsInitialized(field)
    val fieldStore = fields
    val descriptor = field.descriptor
    require(descriptor.isRepeated) { "getRepeatedField() can only be called on repeated fields." }
    val fieldMap = fieldStore.fieldMap
    val stored = fieldMap.get(descriptor)
    return if (index < (if (stored == null) 0 else (stored as List<*>).size)) {
        ensureFieldsInitialized(field)
        require(descriptor.isRepeated) { "getRepeatedField() can only be called on repeated fields." }
        val repeated = fieldMap.get(descriptor) ?: throw IndexOutOfBoundsException()
        // Each stored element passes through field.convert before it is returned. A negative index
        // passes the size check and fails in List.get.
        field.convert((repeated as List<*>)[index])
    } else {
        null
    }
}

/**
 * Returns null when hasField is false and never calls getField.
 */
fun MessageNode.getOptionalField(field: FieldNode): Any? {
    return if(hasField(field)) getField(field) else null
}

/**
 * A primitive such as int maps to java.lang.Integer; every other class is returned unchanged.
 */
@Suppress("UNCHECKED_CAST")
public val <T : Any> KClass<T>.wrapperClass: Class<T>
    get() = java.let {
        (if (it.isPrimitive) {
             it.kotlin.javaObjectType
        } else {
            it
        }) as Class<T>
    }

/**
 * java.lang.Integer maps to int and a primitive stays itself. A class with no primitive form, such
 * as String, gives null.
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.primitiveClass: Class<T>?
    get() = java.let {
        (if (it.isPrimitive) {
            it
        } else {
            javaPrimitiveType
        }) as Class<T>?
    }

/**
 * Returns the pair as (width, height) in pixels. If reading the resources' metrics throws, it
 * falls back to the default display's real metrics.
 */
fun getScreenSize(context: Context): Pair<Int, Int> {
    try {
        val displayMetrics = context.resources.displayMetrics
        return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    } catch (e: Exception) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay

        val outMetrics = DisplayMetrics()
        display.getRealMetrics(outMetrics)
        return Pair(outMetrics.widthPixels, outMetrics.heightPixels)
    }
}

/**
 * The ranges overlap at their ends, and the first matching branch wins.
 */
fun resolveQualityLevel (bitrate: Int, quality: StreamMode): SizeLimitBase{
    return when {
        // Here only 4,000,000..12,000,000 gives LARGE, so 5,000,000 maps to LARGE and 3,000,000
        // maps to DEFAULT.
        quality == PrimaryStreamMode -> when (bitrate) {
            in 4000000..12000000 -> SizeLimit.LARGE
            else -> SizeLimit.DEFAULT
        }
        // Sample results for these modes: 4,000,000 gives LARGE, 991,000 gives DEFAULT, 501,000
        // gives MEDIUM, and both 201,000 and 0 give TINY. A negative bitrate or one above
        // 12,000,000 gives DEFAULT, and any other StreamMode throws NoWhenBranchMatchedException.
        quality == SecondaryStreamMode || quality == TertiaryStreamMode || quality == QuaternaryStreamMode ->
            when (bitrate) {
                in 4000000..12000000 -> SizeLimit.LARGE
                in 991000..4000000 -> SizeLimit.DEFAULT
                in 501000..991000 -> SizeLimit.MEDIUM
                in 201000..501000, in 0..201000 -> SizeLimit.TINY
                else -> SizeLimit.DEFAULT
            }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Returns true only when a stored config has a password whose SHA-256 digest of its UTF-8 bytes
 * equals the fixed hex string. On every failure except an exception, it clears the global and
 * saves "" through the listener, so the next load returns null.
 */
fun isDebugModeEnabled(): Boolean {
    if (debugListener == null)
        return false
    try {
        val config = loadDebugConfig()
        debugConfig = config
        val debugPassword: String? = config?.debugPasswordNotSha256
        // Logs only whether a password exists, never its value.
        Log.debug("DebugMode", "debugPassword set = ${debugPassword != null}")
        if (debugPassword == null) {
            debugConfig = null
            (debugListener as DebugListenerImpl?)?.save("")
            Log.error("DebugMode", "disableDebugMode()")
            return false
        }
        val digest = Hashes.sha256(debugPassword.toByteArray(Charsets.UTF_8))
        if (digest != "cccea3dc631b1ad7d9581a83055c9e48350e3d2b40253d0797719626e047744c") {
            debugConfig = null
            (debugListener as DebugListenerImpl?)?.save("")
            Log.error("DebugMode", "disableDebugMode()")
            return false
        }
        return true
    } catch (e: Exception) {
        e.printStackTrace()
        Log.error("DebugMode", "read debug mode config exception ${e.message}")
        return false
    }
}

// 以下为下载相关的函数
fun checkDuplicateDownloadTask(
        myId: Int,
        myTotalLength: Long,
        myKeyStr: String?,
        urlStr: String?,
        dashPlayerListener: PlayerListenerBridge
): Boolean {
    // Nothing is checked unless both the key and the URL are present; otherwise the result is
    // false.
    if (urlStr != null && myKeyStr != null) {
        // 取出正在下载的。
        var theSameKeyTaskId: Int = 0
        val registry = dashPlayerListener.registry as TaskRegistry
        // The scan holds the registry's monitor, so size and valueAt are read under one lock.
        synchronized(registry) {
            val size: Int = registry.tasks.size()
            var index = 0
            while (index < size) {
                val downloadTask = registry.tasks.valueAt(index) as DownloadTask?
                if (downloadTask != null && downloadTask.isRunning) {
                    val info = downloadTask.info
                    // The current task is skipped by id. Another task conflicts when it is running
                    // and its info.path equals myKeyStr.
                    if (info.id != myId && myKeyStr == info.path) {
                        theSameKeyTaskId = downloadTask.info.id
                        break
                    }
                }
                index = index + 1
            }
        }
        if (theSameKeyTaskId != 0) {
            val ex = TaskAccessException("There is an another running task(".plus(theSameKeyTaskId) + ") with the same downloading path("+myKeyStr + "), " +
                    "because of they are with the same target-file-path($urlStr), so if the current task is started, the path of the file is sure to be written by multiple tasks, " +
                    "it is wrong, then you receive this exception to avoid such conflict.")
            // Above Int.MAX_VALUE the length goes into the Long event. Otherwise toInt is exact.
            if(myTotalLength > Int.MAX_VALUE){
                CoroutineLauncher.logger.post(FileSizeLong(myId,myTotalLength, ex))
            }else{
                CoroutineLauncher.logger.post(FileSizeInt(myId, ex, myTotalLength.toInt()))
            }
            // True means a conflict was posted to the logger.
            return true
        }
    }
    return false
}

fun reportExistingFile(
        earlyStartedDashChunkIfNeverResumed: String?,
        myId: Int,
        memosBinder8: Boolean,
        memosBinder9: Boolean
): Boolean {
    // A true memosBinder8 returns false before the file is examined.
    if (memosBinder8) {
        return false
    }
    if (earlyStartedDashChunkIfNeverResumed == null) {
        return false
    }
    val earlyStartedDashChunkFile = File(earlyStartedDashChunkIfNeverResumed)
    // A missing file returns false and posts nothing.
    if (earlyStartedDashChunkFile.exists()) {
        val length: Long = earlyStartedDashChunkFile.length()
        if(length > Int.MAX_VALUE){
            // memosBinder9 picks the flagged or unflagged event, and the file length picks the
            // Long or Int form.
            CoroutineLauncher.logger.post(if(memosBinder9) ExistingLong(myId, true, length)
            else ExistingLongNoFlag(myId, true, length))
        }else {
            CoroutineLauncher.logger.post(if(memosBinder9) ExistingInt(myId, true, length.toInt())
            else ExistingIntNoFlag(myId, true, length.toInt()))
        }
        return true
    }
    return false
}

fun reportCompletedTask(
        myId: Int,
        taskThisTime: TaskInfo,
        listener: PlayerListenerBridge,
        memosBinder11: Boolean
): Boolean {
    // Only a task that the listener reports as completed posts an event and returns true.
    if (listener.isCompleted(taskThisTime)) {
        val totalWritten: Long = taskThisTime.soFar.get()
        val totalLength: Long = taskThisTime.total
        // Only totalLength is compared with Int.MAX_VALUE. The same branch then decides how
        // totalWritten is carried.
        if(totalLength > Int.MAX_VALUE){
            CoroutineLauncher.logger.post(if(memosBinder11) CompletedLong(myId, totalWritten, totalLength)
            else CompletedLongNoFlag(myId, totalWritten, totalLength))
        }else {
            CoroutineLauncher.logger.post(if(memosBinder11) CompletedInt(myId, totalWritten.toInt(), totalLength.toInt())
            else CompletedIntNoFlag(myId, totalWritten.toInt(), totalLength.toInt()))
        }
        return true
    }
    return false
}

/**
 * A ContinuationImpl is asked for its intercepted continuation. Any other continuation, or a null
 * result, returns this.
 */
fun Continuation<*>.intercepted(): Continuation<*> {
    val continuation = this as? InterceptableContinuation
    return continuation?.intercepted() ?: this
}

fun isFragmentContextFixDisabled(context: Context): Boolean {
    // The looked-up component is only cast, not kept. A result that is not a GeneratedComponent
    // throws ClassCastException.
    EntryPointLookup.fromApplication(context, FragmentContextEntryPoint::class.java) as GeneratedComponent
    // The set is built empty here, so the state check passes and the function returns true.
    val set: Set<Boolean> = ImmutableSet.of()
    Preconditions.checkState(set.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    if (set.isEmpty()) {
        return true
    }
    return set.iterator().next()
}
