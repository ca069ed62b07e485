package app.types2

/**
 * Builds attribute sets; no attributes give the shared AttributeSet.EMPTY.
 */
object AttributeRegistry {
    @JvmStatic
    fun create(attributes: List<Attribute>): AttributeSet =
        if (attributes.isEmpty()) AttributeSet.EMPTY else AttributeSet(attributes)
}
