package app.player

/** How the channel page's info bar shows; the page sets Normal. */
enum class InfoBarMode {
    Normal,
}
