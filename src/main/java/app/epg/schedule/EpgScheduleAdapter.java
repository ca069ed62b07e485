/*
 * Shows one channel's schedule in a grid, built from a mixed item list that may start with a
 * sort-state header. The view type from getItemViewType picks the holder and layout, and through
 * EpgSpanSizeLookup the row's width in a 1000-span grid. setSchedules diffs and swaps the list and
 * toggleSortOrder reverses it; both then re-run selectSchedule so the highlight follows the
 * remembered schedule to its new position. The highlight itself is kept by RvBaseAdapter, which
 * this adapter drives through setSelectedPosition.
 */
package app.epg.schedule;

import androidx.databinding.DataBindingUtil;
import app.databinding.CardBaseBinding;
import app.databinding.DetailCardBinding;
import app.databinding.TwoTextBaseBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.api.epg.query.EpgRuleUtils;
import com.normedex.lib.utils.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import app.reflect.JavaTypeUtils;
import app.util.CommonUtils;
import sortstate.SortOrderNormal;
import sortstate.SortOrderReversed;
import sortstate.SortState;
import decoration.EpisodeSpacingDecoration;
import holder.SearchViewHolder;

/**
 * RecyclerView adapter for EPG schedules: episode numbers, a sort option row
 * that toggles between ascending and descending order, and schedule rows.
 */
public final class EpgScheduleAdapter extends RvBaseAdapter {

    ///////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////

    public EpgScheduleDTO selectedSchedule;

    /**
     * Decides in selectSchedule whether a schedule's channel content type counts as VOD, which
     * changes how rows are matched.
     */
    public final EpgRuleUtils ruleUtils = new EpgRuleUtils();

    /**
     * Mixed list: at most one SortState at index 0, followed by EpgScheduleDTO entries.
     */
    public ArrayList items = new ArrayList();

    /**
     * Formats a start time as 24-hour hours and minutes in the device's default locale for
     * schedule rows.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Its spacing values are set by createGridLayoutManager; onAttachedToRecyclerView installs
     * this same instance.
     */
    public final EpisodeSpacingDecoration itemDecoration = new EpisodeSpacingDecoration();

    /**
     * While false, every row is view type 0, so episode buttons and the sort header are never
     * created.
     */
    public boolean showOptions;

    /**
     * Controls whether playout-channel rows show their thumbnail icon.
     */
    public boolean showPlayout;

    /**
     * Selects fewer, wider episode buttons per row and the other interval dimension in
     * createGridLayoutManager.
     */
    public boolean compactLayout;

    /**
     * Only acts when the first item is a SortState. For example, [Normal, A, B, C] becomes
     * [Reversed, C, B, A]. An empty list, or a list without a leading option, is left unchanged.
     */
    public final void toggleSortOrder() {
        if (this.items != null && !this.items.isEmpty()) {
            Object firstItem = this.items.get(0);

            if (!(firstItem instanceof SortState)) {
                return;
            }

            // firstItem sits at index 0, so this removes the header itself and keeps it out of the
            // reversal below.
            if (!this.items.remove(firstItem)) {
                return;
            }

            CollectionsKt.reverse(this.items);
            // The header goes back at index 0 with the opposite state, so the next toggle flips
            // back again.
            if (firstItem instanceof SortOrderNormal) {
                this.items.add(0, SortOrderReversed.INSTANCE);
            } else {
                this.items.add(0, SortOrderNormal.INSTANCE);
            }

            // Every position has moved, so the whole list is refreshed rather than single items.
            this.notifyDataSetChanged();

            EpgScheduleDTO schedule = this.selectedSchedule;
            if (schedule == null) {
                return;
            }

            // Finds the remembered schedule again at its mirrored position and moves the highlight
            // there.
            this.selectSchedule(schedule);
        }
    }

    ///////////////////////////////////////////////
    // Public Function
    ///////////////////////////////////////////////

    public final void setSchedules(final ArrayList epgScheduleDTOs) {
        Log.c("RvEpgScheduleItemAdapter", "setSchedules " + epgScheduleDTOs);
        // The diff reads the current items as the old list, so it has to be computed before items
        // is replaced below.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new EpgScheduleDiffCallback(this, epgScheduleDTOs));
        diff.dispatchUpdatesTo(this);
        // The adapter keeps its own copy, so toggleSortOrder reversing it does not change the
        // caller's list.
        this.items = new ArrayList(epgScheduleDTOs);
        // Restores the highlight, which may now sit at another index or be gone, giving -1.
        EpgScheduleDTO schedule = this.selectedSchedule;

        if (schedule == null) {
            return;
        }

        this.selectSchedule(schedule);
    }

