package app.welcome

abstract class SimpleNameBase {
    /**
     * Returns the simple class name, or an empty string if there is none.
     */
    override fun toString(): String {
        val c = this::class
        // Anonymous and local classes have no simple name, hence the fallback.
        return c.simpleName ?: ""
    }
}
