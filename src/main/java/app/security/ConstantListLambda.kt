/*
 * A zero-argument function that always returns its given list, ignoring kind.
 */
package app.security

class ConstantListLambda(val cells: List<Any>, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<List<Any>?> {

    override fun invoke(): List<Any> = cells
}
