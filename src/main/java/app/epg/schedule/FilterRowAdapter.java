/*
 * Recycler adapter for a row of filter buttons, one per Option. Each button shows the option's
 * label and carries the Option itself as its tag. Attaching the adapter installs an end-margin
 * decoration and a scroll listener. selectByAttributeValue2 finds an option by id, records it as
 * selected through the base adapter and scrolls the list to it.
 */
package app.epg.schedule;

import app.databinding.EmptyBaseBinding;
import callback.AdCallback;
import app.reflect.JavaTypeUtils;
import holder.SearchViewHolder;
import api.filter.model.Option;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilterRowAdapter extends RvBaseAdapter {
    public final EndMarginDecoration decoration = new EndMarginDecoration(this);
    public ArrayList items = new ArrayList();
    public AdCallback onSelected = null;
    public int selection;
    public final FilterScrollListener scrollListener = new FilterScrollListener();

    @Override // app.epg.schedule.RvBaseAdapter
    public final void bindItem(SearchViewHolder holder, int i) {
        Option option;
        // Only BindingHolder instances are filled; a holder of any other type is left as it is.
        if ((holder instanceof BindingHolder)) {
            option = (Option) this.items.get(i);
            ((BindingHolder) holder).binding.text.setText(option.getLabel());
            ((BindingHolder) holder).binding.text.setTag(option);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removing the decoration before adding it keeps a repeated attach to the same
        // RecyclerView from registering it twice. The scroll listener below is handled the same
        // way.
        recyclerView.removeItemDecoration(this.decoration);
        recyclerView.addItemDecoration(this.decoration);
        recyclerView.removeOnScrollListener(this.scrollListener);
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The button is inflated from widget_filter_button without attaching it to the parent,
        // because RecyclerView attaches item views itself.
        EmptyBaseBinding binding = (EmptyBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.widget_filter_button, viewGroup, false, DataBindingUtil.getDefaultComponent());
        binding.text.setOnClickListener(new androidx.mediarouter.app.a(this, 17));
        return new BindingHolder(binding);
    }

    /**
     * Linear search for the first option whose id is non-empty and equals str. On a match it
     * selects that position, scrolls to it and returns the option. Without a match it returns null
     * and leaves the selection unchanged. For example, with ids "a", "b", "c" and str "c", the
     * loop breaks with i at 2.
     */
    public final Option selectByAttributeValue2(String str) {
        Log.d("RVFilterRowAdapter", "selectByAttributeValue(" + str + ")");
        Iterator it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // Running out of items without a match sets i to -1, which the check below treats
                // as not found.
                i = -1;
                break;
            }
            CharSequence id = ((Option) it.next()).getId();
            // Options with an empty id are skipped, so this lookup can never select them.
            if (id.length() != 0) {
                if (JavaTypeUtils.equalsNullSafe(id, str)) {
                    break;
                }
            }
            i++;
        }
        if (i < 0) {
            return null;
        }
        setSelectedPosition(i);
        // recyclerView is null while the adapter is not attached. In that case the selection is
        // still recorded and only the scroll is skipped.
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(i);
        }
        return (Option) this.items.get(i);
    }
}
