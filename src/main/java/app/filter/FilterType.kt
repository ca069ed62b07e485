package app.filter

/** What a category tab of the episode list groups: a whole season, or a range of episodes. */
enum class FilterType {
    SEASON,
    EPISODE,
}
