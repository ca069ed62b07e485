/*
 * Drives an editable grid of saved entries. setItems prepends a String header row, diffs the
 * result against the current items through FavoriteDiffCallback, then swaps the list in.
 * getItemViewType maps the header to type 1 and each Meta to a card type, onCreateViewHolder
 * builds the matching view, and bindItem fills it from the same items list. Edit mode is shared
 * state: it toggles delete icons on bound views, and while it is on, entries passed to remove stay
 * in removedItems and are filtered out of later setItems lists until clearRemovedItems runs. Card
 * sizes come from gridWidth and itemSpacing, set when the adapter is attached.
 */
package app.epg.schedule;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUtils;
import functions.QuadArgAction;
import app.databinding.SubtitleBinding;
import app.handlers.ActionHandler;
import app.layout.filter.WidthReadyLayoutListener;
import app.ui.widget2.CardBinder;
import app.ui.widget2.ChannelBoxView;
import app.ui.widget2.DynamicSize;
import app.ui.widget2.WidgetCardView;
import app.util.CommonUtils;
import holder.SearchViewHolder;
import holder.EmptyViewHolder;
import factory.ViewHolderFactory;

import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Section;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FavoriteEditAdapter extends RvBaseAdapter {
    /**
     * Pixel gap from the item_spacing dimension, set on attach and also copied into itemDecoration
     * so card sizes and decoration gaps agree.
     */
    public int itemSpacing;
    /**
     * Usable RecyclerView width, its width minus start and end padding; stays 0 until the view has
     * been measured.
     */
    public int gridWidth;
    public final MarginItemDecoration2 itemDecoration = new MarginItemDecoration2();
    /**
     * When true every Meta gets the card layout, type 1001, even if it is not VOD.
     */
    public boolean isLiveOnly;
    /**
     * Optional; when null the schedule text views of channel boxes are not touched by this
     * adapter.
     */
    public QuadArgAction scheduleBinder;
    public boolean isEditMode;
    /**
     * Position 0 is the String header added by setItems and the rest are Meta; setItems replaces
     * the list, while remove changes it in place.
     */
    public ArrayList items = new ArrayList();
    /**
     * Entries taken out by remove; later setItems lists are filtered against them only while edit
     * mode is on.
     */
    public final ArrayList removedItems = new ArrayList();

    @Override
    public final void bindItem(SearchViewHolder viewHolder, int position) {
        // The holder class decides what is bound; the empty and header holders need no Meta, so
        // they return before an item is cast.
        if (viewHolder instanceof EmptyViewHolder) {
            return;
        }
        if (viewHolder instanceof SearchStatusHolder) {
            ((SearchStatusHolder) viewHolder).binding.text.setText("\u50c5\u9650\u672c\u88dd\u7f6e\u7d00\u9304");
            return;
        }
        if (viewHolder instanceof ChannelHolder) {
            Meta meta = (Meta) this.items.get(position);
            ChannelHolder channelHolder = (ChannelHolder) viewHolder;
            Resources resources = channelHolder.binding.getResources();
            boolean isEditMode = this.isEditMode;
            WidgetCardView widgetCardView = channelHolder.binding;
            CardBinder.bindTemplateCard(this.gridWidth, Section.Template.Tid00000003Port.getTemplate(), meta, widgetCardView, position, new DynamicSize(this.itemSpacing), false, 64);
            if (isEditMode) {
                try {
                    // inflate the delete icon lazily the first time edit mode is shown
                    if (widgetCardView.deletedIcon == null) {
                        // A ViewStub can inflate only once, so the deletedIcon null check stops a
                        // second inflate on a reused card; if inflation fails, the exception is
                        // dropped and the card is bound without the icon.
                        ViewStub viewStub = widgetCardView.binding.twelfthStub.getViewStub();
                        ImageView imageView = (ImageView) (viewStub != null ? viewStub.inflate() : null);
                        widgetCardView.deletedIcon = imageView;
                        imageView.setId(View.generateViewId());
                    }
                } catch (Exception unused) {
                }
            }
            widgetCardView.setOffShelfTextVisible(meta.isVideoRemovedForBookmark());
            // VOD artwork fills the image area with no padding; other entries are padded and
            // centered, each with its own background.
            if (meta.isVod()) {
                widgetCardView.setImagePadding(0);
                widgetCardView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                widgetCardView.setImageBackgroundResId(R.drawable.bg_favorite_card_image);
            } else {
                widgetCardView.setImagePadding(resources.getDimensionPixelSize(R.dimen.favorite_card_image_padding));
                widgetCardView.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);
                widgetCardView.setImageBackgroundResId(R.drawable.bg_favorite_card_image_edit);
            }
            String title = meta.getTitle();
            if (title == null) {
                title = "";
            }
            widgetCardView.setBottomTitle(1, title);
            // Progress and remaining time appear only with a position of at least 0 and a positive
            // duration; e.g. duration 3600 and position 1200 pass 2400, in the same unit, to
            // formatDurationText. Otherwise the plain subtitle is shown and progress is updated to
            // zero.
            if (meta.getPosition() < 0 || meta.getDuration() <= 0) {
                String sub_title = meta.getSub_title();
                widgetCardView.setBottomSubTitle(1, sub_title != null ? sub_title : "");
                widgetCardView.updateProgress(0L, 0L, false);
            } else {
                widgetCardView.updateProgress(meta.getPosition(), meta.getDuration(), true);
                widgetCardView.setBottomSubTitle(1, "還剩 " + AdUtils.formatDurationText(meta.getDuration() - meta.getPosition()));
            }
            // Set on every bind so reused cards follow the current edit mode.
            widgetCardView.setDeletedIconVisible(this.isEditMode);
            widgetCardView.setTag(meta);
        }
        if (viewHolder instanceof TitleHolder) {
            Meta meta2 = (Meta) this.items.get(position);
            TitleHolder titleHolder = (TitleHolder) viewHolder;
            boolean editMode = this.isEditMode;
            ChannelBoxView channelBoxView = titleHolder.binding;
            channelBoxView.setDeleteIconVisible(editMode);
            CardBinder.bindMetaItem(this.gridWidth, Section.Template.Tid00000010ChannelBoxLand.getTemplate(), meta2, channelBoxView, CommonUtils.isTablet(channelBoxView.getContext()), new DynamicSize(this.itemSpacing));
            // Runs after bindMetaItem, so the callback's schedule text is written last; it also
            // receives the edit flag.
            QuadArgAction quadArgAction = this.scheduleBinder;
            if (quadArgAction != null) {
                quadArgAction.invoke(channelBoxView.getScheduleTimeTextView(), channelBoxView.getScheduleTextView(), meta2, this.isEditMode);
            }
        }
    }

    public final void updateGridWidth(RecyclerView rv) {
        // Example: width 1080 with 24 px padding on each side gives gridWidth 1032. A width of 0
        // means no layout has happened yet, so gridWidth keeps its old value for now.
        if (rv.getWidth() > 0) {
            this.gridWidth = (rv.getWidth() - rv.getPaddingStart()) - rv.getPaddingEnd();
        } else {
            // width is not known yet, measure again after layout
            rv.getViewTreeObserver().addOnGlobalLayoutListener(new WidthReadyLayoutListener(rv, 1, this));
        }
    }

    public final void clearRemovedItems() {
        Log.error("FavAndBookmarkEditAdapter", "clearOnRemoveList");
        this.removedItems.clear();
    }

    public final GridLayoutManager createLayoutManager(RecyclerView rv) {
        Context context = rv.getContext();
        // 1000 spans let LineupSpanLookup give fine row shares: a span size of 250 is a quarter of
        // the row, 1000 a full row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1000);
        gridLayoutManager.setSpanSizeLookup(new LineupSpanLookup(this, context, gridLayoutManager));
        return gridLayoutManager;
    }

    public final void remove(Meta meta) {
        // The index is taken before removing because notifyItemRemoved needs it. Both calls use
        // equals and act on the first match, so they agree on duplicates. A Meta not in items
        // gives -1 and false: nothing is recorded or notified, but the attempt is still logged.
        int indexOf = this.items.indexOf(meta);
        boolean remove = this.items.remove(meta);
        ArrayList arrayList = this.removedItems;
        if (remove) {
            arrayList.add(meta);
            notifyItemRemoved(indexOf);
        }
        Log.e("FavAndBookmarkEditAdapter", "remove(" + meta.getTitle() + "), index = " + indexOf + ", isRemoveOk = " + remove + ", onRemoveList.size = " + arrayList.size());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Collection collection = this.items;
        // An empty list reports type 0, which onCreateViewHolder turns into an empty holder.
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        Object obj = this.items.get(position);
        if (obj instanceof String) {
            return 1;
        }
        if (obj instanceof Meta) {
            // VOD entries, or every entry when isLiveOnly is set, use the WidgetCardView layout
            // 1001; the others use the ChannelBoxView layout 1004.
            return ((Meta) obj).isVod() || this.isLiveOnly ? 1001 : 1004;
        }
        return super.getItemViewType(position);
    }

    public final void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        // Rebinds every row so delete icons and scheduleBinder see the new flag.
        notifyDataSetChanged();
    }

    public final void setItems(List items) {
        // Example: input [A, B] with B in removedItems and edit mode on gives [header, A].
        ArrayList arrayList = new ArrayList();
        arrayList.add("僅限本裝置紀錄");
        arrayList.addAll(items);
        ArrayList arrayList2 = this.removedItems;
        // in edit mode, keep already removed entries out of the new list
        if (this.isEditMode && !arrayList2.isEmpty()) {
            ActionHandler actionHandler = new ActionHandler(arrayList2, 19);
            arrayList.removeIf(new InvokingPredicate(0, actionHandler));
        }
        // calculateDiff must run while this.items still holds the old list, because the callback
        // reads it as the old side; items is swapped only after the updates are dispatched.
        DiffUtil.calculateDiff(new FavoriteDiffCallback(this, arrayList)).dispatchUpdatesTo(this);
        this.items = new ArrayList(arrayList);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        int dimensionPixelOffset = recyclerView.getResources().getDimensionPixelOffset(R.dimen.item_spacing);
        this.itemSpacing = dimensionPixelOffset;
        this.itemDecoration.interval = dimensionPixelOffset;
        updateGridWidth(recyclerView);
        // Removing first keeps a reattached adapter from adding a second copy of the same
        // decoration.
        recyclerView.removeItemDecoration(this.itemDecoration);
        recyclerView.addItemDecoration(this.itemDecoration);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getResources();
        // Type 1 is the header text row, 1001 a WidgetCardView card and 1004 a ChannelBoxView,
        // each with an ActionClickListener2; any other type, including the 0 used for an empty
        // list, becomes an empty holder.
        if (viewType == 1) {
            SubtitleBinding binding = (SubtitleBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.widget_save_only_local_text, parent, false, DataBindingUtil.getDefaultComponent());
            return new SearchStatusHolder(binding);
        } else if (viewType != 1001) {
            if (viewType != 1004) {
                return ViewHolderFactory.createEmpty(parent);
            }
            Context context = parent.getContext();
            ChannelBoxView channelBoxView = new ChannelBoxView(context, 0);
            channelBoxView.setOnClickListener(new ActionClickListener2(this, 1));
            return new TitleHolder(channelBoxView);
        } else {
            Context context2 = parent.getContext();
            WidgetCardView widgetCardView = new WidgetCardView(context2, 0);
            widgetCardView.setOnClickListener(new ActionClickListener2(this, 0));
            return new ChannelHolder(widgetCardView);
        }
    }
}
