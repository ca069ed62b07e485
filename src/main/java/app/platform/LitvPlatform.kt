package app.platform

/**
 * The device family the app runs on: the channel data adds a favourites category on TV, and the
 * live player's ad logs name the platform.
 */
enum class LitvPlatform {
    Unknown,
    Mobile,
    Tv,
}
