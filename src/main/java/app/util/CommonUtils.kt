/*
 * Collects unrelated top-level helpers: detaching a view and hiding its keyboard, small list and
 * collection utilities, animated WebP detection, building request URLs and headers for two network
 * calls, Kotlin metadata type lookups, turning accessor names into property names, swapping the
 * annotations attribute in an attribute set, and suspending until a group of jobs completes.
 * isWebP drives readChunk in a loop, and each readChunk call must start on a chunk header and
 * leaves the reader on the next one. fetchSearchOptions and loadTytServiceUrl share one pattern:
 * copy GlobalHeaders.params into a flat name/value list, join a path onto the base URL, build
 * Headers from the list, and run the request on the API object's dispatcher.
 */
@file:JvmName("CommonUtils")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import ChannelEpgTracker.AlphaChunk
import ChannelEpgTracker.AnimChunk
import ChannelEpgTracker.AnimFrameChunk
import ChannelEpgTracker.BaseChunk
import ChannelEpgTracker.ExifChunk
import ChannelEpgTracker.IccpChunk
import ChannelEpgTracker.VP8XChunk
import ChannelEpgTracker.Vp8Chunk
import ChannelEpgTracker.Vp8lChunk
import ChannelEpgTracker.WebpFormatException
import ChannelEpgTracker.XmpChunk
import com.normedex.tyt.mobile.R
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as AnnotationList
import app.annotations.EmptyAnnotationList
import kotlin.reflect.jvm.internal.impl.utils.SmartList as CompactList
import annotations.isUpperCaseAt
import annotations.toAsciiLowerCase
import app.coroutine.AwaitAllHandler
import app.coroutine.AwaitAllState
import kotlinx.coroutines.CancellableContinuationImpl as CancellableSuspension
import app.coroutine.ChannelViewModelFactory
import app.coroutine.DisposeOnCancel
import kotlinx.coroutines.NotCompleted as IncompleteState
import kotlinx.coroutines.Job as JobBase
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okhttp3.Headers
import app.lookup.StateLookup
import app.media.bytes.ByteStreamReader
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassKey
import kotlin.reflect.jvm.internal.impl.name.Name as Identifier
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as ProtoFunction
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as ProtoProperty
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as ProtoType
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter as ProtoValueParameter
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable as ProtoTypeTable
import app.reflect.JavaTypeUtils
import kotlin.Result.Failure
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Empty as EmptyScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as Scope
import app.search2.NotificationApiImpl
import app.search2.SearchOptionsFetch
import app.security.ResponseCallback
import app.security.UrlChecks
import app.types2.AnnotationsAttribute
import app.types2.AnnotationsAttributeAccess
import app.types2.Attribute
import app.types2.AttributeRegistry
import app.types2.AttributeSet
import app.ui2.AdErrorState
import app.ui2.ContentTypeFetcher
import data.urls.loadServiceUrlsJob as LoadServiceUrlsJob
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO
import kotlinx.coroutines.withContext
import data.urls.PingApiImpl
import com.github.penfeizhou.animation.io.Reader
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.ui.MainActivity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import java.io.IOException
import java.lang.reflect.Method
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlin.reflect.KCallable
import kotlin.reflect.KClass

/**
 * Any exception from the cast or the removal is swallowed, including a parent that is not a
 * ViewGroup, in which case the view stays where it is.
 */
fun removeFromParent(view: View) {
    val parent = view.parent
    if (parent != null) {
        try {
            (parent as ViewGroup).removeView(view)
        } catch (ignored: Exception) {
        }
    }
}

/**
 * Returns a new list of the first i elements only when the list is longer than i; otherwise it
 * returns the caller's own list instance, so later changes to the result also change the input.
 * For example, size 5 with i 3 gives a new 3-element list, and size 2 with i 3 gives the same list
 * back.
 */
fun <T> takeFirst(i: Int, list: ArrayList<T>): ArrayList<T> {
    if (list.isEmpty()) {
        return ArrayList()
    }
    return if (list.size > i) {
        ArrayList<T>(list.subList(0, i))
    } else list
}

