package filedownload

/**
 * Where download tasks post their messages (DownloadMessages): each goes to the receiver set, if any.
 */
object CoroutineLauncher {
    @JvmField
    val logger = Poster()

    class Poster {
        @Volatile
        var receiver: ((Any) -> Unit)? = null

        fun post(message: Any) {
            receiver?.invoke(message)
        }
    }
}
