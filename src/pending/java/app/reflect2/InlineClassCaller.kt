/*
 * Calls a value-class constructor by reflection, flattening each argument into its unboxed parts.
 * The init block resolves the static constructor-impl and box-impl methods through bannerRow. For
 * each parameter it also stores a list of unbox methods, or null. call expands the arguments with
 * those methods, passes the same flat array to both statics, and returns the boxed result.
 */
package app.reflect2

import app.descriptors.ClassDescriptor
import app.descriptors.ContainerDescriptor
import app.descriptors.ValueParameterDescriptor
import app.reflect.internal.BannerRowLayout
import app.reflect.internal.JvmTypes
import app.signatures.TypeDescriptors
import app.text.Strings
import app.types2.AbstractSimpleType
import com.bumptech.glide.f_2
import kotlin.jvm.internal.r_2
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Caller that expands each argument through its unbox methods and then invokes
 * `constructor-impl` and `box-impl` with the expanded values.
 */
internal class InlineClassCaller(container: ContainerDescriptor, bannerRow: BannerRowLayout, name: String, list: List<ValueParameterDescriptor>) :
    Caller {

    @JvmField
    val boxImpl: Method?
    @JvmField
    val constructorImpl: Method?
    @JvmField
    val flatParameterTypes: List<Type>
    /**
     * Holds one entry per declared parameter, matched to unboxMethods by index; flatParameterTypes
     * joins them, so [[int, long], [B]] becomes [int, long, B].
     */
    @JvmField
    val parameterTypes: ArrayList<List<Type>>
    /**
     * A null entry means that parameter's argument is passed on unchanged instead of being
     * expanded.
     */
    @JvmField
    val unboxMethods: ArrayList<List<Method>?>

    override val returnType: Type?
        get() = boxImpl!!.returnType

    override fun getParameterTypes(): List<Type> {
        return flatParameterTypes
    }

    override fun getMember(): Member? {
        return null
    }

    override fun call(os: Array<Any?>): Any? {
        val arrayList: MutableList<Any?> = ArrayList()
        // zip stops at the shorter list, so any arguments beyond the parameter count are dropped.
        val list2: List<Pair<Any?, List<Method>?>> = os.zip(unboxMethods)
        for (pair in list2) {
            val obj: Any? = pair.first
            val methods: List<Method>? = pair.second
            val list: List<Any?>
            if (methods != null) {
                val arrayList2 = ArrayList<Any?>(methods.size)
                // Each unbox method is invoked on the argument in order, so x with two methods and
                // y with none expand to [x.m1(), x.m2(), y].
                for (method in methods) {
                    arrayList2.add(method.invoke(obj))
                }
                list = arrayList2
            } else {
                list = listOf(obj)
            }
            arrayList.addAll(list)
        }
        val args = arrayList.toTypedArray()
        // constructor-impl runs first with the flat arguments and its result is discarded;
        // box-impl then gets the same arguments, and its result is returned.
        constructorImpl!!.invoke(null, *args)
        return boxImpl!!.invoke(null, *args)
    }

    init {
        constructorImpl = bannerRow.findMethod("constructor-impl", name)
        // The box-impl descriptor is name with its V suffix dropped and the owner class descriptor
        // appended.
        boxImpl = bannerRow.findMethod("box-impl", Strings.withoutSuffix(name, "V") + TypeDescriptors.descriptorOf(bannerRow.ownerClass()))
        val list2 = ArrayList<List<Method>?>(list.size)
        for (parameter in list) {
            val simpleType: AbstractSimpleType = r_2.a(parameter.type)
            var methods: List<Method>? = f_2.w(simpleType)
            // Falls back to a single-method lookup through the parameter's class; the entry stays
            // null if either step finds nothing.
            if (methods == null) {
                val valueClass: Class<*>? = f_2.S(simpleType)
                if (valueClass != null) {
                    val method: Method? = f_2.v(valueClass, container)
                    methods = if (method != null) listOf(method) else null
                } else {
                    methods = null
                }
            }
            list2.add(methods)
        }
        unboxMethods = list2
        val typesList = ArrayList<List<Type>>(list.size)
        var index = 0
        for (parameter in list) {
            // Throws ClassCastException if the declaration behind the parameter type is not a
            // class.
            val classDescriptor = parameter.type.getConstructor().getDeclarationDescriptor() as ClassDescriptor
            val methods = unboxMethods[index]
            val types: List<Type>
            if (methods != null) {
                val returnTypes = ArrayList<Type>(methods.size)
                for (method in methods) {
                    returnTypes.add(method.returnType)
                }
                types = returnTypes
            } else {
                types = listOf(JvmTypes.toJavaClass(classDescriptor))
            }
            typesList.add(types)
            index++
        }
        parameterTypes = typesList
        flatParameterTypes = typesList.flatten()
    }
}
