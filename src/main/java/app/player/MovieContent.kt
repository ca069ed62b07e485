package app.player

/**
 * Layout mode while a film plays.
 */
object MovieContent : ChannelBackStateHolder()
