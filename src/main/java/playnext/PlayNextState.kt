package playnext

/** Where the VOD page's play-next recommendations stand: SHOWN once the panel has been asked for. */
enum class PlayNextState {
    SHOWN,
}
