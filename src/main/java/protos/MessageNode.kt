package protos

/**
 * A message whose extension fields are kept in its field store, by field descriptor.
 */
abstract class MessageNode {
    @JvmField
    val fields = FieldStore()

    /** Throws when field is not an extension of this message's type. */
    abstract fun ensureFieldsInitialized(field: FieldNode)

    abstract fun hasField(field: FieldNode): Boolean

    abstract fun getField(field: FieldNode): Any?

    /** Stored field values by descriptor; a repeated field stores a List. */
    class FieldStore {
        @JvmField
        val fieldMap = HashMap<FieldNode.Descriptor, Any?>()
    }
}
