package app.types2

/**
 * Immutable set of type attributes, at most one per attribute class; each attribute is stored at
 * the id the registry gives its class, so a later attribute of the same class replaces an earlier
 * one.
 */
class AttributeSet(attributes: List<Attribute>) : Iterable<Attribute> {
    @JvmField
    val values = Values()

    init {
        for (attribute in attributes) {
            values.put(registry.getId(attribute::class.qualifiedName), attribute)
        }
    }

    fun isEmpty(): Boolean = values.entryCount() == 0

    override fun iterator(): Iterator<Attribute> = values.iterator()

    /** Attributes by id; ids without an attribute give null and are skipped when iterating. */
    class Values : Iterable<Attribute> {
        private val slots = ArrayList<Attribute?>()

        fun get(id: Int): Attribute? = slots.getOrNull(id)

        fun entryCount(): Int = slots.count { it != null }

        internal fun put(id: Int, attribute: Attribute) {
            while (slots.size <= id) {
                slots.add(null)
            }
            slots[id] = attribute
        }

        override fun iterator(): Iterator<Attribute> = slots.filterNotNull().iterator()
    }

    /** Gives each attribute class, by qualified name, an id in the order the names are first seen. */
    class Registry {
        private val ids = HashMap<String?, Int>()

        fun getId(name: String?): Int = synchronized(ids) {
            ids.getOrPut(name) { ids.size }
        }
    }

    companion object {
        @JvmField
        val registry = Registry()

        @JvmField
        val EMPTY = AttributeSet(emptyList())
    }
}