// True only for a WebP whose extended header chunk sets the animation flag.
fun isWebP(reader: Reader): Boolean {
    // Reuses an existing ByteStreamReader, so its current position carries over; any other reader
    // is wrapped.
    val webpReader = if (reader is ByteStreamReader) reader else ByteStreamReader(reader)
    try {
        if (!webpReader.matchFourCC("RIFF")) {
            return false
        }
        // Skips the 4-byte RIFF size field (32 bits divided by 8 bits per byte) between the RIFF
        // and WEBP tags.
        webpReader.skip((Integer.SIZE / java.lang.Byte.SIZE).toLong())
        if (!webpReader.matchFourCC("WEBP")) {
            return false
        }
        // Walks chunks in file order and stops at the first VP8X chunk; a file with no VP8X chunk
        // is treated as not animated.
        while (webpReader.available() > 0) {
            val chunk = readChunk(webpReader)
            if (chunk is VP8XChunk) {
                return (chunk.flags and 2) == 2
            }
        }
        return false
    } catch (e: IOException) {
        // Both malformed data and other I/O errors give false; only errors other than
        // WebpFormatException print a stack trace.
        if (e !is WebpFormatException) {
            e.printStackTrace()
        }
        return false
    }
}

/**
 * Must be called with the reader at a chunk header: a 4-byte id read as an int and compared
 * against each chunk class's ID, then a 4-byte payload size. An unknown id still yields a plain
 * BaseChunk, so unknown chunks are skipped rather than rejected.
 */
fun readChunk(reader: ByteStreamReader): BaseChunk {
    val position = reader.position()
    val readInt32 = reader.readInt32()
    val readFourBytes = reader.readFourBytes()
    val chunk: BaseChunk = if (VP8XChunk.ID == readInt32) {
        VP8XChunk()
    } else {
        (if (AnimChunk.ID == readInt32) {
            AnimChunk()
        } else (if (AnimFrameChunk.ID == readInt32) {
            AnimFrameChunk()
        } else (if (AlphaChunk.ID == readInt32) {
            AlphaChunk()
        } else (if (Vp8Chunk.ID == readInt32) {
            Vp8Chunk()
        } else (if (Vp8lChunk.ID == readInt32) {
            Vp8lChunk()
        } else (if (IccpChunk.ID == readInt32) {
            IccpChunk()
        } else (if (XmpChunk.ID == readInt32) {
            XmpChunk()
        } else (if (ExifChunk.ID == readInt32) {
            ExifChunk()
        } else BaseChunk()))))))))
    }
    chunk.size = readFourBytes
    chunk.offset = position
    // Measures how many bytes parse consumed by comparing the remaining byte count before and
    // after the call.
    val available = reader.available()
    chunk.parse(reader)
    val available2 = available - reader.available()
    val read = chunk.size
    // chunk payloads are padded to an even length
    val i = read + (read and 1)
    // For example, a declared size of 5 pads to 6: if parse consumed 4 bytes, 2 more are skipped;
    // if it consumed 7, the chunk overran its area and an IOException is thrown.
    if (available2 > i) {
        throw IOException("Out of chunk area")
    }
    // Skipping the unread rest of the payload leaves the reader at the next chunk header, which
    // the loop in isWebP relies on.
    if (available2 < i) {
        reader.skip((i - available2).toLong())
    }
    return chunk
}

/**
 * Returns the first collection unchanged when there is nothing to add, including when it is null,
 * and returns additions itself when the first is null. A LinkedHashSet argument is modified in
 * place; any other collection is copied into a new LinkedHashSet, so [a, b] plus [b, c] gives {a,
 * b, c} in insertion order.
 */
fun <T> mergeCollections(collection: Collection<T>?, additions: Collection<T>): Collection<T>? {
    if (additions.isEmpty()) {
        return collection
    }
    if (collection == null) {
        return additions
    }
    if (collection is LinkedHashSet<*>) {
        (collection as LinkedHashSet<T>).addAll(additions)
        return collection
    }
    val linkedHashSet = LinkedHashSet(collection)
    linkedHashSet.addAll(additions)
    return linkedHashSet
}

/**
 * Picks a uniform index in 0 until size; an empty list ends in NoSuchElementException. Since size
 * - 1 is below Int.MAX_VALUE, the first branch is taken, e.g. size 4 calls nextInt(0, 4) and
 * yields 0 to 3.
 */
