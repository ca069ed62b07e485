/*
 * Keeps a single highlighted position and applies it to rows. setSelectedPosition unmarks the old
 * position and marks the new one. It flips the visible row's selected state directly when the
 * attached RecyclerView has its holder, and otherwise asks for a rebind. onBindViewHolder then
 * derives the state from selectedPosition before passing the row to the subclass's bindItem. The
 * recyclerView field is set on attach and cleared on detach.
 */
package app.epg.schedule;

import androidx.recyclerview.widget.RecyclerView;

import callback.AdCallback;
import com.normedex.lib.utils.Log;
import holder.SearchViewHolder;

public abstract class RvBaseAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition = -1;

    public RecyclerView recyclerView;

    public AdCallback itemCallback;

    public abstract void bindItem(SearchViewHolder holder, int index);

    /**
     * Setting the live view avoids a rebind; when the row is off screen or the adapter is
     * detached, notifyItemChanged makes onBindViewHolder apply the state later.
     */
    public final void setItemSelected(int position, boolean selected) {
        RecyclerView recyclerView = this.recyclerView;

        if (recyclerView == null) {
            notifyItemChanged(position);
        } else {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);

            if (holder == null) {
                notifyItemChanged(position);
            } else if (!(holder instanceof SearchViewHolder)) {
                notifyItemChanged(position);
            } else {
                ((SearchViewHolder) holder).itemView.setSelected(selected);
            }
        }
    }

    public final void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        // Example: going from 3 to 5 unmarks row 3, stores 5, then marks row 5; going to -1 only
        // unmarks.
        if (previous >= 0) {
            setItemSelected(previous, false);
        }
        this.selectedPosition = position;
        if (position >= 0) {
            setItemSelected(position, true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder this adapter creates must be a SearchViewHolder.
        SearchViewHolder holder = (SearchViewHolder) viewHolder;
        Log.d("RVBaseAdapter", "onBindViewHolder");
        // Recycled views may still carry an old highlight, so the state is reset before the
        // position is compared.
        holder.itemView.setSelected(false);
        int selected = this.selectedPosition;
        if (selected < 0) {
        } else {
            if (selected == position) {
                holder.itemView.setSelected(true);
            }
        }

        bindItem(holder, position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
