/*
 * Adapter for a section grid that mixes sort headers, description cards and Meta items, with
 * channelTid picking one of three custom views for the items. getItemViewType maps headers to 0,
 * descriptions to 7, and every other item to a type derived from channelTid. onCreateViewHolder
 * builds the matching view and attaches a click listener, and bindItem fills it, sizing cards from
 * the grid's inner width. itemSpacing and isWideScreen are refreshed on each holder creation and
 * read at binding. SectionSpanSizeLookup reads the same view types to size columns.
 */
package app.epg.schedule;

import android.view.View;
import app.databinding.CardInfoBinding;
import app.databinding.IconTextBinding;
import functions.Action2;
import callback.AdCallback;
import functions.QuadArgAction;
import holder.SearchViewHolder;
import image.ImageLoader;
import image.ImageRequest;
import app.reflect.JavaTypeUtils;
import app.section.SectionDescription;
import app.section.SectionSortState;
import app.util.CommonUtils;
import app.ui.widget2.CardBinder;
import app.ui.widget2.ChannelBoxView;
import app.ui.widget2.ChannelScheduleView;
import app.ui.widget2.DynamicSize;
import app.ui.widget2.WidgetCardView;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Pics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class SectionGridAdapter extends RvBaseAdapter {
    public AdCallback sectionBinder;
    public Action2 metaBinder;
    /**
     * Refreshed from CommonUtils.isTablet in each onCreateViewHolder and passed on when channel
     * boxes are bound.
     */
    public boolean isWideScreen;
    /**
     * Pixel offset of R.dimen.item_spacing, read in onCreateViewHolder. It stays 0 until the first
     * holder is made, and bindItem wraps it in DynamicSize for the card binders.
     */
    public int itemSpacing;
    /**
     * Called while binding channel boxes (with TRUE) and schedule views (with FALSE); it receives
     * the two schedule text views and the Meta, and may be null.
     */
    public QuadArgAction metaClickListener;
    /**
     * Loads the icon of description rows, or clears it when the URL is missing.
     */
    public final ImageLoader imageLoader = new ImageLoader();
    /**
     * Rows in display order. Every position passed to getItemViewType and bindItem indexes this
     * list, and SectionDiffCallback reads it as the old side.
     */
    public ArrayList<Object> sectionItems = new ArrayList<>();
    /**
     * Selects the item layout: tid00000009 gives channel boxes, tid00000010 gives schedule views,
     * and any other value gives widget cards.
     */
    public String channelTid = "tid00000003";

    /**
     * Only logs the declared width and height, or null when the view has no layout params.
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        Integer valueOf = layoutParams != null ? Integer.valueOf(layoutParams.width) : null;
        ViewGroup.LayoutParams layoutParams2 = recyclerView.getLayoutParams();
        Log.e("RVSectionGridAdapter", "onAttachedToRecyclerView , width = " + valueOf + ", height = " + (layoutParams2 != null ? Integer.valueOf(layoutParams2.height) : null));
    }

    /**
     * Binds by the item's class first and the holder's class second. A description or sort item
     * whose holder does not match binds nothing, since it is not a Meta either.
     */
    @Override
    public final void bindItem(SearchViewHolder searchViewHolder, int i) {
        int i2;
        Object obj = this.sectionItems.get(i);
        if ((obj instanceof SectionDescription) && (searchViewHolder instanceof BindingViewHolder)) {
            CardInfoBinding cardInfoBinding = ((BindingViewHolder) searchViewHolder).binding;
            TextView textView = cardInfoBinding.titleView;
            SectionDescription sectionDescription = (SectionDescription) obj;
            String str = sectionDescription.description;
            textView.setText(str);
            String str2 = sectionDescription.subDescription;
            TextView textView2 = cardInfoBinding.subtitleView;
            textView2.setText(str2);
            // A null or empty sub-description hides the subtitle, so it takes no space.
            textView2.setVisibility((str2 == null || str2.length() == 0) ? View.GONE : View.VISIBLE);
            Log.d("RVSectionGridAdapter", "section description = " + str);
            androidx.concurrent.futures.a.x("section subDescription = ", str2, "RVSectionGridAdapter");
            ImageLoader imageLoader = this.imageLoader;
            String str3 = sectionDescription.descIconUrl;
            ImageView imageView = cardInfoBinding.iconView;
            // A null or empty icon URL clears the view, so a recycled row does not keep an earlier
            // item's icon.
            if (str3 == null || str3.length() == 0) {
                imageLoader.clear(imageView);
                return;
            }
            ImageRequest imageRequest = new ImageRequest(imageView, str3);
            // Fading in is turned off before the request is copied into the one that gets loaded.
            imageRequest.animate = false;
            imageLoader.load(new ImageRequest(imageRequest));
            return;
        }
        if ((obj instanceof SectionSortState) && (searchViewHolder instanceof SectionLinkViewHolder)) {
            IconTextBinding iconTextBinding = ((SectionLinkViewHolder) searchViewHolder).binding;
            iconTextBinding.textView.setText(((SectionSortState) obj).label);
            // Listeners are created on every bind, replacing the ones left by the row's previous
            // item. The text and right icon carry this row's item, with selectors 0 and 1.
            iconTextBinding.textView.setOnClickListener(new ClickDispatcher(this, obj, 0));
            iconTextBinding.rightIcon.setOnClickListener(new ClickDispatcher(this, obj, 1));
            iconTextBinding.leftIcon.setOnClickListener(new ActionClickListener3(this, 3));
            iconTextBinding.getRoot().requestLayout();
            return;
        }
        // Inner width of the grid is the RecyclerView width minus start and end padding, e.g. 1080
        // - 24 - 24 = 1032. The screen width is used instead when no RecyclerView is held or it
        // has no width yet.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null || recyclerView.getWidth() <= 0) {
            i2 = searchViewHolder.itemView.getResources().getDisplayMetrics().widthPixels;
        } else {
            i2 = (recyclerView.getWidth() - recyclerView.getPaddingStart()) - recyclerView.getPaddingEnd();
        }
        Log.c("RVSectionGridAdapter", "onBindViewHolder recyclerViewWidth = " + (recyclerView != null ? Integer.valueOf(recyclerView.getWidth()) : null) + " paddingStart = " + (recyclerView != null ? Integer.valueOf(recyclerView.getPaddingStart()) : null) + ", paddingEnd = " + (recyclerView != null ? Integer.valueOf(recyclerView.getPaddingEnd()) : null));
        if (obj instanceof Meta) {
            String channelTid = this.channelTid;
            // Each branch casts itemView to the view that onCreateViewHolder built for the same
            // channelTid. channelTid must therefore not change while holders of the old type are
            // bound; a mismatch throws ClassCastException.
            if (JavaTypeUtils.equalsNullSafe(channelTid, "tid00000009")) {
                ChannelBoxView channelBoxView = (ChannelBoxView) searchViewHolder.itemView;
                SimpleDateFormat simpleDateFormat = CardBinder.timeFormat;
                CardBinder.bindMetaItem(i2, this.channelTid, (Meta) obj, channelBoxView, this.isWideScreen, new DynamicSize(this.itemSpacing));
                QuadArgAction quadArgAction = this.metaClickListener;
                if (quadArgAction != null) {
                    quadArgAction.invoke(channelBoxView.getScheduleTimeTextView(), channelBoxView.getScheduleTextView(), obj, Boolean.TRUE);
                }
            } else if (JavaTypeUtils.equalsNullSafe(channelTid, "tid00000010")) {
                ChannelScheduleView channelScheduleView = (ChannelScheduleView) searchViewHolder.itemView;
                SimpleDateFormat simpleDateFormat2 = CardBinder.timeFormat;
                Meta meta = (Meta) obj;
                String channelNumber = meta.getChannelNumber();
                // A missing channel number, logo or title becomes an empty string, so the schedule
                // view never receives null for them.
                channelScheduleView.setChannelNumber(channelNumber == null ? "" : channelNumber);
                Pics pics = meta.getPics();
                String logo;
                if (pics == null || (logo = pics.getLogo()) == null) {
                    logo = "";
                }
                channelScheduleView.setChLogoURL(logo);
                String title = meta.getTitle();
                channelScheduleView.setChannelName(title != null ? title : "");
                // The Meta is stored as the view's tag, where click handlers can read it back with
                // getTag.
                channelScheduleView.setTag(meta);
                QuadArgAction quadArgAction2 = this.metaClickListener;
                if (quadArgAction2 != null) {
                    quadArgAction2.invoke(channelScheduleView.getScheduleTimeTextView(), channelScheduleView.getScheduleTextView(), obj, Boolean.FALSE);
                }
            } else {
                WidgetCardView widgetCardView = (WidgetCardView) searchViewHolder.itemView;
                SimpleDateFormat simpleDateFormat3 = CardBinder.timeFormat;
                // Widget cards also receive the row position, unlike the channel box binding.
                CardBinder.bindTemplateCard(i2, this.channelTid, (Meta) obj, widgetCardView, i, new DynamicSize(this.itemSpacing), false, 64);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.sectionItems.size();
    }

    /**
     * Headers and descriptions get 0 and 7 whatever channelTid is. Every other item gets one type
     * from channelTid, so all such items in a grid share one layout.
     */
    @Override
    public final int getItemViewType(int i) {
        Object obj = this.sectionItems.get(i);
        if (obj instanceof SectionSortState) {
            return 0;
        }
        if (obj instanceof SectionDescription) {
            return 7;
        }
        String str = this.channelTid;
        int i2 = 1001;
        // hashCode narrows the case and equals confirms it. tid00000004 gives 1003, tid00000008
        // gives 1002, tid00000009 gives 1004 and tid00000010 gives 1005; tid00000003 or any
        // unmatched value keeps 1001.
        switch (str.hashCode()) {
            case 1317198226:
                str.equals("tid00000003");
                break;
            case 1317198227:
                if (!str.equals("tid00000004")) {
                    break;
                }
                i2 = 1003;
                break;
            case 1317198231:
                if (!str.equals("tid00000008")) {
                    break;
                }
                i2 = 1002;
                break;
            case 1317198232:
                if (!str.equals("tid00000009")) {
                    break;
                }
                i2 = 1004;
                break;
            case 1317198254:
                if (!str.equals("tid00000010")) {
                    break;
                }
                i2 = 1005;
                break;
            default:
                break;
        }
        return i2;
    }

    @Override
    public final SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Resources resources = viewGroup.getResources();
        // Spacing and the tablet flag are refreshed here, before any bind reads them.
        this.itemSpacing = resources.getDimensionPixelOffset(R.dimen.item_spacing);
        this.isWideScreen = CommonUtils.isTablet(viewGroup.getContext());
        SearchViewHolder viewHolder;
        // Type 0 inflates the sort row and 7 the description card. 1004 builds a channel box and
        // 1005 a schedule view; any other type, including 1001 to 1003, builds a WidgetCardView.
        if (i != 0) {
            if (i != 7) {
                if (i != 1004) {
                    if (i != 1005) {
                        WidgetCardView widgetCardView = new WidgetCardView(viewGroup.getContext());
                        Log.e("RVSectionGridAdapter", "onCreateViewHolder parent width= " + viewGroup.getWidth());
                        // ActionClickListener3 gets a different selector per view kind: 2 for
                        // widget cards, 1 for schedule views, 0 for channel boxes and 3 for the
                        // sort row's left icon.
                        widgetCardView.setOnClickListener(new ActionClickListener3(this, 2));
                        viewHolder = new SearchViewHolder(widgetCardView);
                    } else {
                        ChannelScheduleView channelScheduleView = new ChannelScheduleView(viewGroup.getContext());
                        channelScheduleView.setOnClickListener(new ActionClickListener3(this, 1));
                        // Schedule views get a fixed size: a tablet or phone width resource, and a
                        // shared height.
                        channelScheduleView.setItemDimension(CommonUtils.isTablet(channelScheduleView.getContext()) ? resources.getDimensionPixelSize(R.dimen.section_grid_item_width_tablet) : resources.getDimensionPixelSize(R.dimen.section_grid_item_width), resources.getDimensionPixelSize(R.dimen.section_grid_item_height));
                        viewHolder = new SearchViewHolder(channelScheduleView);
                    }
                } else {
                    ChannelBoxView channelBoxView = new ChannelBoxView(viewGroup.getContext());
                    // Both -2 values mean wrap content, so the channel box sizes itself.
                    channelBoxView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
                    channelBoxView.setOnClickListener(new ActionClickListener3(this, 0));
                    viewHolder = new SearchViewHolder(channelBoxView);
                }
            } else {
                LayoutInflater fromContext = LayoutInflater.from(viewGroup.getContext());
                int i2 = CardInfoBinding.layoutId;
                viewHolder = new BindingViewHolder((CardInfoBinding) DataBindingUtil.inflate(fromContext, R.layout.layout_row_section_description, viewGroup, false, DataBindingUtil.getDefaultComponent()));
            }
        } else {
            LayoutInflater fromContext2 = LayoutInflater.from(viewGroup.getContext());
            int i3 = IconTextBinding.layoutId;
            viewHolder = new SectionLinkViewHolder((IconTextBinding) DataBindingUtil.inflate(fromContext2, R.layout.layout_row_section_sort, viewGroup, false, DataBindingUtil.getDefaultComponent()));
        }
        return viewHolder;
    }
}
