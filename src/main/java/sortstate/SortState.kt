package sortstate

/**
 * The sort row at the head of an episode or schedule list: which order the list is in, and the
 * label and icon its toggle shows.
 */
sealed class SortState(@JvmField val label: String, @JvmField val iconRes: Int)

/** The list in its own order (first episode, earliest programme first). */
object SortOrderNormal : SortState("正序", android.R.drawable.arrow_down_float)

/** The list reversed (latest first). */
object SortOrderReversed : SortState("倒序", android.R.drawable.arrow_up_float)

/** No sort row: the list has not been given an order yet. */
object SortOrderNone : SortState("", 0)
