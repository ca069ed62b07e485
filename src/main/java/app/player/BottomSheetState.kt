package app.player

/** The state of a player page's bottom sheet. */
enum class BottomSheetState {
    Expanded,
    Collapsed,
    Hidden,
}