fun randomIndex(list: ArrayList<*>): Int {
    val intRange = 0 until list.size
    val rng = Random.Default

    try {
        if (intRange.isEmpty()) {
            throw IllegalArgumentException("Cannot get random in empty range: $intRange")
        } else {
            val a = intRange.first
            val b = intRange.last
            return if (b < Int.MAX_VALUE) {
                rng.nextInt(a, b + 1)
            } else if (a > Int.MIN_VALUE) {
                rng.nextInt(a - 1, b) + 1
            } else {
                rng.nextInt()
            }
        }
    } catch (e: IllegalArgumentException) {
        throw NoSuchElementException(e.message)
    }
}

/**
 * Succeeds only when exactly one constructor has no required parameters, and calls it with an
 * empty argument map so every default value is used; zero or several such constructors end in
 * IllegalArgumentException.
 */
fun createInstance(kClass: KClass<*>): Any? {
    val iterator = kClass.constructors.iterator()
    var obj: Any? = null
    var found = false
    var candidate: Any? = null
    // pick the only constructor whose parameters are all optional
    outer@ while (true) {
        if (!iterator.hasNext()) {
            if (found) {
                obj = candidate
            }
            break
        }
        val next = iterator.next()
        val parameters = next.parameters
        if (parameters !is Collection<*> || !parameters.isEmpty()) {
            for (parameter in parameters) {
                if (!parameter.isOptional) {
                    continue@outer
                }
            }
        }
        // On a second match the loop breaks before obj is assigned, so obj stays null and the
        // exception below is thrown.
        if (found) {
            break
        }
        found = true
        candidate = next
    }
    val callable = obj as KCallable<*>?
    if (callable == null) {
        throw IllegalArgumentException("Class should have a single no-arg constructor: $kClass")
    }
    return callable.callBy(emptyMap())
}

/**
 * Drops nulls and the shared empty scope, which is matched by identity, keeping the order of the
 * remaining scopes.
 */
fun filterValid(list: ArrayList<Scope?>): CompactList<Scope> {
    val result = CompactList<Scope>()
    for (next in list) {
        if (next != null && next !== EmptyScope.INSTANCE) {
            result.add(next)
        }
    }
    return result
}

suspend fun fetchSearchOptions(notificationApi: NotificationApiImpl, baseUrl: String): Any? {
    val jsonParams = ArrayList<String>(20)
    // The try wraps the whole loop, so the first pair that fails a check ends the copying and
    // keeps only the pairs added before it.
    try {
        for ((key, value) in GlobalHeaders.params) {
            UrlChecks.checkName(key)
            UrlChecks.checkValue(value, key)
            jsonParams.add(key)
            jsonParams.add(value.trim().toString())
        }
    } catch (ignored: Exception) {
    }
    val path = StringBuilder()
    val url = Ref.ObjectRef<String>()
    url.element = baseUrl
    if (baseUrl.endsWith("/")) {
        url.element = url.element.substring(0, url.element.length - 1)
    }
    // path starts empty, so the else branch runs and the result is always
    // /vod/search/optionsv2.json; base "x/" becomes "x/vod/search/optionsv2.json".
    if (path.endsWith("/")) {
        path.append("vod")
    } else {
        path.append("/").append("vod")
    }
    if (path.endsWith("/")) {
        path.append("search")
    } else {
        path.append("/").append("search")
    }
    if (path.endsWith("/")) {
        path.append("optionsv2" + ".json")
    } else {
        path.append("/" + "optionsv2" + ".json")
    }
    if (path.length > 0) {
        url.element = url.element + path
    }
    val headers = Ref.ObjectRef<ResponseCallback>()
    headers.element = Headers.headersOf(*jsonParams.toTypedArray())
    // The URL and headers go to SearchOptionsFetch in Ref holders rather than as plain values, and
    // the fetch runs on the API's dispatcher.
    return withContext(notificationApi.dispatcher) { SearchOptionsFetch(url, notificationApi, headers).fetch() }
}

