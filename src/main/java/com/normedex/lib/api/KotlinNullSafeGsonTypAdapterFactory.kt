/*
 * Gives Gson a reading adapter for Kotlin classes that checks, after normal parsing, that no
 * non-nullable property was left null. create wraps only types whose class carries kotlin.Metadata
 * and returns null for all others, so Gson falls back to its other factories. The wrapper writes
 * through the delegate unchanged. On read it parses with the delegate, then walks the object's
 * member properties by reflection. A null in a non-nullable var is first replaced by a freshly
 * constructed value where possible, and any null left unfilled ends the read with a
 * JsonParseException.
 */
package com.normedex.lib.api

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.memberProperties

class KotlinNullSafeGsonTypAdapterFactory : TypeAdapterFactory{
    companion object {
        private const val TAG = "KotlinNullSafeGsonTypAdapterFactory"
    }
    /**
     * Shows the failing case: both properties are vals, so if Gson leaves either one null (as when
     * it builds the object without running a constructor), read cannot refill it and throws.
     */
    data class KtNullSafeBeanCrashExample(val strValue: String, val strValueWithInitValue: String = "") {

    }
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Asks Gson for the next adapter after this factory, so the wrapper's own reads and writes
        // do not loop back into create.
        val delegateAdapter = gson.getDelegateAdapter(this, type)
        type.rawType.declaredAnnotations.forEach { annotation ->
            val annotationClass = annotation.annotationClass
            val className = annotationClass.qualifiedName
            // The Kotlin compiler puts this annotation on Kotlin classes; Java classes lack it and
            // get no wrapper.
            if (className == "kotlin.Metadata") {
                return object : TypeAdapter<T>() {
                    override fun write(out: JsonWriter, value: T) {
                        delegateAdapter.write(out, value)
                    }

                    override fun read(input: JsonReader): T? {
                        val o = delegateAdapter.read(input)
                        // A JSON null gives a null object, which is returned without any property
                        // checks.
                        if (o != null) {
                            val rawType = type.rawType as Class<Any>
                            // Includes inherited properties; the list is rebuilt by reflection on
                            // every read.
                            val memberList = rawType.kotlin.memberProperties
                            memberList.forEach {
                                if (it.visibility == KVisibility.PRIVATE) {
                                    println("KotlinNullSafeGsonTypAdapterFactory, ignore private field, ${it.name}, ${it.returnType}, $it")
                                    return@forEach
                                }
                                // Gson sets fields by reflection, so a property typed String can
                                // still hold null, which the getter reads back here.
                                if (!it.returnType.isMarkedNullable && it.get(o) == null) {
                                    println("KotlinNullSafeGsonTypAdapterFactory, warn, detect isMarkedNullable = false, but null name = [${it.name}], returnType = ${it.returnType}")
                                    // Only var properties can be refilled; a null val goes
                                    // straight to the exception below.
                                    if (it is KMutableProperty1<*, *>) {
                                        try {
                                            val setterKClass = it.returnType.classifier
                                            if (setterKClass != null && setterKClass is KClass<*>) {
                                                // Takes whichever constructor the reflection list
                                                // yields first, which need not be the primary one.
                                                val primaryConstructor = setterKClass.constructors.first()
                                                println("KotlinNullSafeGsonTypAdapterFactory, detect, KClass ${it.name}, $it, primaryConstructor.name =  ${primaryConstructor.name}, primaryConstructor.parameters = ${primaryConstructor.parameters}, primaryConstructor.returnType = ${primaryConstructor.returnType}, ${primaryConstructor.parameters.isEmpty()}")
                                                if (it is KProperty1<*, *>) {
                                                    val property = it as KProperty1<T, Any>
                                                }
                                                if (primaryConstructor.parameters.isEmpty()) {
                                                    println("KotlinNullSafeGsonTypAdapterFactory, create no argument instance ")
                                                    val parameterObj = primaryConstructor.call()
                                                    it.setter.call(o, parameterObj)
                                                    // Moves on to the next property, so later properties
                                                    // of o are still checked.
                                                    return@forEach
                                                } else {
                                                    val parameterMap = hashMapOf<KParameter, Any?>()
                                                    val parameterList = primaryConstructor.parameters
                                                    // Each parameter typed by a class gets that class's
                                                    // createInstance, which needs a constructor with no
                                                    // required parameters and otherwise throws into the
                                                    // catch below; other parameters are left out of the
                                                    // map.
                                                    parameterList.forEach { p ->
                                                        val setParameterThisRefClass = p.type.classifier
                                                        if (setParameterThisRefClass is KClass<*>) {
                                                            println("KotlinNullSafeGsonTypAdapterFactory, p.name = ${p.name}, p.type = ${p.type}, is KClass ${p.type.classifier is KClass<*>}")
                                                            val instance = setParameterThisRefClass.createInstance()
                                                            parameterMap[p] = instance
                                                        }
                                                    }
                                                    // If no parameter could be filled, nothing is set
                                                    // and the property falls through to the exception;
                                                    // callBy also throws when a left-out parameter has
                                                    // no default.
                                                    if (parameterMap.isNotEmpty()) {
                                                        val createInstance = primaryConstructor.callBy(parameterMap)
                                                        it.setter.call(o, createInstance)
                                                        return@forEach
                                                    }
                                                }
                                            }
                                        } catch (e: Exception) {
                                            // Failures are only logged; control then reaches the
                                            // throw, so a failed fill still rejects the object.
                                            e.printStackTrace()
                                            System.err.println("KotlinNullSafeGsonTypAdapterFactory, set default value exception ${e.message}, setter name = ${(it as KMutableProperty1<*,Any>).name}, setter param size ${it.setter.parameters.size}")
                                        }
                                    }
                                    throw JsonParseException("Value of non-nullable member [${it.name}] cannot be null" )
                                }
                            }
                        }
                        return o
                    }
                }
            }
        }
        return null
    }
}