    /**
     * Finds the adapter position of the row matching schedule, highlights it and remembers
     * schedule for later re-selection. VOD channels match on asset id alone; other channels also
     * need an equal start time, so repeated airings of one asset are told apart. Positions count
     * the header row too. Example: with items [header, A(asset 7, start 100), B(asset 7, start
     * 200)] and schedule asset 7, start 200, a non-VOD channel gives 2 and a VOD channel gives 1.
     * No match returns -1, which clears the old highlight. schedule must not be null.
     */
    public final int selectSchedule(final EpgScheduleDTO schedule) {
        int index = -1;
        if (this.ruleUtils.isVodCh(schedule.getChannelContentType())) {
            int position = 0;
            for (Object o : this.items) {
                if (o instanceof EpgScheduleDTO && JavaTypeUtils.equalsNullSafe(((EpgScheduleDTO) o).getAssetId(), schedule.getAssetId())) {
                    index = position;
                    break;
                }

                position = position + 1;
            }
        } else {
            int position = 0;
            for (Object o : this.items) {
                if (o instanceof EpgScheduleDTO && JavaTypeUtils.equalsNullSafe(((EpgScheduleDTO) o).getAssetId(), schedule.getAssetId()) && ((EpgScheduleDTO) o).getStartTime() == schedule.getStartTime()) {
                    index = position;
                    break;
                }

                position = position + 1;
            }
        }

        String contentType = schedule.getChannelContentType();
        String assetId = schedule.getAssetId();
        long startTime = schedule.getStartTime();
        long endTime = schedule.getEndTime();
        int size = this.items.size();

        Log.e("RvEpgScheduleItemAdapter", "setSelected, schedule.channelContentType = " + contentType + ", assetId = " + assetId + ", index = " + index + " scheduleDTO [" + startTime + "-" + endTime + "], " + schedule + ", epgScheduleDTOs.size = " + size);
        // Un-highlights the previous position before storing this index.
        setSelectedPosition(index);
        this.selectedSchedule = schedule;
        return index;
    }

    @Override
    public final void bindItem(SearchViewHolder holder, int position) {
        if (holder instanceof EpNumberHolder) {
            Object item = this.items.get(position);
            if (item instanceof EpgScheduleDTO) {
                TwoTextBaseBinding binding = ((EpNumberHolder) holder).binding;

                EpgScheduleDTO schedule = (EpgScheduleDTO) item;

                binding.secondText.setText(String.valueOf(schedule.getEpNumber()));

                binding.secondText.setTag(item);
            }
        } else if (holder instanceof OptionRowHolder) {
            Object sortState = this.items.get(position);
            Log.e("RvEpgScheduleItemAdapter", "onBindViewHolder2 sortState = " + sortState + ", position = " + position);

            // Normal and reversed states each carry their own label and icon resource.
            if (sortState instanceof SortOrderNormal) {
                DetailCardBinding binding = ((OptionRowHolder) holder).binding;
                binding.footerText.setText(((SortOrderNormal) sortState).label);
                binding.badgeImage.setImageResource(((SortOrderNormal) sortState).iconRes);
            }

            if (sortState instanceof SortOrderReversed) {
                DetailCardBinding binding = ((OptionRowHolder) holder).binding;
                binding.footerText.setText(((SortOrderReversed) sortState).label);
                binding.badgeImage.setImageResource(((SortOrderReversed) sortState).iconRes);
            }
        } else if (holder instanceof ScheduleDetailHolder) {
            Object item = this.items.get(position);
            if (item instanceof EpgScheduleDTO) {
                CardBaseBinding binding = ((ScheduleDetailHolder) holder).binding;

                EpgScheduleDTO schedule = (EpgScheduleDTO) item;

                binding.cardTitle.setText(schedule.getTitlePlusSubTitleWithSpace());
                String timeStr;

                // startTime is a millisecond count, which the date format accepts as a number.
                timeStr = this.timeFormat.format(schedule.getStartTime());

                String title = schedule.getTitle();
                String subTitle = schedule.getSubTitle();

                Log.e("RvEpgScheduleItemAdapter", "#" + timeStr + " - " + title + " " + subTitle);

                boolean playChEnabled = this.showPlayout;

                // contentType must not be null, because it is hashed below.
                String contentType = schedule.getChannelContentType();

                ImageView imageView = binding.cardThumbnail;
                TextView textView = binding.fixedText;

                // Dispatches on the string's hash, and each case confirms with equals; any other
                // content type leaves the thumbnail and time views as the recycled view had them.
                switch (contentType.hashCode()) {
                    case -425841151:
                        // VOD rows show only the icon, with no start time.
                        if (contentType.equals("vod-channel")) {
                            imageView.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);

                            // The selected row gets the replay icon and the others the playing
                            // icon; this is decided only when the row is bound.
                            if (position == selectedPosition) {
                                imageView.setImageResource(R.drawable.ic_schedule_replay);
                            } else {
                                imageView.setImageResource(R.drawable.ic_schedule_playing);
                            }
                        }
                        break;
                    case 738950403:
                        // Live channel rows show only the start time.
                        if (contentType.equals("channel")) {
                            imageView.setVisibility(View.GONE);
                            textView.setText(timeStr);
                            textView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1854475728:
                        if (contentType.equals("playout-channel")) {
                            // Playout rows show the start time, plus the icon when showPlayout is
                            // set.
                            if (playChEnabled) {
                                imageView.setVisibility(View.VISIBLE);
                            } else {
                                imageView.setVisibility(View.GONE);
                            }
                            textView.setText(timeStr);
                            textView.setVisibility(View.VISIBLE);

                            if (position == selectedPosition) {
                                imageView.setImageResource(R.drawable.ic_schedule_replay);
                            } else {
                                imageView.setImageResource(R.drawable.ic_schedule_playing);
                            }
                        }
                        break;
                }

                binding.getRoot().setTag(item);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // SortState rows become type 2 and every other row type 1. Both are used only while
        // showOptions is set.
        if (this.showOptions) {
            if (items.get(position) instanceof SortState) {
                return 2;
            } else {
                return 1;
            }
        }

        // With options off, every row is type 0, and onCreateViewHolder builds a schedule row for
        // it.
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // The base class stores the RecyclerView here, which its selection updates use.
        super.onAttachedToRecyclerView(recyclerView);
        EpisodeSpacingDecoration itemDecoration = this.itemDecoration;
        // Removing first keeps the decoration from being added twice if the adapter is attached
        // again.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchViewHolder holder;

        // Type 1 is an episode-number button, type 2 the sort header, and 0 or any other type a
        // schedule row.
        if (viewType != 1) {
            if (viewType != 2) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                CardBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.widget_epg_schedule_item, parent, false);
                binding.cardThumbnail.setOnClickListener(new com.google.android.material.snackbar.a(10, this, binding));
                holder = new ScheduleDetailHolder(binding);
            } else {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                DetailCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_episode_sort_header, parent, false);
                // Badge and footer both toggle the sort order.
                binding.badgeImage.setOnClickListener(new EpgItemClickListener(this, 0));
                binding.footerText.setOnClickListener(new EpgItemClickListener(this, 1));

                holder = new OptionRowHolder(binding);
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            TwoTextBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.widget_episode_btn, parent, false);
            binding.secondText.setOnClickListener(new com.google.android.material.snackbar.a(9, this, binding));
            holder = new EpNumberHolder(binding);
        }