/**
 * Builds base + "/video/ad_urls?device_type=…&device_id=…&asset_id=…&project_num=…&puid=…",
 * appending each argument exactly as given with no encoding, and adds a JSON Content-Type header
 * after the global ones.
 */
suspend fun loadTytServiceUrl(
    pingApi: PingApiImpl,
    baseUrl: String,
    deviceType: String,
    deviceId: String,
    assetId: String,
    projectNum: String,
    puid: String
): TytLoadServiceUrlDTO {
    val jsonParams = ArrayList<String>(20)
    try {
        for ((key, value) in GlobalHeaders.params) {
            UrlChecks.checkName(key)
            UrlChecks.checkValue(value, key)
            jsonParams.add(key)
            jsonParams.add(value.trim().toString())
        }
    } catch (ignored: Exception) {
    }
    val path = StringBuilder()
    val query = StringBuilder()
    val url = Ref.ObjectRef<String>()
    url.element = baseUrl
    if (baseUrl.endsWith("/")) {
        url.element = url.element.substring(0, url.element.length - 1)
    }
    if (path.endsWith("/")) {
        path.append("video/ad_urls")
    } else {
        path.append("/").append("video/ad_urls")
    }
    query.append("device_type=")
    query.append(deviceType + "&")
    query.append("device_id=")
    query.append(deviceId + "&")
    query.append("asset_id=")
    query.append(assetId + "&")
    query.append("project_num=")
    query.append(projectNum + "&")
    query.append("puid=")
    query.append(puid + "&")
    // These checks sit outside the try, so a failure here propagates to the caller instead of
    // being ignored.
    UrlChecks.checkName("Content-Type")
    UrlChecks.checkValue("application/json", "Content-Type")
    jsonParams.add("Content-Type")
    jsonParams.add("application/json".trim().toString())
    if (path.length > 0) {
        url.element = url.element + path
    }
    // The query is never empty here; its trailing "&" is dropped, so "…&puid=p&" ends as
    // "…&puid=p".
    if (query.length > 0) {
        if (query.endsWith("&")) {
            query.deleteCharAt(query.length - 1)
        }
        if (!url.element.endsWith("?")) {
            url.element = url.element + "?"
        }
        url.element = url.element + query
    }
    val headers = Ref.ObjectRef<ResponseCallback>()
    headers.element = Headers.headersOf(*jsonParams.toTypedArray())
    // The loader runs on the ping API's dispatcher, and its result is cast to the DTO, so any
    // other result type throws ClassCastException.
    return withContext(pingApi.dispatcher) { LoadServiceUrlsJob(url.element, headers.element, pingApi) } as TytLoadServiceUrlDTO
}

/**
 * adErrorState must be a StateLookup or the cast throws; a key with no entry gives null instead of
 * content.
 */
fun resolveTypeInfo(adErrorState: AdErrorState, adKey: ClassKey, version: MetadataVersion): ContentTypeFetcher? {
    val result = (adErrorState as StateLookup).find(adKey)
    return if (result != null) result.content else null
}

/**
 * Joins the method name, the parameter type descriptors inside parentheses with no separator, and
 * the return type descriptor, all from JavaTypeUtils.descriptorOf.
 */
fun getMethodSignature(method: Method): String {
    return method.name + method.parameterTypes.joinToString("", "(", ")") { JavaTypeUtils.descriptorOf(it) } + JavaTypeUtils.descriptorOf(method.returnType)
}

/**
 * An inline return type wins; otherwise the type is looked up in the type table by id, and a
 * property with neither is an error.
 */
fun getPropertyReturnType(property: ProtoProperty, typeTable: ProtoTypeTable): ProtoType {
    if (property.hasReturnType()) {
        return property.returnType
    }
    return if (property.hasReturnTypeId()) {
        typeTable.get(property.returnTypeId)
    } else throw IllegalStateException("No returnType in ProtoBuf.Property".toString())
}

/**
 * The comparison is case-sensitive, so only exact "GET" and "HEAD" count as safe; "get" counts as
 * unsafe.
 */
fun isUnsafeMethod(method: String): Boolean {
    return method != "GET" && method != "HEAD"
}

