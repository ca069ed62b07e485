/*
 * Holds the main banner row's ten views: the pager, the ad player, the indicator, the title and
 * description blocks, and the thumbnail list. The protected constructor limits building to
 * subclasses, and it only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.normedex.lib.liads.LiAdsPlayerView;

/**
 * Views of layout_row_main_banner_pager: the banner pager with its ad player beside it (leftPanel),
 * the page indicator, the title and sub-title blocks with their texts, and the thumbnail list.
 */
public abstract class LayoutRowMainBannerBinding extends MappedBinding {
    /**
     * leftPanel is an ad player view, not a plain panel.
     */
    @NonNull
    public final LiAdsPlayerView leftPanel;

    /**
     * titleLayout and subTitleLayout are ImageViews; the texts live in titleText, descriptionText
     * and subDescriptionText.
     */
    @NonNull
    public final ImageView titleLayout;

    @NonNull
    public final TextView indicatorText;

    @NonNull
    public final ImageView subTitleLayout;

    /**
     * Its pages come from a RecyclerView.Adapter, as ViewPager2 requires.
     */
    @NonNull
    public final ViewPager2 bannerPager;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView subDescriptionText;

    @NonNull
    public final RecyclerView thumbnailList;

    protected LayoutRowMainBannerBinding(Object _bindingComponent, View _root, LiAdsPlayerView leftPanel, ImageView titleLayout,
            TextView indicatorText, ImageView subTitleLayout, ViewPager2 bannerPager, ConstraintLayout container, TextView titleText,
            TextView descriptionText, TextView subDescriptionText, RecyclerView thumbnailList) {
        // Zero local fields, so the binding observes no data and only stores the views.
        super(_bindingComponent, _root, 0);
        this.leftPanel = leftPanel;
        this.titleLayout = titleLayout;
        this.indicatorText = indicatorText;
        this.subTitleLayout = subTitleLayout;
        this.bannerPager = bannerPager;
        this.container = container;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.subDescriptionText = subDescriptionText;
        this.thumbnailList = thumbnailList;
    }
}
