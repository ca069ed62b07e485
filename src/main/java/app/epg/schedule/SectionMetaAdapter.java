/*
 * Shows the metas of a single Section, with the section's template choosing the view for every
 * row. getItemViewType turns the template into a number. onCreateViewHolder turns that number into
 * one of four views: a menu-button binding, a ChannelBoxView, a ChannelScheduleView or a
 * WidgetCardView, each with a click listener. bindItem then fills the view from the Meta at that
 * position. section and scheduleBinder are assigned from outside, and scheduleBinder fills the
 * schedule text of both channel views. A null section or null metas gives zero items. A template
 * outside the known set throws in getItemViewType.
 */
package app.epg.schedule;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Pics;
import com.pritedor.lib.api.sections.obj.Section;

import java.util.List;

import annotations.ToolbarStateListener;
import app.databinding.ItemHeaderBinding;
import app.image.IllegalStateError;
import functions.QuadArgAction;
import image.ImageLoader;
import image.ImageRequest;
import app.reflect.JavaTypeUtils;
import logging.AppLog;
import app.util.CommonUtils;
import holder.SearchViewHolder;
import app.ui.widget2.CardBinder;
import app.ui.widget2.ChannelBoxView;
import app.ui.widget2.ChannelScheduleView;
import app.ui.widget2.DefaultSize;
import app.ui.widget2.DynamicSize;
import app.ui.widget2.WidgetCardView;

public final class SectionMetaAdapter extends RvBaseAdapter {

