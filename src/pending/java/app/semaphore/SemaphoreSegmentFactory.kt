/*
 * Builds each new SemaphoreSegment from the given id and previous segment, passing 0 as the third
 * argument.
 */
package app.semaphore

object SemaphoreSegmentFactory : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment {
        val segmentSize = SemaphoreSegmentKt.segmentSize
        return SemaphoreSegment(id, prev, 0)
    }
}
