/*
 * Static string and int helpers: concatenation onto a suffix or a StringBuilder, trimming a
 * StringBuilder from its end, guards that throw on zero or non-null input, and prefix copies of
 * the array field a.
 */
package com.bumptech.glide

import com.normedex.lib.utils.Log
import kotlin.jvm.internal.ReflectionFactory

object l_2 {

    @JvmStatic
    fun a(a: Int, b: Int): Boolean {
        if (a == 0) {
            throw NullPointerException()
        }
        return a == b
    }

    @JvmStatic
    fun b(obj: Any?, suffix: String): String {
        // Kotlin's toString on a null receiver yields "null", so b(null, "?") returns "null?".
        return obj.toString() + suffix
    }

    @JvmStatic
    fun c(obj: Any?, sb: StringBuilder): String {
        return obj.toString() + sb
    }

    @JvmStatic
    fun d(g: ReflectionFactory, clazz: Class<*>, sb: StringBuilder): String {
        sb.append(g.getOrCreateKotlinClass(clazz))
        return sb.toString()
    }

    @JvmStatic
    @Throws(ClassCastException::class)
    fun e(obj: Any?) {
        if (obj !== null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun f(prefix: String, suffix: String?, tag: String) {
        Log.error(tag, prefix + suffix)
    }

    @JvmStatic
    fun g(prefix: String, suffix: String, sb: StringBuilder) {
        sb.append(prefix + suffix)
    }

    @JvmStatic
    fun h(sb: StringBuilder, n: Int) {
        // With n = 1 the last character is removed; n must lie in 1..length or deleteCharAt throws
        // StringIndexOutOfBoundsException.
        sb.deleteCharAt(sb.length - n)
    }

    @JvmStatic
    fun i(value: Int): Int {
        if (value == 0) {
            throw NullPointerException()
        }
        return value - 1
    }

    @JvmStatic
    fun j(n: Int): IntArray {
        val result = IntArray(n)
        // j(3) gives [1, 2, 3]; an n above 13 makes arraycopy throw, and a negative n already
        // fails in IntArray.
        System.arraycopy(a, 0, result, 0, n)
        return result
    }

    @JvmField
    val a = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13)
}
