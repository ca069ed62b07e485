package app.bookmark

import com.pritedor.lib.api.sections.obj.Meta

/**
 * Orders section cards: kind 2 by start date, latest first (cards without a date last); kind 3 by
 * their sort order, lowest first.
 */
class SortComparator(private val kind: Int) : Comparator<Meta> {
    override fun compare(a: Meta, b: Meta): Int = when (kind) {
        2 -> compareValues(b.startDate, a.startDate)
        else -> a.sortOrder.compareTo(b.sortOrder)
    }
}
