/*
 * Handles a Throwable by releasing the semaphore for the token's owner. Variant 0 releases
 * directly, and any other variant first stores the owner through SemaphoreImpl.ownerUpdater.
 */
package app.semaphore

class CancellationHandler(
    private val variant: Int,
    private val semaphore: SemaphoreImpl,
    private val token: Token
) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        when (variant) {
            0 -> semaphore.release(token.owner)
            else -> {
                SemaphoreImpl.ownerUpdater.set(semaphore, token.owner)
                semaphore.release(token.owner)
            }
        }
    }
}
