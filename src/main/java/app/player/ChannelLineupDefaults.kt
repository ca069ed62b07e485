package app.player

/**
 * Layout mode of the channel lineup as first shown: every control panel stays hidden and no
 * animation runs.
 */
object ChannelLineupDefaults : ChannelBackStateHolder()
