package app.lookup

import app.ui2.ContentTypeFetcher
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * Finds what is stored for a class key; null when nothing is.
 */
interface StateLookup {
    fun find(key: ClassId): Found?

    /** A lookup hit; content is null when the entry holds no class content. */
    class Found(@JvmField val content: ContentTypeFetcher?)
}
