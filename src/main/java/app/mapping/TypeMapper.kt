package app.mapping

import app.classifiers.JavaClassifier
import java.lang.reflect.Type

/**
 * Maps a Java reflection type to its classifier.
 */
interface TypeMapper {
    fun map(type: Type): JavaClassifier
}
