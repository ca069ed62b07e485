package vod

/**
 * What an entry of a series page's category tabs stands for: a season, or a range of episodes of
 * a long season.
 */
enum class CategoryType {
    SEASON,
    EPISODE_RANGE,
}
