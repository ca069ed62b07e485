package app.types2

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads the annotations attribute of an AttributeSet: ACCESSOR looks it up by the id of
 * AnnotationsAttribute, and PROPERTIES holds the property it backs.
 */
object AnnotationsAttributeAccess {
    @JvmField
    val ACCESSOR = ReadOnlyProperty<AttributeSet, AnnotationsAttribute?> { set, _ ->
        set.values.get(AttributeSet.registry.getId(AnnotationsAttribute::class.qualifiedName)) as AnnotationsAttribute?
    }

    @JvmField
    val PROPERTIES: Array<KProperty<*>> = arrayOf(AttributeSet::annotationsAttribute)
}

/** The set's annotations attribute, or null when it has none. */
val AttributeSet.annotationsAttribute: AnnotationsAttribute? by AnnotationsAttributeAccess.ACCESSOR
