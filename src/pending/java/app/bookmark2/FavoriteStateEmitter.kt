package app.bookmark2

class FavoriteStateEmitter(private val presenter: CastSender) {

    suspend fun emitPlayingState() {

        // Suspends until the flow accepts the current remote playing state.
        presenter.playingStateFlow.emit(
            presenter.isRemotePlaying2()
        )
    }
}
