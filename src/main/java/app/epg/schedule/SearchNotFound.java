/*
 * Entry for a search with no matches. Its title puts the keyword inside a fixed two-line message,
 * and equality compares keywords in a null-safe way.
 */
package app.epg.schedule;

import kotlin.jvm.internal.Intrinsics;

final public class SearchNotFound extends SearchItem {

    public final String keyword;

    public SearchNotFound(String searchKeyWord) {
        super("找不到「" + searchKeyWord + "」相關結果\n試試其他的關鍵字！");
        keyword = searchKeyWord;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SearchNotFound)) {
            return false;
        } else {
            SearchNotFound other = (SearchNotFound) o;
            if (!Intrinsics.areEqual(this.keyword, other.keyword)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null keyword makes this throw NullPointerException, even though equals accepts a null
        // keyword through areEqual.
        return this.keyword.hashCode();
    }

    @Override
    public String toString() {
        return "SearchNotFound(searchKeyWord=" + this.keyword + ")";
    }

}
