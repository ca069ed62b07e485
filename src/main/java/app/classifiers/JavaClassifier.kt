package app.classifiers

/**
 * A Java type seen as a classifier: its raw class and the classifiers of its type arguments.
 */
interface JavaClassifier {
    val rawType: Class<*>

    fun isSupertypeOf(type: Class<*>): Boolean

    fun typeArguments(): TypeArguments

    /** The classifiers of the type arguments, in declaration order. */
    class TypeArguments(@JvmField val items: List<JavaClassifier>) {
        fun get(index: Int): JavaClassifier = items[index]
    }
}
