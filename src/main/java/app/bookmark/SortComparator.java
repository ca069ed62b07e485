package app.bookmark;

import com.pritedor.lib.api.sections.obj.Meta;

import java.util.Comparator;

/**
 * Orders a section's programmes for its two sort options (SectionViewHelper): kind 3 by their
 * sort order, smallest first; kind 2 by start date, latest first, programmes without a date last.
 */
public final class SortComparator implements Comparator<Meta> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Meta a, Meta b) {
        if (kind == 3) {
            return Integer.compare(a.getSortOrder(), b.getSortOrder());
        }
        String first = a.getStartDate();
        String second = b.getStartDate();
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        // The dates are ISO strings, so their text order is their time order.
        return second.compareTo(first);
    }
}
