/*
 * Makes the owner run checkInitialMeta again and does nothing else.
 */
package app.filter3

class ReloadContent(private val owner: FilterContentFragment) {
    suspend fun invoke() {
        owner.checkInitialMeta()
    }
}
