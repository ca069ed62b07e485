package bookmark

/**
 * The states a favourite or bookmark change ends in; a failure is an ErrorResult.
 */
abstract class FavoriteAction : FavoriteResult {
    data object SUCCESS : FavoriteAction()

    /** No LiTV account is logged in. */
    data object LOGIN_REQUIRED : FavoriteAction()

    /** The list already holds its maximum number of items. */
    data object LIMIT_REACHED : FavoriteAction()
}
