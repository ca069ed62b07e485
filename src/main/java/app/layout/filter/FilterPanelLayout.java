/*
 * Builds a stack of horizontal filter rows from a FilterItem and keeps the current choice for each
 * attribute. setData clears all earlier state and views. It then adds one row for every
 * FilterOption that has options, preselecting that option's first entry. selectedIds maps
 * attribute names, plus "topic_id", to option values; selectedTexts maps the same names to display
 * labels. A tap on a row runs MultiActionCallback action 1, which updates both maps and hands
 * selectedIds to the listener set by setOnFilterTypeValueMapChangeListener. getSelectedText turns
 * selectedTexts into a one-line summary.
 */
package app.layout.filter;

import app.databinding.RecyclerContainerBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.epg.schedule.FilterDiffCallback;
import app.epg.schedule.FilterRowAdapter;

import api.filter.model.FilterItem;
import api.filter.model.FilterOption;
import api.filter.model.Option;

import app.reflect.JavaTypeUtils;

import callback.AdCallback;

import com.normedex.lib.utils.Log;

import com.normedex.tyt.mobile.R;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FilterPanelLayout extends LinearLayout {
    /**
     * Attribute name to the FilterRowAdapter of that row; replaced wholesale by setData.
     */
    public HashMap adaptersByType;
    public AdCallback valueMapChangeListener;
    /**
     * Attribute name to the chosen option value, plus "topic_id" to the item's topic id; this same
     * map instance is what the change listener receives.
     */
    public HashMap selectedIds;
    public FilterItem filterData;
    /**
     * Attribute name to the label used in the summary; holds "" when the chosen option has an
     * empty value.
     */
    public HashMap selectedTexts;

    /**
     * Joins every meaningful label with "・" after it. Iteration follows HashMap order, not row
     * order. Example: labels "Drama" and "全部" give "Drama・" before the trailing check, because the
     * "全部" entry is skipped.
     */
    public final String getSelectedText() {
        StringBuilder builder = new StringBuilder();
        for (Object entry : this.selectedTexts.entrySet()) {
            String key = (String) ((Map.Entry) entry).getKey();
            String value = (String) ((Map.Entry) entry).getValue();
            androidx.concurrent.futures.a.y("getSelectedText() key = ", key, ", value = ", value, "LayoutFilterPanel");
            // Null labels are skipped.
            if (value == null) {
                continue;
            }
            // Empty labels come from options whose value is empty (set by MultiActionCallback
            // action 1), so those selections add nothing to the summary.
            if (value.length() == 0) {
                continue;
            }
            else if (JavaTypeUtils.equalsNullSafe(value, "全部")) {
                // the "all" option adds nothing to the summary
            }
            else {
                builder.append(value);
                builder.append("・");
            }
        }

        // The builder ends with the separator only when at least one label was appended; an empty
        // builder returns "".
        if (StringsKt.endsWith(builder, "・", false)) {
            com.bumptech.glide.l_2.h(builder, 1);
        }

        return builder.toString();
    }

    /**
     * Clearing the maps and removing views first keeps no row or selection from a previous
     * FilterItem. With null or empty filter options the panel ends with no rows and all maps
     * empty, not even "topic_id".
     */
    public final void setData(@NonNull FilterItem filterData) {
        this.filterData = filterData;
        this.adaptersByType.clear();
        this.selectedTexts.clear();
        this.selectedIds.clear();
        this.removeAllViews();
        ArrayList filterOptions = filterData.getFilterOptions();
        if (filterOptions != null && !filterOptions.isEmpty()) {
            // "topic_id" is stored only when there is at least one filter option, and travels to
            // the listener with the attribute selections.
            this.selectedIds.put("topic_id", filterData.getTopicId());
            for (Object item : filterOptions) {
                ArrayList options = ((FilterOption) item).getOptions();
                // A FilterOption with no options gets no row and no map entries.
                if (options != null && !options.isEmpty()) {
                    // The default choice is the first option, which matches setSelectedPosition(0)
                    // below.
                    this.selectedIds.put(((FilterOption) item).getAttributeName(), ((Option) options.get(0)).getValue());
                    this.selectedTexts.put(((FilterOption) item).getAttributeName(), ((Option) options.get(0)).getLabel());
                    Log.info("LayoutFilterPanel", "initial map [" + ((FilterOption) item).getAttributeName() + "] = " + ((Option) options.get(0)).getValue());
                    FilterRowAdapter adapter = new FilterRowAdapter();
                    this.adaptersByType.put(((FilterOption) item).getAttributeName(), adapter);
                    // Inflated without attaching to this layout; the row's container is added
                    // explicitly further down.
                    RecyclerContainerBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.layout_filter_row, this, false);
                    RecyclerView recyclerView = rowBinding.list;
                    recyclerView.setAdapter(adapter);
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, so each row scrolls
                    // sideways.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
                    // Clearing first leaves exactly one FilterScrollStateListener on the list.
                    recyclerView.clearOnScrollListeners();
                    recyclerView.addOnScrollListener(new FilterScrollStateListener(this));
                    // The row's text view carries the attribute name as its tag and shows the
                    // option's label.
                    rowBinding.emptyText.setTag(((FilterOption) item).getAttributeName());
                    this.addView(rowBinding.container);
                    rowBinding.emptyText.setText(((FilterOption) item).getLabel());
                    DiffUtil.calculateDiff(new FilterDiffCallback(adapter, options)).dispatchUpdatesTo(adapter);
                    adapter.items = options;
                    // Action 1 of MultiActionCallback receives this panel and the FilterOption,
                    // and writes the chosen Option into selectedIds and selectedTexts under this
                    // row's attribute name.
                    adapter.onSelected = new MultiActionCallback(1, this, item);
                    adapter.setSelectedPosition(0);
                }
            }
        }
    }

    /**
     * The listener is called with the selectedIds map after every option selection.
     */
    public final void setOnFilterTypeValueMapChangeListener(AdCallback adCallback) {
        this.valueMapChangeListener = adCallback;
    }

    public FilterPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
