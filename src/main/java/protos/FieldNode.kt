package protos

/**
 * An extension field of a message: its descriptor, and the conversion from the stored form to the
 * value callers see.
 */
abstract class FieldNode {
    abstract val descriptor: Descriptor

    abstract fun convert(value: Any?): Any?

    /** Describes a field; a repeated field stores a list of values. */
    class Descriptor(@JvmField val isRepeated: Boolean)
}
