/*
 * Subclasses print as their simple class name, otherwise the default toString.
 */
package app.ads.timing

abstract class SimpleNameBase {
    final override fun toString(): String {
        return this::class.simpleName ?: super.toString()
    }
}
