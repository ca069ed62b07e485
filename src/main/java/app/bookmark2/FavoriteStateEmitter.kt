/*
 * A suspend function object that, whatever scope it gets, emits the presenter's isRemotePlaying2
 * result into playingStateFlow.
 */
package app.bookmark2

import kotlinx.coroutines.CoroutineScope

class FavoriteStateEmitter(private val presenter: CastSender) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = emitPlayingState()

    suspend fun emitPlayingState() {

        presenter.playingStateFlow.emit(
            presenter.isRemotePlaying2()
        )
    }
}
