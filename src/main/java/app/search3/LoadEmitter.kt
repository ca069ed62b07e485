/*
 * Loads the history entries for the keyword from the view model's repository and emits them to
 * programsChannel.
 */
package app.search3

class LoadEmitter(
    private val viewModel: SearchViewModel,
    private val keyword: String
) {
    suspend fun emit() {
        val value = viewModel.historyRepository.loadHistory(keyword)
        viewModel.programsChannel.emit(value)
    }
}
