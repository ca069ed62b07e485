/*
 * Implements WildcardType over one optional bound on each side. The name, equality and hash are
 * all worked out from the bound arrays rather than the raw fields. So a null upper bound and an
 * explicit Object upper bound give equal wildcards that both print as "?".
 */
package app.reflect

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Wildcard with at most one bound: "? extends upperBound", "? super lowerBound", or the star
 * projection "?" when neither is given.
 */
class WildcardTypeImpl(private val upperBound: Type?, private val lowerBound: Type?) : WildcardType {
    /**
     * A missing upper bound is reported as Object, the same upper bound Java reflection gives for
     * "?" and "? super T".
     */
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<Type> = if (lowerBound == null) emptyArray() else arrayOf(lowerBound)

    override fun getTypeName(): String = when {
        lowerBound != null -> "? super " + typeName(lowerBound)
        // An Object upper bound prints as plain "?", matching what getUpperBounds returns for a
        // null one.
        upperBound != null && upperBound != Any::class.java -> "? extends " + typeName(upperBound)
        else -> "?"
    }

    override fun equals(other: Any?): Boolean =
        other is WildcardType && upperBounds.contentEquals(other.upperBounds) && lowerBounds.contentEquals(other.lowerBounds)

    /**
     * Built from the same arrays that equals compares, so equal wildcards hash alike.
     */
    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String = typeName

    companion object {
        @JvmField
        val STAR = WildcardTypeImpl(null, null)
    }
}
