/*
 * Search entry that wraps a Meta and has an empty title. Equality and the hash come from the
 * wrapped Meta, so two options over equal Meta values are equal.
 */
package app.epg.schedule;

import com.pritedor.lib.api.sections.obj.Meta;

import kotlin.jvm.internal.Intrinsics;

final public class SearchOption extends SearchItem {
    public final Meta meta;

    public SearchOption(Meta meta) {
        super("");
        this.meta = meta;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SearchOption)) {
            return false;
        } else {
            SearchOption other = (SearchOption) o;
            if (!Intrinsics.areEqual(this.meta, other.meta)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null meta makes this throw, while equals treats two null metas as equal.
        return this.meta.hashCode();
    }

    @Override
    public String toString() {
        return "SearchOption(meta=" + this.meta + ")";
    }
}
