/*
 * Shows a mixed list in a recycler: a String equal to the fixed label becomes a plain text row,
 * and every other item gets the detail layout. For lineup items, bindItem loads the logo through
 * the URL mapper and image loader, sets the title, and picks an icon from the content type. It
 * also runs the optional title and item callbacks and tags the views with the item. The compact
 * flag is read twice: in onCreateViewHolder to size the logo and text, and in bindItem to hide or
 * show the first image. findIndexByCdn locates a lineup by cdn and marks it selected.
 */
package app.epg.schedule;

import androidx.databinding.DataBindingUtil;
import app.databinding.ImageTripleBinding;
import app.databinding.SubtitleBinding;
import holder.SearchViewHolder;
import image.ImageLoader;
import image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;

import java.util.ArrayList;

final public class EpgLineupAdapter extends RvBaseAdapter {

    public final ImageLoader imageLoader;
    /**
     * Turns the lineup's mobile logo value into the URL to load; if this is null, or it returns
     * null or an empty string, the logo view is cleared instead.
     */
    public final Function1 logoUrlMapper;
    /**
     * Sizes are applied only when a holder is created, so after this flag changes, existing
     * holders keep their old logo and text sizes and only the first image's visibility follows on
     * rebind.
     */
    public boolean compact;
    /**
     * Called with the title text view and the row item on every bind; bindItem never sets that
     * view's text itself.
     */
    public Function2<? super TextView, Object, ?> onBindTitle;
    public Function1 onLogoRequest;
    /**
     * Called with the item and the first image on each bind, but only when compact is false.
     */
    public Function2<Object, ? super View, ?> onBindItem;
    public Function1 onItemClick;
    /**
     * Rows in display order; they may mix lineups and the label string, and getItemViewType
     * decides which layout each gets.
     */
    public ArrayList<Object> items;

    public EpgLineupAdapter(Function1 channelLineupLogoUrl) {
        this.imageLoader = new ImageLoader();
        this.logoUrlMapper = channelLineupLogoUrl;
        this.items = new ArrayList<>();
    }

    /**
     * When true, every lineup row shows the checked-favorite icon instead of the icon picked from
     * its content type.
     */
    public boolean showPlaceholder;


    /** Binds the item at the given position to the holder. */
    @Override
    public final void bindItem(SearchViewHolder holder, int position) {
        // Holders for the plain label row are skipped; only the detail layout has views to bind.
        if (!(holder instanceof DetailBindingHolder)) {
            return;
        }

        final Object item = items.get(position);

        final EpgLineupDTO lineup;
        // An item that is not a lineup returns here and leaves the detail views as they were.
        if (!(item instanceof EpgLineupDTO)) {
            return;
        }
        lineup = (EpgLineupDTO) item;

        // logo
        final String logoUrl;
        if (logoUrlMapper != null) {
            logoUrl = (String) logoUrlMapper.invoke(lineup.getLogoMobile());
        } else {
            logoUrl = null;
        }

        // Clearing the image view matters because views are recycled; without it, a row with no
        // logo could show the previous row's logo.
        if (logoUrl == null || logoUrl.length() == 0) {
            imageLoader.clear(((DetailBindingHolder) holder).binding.secondImage);
        } else {
            // Load the logo without animation.
            ImageRequest request = new ImageRequest(((DetailBindingHolder) holder).binding.secondImage, logoUrl);
            request.animate = false;
            imageLoader.load(new ImageRequest(request));
        }

        // title
        ((DetailBindingHolder) holder).binding.subtitleText.setText(lineup.getNoAndTitle());
        if (showPlaceholder) {
            ((DetailBindingHolder) holder).binding.thirdImage.setImageResource(R.drawable.ic_favorite_checked);
        } else {
            // icon by content type
            int icon;
            final String type = lineup.getContentType();
            // A switch on a String throws NullPointerException when the content type is null. As a
            // worked case, "playout-channel" with sel 1 gets the replay icon and any other sel
            // gets the live icon, while an unknown type gets the default icon.
            switch (type) {
                case "channel":
                    icon = R.drawable.ic_lineup_live;
                    break;
                case "playout-channel":
                    if (lineup.getSel() == 1) {
                        icon = R.drawable.ic_lineup_replay;
                    } else {
                        icon = R.drawable.ic_lineup_live;
                    }
                    break;
                case "vod-channel":
                    icon = R.drawable.ic_lineup_replay;
                    break;
                default:
                    icon = R.drawable.ic_lineup_default;
            }
            ((DetailBindingHolder) holder).binding.thirdImage.setImageResource(icon);
        }

        // This runs after the subtitle is set, so the callback sees a fully bound subtitle.
        if (onBindTitle != null) {
            onBindTitle.invoke(((DetailBindingHolder) holder).binding.titleText, item);
        }

        ((DetailBindingHolder) holder).binding.getRoot().setTag(item);

        // In compact mode the first image is hidden, and neither its callback nor its tag is
        // updated.
        if (compact) {
            ((DetailBindingHolder) holder).binding.firstImage.setVisibility(View.GONE);
        } else {
            ((DetailBindingHolder) holder).binding.firstImage.setVisibility(View.VISIBLE);
            if (onBindItem != null) {
                onBindItem.invoke(item, ((DetailBindingHolder) holder).binding.firstImage);
            }
            ((DetailBindingHolder) holder).binding.firstImage.setTag(item);
        }
    }

