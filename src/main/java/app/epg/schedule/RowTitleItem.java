/*
 * Wraps a row title as a search item whose equality and hash depend only on that title, so two
 * instances with the same text compare equal.
 */
package app.epg.schedule;

import app.reflect.JavaTypeUtils;

import text.StringBuilders;

public final class RowTitleItem extends SearchItem {

    public final String rowTitle;

    public RowTitleItem(final String rowTitle) {
        super(rowTitle);
        this.rowTitle = rowTitle;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RowTitleItem)) {
            return false;
        } else {
            return JavaTypeUtils.equalsNullSafe(this.rowTitle, ((RowTitleItem) o).rowTitle);
        }
    }

    @Override
    public final int hashCode() {
        return this.rowTitle.hashCode();
    }

    public final String toString() {
        // Renders as RowTitle(rowTitle=<title>), for example RowTitle(rowTitle=News).
        return StringBuilders.appendAndToString(new StringBuilder("RowTitle(rowTitle="), this.rowTitle, ")");
    }
}
