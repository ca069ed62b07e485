package streams

/**
 * How a stream's bitrate maps to a size limit; the four modes are the only values.
 */
sealed class StreamMode

object PrimaryStreamMode : StreamMode()

object SecondaryStreamMode : StreamMode()

object TertiaryStreamMode : StreamMode()

object QuaternaryStreamMode : StreamMode()
