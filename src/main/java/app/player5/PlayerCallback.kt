package app.player5

/**
 * The channel fragment side the live player tells of ad starts and ends (ChannelCallbackHolder).
 */
interface PlayerCallback