    @Override
    public final void bindItem(SearchViewHolder holder, int position) {
        Section section = this.section;
        // These guards repeat the null checks of getItemCount and getItemViewType. Any missing
        // piece leaves the holder unbound, still showing its previous content.
        if(section==null) return;
        List<Meta> metas = section.getMetas();
        if (metas == null || metas.isEmpty()) {
            return;
        }
        String template = section.getTemplate();
        if (template == null) {
            return;
        }
        Resources resource = holder.itemView.getResources();
        if(resource==null) return;
        // position must be below metas.size(), which is what getItemCount reports.
        Meta meta = metas.get(position);
        if(meta==null) return;

        ToolbarStateListener size;
        // tablets size the cards from the row spacing
        boolean isTablet = CommonUtils.isTablet(holder.itemView.getContext());
        // Phones use the shared DefaultSize instance, which the channel schedule branch answers
        // with fixed dimension resources.
        DefaultSize sizeDefault = DefaultSize.INSTANCE;
        if(isTablet)
            size = new DynamicSize(resource.getDimensionPixelSize(R.dimen.item_spacing));
        else
            size = sizeDefault;

        // Cards are sized from the screen width, not from the RecyclerView's own width.
        int parentWidth = holder.itemView.getResources().getDisplayMetrics().widthPixels;

        Log.d("RVSectionMetaAdapter", "onBindViewHolder , parentWidth = " + parentWidth + ", template = " + template + ", " + meta);

        // menu view type
        if (holder instanceof MenuHolder){
            // A missing or empty logo hides the icon and clears any image a recycled holder still
            // shows. Otherwise the logo is loaded without animation and the icon is shown.
            Pics pics = meta.getPics();
            String url = pics != null ? pics.getLogo() : null;
            ImageLoader imageLoader = this.imageLoader;
            if(url==null || url.length()==0){
                ItemHeaderBinding itemHeaderBinding = ((MenuHolder)holder).binding;
                itemHeaderBinding.iconView.setVisibility(View.GONE);

                imageLoader.clear(itemHeaderBinding.iconView);
            }
            else{
                ItemHeaderBinding itemHeaderBinding = ((MenuHolder)holder).binding;
                ImageRequest request = new ImageRequest(itemHeaderBinding.iconView, url);
                request.animate = false;
                imageLoader.load(new ImageRequest(request));
                itemHeaderBinding.iconView.setVisibility(View.VISIBLE);
            }
            ItemHeaderBinding itemHeaderBinding = ((MenuHolder)holder).binding;
            itemHeaderBinding.labelView.setText(meta.getTitle());
            itemHeaderBinding.labelView.setTag(meta);
            return;
        }

        Section.Companion near = Section.Companion;
        // The template is resolved a second time here. The view type chosen for the same template
        // decides which of the casts below can succeed.
        switch (near.getTemplate(template)) {
            case Tid00000009ChannelBox: {
                AppLog.log("onBindViewHolder tid00000009 , channelNumber = ", meta.getChannelNumber(),
                        "RVSectionMetaAdapter");
                ChannelBoxView channelBoxView = (ChannelBoxView) holder.itemView;
                CardBinder.bindMetaItem(parentWidth, template, meta, channelBoxView, isTablet, size);
                // The box view passes true as the last argument; the landscape schedule view below
                // passes false.
                QuadArgAction quadArgAction = scheduleBinder;
                if (quadArgAction != null) {
                    quadArgAction.invoke(channelBoxView.getScheduleTimeTextView(), channelBoxView.getScheduleTextView(), meta, true);
                }
                break;
            }
            case Tid00000010ChannelBoxLand: {
                int dataRowColumnCount = 2;
                AppLog.log("onBindViewHolder tid00000010 , channelNumber = ", meta.getChannelNumber(),
                        "RVSectionMetaAdapter");

                final ChannelScheduleView channelView = (ChannelScheduleView) holder.itemView;

                // On tablets, width = screen width / 5 minus interval, and height = card ratio ×
                // width. For example, 1500 px with an interval of 20 gives 280 wide, and with a
                // ratio of 0.5, 140 high. Phones take fixed card width and height resources
                // instead.
                if(size instanceof DynamicSize) {
                    float parentDisplayWidth = (float) parentWidth;
                    float desiredWidth = parentDisplayWidth / (isTablet ? 5 : dataRowColumnCount) - ((DynamicSize) size).interval;
                    int desiredHeight = (int) (near.getTemplate(template).getCardRatio() * (desiredWidth));
                    channelView.setItemDimension((int) desiredWidth, desiredHeight);
                }
                else if(JavaTypeUtils.areEqual(size, sizeDefault)){
                    int cardWidth = channelView.getResources().getDimensionPixelSize(R.dimen.section_channel_card_width);
                    int cardHeight = channelView.getResources().getDimensionPixelSize(R.dimen.section_channel_card_height);
                    channelView.setItemDimension(cardWidth, cardHeight);
                }
                else
                    throw new IllegalStateError(0);

                // A null channel number, logo or title each falls back to an empty string before
                // it is set on the view.
                String channelNumber = meta.getChannelNumber();
                if (channelNumber == null) {
                    channelNumber = "";
                }
                channelView.setChannelNumber(channelNumber);
                String logo = null;
                Pics pics = meta.getPics();
                String logoUrl = "";
                if (pics != null && (logo = pics.getLogo()) != null) {
                    logoUrl = logo;
                }
                channelView.setChLogoURL(logoUrl);
                String channelName = meta.getTitle();
                if (channelName == null) {
                    channelName = "";
                }
                channelView.setChannelName(channelName);
                channelView.setTag(meta);
                QuadArgAction quadArgAction = scheduleBinder;
                if (quadArgAction != null) {
                    quadArgAction.invoke(channelView.getScheduleTimeTextView(), channelView.getScheduleTextView(), meta, false);
                }
                break;
            }
            // Showcase cards are bound with a null size object. The default branch passes the
            // tablet or phone size instead.
            case Tid00000001ShowcasePort:
            case Tid00000002ShowcaseLand:
                CardBinder.bindTemplateCard(
                        parentWidth,
                        template,
                        meta,
                        (WidgetCardView) holder.itemView,
                        position,
                        null,
                        false,
                        96
                );
                break;
            default:
                CardBinder.bindTemplateCard(
                        parentWidth,
                        template,
                        meta,
                        (WidgetCardView) holder.itemView,
                        position,
                        size,
                        false,
                        64
                );
                break;
        }
    }
    @Override
    public final int getItemCount() {
        Section section = this.section;
        List<Meta> metas;
        // No section, or null metas, means an empty list.
        if (section == null || (metas = section.getMetas()) == null) {
            return 0;
        }
        return metas.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Section section = this.section;
        String template;
        // With no section or no template the type is 3, which onCreateViewHolder turns into a
        // plain card.
        if (section == null || (template = section.getTemplate()) == null) {
            return 3;
        }
        // All positions get the same type, because it depends only on the section's template. Both
        // showcase templates share type 2.
        switch (Section.Companion.getTemplate(template)) {
            case Tid00000009ChannelBox:
                return 9;
            case Tid00000010ChannelBoxLand:
                return 10;
            case Tid00000001ShowcasePort:
            case Tid00000002ShowcaseLand:
                return 2;
            case Tid00000003Port:
                return 3;
            case Tid00000004Land:
                return 4;
            case Tid00000005PortLong:
                return 5;
            case Tid00000006Rank:
                return 6;
            case Tid00000007Menu:
                return 7;
            case Tid00000008PortScore:
                return 8;
            default:
                throw new IllegalStateError(0);
        }
    }
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {

        SearchViewHolder holder;

        // Types 7, 9 and 10 get dedicated views; every other type, including 2 through 8 apart
        // from 7, becomes a WidgetCardView.
        switch (viewType) {
            case 7:
                // Inflated with attachToRoot false, since RecyclerView adds the item view itself.
                final ItemHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), R.layout.widget_section_menu_button, view, false);
                binding.getRoot().setOnClickListener(new com.google.android.material.snackbar.a(8, this, binding));
                Log.d("RVSectionMetaAdapter", "onCreateViewHolder, template 7 menu");

                holder = new MenuHolder(binding);
                return holder;
            case 9:
                ChannelBoxView box = new ChannelBoxView(view.getContext());
                holder = new SearchViewHolder(box);
                box.setOnClickListener(new SectionClickListener(this, 0));
                return holder;
            case 10:
                ChannelScheduleView schedule = new ChannelScheduleView(view.getContext());
                holder = new SearchViewHolder(schedule);
                schedule.setOnClickListener(new SectionClickListener(this, 1));
                return holder;
            default:
                final WidgetCardView card = new WidgetCardView(view.getContext());
                holder = new SearchViewHolder(card);
                card.setOnClickListener(new SectionClickListener(this, 2));
                return holder;
        }
    }

    /**
     * Read on every count, type and bind call, so a change affects rows from their next bind
     * onward.
     */
    public Section section;
    /**
     * Receives the schedule time view, the schedule text view, the meta and the layout flag; when
     * null, schedule binding is skipped.
     */
    public QuadArgAction scheduleBinder;

    /**
     * A single loader serves every menu row of this adapter.
     */
    public final ImageLoader imageLoader = new ImageLoader();

}