        return holder;
    }

    /**
     * Builds a 1000-span grid so EpgSpanSizeLookup can give episode buttons fractions of a row,
     * and sets the decoration spacing from the view's current width. Call it after the
     * RecyclerView has been measured; with no usable width, the spacing keeps its previous values.
     */
    public final GridLayoutManager createGridLayoutManager(final RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1000);
        int parentWidth = recyclerView.getWidth();

        // Usable width leaves out start and end padding.
        parentWidth = parentWidth - recyclerView.getPaddingStart() - recyclerView.getPaddingEnd();

        if (parentWidth > 0) {
            int epNumberWidth = context.getResources().getDimensionPixelOffset(R.dimen.epg_episode_number_width);
            int epNumberItemCountPerRow;
            int lessSpace;
            // Buttons per row: 3 on compact phones, 4 on compact tablets, otherwise 5;
            // EpgSpanSizeLookup uses the matching span sizes.
            if (this.compactLayout) {
                if (CommonUtils.isTablet(context)) {
                    epNumberItemCountPerRow = 4;
                } else {
                    epNumberItemCountPerRow = 3;
                }
            } else if (CommonUtils.isTablet(context)) {
                epNumberItemCountPerRow = 5;
            } else {
                epNumberItemCountPerRow = 5;
            }

            lessSpace = parentWidth - (epNumberItemCountPerRow * epNumberWidth);

            int itemInterval;
            if (this.compactLayout) {
                itemInterval = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_interval);
            } else {
                itemInterval = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_interval_tablet);
            }

            Log.d("RvEpgScheduleItemAdapter", "countSpace : parentWidth = " + parentWidth + ", epNumberWidth = " + epNumberWidth + ", epNumberItemCountPerRow = " + epNumberItemCountPerRow + ", lessSpace = " + lessSpace + ", itemInterval = " + itemInterval);

            // Half the interval goes on each outer edge and the full interval between items; for
            // example, an interval of 16 px gives 8, 8 and 16.
            int startOffset = itemInterval / 2;
            this.itemDecoration.startSpacing = startOffset;
            this.itemDecoration.endSpacing = startOffset;
            this.itemDecoration.itemSpacing = itemInterval;
        }

        // The lookup asks this adapter for view types at each layout, so a later showOptions
        // change applies once the grid is laid out again.
        EpgSpanSizeLookup spanSizeLookup = new EpgSpanSizeLookup(this, layoutManager, context);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        return layoutManager;
    }
}
