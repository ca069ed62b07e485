/*
 * Gathers stateless helpers, callable from Java and Kotlin, for reflection types, coroutine
 * resumption, override collection and a few app screens and requests. The type helpers call each
 * other to turn a KType into a java.lang.reflect.Type: toJavaType handles classifiers and arrays,
 * buildClassType splits arguments between inner and outer classes, and toJavaTypeProjection maps
 * variance to wildcards before recursing back into toJavaType. findOverriddenDescriptor shares one
 * visited set across its recursion, so a constructor seen twice stops the expansion with null. The
 * three override entry points all go through collectOverridesImpl and differ only in the static
 * flag given to ResultCollector.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.reflect

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.banner.AcsBannerUseCase as AdLoader
import com.normedex.tyt.mobile.R
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import app.classifiers.JavaClassifier
import app.constants.ConstantValue
import app.constants.StringValue
import app.constants.TypeConstantValue
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl as FunctionDescriptorBase
import kotlin.reflect.jvm.internal.impl.descriptors.Named
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import app.security.UrlChecks as HeaderChecks
import app.security.ResponseCallback as Headers
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlinx.coroutines.updateUndispatchedCompletion
import app.mapping.TypeMapper
import kotlin.reflect.jvm.internal.impl.name.Name
import app.acs.ConfigApi
import app.acs.ConfigApiImpl
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.ad.obj.LiAds3DTO
import app.security.CacheControls
import app.overrides.ResultCollector
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import app.reflect.internal.KTypeImpl
import app.reflect.internal.KTypeParameterImpl
import app.reflect2.Caller
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt as InlineClassUtils
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as CallableDescriptor
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker as FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement as Delegating
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement as EnhancedType
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement as FlexibleEnhancedType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import app.typesystem.TypeSystem
import app.typesystem.TypeSystemFunctions
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.PostReq
import java.io.Serializable
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.AbstractCollection
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance as KotlinxMask

object JavaTypeUtils {
    // Resumes the continuation with the task's result; when undispatched, the thread context is
    // updated for the delegate and restored afterwards.
    @JvmStatic
    fun resumeCoroutine(task: DispatchedTask<Any?>, continuation: Continuation<Any?>, undispatched: Boolean) {
        // takeState is read once and then passed to both result accessors; getExceptionalResult
        // gives null for a successful state, which picks the branch below.
        val state = task.takeState()
        val exception = task.getExceptionalResult(state)
        // The exception is wrapped in a failed Result so both outcomes go through the same resumeWith
        // call.
        val result: Result<Any?> = if (exception != null) {
            Result.failure(exception)
        } else {
            Result.success(task.getSuccessfulResult(state))
        }

        if (undispatched) {
            // This cast assumes callers pass undispatched=true only with a DispatchedContinuation;
            // any other continuation fails here with ClassCastException.
            val dispatched = continuation as DispatchedContinuation<Any?>
            val delegate = dispatched.continuation
            val context = delegate.context
            // The delegate's thread context elements are installed for the duration of the resume,
            // keyed by countOrElement; NO_THREAD_ELEMENTS comes back when there was nothing to
            // install.
            val oldValue = updateThreadContext(context, dispatched.countOrElement)
            // An undispatched completion is looked up only when elements were actually installed,
            // so there is nothing to hand off when none were.
            val completion = if (oldValue !== NO_THREAD_ELEMENTS) {
                delegate.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                delegate.resumeWith(result)
            } finally {
                // The old context is restored here unless an undispatched completion exists and
                // clearThreadContext reports that restoring is not due yet; the finally block
                // makes this run even when resumeWith throws.
                if (completion == null || completion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } else {
            continuation.resumeWith(result)
        }
    }

    @JvmStatic
    fun trimStackTrace(className: String, exception: RuntimeException) {
        // Keeps only the frames below the last frame whose class name equals className. Example:
        // frames [A, X, B, X, C] with className X give idx 3 and leave [C]; if no frame matches,
        // idx stays -1 and the whole trace is kept.
        val stackTrace = exception.stackTrace
        var idx = -1
        val len = stackTrace.size

        for (i in 0 until len) {
            if (className == stackTrace[i].className) {
                idx = i
            }
        }

        val startIdx = idx + 1
        exception.stackTrace = Arrays.copyOfRange(stackTrace, startIdx, len)
    }

    // Picks the single qualifier out of the set, taking the own qualifier into account.
    @JvmStatic
    fun resolveSingleEnum(
        set: Set<Any?>,
        low: Enum<*>?,
        high: Enum<*>?,
        own: Any?,
        isCovariant: Boolean
    ): Any? {
        var candidates = set
        if (isCovariant) {
            // In the covariant case low is preferred over high when both are in the set; the rest
            // of the set is not looked at.
            val element = when {
                set.contains(low) -> low
                set.contains(high) -> high
                else -> null
            }
            return when {
                // A set holding low while own is high yields null. Otherwise own wins when
                // present, so set {high} with own null returns high.
                element equalsNullSafe low && own equalsNullSafe high -> null
                own == null -> element
                else -> own
            }
        } else {
            if (own != null) {
                // own is merged into the candidates, and singleOrNull then returns null for zero
                // or several items. Example: set {A} with own B gives {A, B} and null; with own A
                // it stays {A} and returns A.
                candidates = set.plus(own).toSet()
            }
            val single = candidates.singleOrNull()
            return single
        }
    }

    @SuppressLint("InflateParams")
    @JvmStatic
    fun showToast(context: Context, message: String?, duration: Int) {
        // The layout is inflated with no parent, which is why the lint check is suppressed; a null
        // or empty message keeps the layout's own text.
        val toastView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.toast_message, null)
        val txtDialog = toastView.findViewById<TextView>(R.id.toastText)
        if (!message.isNullOrEmpty()) {
            txtDialog?.text = message
        }

        // Only a duration of exactly 3500 counts as long; any other value, Toast.LENGTH_LONG
        // included, shows a short toast.
        val isLongToast = duration == 3500

        Log.i("LToast", "showOldToast")
        val toast = Toast.makeText(context, "ha ha ha", if (isLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        // The text passed to makeText never shows, because the inflated view replaces the default
        // one.
        toast.view = toastView
        val offsetX = context.resources.getDimensionPixelOffset(R.dimen.toast_offset_x)
        val offsetY = context.resources.getDimensionPixelOffset(R.dimen.toast_offset_y)
        // The toast is pinned to the bottom, stretched across the width, and shifted by the two
        // dimension resources.
        toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, offsetX, offsetY)
        toast.show()
    }

    @JvmStatic
    fun Any?.prefixWith(s: String): String {
        // Uses string concatenation, so 5.prefixWith("n=") gives "n=5" and a null receiver gives
        // "n=null".
        return s + this
    }

    @JvmStatic
    fun unsupportedReified() {
        // Always throws; it has no normal return path.
        throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")
    }

    @JvmStatic
    fun withEnhancement(type: UnwrappedType, enhancement: KotlinType?): UnwrappedType {
        return when {
            // An already enhanced type is unwrapped to its origin first, so enhancements never
            // nest; the new enhancement replaces the old one.
            type is Delegating -> withEnhancement(type.origin, enhancement)
            // With no enhancement, or one equal to the type itself, the type is returned unchanged
            // rather than wrapped.
            enhancement == null || enhancement equalsNullSafe type -> type
            type is SimpleType -> EnhancedType(type, enhancement)
            type is FlexibleType -> FlexibleEnhancedType(type, enhancement)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun typeToString(type: Type): String {
        return if (type is Class<*> && type.isArray) {
            // Follows getComponentType until it returns null. For int[][] the sequence is int[][],
            // int[], int, so the last name is "int", the count is 3, and the result is "int[][]".
            val unwrap = generateSequence(type, Class<*>::getComponentType)
            unwrap.last().name + "[]".repeat(unwrap.count() - 1)
        } else if (type is Class<*>) type.name else type.toString()
    }

    @JvmStatic
    infix fun Any?.equalsNullSafe(other: Any?): Boolean {
        return if (this == null) other == null else this == other
    }

    // The same check as a two-argument call, for Kotlin callers outside this object; Java calls it
    // as areEqual, the infix form above being equalsNullSafe there.
    @JvmStatic
    @JvmName("areEqual")
    fun equalsNullSafe(a: Any?, b: Any?): Boolean = a.equalsNullSafe(b)

    // JVM descriptor of a class: "I" for int, "[Ljava/lang/String;" for String[], "Ljava/util/List;"
    // for List.
    @JvmStatic
    fun descriptorOf(type: Class<*>): String = when {
        type == Void.TYPE -> "V"
        // Arrays recurse on their component, so int[][] becomes "[[I". Void is handled first,
        // which leaves double as the only primitive for the final else.
        type.isArray -> "[" + descriptorOf(type.componentType)
        type.isPrimitive -> when (type) {
            Integer.TYPE -> "I"
            java.lang.Long.TYPE -> "J"
            java.lang.Boolean.TYPE -> "Z"
            java.lang.Byte.TYPE -> "B"
            java.lang.Short.TYPE -> "S"
            Character.TYPE -> "C"
            java.lang.Float.TYPE -> "F"
            else -> "D"
        }
        else -> "L" + type.name.replace('.', '/') + ";"
    }

    @JvmStatic
    fun toConstantValue(value: Any?, isECC: Boolean): Any? {
        var result = value
        // With isECC set, the value must be a ConstantValue or null, or the cast throws. A
        // TypeConstantValue with a reference is replaced by a StringValue of its class's fully
        // qualified name; every other value passes through unchanged.
        if (isECC) {
            result = result as ConstantValue?
            if (result is TypeConstantValue) {
                val reference = result.reference
                if (reference != null) {
                    val classId = reference.classId
                    val fqName = classId.asSingleFqName().asString()
                    result = StringValue(fqName)
                }
            }
        }
        return result
    }

    @JvmStatic
    fun checkArgumentCount(args: Caller<*>, values: Array<Any?>) {
        val expectedSize = args.parameterTypes.size
        // require throws IllegalArgumentException with both counts, so a call with too many or too
        // few values is rejected before it is invoked.
        require(expectedSize == values.size) { "Callable expects $expectedSize arguments, but ${values.size} were provided." }
    }

    @JvmStatic
    fun checkState(value: Boolean, message: String, vararg args: Any?) {
        if (!value) {
            // The message is formatted only when the check fails, using String.format placeholders
            // filled from args.
            throw IllegalStateException(String.format(message, *args))
        }
    }

    /**
     * Compares two [Int] values.
     */
    @JvmStatic
    fun compareInts(a: Int, b: Int): Int = when {
        a < b -> -1
        a == b -> 0
        else -> 1
    }

    @JvmStatic
    fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
        // The identity check also covers two nulls; after it, a null sorts before any non-null
        // value.
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        return a.compareTo(b)
    }

    // Expands type parameters and inline classes to the type they are represented by,
    // returning null on a cycle.
    @JvmStatic
    fun findOverriddenDescriptor(
        descriptor: CallableDescriptor,
        set: HashSet<Any?>
    ): CallableDescriptor? {
        return with(TypeSystem) {
            val constructor = typeConstructor(descriptor)
            // The visited set is shared by every recursive call, so reaching the same constructor
            // again, whether through a cycle or a second path, ends the whole expansion with null.
            if (!set.add(constructor)) return null

            val typeParameter = TypeSystemFunctions.typeParameterClassifier(constructor)
            if (typeParameter != null) {
                val upperBound = TypeSystemFunctions.representativeUpperBound(typeParameter)
                val expandedUpperBound = findOverriddenDescriptor(upperBound, set) ?: return null

                // This is computed on the bound before expansion, so it describes what the type
                // parameter was declared with, not what it expands to.
                val isPrimitiveOrInline = TypeSystemFunctions.isInlineClass(typeConstructor(upperBound)) ||
                        upperBound is FunctionDescriptor && TypeSystemFunctions.isPrimitiveType(upperBound)
                return when {
                    // A nullable type parameter whose primitive or inline bound expands to a
                    // primitive becomes the nullable original bound, not the nullable expansion. A
                    // non-null expansion of a parameter marked nullable is made nullable instead.
                    expandedUpperBound is FunctionDescriptor && TypeSystemFunctions.isPrimitiveType(expandedUpperBound) &&
                            TypeSystemFunctions.isNullableType(descriptor) && isPrimitiveOrInline -> makeNullable(upperBound)
                    !TypeSystemFunctions.isNullableType(expandedUpperBound) && isMarkedNullable(descriptor) -> makeNullable(expandedUpperBound)
                    else -> expandedUpperBound
                }
            }

            // Types that are neither type parameters nor inline classes come back as given.
            if (!TypeSystemFunctions.isInlineClass(constructor)) return descriptor

            val underlyingType = TypeSystemFunctions.underlyingType(descriptor) ?: return null
            val expandedUnderlying = findOverriddenDescriptor(underlyingType, set) ?: return null

            if (TypeSystemFunctions.isNullableType(descriptor)) {
                return when {
                    // A nullable inline class over a nullable or primitive underlying type keeps
                    // the inline type itself. Example: a nullable inline class over String becomes
                    // String?, while one over a primitive stays as the inline type.
                    TypeSystemFunctions.isNullableType(expandedUnderlying) ||
                            expandedUnderlying is FunctionDescriptor && TypeSystemFunctions.isPrimitiveType(expandedUnderlying) -> descriptor
                    else -> makeNullable(expandedUnderlying)
                }
            }

            expandedUnderlying
        }
    }

    @JvmStatic
    fun toJavaType(v: KType, isECC: Boolean): Type {
        val typeImpl = v as KTypeImpl
        val classifier = typeImpl.classifier

        // A type parameter classifier becomes a TypeVariableImpl with no further work, and its
        // arguments are ignored.
        if (classifier is KTypeParameter) return TypeVariableImpl(classifier)
        if (classifier !is KClassifierClass) throw UnsupportedOperationException("Unsupported type classifier: $typeImpl")

        val classHandle: Class<*>
        // With isECC the boxed class is used (Int maps to java.lang.Integer); otherwise the class
        // held by the container is used, so Int maps to the primitive int.
        if (isECC) {
            classHandle = classifier.javaObjectType
        }
        else {
            classHandle = (classifier as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
        }
        val type: Type = classHandle

        val arguments = typeImpl.arguments
        if (arguments.isEmpty()) return type
        if (classHandle.isArray) {
            // Primitive arrays carry no element argument worth converting, so the raw array class
            // is returned.
            if (classHandle.componentType.isPrimitive) return type
            val argument = arguments.singleOrNull() ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $typeImpl")
            return when (argument.variance) {
                // Invariant and star arguments keep the plain array class. An in or out element
                // that converts to a generic type produces a GenericArrayTypeImpl instead.
                KotlinxMask.INVARIANT, null -> type
                KotlinxMask.IN, KotlinxMask.OUT -> {
                    val elementType = toJavaType(argument.type!!, false)
                    if (elementType is Class<*>) type else GenericArrayTypeImpl(elementType)
                }
            }
        }
        return buildClassType(classHandle, arguments)
    }

    @JvmStatic
    fun buildClassType(
        klass: Class<*>,
        arguments: List<KTypeProjection>,
    ): ClassTypeImpl {
        val ownerClass = klass.declaringClass
        // A top-level class has no owner, so all arguments belong to the class itself.
        if (ownerClass == null) return ClassTypeImpl(klass, null, arguments.map(::toJavaTypeProjection))
        // A static nested class gets its owner as a plain class, and every argument stays on the
        // nested class.
        if (Modifier.isStatic(klass.modifiers)) {
            return ClassTypeImpl(klass, ownerClass, arguments.map(::toJavaTypeProjection))
        }

        // For an inner class the argument list holds the inner class's own arguments first and the
        // outer's after them. Example: Outer<A>.Inner<B> has [B, A], so Inner takes [B] and the
        // owner is built recursively from [A].
        val parameters: Array<out TypeVariable<*>> = klass.typeParameters
        return ClassTypeImpl(
            klass, buildClassType(ownerClass, arguments.subList(parameters.size, arguments.size)),
            arguments.subList(0, parameters.size).map(::toJavaTypeProjection)
        )
    }

    @JvmStatic
    suspend fun requestDetailApi(
        api: ConfigApi,
        baseUrl: String,
        projectNo: String?,
        deviceId: String?,
        topicId: String?,
        seriesId: String?,
        contentId: String?,
        video_time: Int
    ): LiAds3DTO {
        // The cast to ConfigApiImpl gives access to the dispatcher, the cache flag, the HTTP
        // builder and the JSON parser used for the post below.
        val impl = api as ConfigApiImpl
        // The list alternates header name and value. Each pair is checked before either half is
        // added, so a check that throws adds neither half.
        val headerValues = ArrayList<String>(20)
        // An exception ends the loop quietly; pairs added before it stay in the list.
        try {
            for (entry in GlobalHeaders.params.entries) {
                val key = entry.key
                val value = entry.value
                HeaderChecks.checkName(key)
                HeaderChecks.checkValue(value, key)
                headerValues.add(key)
                headerValues.add(value.trim())
            }
        } catch (e: Exception) {
        }
        // The JSON content type is appended after the global headers, so it comes last in the
        // header list.
        HeaderChecks.checkName("Content-Type")
        HeaderChecks.checkValue("application/json;charset=UTF-8", "Content-Type")
        headerValues.add("Content-Type")
        headerValues.add("application/json;charset=UTF-8".trim())

        val builder = PostReq.Builder()
        builder.apiName("Acs2DetailApi")
        try {
            // The same global parameters are also put into the request builder, independently of
            // the header loop above, and with no checks.
            for (entry in GlobalHeaders.params.entries) {
                builder.put(entry.key, entry.value)
            }
        } catch (e: Exception) {
        }

        val path = StringBuilder()
        val query = StringBuilder()
        val urlRef = Ref.ObjectRef<String>()
        urlRef.element = baseUrl
        if (baseUrl.endsWith("/")) {
            urlRef.element = androidx.concurrent.futures.a.j(urlRef.element as String, 1, 0)
        }
        // path is still empty here, so the else branch is the one taken.
        if (path.endsWith("/")) {
            path.append("api/v1/detail")
        } else {
            com.bumptech.glide.l_2.g("/", "api/v1/detail", path)
        }
        // Null identifiers are passed to the builder as they are; the method does not check them.
        builder.put("project_no", projectNo)
        builder.put("device_id", deviceId)
        builder.put("topic_id", topicId)
        builder.put("series_id", seriesId)
        builder.put("content_id", contentId)
        builder.put("video_time", video_time)
        if (path.length > 0) {
            urlRef.element = com.bumptech.glide.l_2.c(urlRef.element, path)
        }
        if (query.length > 0) {
            if (query.endsWith("&")) {
                com.bumptech.glide.l_2.h(query, 1)
            }
            if (!(urlRef.element as String).endsWith("?")) {
                urlRef.element = com.bumptech.glide.l_2.b(urlRef.element, "?")
            }
            urlRef.element = com.bumptech.glide.l_2.c(urlRef.element, query)
        }

        val headersRef = Ref.ObjectRef<Headers>()
        headersRef.element = Headers.headersOf(*headerValues.toTypedArray())
        val req = builder.build()
        // The post runs on the API's dispatcher. When caching is disabled, CacheControls.none is
        // used instead of the shared cache control, and the response is parsed into LiAds3DTO.
        return withContext(impl.dispatcher) { CoroutineConn.postReq(urlRef.element, req, LiAds3DTO::class.java, if (impl.isEnableCache) CoroutineConn.cacheControl else CacheControls.none, impl.okHttpBuilder, impl.jsonParser, headersRef.element) }
    }

    @JvmStatic
    fun findMemberByName(name: Name, descriptor: ClassDescriptor): ValueParameterDescriptor? {
        val constructors = descriptor.constructors
        // Only a class with exactly one constructor is searched; with none or several constructors
        // the result is null.
        if (constructors.size != 1) return null
        for (parameter in (constructors.iterator().next() as FunctionDescriptorBase).valueParameters) {
            if ((parameter as Named).name == name) return parameter
        }
        return null
    }

    @JvmStatic
    fun getAbbreviatedType(type: KotlinType): KotlinType? = when (type) {
        is Delegating -> type.enhancement
        else -> null
    }

    @JvmStatic
    fun toJavaTypeProjection(projection: KTypeProjection): Type {
        // A null variance marks a star projection, which maps to the shared STAR wildcard without
        // reading the type.
        val variance = projection.variance ?: return WildcardTypeImpl.STAR
        val type = projection.type!!
        return when (variance) {
            // Arguments are always converted with isECC true, so List<Int> yields
            // List<java.lang.Integer>. In and out place the converted type in the second and first
            // constructor slot of WildcardTypeImpl.
            KotlinxMask.INVARIANT -> toJavaType(type, true)
            KotlinxMask.IN -> WildcardTypeImpl(null, toJavaType(type, true))
            KotlinxMask.OUT -> WildcardTypeImpl(toJavaType(type, true), null)
        }
    }

    @JvmStatic
    fun getErasedClass(classifier: KClassifier): KClassifierClass =
        when (classifier) {
            is KClassifierClass -> classifier
            is KTypeParameter -> {
                val upperBounds = (classifier as KTypeParameterImpl).upperBoundsCache.invoke() as List<*>
                // Prefer a bound that is a class, not an interface or annotation
                val classBound = upperBounds.firstOrNull { bound ->
                    val descriptor = (bound as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                    descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
                } as KType?
                val bound = classBound ?: upperBounds.firstOrNull() as KType?
                bound?.getErasedClassOf() ?: Any::class
            }
            else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
        }

    @JvmStatic
    fun KType.getErasedClassOf(): KClassifierClass =
        getErasedClass((this as KTypeImpl).classifier ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this"))

    @JvmStatic
    fun isCovariantOrContravariant(i: Int): Boolean {
        // Only 1 and 2 give true; 0, negative values and anything above 2 give false.
        return when (i) {
            1 -> true
            2 -> true
            else -> false
        }
    }

    @JvmStatic
    fun isInlineClassType(x: KotlinType): Boolean {
        // True only for a type parameter whose representative upper bound passes
        // isNullableInlineType; this check and isNullableInlineType call each other.
        val typeParameter = x.constructor.declarationDescriptor as? TypeParameterDescriptor ?: return false
        return TypeUtilsKt.getRepresentativeUpperBound(typeParameter).isNullableInlineType()
    }

    @JvmStatic
    suspend fun fetchLargeMobileBanner(loader: AdLoader, index: Int): List<Serializable> {
        // Returns the loader's list as is; the slot key and index pick what is loaded.
        val item = loader.loadAcsBannerElements2("large_mobile_banner", index, "")
        return item
    }

    @JvmStatic
    fun Type.asParameterizedType(): ParameterizedType? {
        return when {
            this is ParameterizedType -> this
            // A wildcard with no lower bound and exactly one upper bound, such as ? extends
            // List<String>, is unwrapped recursively. A plain class gives null.
            this is WildcardType && lowerBounds.isEmpty() && upperBounds.size == 1 -> upperBounds[0].asParameterizedType()
            else -> null
        }
    }

    @JvmStatic
    fun Type.asTypeVariable(): TypeVariable<*>? =
        when {
            this is TypeVariable<*> -> this
            // Uses the same wildcard unwrapping as asParameterizedType, so ? extends T yields T.
            this is WildcardType && lowerBounds.isEmpty() && upperBounds.size == 1 -> upperBounds[0].asTypeVariable()
            else -> null
        }

    @JvmStatic
    fun isAssignableGeneric(mapper: TypeMapper, classifier: JavaClassifier, type: Type): Boolean {
        // The raw types are compared first, and a failure there ends the check.
        if (!classifier.isSupertypeOf(mapper.map(type).rawType)) return false

        val parameterizedType = type.asParameterizedType() ?: return true
        // When the classifier's raw type differs from the type's raw type, it is a proper
        // supertype and the arguments are not compared.
        if (!Objects.equals(classifier.rawType, parameterizedType.rawType)) return true
        val actualArguments = parameterizedType.actualTypeArguments

        val parameterTypes = classifier.typeArguments()
        // Same raw type: the argument counts must match, and then each argument is checked
        // recursively in order; the first failing argument gives false.
        if (parameterTypes.items.size != actualArguments.size) return false
        for (i in parameterTypes.items.indices) {
            if (!isAssignableGeneric(mapper, parameterTypes.get(i), actualArguments[i])) return false
        }
        return true
    }

    @JvmStatic
    fun KotlinType.isNullableInlineType(): Boolean {
        val descriptor = constructor.declarationDescriptor

        // True for a value inline class other than kotlin.Result, for a value class type, or for a
        // type parameter whose bound qualifies through isInlineClassType.
        return descriptor != null && (InlineClassUtils.isInlineClass(descriptor) && InlineClassUtils.isValueClass(descriptor)
                && !(DescriptorUtils.getFqNameSafe(descriptor as ClassDescriptor) equalsNullSafe StandardNames.RESULT_FQ_NAME)
                || InlineClassUtils.isValueClassType(this))
                || isInlineClassType(this)
    }

    @JvmStatic
    fun collectOverridesImpl(
        name: Name,
        membersFromSupertypes: Collection<*>,
        membersFromCurrent: Collection<*>,
        classDescriptor: ClassDescriptor,
        errorReporter: ErrorReporter,
        overridingUtil: OverridingUtil,
        isStaticContext: Boolean
    ): LinkedHashSet<*> {
        // LinkedHashSet keeps the order in which results are added and drops duplicates;
        // ResultCollector gets this set and the static flag.
        val result = LinkedHashSet<Any?>()
        overridingUtil.generateOverridesInFunctionGroup(
            name,
            membersFromSupertypes as Collection<CallableMemberDescriptor>,
            membersFromCurrent as Collection<CallableMemberDescriptor>,
            classDescriptor,
            ResultCollector(errorReporter, result, isStaticContext)
        )
        return result
    }

    @JvmStatic
    fun collectOverrides(
        name: Name,
        membersFromSupertypes: Collection<*>,
        membersFromCurrent: Collection<*>,
        classDescriptor: ClassDescriptor,
        errorReporter: ErrorReporter,
        overridingUtil: OverridingUtil
    ): LinkedHashSet<*> {
        // The non-static entry point passes false as the static flag.
        return collectOverridesImpl(
            name,
            membersFromSupertypes,
            membersFromCurrent,
            classDescriptor,
            errorReporter,
            overridingUtil,
            false
        )
    }

    @JvmStatic
    fun collectStaticOverrides(
        name: Name,
        membersFromSupertypes: Collection<*>,
        membersFromCurrent: AbstractCollection<*>,
        classDescriptor: JavaClassDescriptor,
        errorReporter: ErrorReporter,
        overridingUtil: OverridingUtil
    ): LinkedHashSet<*> = collectOverridesImpl(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        errorReporter,
        overridingUtil,
        true
    )
}