/**
 * An empty array returns an empty list without suspending. Otherwise each job is started and gets
 * a completion handler that shares one remaining-count state and the continuation. The returned
 * value is either the finished result or the suspension marker from getResult.
 */
fun awaitAll(handles: Array<ChannelViewModelFactory>, continuation: Continuation<Any?>): Any? {
    if (handles.isEmpty()) {
        return emptyList<Any?>()
    }
    val notCompletedCount = AwaitAllState(handles)
    val cont = CancellableSuspension(continuation.intercepted(), 1)
    cont.initCancellability()
    val length = handles.size
    val nodes = arrayOfNulls<AwaitAllHandler>(length)
    var index2 = 0
    for (i in 0 until length) {
        val job = handles[i] as JobBase
        job.start()
        val node = AwaitAllHandler(notCompletedCount, cont)
        node.handle = job.invokeOnCompletion(false, true, node)
        nodes[i] = node
    }
    val disposer = DisposeOnCancel(nodes)
    // The disposer is attached only after every handler has been registered, since it must reach
    // the whole nodes array.
    while (index2 < length) {
        AwaitAllHandler.DISPOSER.set(nodes[index2], disposer)
        index2 += 1
    }
    // If the continuation already finished while handlers were being registered, they are disposed
    // now; otherwise they are disposed if the caller is cancelled.
    if (cont.state !is IncompleteState) {
        disposer.disposeAll()
    } else {
        cont.invokeOnCancellation(disposer)
    }
    val result = cont.getResult()
    val suspended = COROUTINE_SUSPENDED
    return result
}

/**
 * Builds a boxed Integer and discards it; nothing is returned or stored.
 */
fun handleLogResult(i: Int) {
    java.lang.Integer(i)
}

/**
 * Only a failed Result is unwrapped and rethrown; any other value, successful results included,
 * passes silently.
 */
fun throwIfFailure(obj: Any?) {
    if (obj is Failure) {
        throw obj.exception
    }
}

/**
 * Opens MainActivity itself with the VIEW action and the parsed URI; assigning flags replaces any
 * flags the intent already had. The URI is logged at error level.
 */
fun launchUri(context: Context, uri: String) {
    val intent = Intent(context, MainActivity::class.java)
    intent.action = "android.intent.action.VIEW"
    intent.flags = 268435456
    Log.e("MainActivity", "launch uri = $uri")
    intent.data = Uri.parse(uri)
    context.startActivity(intent)
}

fun isTablet(context: Context): Boolean {
    // The answer comes from a boolean resource, so it follows whichever resource variant the
    // current configuration selects.
    return context.resources.getBoolean(R.bool.isTablet)
}

