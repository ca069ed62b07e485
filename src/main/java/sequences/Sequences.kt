// Lazy sequences the app's Java code builds by hand (a shuffled sequence, a prefix of one, the
// empty one), as kotlin.sequences.Sequence.
package sequences

import random.RandomSource

/** The step of a lazily shuffled sequence: its source and the random source that orders it. */
class ShuffleBlock(val source: Sequence<Any?>, val random: RandomSource, @Suppress("UNUSED_PARAMETER") completion: Any?)

/** The sequence a ShuffleBlock yields: its source, in an order drawn from its random source. */
class BlockSequence(private val block: ShuffleBlock, @Suppress("UNUSED_PARAMETER") flags: Int) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = block.source.toMutableList().apply { shuffle(block.random.random) }.iterator()
}

/** A sequence that takes its own first n elements. */
interface TakeableSequence<T> : Sequence<T> {
    fun take(n: Int): Sequence<T>
}

/** The first count elements of source. */
class TakeSequence(private val source: Sequence<Any?>, private val count: Int, @Suppress("UNUSED_PARAMETER") flags: Int) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.take(count).iterator()
}

/** The sequence of no elements. */
object EmptySequence : Sequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
}

object SequenceUtils {
    /** The elements of the sequence, in order. */
    @JvmStatic
    fun toList(sequence: Sequence<*>): List<Any?> = sequence.toList()
}
