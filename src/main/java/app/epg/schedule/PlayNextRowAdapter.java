/*
 * Binds a row of Meta items to WidgetCardView cards and sizes each card's image from the screen
 * width. onAttachedToRecyclerView records whether the device is a tablet, and bindItem uses that
 * to choose eight cards per row on a tablet and six otherwise. The card width is the screen width
 * less 112 pixels and the gaps, divided by that count, and the height follows from a poster
 * template's card ratio. The optional onItemBound callback receives the card each time position 0
 * is bound.
 */
package app.epg.schedule;

import app.databinding.SettingsBinding;
import app.ui.widget2.WidgetCardView;
import callback.AdCallback;
import holder.SearchViewHolder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Pics;
import com.pritedor.lib.api.sections.obj.Section;
import com.pritedor.lib.api.sections.obj.TytPoster;

import java.util.ArrayList;

public final class PlayNextRowAdapter extends RvBaseAdapter {
    public final GridSpacingDecoration itemDecoration = new GridSpacingDecoration();
    /**
     * False until the adapter is attached, so cards bound before attachment are sized for six per
     * row.
     */
    public boolean isTablet;
    public AdCallback onItemBound;
    public ArrayList items = new ArrayList();

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cards are created in code rather than inflated, so every view type gets the same
        // WidgetCardView.
        WidgetCardView widgetCardView = new WidgetCardView(parent.getContext());
        StringBuilder sb = new StringBuilder("onCreateViewHolder parentWidth = ");
        Resources resources = parent.getResources();
        sb.append(resources.getDisplayMetrics().widthPixels);
        Log.d("RVPlayNextRowAdapter", sb.toString());
        widgetCardView.setOnClickListener(new androidx.mediarouter.app.a(this, 19));
        return new SearchViewHolder(widgetCardView);
    }

    @Override
    public final void bindItem(SearchViewHolder holder, int position) {
        // items must hold Meta objects; anything else fails this cast.
        Meta meta = (Meta) this.items.get(position);
        WidgetCardView widgetCardView = (WidgetCardView) holder.itemView;
        widgetCardView.setImageBackgroundResId(R.drawable.bg_favorite_card_image);
        widgetCardView.setBottomTitleTextColor(-1);
        widgetCardView.setBottomSubTitleTextColor(-7829368);
        widgetCardView.setOffShelfTextVisible(meta.isVideoRemovedForBookmark());
        String title = meta.getTitle();
        // A missing title or thumbnail becomes an empty string, and a missing poster clears all
        // three corner tags by passing null.
        if (title == null) {
            title = "";
        }
        widgetCardView.setBottomTitle(2, title);
        widgetCardView.setTag(meta);
        Pics pics = meta.getPics();
        String str;
        if (pics == null || (str = pics.getThumbnail()) == null) {
            str = "";
        }
        widgetCardView.setImageURL(str);
        TytPoster poster = meta.getPoster();
        widgetCardView.setRightTop1Tag(poster != null ? poster.getRight_top1_tag() : null);
        TytPoster poster2 = meta.getPoster();
        widgetCardView.setRightTop2Tag(poster2 != null ? poster2.getRight_top2_tag() : null);
        TytPoster poster3 = meta.getPoster();
        widgetCardView.setLeftBottomTag(poster3 != null ? poster3.getLeft_bottom_tag() : null);
        SettingsBinding settingsBinding = widgetCardView.binding;
        // The subtitle is limited to one line with a trailing ellipsis and then emptied, so a
        // recycled card does not keep an earlier subtitle.
        settingsBinding.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        settingsBinding.subtitleView.setMaxLines(1);
        widgetCardView.setBottomSubTitle(1, "");
        // Fires on every rebind of position 0, not just the first, for example after scrolling
        // back to the start.
        if (position == 0) {
            AdCallback callback = this.onItemBound;
            if (callback != null) {
                callback.invoke(widgetCardView);
            }
        }
        Resources resources = widgetCardView.getResources();
        int dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.grid_spacing);
        // The width used is the screen's, not the RecyclerView's; the RecyclerView width is only
        // logged, and shows as null before attachment.
        int i = resources.getDisplayMetrics().widthPixels;
        StringBuilder sb = new StringBuilder("countWidthFlow, parentWidth = ");
        sb.append(i);
        sb.append(", recyclerView.width = ");
        View view2 = this.recyclerView;
        sb.append(view2 != null ? Integer.valueOf(view2.getWidth()) : null);
        Log.d("RVPlayNextRowAdapter", sb.toString());
        // The 112 pixels are logged as 56 on each side.
        int i2 = resources.getDisplayMetrics().widthPixels - 112;
        StringBuilder sb2 = new StringBuilder("countWidthFlow, parentWidth - pixel56*2 = ");
        sb2.append(i2);
        Log.d("RVPlayNextRowAdapter", sb2.toString());
        int i3 = this.isTablet ? 8 : 6;
        // Example: a 1080-pixel phone screen with a grid spacing of 16 gives 968, minus 5 gaps of
        // 16 is 888, and 888 / 6 gives a card width of 148.
        int i4 = i2 - ((i3 - 1) * dimensionPixelOffset);
        StringBuilder sbV = new StringBuilder("countWidthFlow, parentWidth(");
        sbV.append(i4);
        sbV.append(") - (padding(");
        sbV.append(dimensionPixelOffset);
        sbV.append(") * (itemCountPerRow(");
        sbV.append(i3);
        sbV.append(") - 1)) = ");
        sbV.append(i4);
        Log.d("RVPlayNextRowAdapter", sbV.toString());
        int i5 = i4 / i3;
        float cardRatio = Section.Companion.getTemplate(Section.Template.Tid00000003Port.getTemplate()).getCardRatio();
        float f = i5;
        // The height is truncated after scaling, so a ratio of 1.5 on a 148-pixel width gives 222.
        widgetCardView.setImageDimension2(i5, (int) (cardRatio * f));
        Log.d("RVPlayNextRowAdapter", "countWidthFlow, beforeParentWidth = " + resources.getDisplayMetrics().widthPixels + " afterParentWidth = " + i4 + ", itemCountPerRow = " + i3 + ", itemWidth = " + i5 + ", itemHeight = " + (cardRatio * f) + " ");
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.isTablet = recyclerView.getContext().getResources().getBoolean(R.bool.isSw600dp);
        Log.e("RVPlayNextRowAdapter", "onAttachedToRecyclerView isTablet = " + this.isTablet + ", recyclerView = " + recyclerView.getWidth());
        // setHasFixedSize tells RecyclerView that changes to the items do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.removeItemDecoration(this.itemDecoration);
        recyclerView.addItemDecoration(this.itemDecoration);
    }
}
