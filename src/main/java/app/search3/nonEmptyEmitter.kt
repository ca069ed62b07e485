/*
 * Emits a copy of the ad repository's history on searchChannel, but only when it is not empty.
 */
package app.search3

import com.pritedor.lib.api.sections.obj.Meta

suspend fun nonEmptyEmitter(viewModel: SearchViewModel) {
    val newList = ArrayList<Meta>(viewModel.adRepository.loadHistory())
    if (newList.isEmpty()) {
        return
    }

    viewModel.searchChannel.emit(newList)
}
