/*
 * Search list entry that carries a result count and builds its title from that count. Equality and
 * the hash depend only on the count, so two entries with the same count are equal.
 */
package app.epg.schedule;

final public class SearchCount extends SearchItem {
    public final int itemCount;

    public SearchCount(int itemCount) {
        // For itemCount 12 the title reads 共12筆搜尋結果.
        super("共" + itemCount + "筆搜尋結果");
        this.itemCount = itemCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SearchCount)) {
            return false;
        } else {
            SearchCount other = (SearchCount) o;
            if (this.itemCount != other.itemCount) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.itemCount);
    }

    @Override
    public String toString() {
        return "SearchCount(itemCount=" + this.itemCount + ")";
    }
}
