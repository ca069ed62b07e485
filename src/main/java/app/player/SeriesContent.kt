package app.player

/**
 * Layout mode while live or series content plays; the channel page returns to it when its ads end.
 */
object SeriesContent : ChannelBackStateHolder()
