/*
 * DiffUtil callback comparing TextCardAdapter's current StreamInfo list with a new one, position
 * by position.
 */
package app.epg.schedule;

import app.reflect.JavaTypeUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class TextCardDiffCallback extends DiffUtil.Callback {
    public final TextCardAdapter adapter;
    public final ArrayList newList;

    public TextCardDiffCallback(TextCardAdapter textCardAdapter, ArrayList arrayList) {
        this.adapter = textCardAdapter;
        this.newList = arrayList;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Shares the equality test with areContentsTheSame, so DiffUtil treats any changed entry
        // as replaced rather than updated.
        return JavaTypeUtils.equalsNullSafe(this.adapter.items.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        // Read from the adapter at call time, so the diff must finish before the adapter replaces
        // its list.
        return this.adapter.items.size();
    }
}
