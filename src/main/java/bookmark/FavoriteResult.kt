package bookmark

/**
 * Outcome of adding or removing a favourite or a bookmark: one of FavoriteAction's states, or an
 * ErrorResult carrying the error.
 */
interface FavoriteResult
