/*
 * Shows StreamInfo entries as centered text rows. Each row's container is tagged with its
 * StreamInfo, so the click listeners attached in onCreateViewHolder can hand it to the item
 * callback.
 */
package app.epg.schedule;

import app.databinding.SettingsItemBinding2;
import holder.SearchViewHolder;
import resolution.StreamInfo;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class TextCardAdapter extends RvBaseAdapter {
    /**
     * Must hold only StreamInfo objects, since bindItem casts each entry without checking.
     */
    public ArrayList items = new ArrayList();

    @Override
    public final void bindItem(SearchViewHolder holder, int position) {
        // Holders of another class are skipped, leaving their row unbound.
        if (!(holder instanceof TextCardViewHolder)) {
            return;
        }
        Object data = this.items.get(position);
        StreamInfo streamInfo = (StreamInfo) data;
        TextCardViewHolder textCardViewHolder = (TextCardViewHolder) holder;
        SettingsItemBinding2 binding = textCardViewHolder.binding;
        // The tag is refreshed on every bind, so a recycled row reports its current item when
        // clicked.
        binding.container.setTag(data);
        TextView textView = binding.detail;
        textView.setGravity(17);
        // The label comes from fakeResolutionName; a null value shows as empty text.
        textView.setText(streamInfo.fakeResolutionName);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        int i = SettingsItemBinding2.NO_ID;
        SettingsItemBinding2 settingsItemBinding2 = (SettingsItemBinding2) DataBindingUtil.inflate(layoutInflaterFrom, R.layout.widget_player_menu_item, parent, false, DataBindingUtil.getDefaultComponent());
        TextView textView = settingsItemBinding2.detail;
        textView.setGravity(17);
        // Both the row and its icon get a listener, so a tap on either reports the same container.
        settingsItemBinding2.getRoot().setOnClickListener(new app.epg.schedule.ItemClickHandler(this, settingsItemBinding2,0));
        settingsItemBinding2.icon.setOnClickListener(new app.epg.schedule.ItemClickHandler(this, settingsItemBinding2,1));
        return new TextCardViewHolder(settingsItemBinding2);
    }
}
