package app.player

/**
 * Where the VOD page's content plays: nothing yet (Idle), on this device (Local), on a cast device
 * being connected (CastConnecting) or connected (Cast), or an ad roll plays (Ad).
 */
sealed class PlayerMode {
    object Idle : PlayerMode()

    object Local : PlayerMode()

    object CastConnecting : PlayerMode()

    class Cast : PlayerMode()

    class Ad : PlayerMode()
}