    /**
     * Returns the index of the first lineup whose cdn equals the given lineup's cdn; areEqual is
     * null-safe, so two null cdns match. The result, or -1 if nothing matches, is also passed to
     * setSelectedPosition. The index counts every entry, including the label string: for [label,
     * A(cdn x), B(cdn y)], looking up y gives 2.
     */
    public int findIndexByCdn(EpgLineupDTO lineup) {
        int position = -1;
        int i = 0;
        for (Object item : items) {
            if (item instanceof EpgLineupDTO && Intrinsics.areEqual(((EpgLineupDTO) item).getCdn(), lineup.getCdn())) {
                position = i;
                break;
            }
            i++;
        }
        setSelectedPosition(position);
        return position;
    }

    /** Replaces the rows and redraws the list. */
    public final void setItems(ArrayList<Object> value) {
        // The list is kept by reference, so later changes to it by the caller appear on the next
        // bind without any notification.
        this.items = value;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final Object lineup;
        lineup = items.get(position);
        // Only a String equal to the fixed label gets type 0; any other object, including other
        // strings, gets type 1.
        if (lineup instanceof String && Intrinsics.areEqual(lineup, "僅限本裝置紀錄")) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchViewHolder viewHolder;
        if (viewType == 0) {
            // 僅限本裝置紀錄
            @NonNull SubtitleBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.widget_save_only_local_text,
                    parent, false
            );
            viewHolder = new PlainHolder(binding.getRoot());
        } else {
            @NonNull ImageTripleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.widget_epg_lineup_item, parent, false);
            binding.getRoot().setOnClickListener(new androidx.mediarouter.app.a(this, 15));
            binding.thirdImage.setOnClickListener(new RowClickListener(this, binding, 0));
            binding.firstImage.setOnClickListener(new RowClickListener(this, binding, 1));

            Resources res = parent.getResources();
            final ViewGroup.LayoutParams lp = binding.secondImage.getLayoutParams();
            // The layout params may be null before the view is attached, so each size is set only
            // when they exist; in non-compact mode the tablet dimensions and larger text are used.
            if (compact) {
                if (lp != null) lp.width = res.getDimensionPixelSize(R.dimen.epg_lineup_item_width);
                if (lp != null) lp.height = res.getDimensionPixelSize(R.dimen.epg_lineup_item_height);
                binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            } else {
                if (lp != null) lp.width = res.getDimensionPixelSize(R.dimen.epg_lineup_item_width_tablet);
                if (lp != null) lp.height = res.getDimensionPixelSize(R.dimen.epg_lineup_item_height_tablet);
                binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }

            viewHolder = new DetailBindingHolder(binding);
        }
        return viewHolder;
    }
}
