/*
 * Searches the history repository for the keyword and emits the matches on programsChannel.
 */
package app.search3

suspend fun keywordResultsEmitter(viewModel: SearchViewModel, keyword: String) {
    viewModel.programsChannel.emit(viewModel.historyRepository.search(keyword))
}