// Hides the soft keyboard shown for the view's window.
fun hideKeyboard(view: View) {
    // When the service cannot be obtained the call does nothing.
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Bit 4 of defaults turns on prefix removal, and bit 8 discards addPrefix. Special names, names
 * equal to the prefix, and names whose prefix is followed by a lowercase ASCII letter give null.
 * For example, with prefix "get", "getter" is rejected and "getName" becomes "name".
 */
fun propertyNameFromAccessor(methodName: Identifier, prefix: String, addPrefix: String?, defaults: Int): Identifier? {
    val removePrefix = (defaults and 4) != 0
    val newPrefix = if ((defaults and 8) != 0) null else addPrefix
    if (!methodName.isSpecial) {
        val name = methodName.asString()
        if (name.startsWith(prefix) && name.length != prefix.length) {
            val next = name[prefix.length]
            // the prefix must not be followed by a lowercase ASCII letter
            if ('a' > next || next >= '{') {
                // A replacement prefix is joined to the rest as is, e.g. "getName" with "set"
                // gives "setName", and no case change happens.
                if (newPrefix != null) {
                    return Identifier.identifier(newPrefix + name.removePrefix(prefix))
                }
                if (!removePrefix) {
                    return methodName
                }
                var stripped = name.removePrefix(prefix)
                if (stripped.length != 0 && isUpperCaseAt(0, stripped)) {
                    // For example, "URLValue" has its first non-capital at index 4, so end is 3:
                    // "URL" is lowercased and "Value" kept, giving "urlValue". If every position
                    // counts as upper case, as in "URL", the whole rest is lowercased.
                    if (stripped.length != 1 && isUpperCaseAt(1, stripped)) {
                        // lower-case a leading run of capitals, keeping the one that starts the next word
                        val firstLower = IntRange(0, stripped.length - 1).firstOrNull { !isUpperCaseAt(it, stripped) }
                        stripped = if (firstLower != null) {
                            val end = firstLower - 1
                            stripped.substring(0, end).toAsciiLowerCase() + stripped.substring(end)
                        } else {
                            stripped.toAsciiLowerCase()
                        }
                    } else if (stripped.length != 0) {
                        val first = stripped[0]
                        if ('A' <= first && first < '[') {
                            stripped = Character.toLowerCase(first) + stripped.substring(1)
                        }
                    }
                }
                // A stripped name that is not a valid identifier gives null.
                if (Identifier.isValidIdentifier(stripped)) {
                    return Identifier.identifier(stripped)
                }
            }
        }
    }
    return null
}

/**
 * Returns the set unchanged when it already holds this same annotations instance. Otherwise it
 * removes any existing annotations attribute and then adds a new one unless annotations is empty,
 * so an empty list simply clears the attribute.
 */
fun replaceAnnotations(attributes: AttributeSet, annotations: AnnotationList): AttributeSet {
    var result = attributes
    val properties = AnnotationsAttributeAccess.PROPERTIES
    val property = properties[0]
    val accessor = AnnotationsAttributeAccess.ACCESSOR
    val current = accessor.getValue(result, property) as AnnotationsAttribute?
    val currentAnnotations = current?.annotations ?: EmptyAnnotationList.INSTANCE
    if (currentAnnotations === annotations) {
        return result
    }
    val existing = accessor.getValue(result, properties[0]) as AnnotationsAttribute?
    if (existing != null) {
        // drop the old annotations attribute before adding the new one
        result = if (!result.isEmpty()) {
            val kept = ArrayList<Attribute>()
            for (attribute in result.values) {
                if ((attribute as Attribute) != existing) {
                    kept.add(attribute)
                }
            }
            // A new set is built only when a value was actually removed; otherwise the original
            // set is kept.
            if (kept.size != result.values.entryCount()) {
                AttributeRegistry.create(kept)
            } else {
                result
            }
        } else {
            result
        }
    }
    if (!annotations.iterator().hasNext() && annotations.isEmpty()) {
        return result
    }
    val attribute = AnnotationsAttribute(annotations)
    val kClass = AnnotationsAttribute::class
    val registry = AttributeSet.registry
    val id = registry.getId(kClass.qualifiedName)
    // The new attribute is added only when the set has nothing in the annotations attribute's
    // slot, looked up by the class's qualified-name id.
    if (result.values.get(id) == null) {
        result = if (result.isEmpty()) {
            AttributeSet(listOf(attribute))
        } else {
            AttributeRegistry.create(result.toList() + attribute)
        }
    }
    return result
}

/**
 * Prefers the inline return type and falls back to the type table by id; a function with neither
 * is an error.
 */
fun getFunctionReturnType(function: ProtoFunction, typeTable: ProtoTypeTable): ProtoType {
    if (function.hasReturnType()) {
        return function.returnType
    }
    return if (function.hasReturnTypeId()) {
        typeTable.get(function.returnTypeId)
    } else throw IllegalStateException("No returnType in ProtoBuf.Function".toString())
}

/**
 * Empty annotations map to the shared EMPTY set instead of a new set holding an empty attribute.
 */
fun toAttributeSet(annotations: AnnotationList): AttributeSet {
    return if (annotations.isEmpty()) {
        AttributeSet.EMPTY
    } else {
        AttributeRegistry.create(listOf(AnnotationsAttribute(annotations)))
    }
}

/**
 * Uses the inline parameter type if present, else the type table entry for its id; a parameter
 * with neither is an error.
 */
fun getParameterType(parameter: ProtoValueParameter, typeTable: ProtoTypeTable): ProtoType {
    if (parameter.hasType()) {
        return parameter.type
    }
    return if (parameter.hasTypeId()) {
        typeTable.get(parameter.typeId)
    } else throw IllegalStateException("No type in ProtoBuf.ValueParameter".toString())
}
