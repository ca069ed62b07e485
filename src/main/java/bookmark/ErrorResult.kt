package bookmark

import com.normedex.lib.error.LiTVError

/**
 * A favourite or bookmark change that failed, with the error when one is known.
 */
data class ErrorResult(val error: LiTVError? = null) : FavoriteAction()
