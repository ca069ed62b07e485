package app.channel

/** Which content the channel page's roll ads are for: live channel content, or not. */
class AdRollUseCase {
    var isLiveContent = false
        private set

    fun updateContentType(isLive: Boolean) {
        isLiveContent = isLive
    }
}
