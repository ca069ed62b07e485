package app.search3

/**
 * Empty history emits nothing, so collectors keep their previous value.
 */
suspend fun nonEmptyEmitter(viewModel: SearchViewModel) {
    val newList = ArrayList<SearchResultSection>(viewModel.adRepository.loadHistory())
    if (newList.isEmpty()) {
        return
    }

    viewModel.searchChannel.emit(newList)
}
