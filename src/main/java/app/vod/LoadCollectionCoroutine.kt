/*
 * Loads history from adsRepository, copies it into a new ArrayList and hands that list to
 * onResult.
 */
package app.vod

import java.util.ArrayList

class LoadCollectionCoroutine(
    private val viewModel : VodViewModel,
    private val onResult  : (Any?) -> Any?,
) : VodJob() {
    override suspend fun run() {
        val result  = viewModel.adsRepository.loadHistory()
        val items   = ArrayList<Any?>()

        items.addAll(result)
        onResult.invoke(items)
    }
}
