/*
 * Fills card and guide views from schedule and section data. bindEpgSchedule writes a time text
 * and a title into two text views. bindMetaItem and bindTemplateCard first size the card from the
 * listener: a DynamicSize divides the given parent width into columns and subtracts its interval,
 * while DefaultSize reads fixed dimension resources. They then fill text, images and tags, and
 * store the Meta as the view tag. bindTemplateCard applies shared defaults first, then runs the
 * one branch whose template id matches layoutId, which returns early. In both state-taking
 * methods, bits in the int state override optional arguments before anything else runs.
 */
package app.ui.widget2;

import annotations.ToolbarStateListener;

import app.databinding.SettingsBinding;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.util.CommonUtils;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.R;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Section;

import java.text.SimpleDateFormat;

/**
 * Binds section data to card views. Sizing depends on the listener. A DynamicSize gets
 * widths derived from the parent width, DefaultSize gets dimension resources, and any other listener
 * throws IllegalStateError.
 */
public final class CardBinder {

    /**
     * A single static formatter with a 24-hour hours:minutes pattern serves every call, so 20:05
     * formats as "20:05".
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * view1 receives the time text and view2 the title; hideEnd drops the end time, and fixSameDay
     * hides the time view while its text is still set.
     */
    public static void bindEpgSchedule(final TextView view1, final TextView view2, EpgScheduleDTO data, boolean hideEnd, boolean fixSameDay, int state) {
        // bits in state reset the optional flags to false
        if((state & 0x10) != 0)
            hideEnd = false;
        // These bits can only force a flag to false, so a caller passing true with bit 0x20 set
        // still gets a visible time view.
        if((state & 0x20) != 0)
            fixSameDay = false;

        // Without a schedule, the title view shows the not-available string and the time view is
        // emptied and removed from layout, so a time from an earlier bind cannot show.
        if (data == null) {
            view2.setText(view1.getResources().getString(R.string.schedule_not_available));
            view1.setText("");
            view1.setVisibility(View.GONE);
        } else {
            // Visibility is set on every non-null bind, so a view hidden by an earlier null bind
            // becomes visible again unless fixSameDay holds.
            view1.setVisibility(fixSameDay ? View.GONE : View.VISIBLE);
            String end;
            // With hideEnd only the start shows, e.g. "20:00"; otherwise both times are joined as
            // "20:00 - 21:30".
            if (hideEnd) {
                end = timeFormat.format(data.getStartTime());
            } else {
                end = timeFormat.format(data.getStartTime()) + " - " + timeFormat.format(data.getEndTime());
            }

            view2.setText(data.getTitlePlusSubTitleWithSpace());
            view1.setText(end);
        }
    }

    /**
     * width is the parent width in pixels; only the container's width is changed, and title, logo
     * and tag follow once sizing succeeds.
     */
    public static void bindMetaItem(int width, String layoutId, Meta meta, ChannelBoxView view, boolean isTablet, ToolbarStateListener listener) {

        if(listener instanceof DynamicSize) {
            // Tablets fit eight cards per row and phones three; e.g. width 1080 on a phone with
            // interval 12 gives 360 - 12 = 348, and the int cast below truncates any fraction.
            float w = (float)width/(isTablet? 8 : 3) - ((DynamicSize) listener).interval;
            Section.Companion.getTemplate(layoutId).getCardRatio();
            view.binding.container.getLayoutParams().width = (int) w;
            view.requestLayout();
        } else if(JavaTypeUtils.equalsNullSafe(listener, DefaultSize.INSTANCE)) {
            Resources r = view.getResources();
            // The fixed resource width replaces any earlier width, so the parent width plays no
            // part on this path.
            final int w = r.getDimensionPixelSize(R.dimen.card_default_width);
            r.getDimensionPixelSize(R.dimen.card_default_height);
            view.binding.container.getLayoutParams().width = w;
            view.requestLayout();
        } else {
            // Any listener other than DynamicSize or DefaultSize is rejected before the
            // title, logo or tag is touched.
            throw new IllegalStateError(0);
        }

        // A missing channel number or title becomes an empty string, so the text reads "5 News",
        // or a single space when both are missing.
        view.setTitle(
            (meta.getChannelNumber() != null ? meta.getChannelNumber() : "") + " " + (meta.getTitle() != null ? meta.getTitle() : ""));
        // An empty string is passed when there are no pics or no logo.
        view.setChLogoURL((meta.getPics() != null && meta.getPics().getLogo() != null ? meta.getPics().getLogo() : ""));
        // The tag is set last, so it is only present on boxes whose sizing did not throw.
        view.setTag(meta);
    }

    /**
     * position is read only by the rank template, and width only on the DynamicSize path.
     */
    public static void bindTemplateCard(int width, String layoutId, Meta meta, WidgetCardView box, int position, ToolbarStateListener listener, boolean isTablet, final int state) {

        // bits in state replace the optional arguments with their defaults
        if((state & 0x10) != 0)
            position = 0;
        if((state & 0x20) != 0)
            listener = DefaultSize.INSTANCE;
        // With bit 0x40, the tablet flag comes from the box's context instead of the argument.
        if((state & 0x40) != 0)
            isTablet = CommonUtils.isTablet(box.getContext());

        final SettingsBinding binding = box.binding;
        final Resources r = box.getResources();
        // These defaults are applied on every bind before the template is known, so a reused box
        // never keeps a background or text colour set for another template; some branches replace
        // the background afterwards.
        box.setImageBackgroundResId(R.drawable.bg_favorite_card_image);
        box.setBottomTitleTextColor(Color.WHITE);
        box.setBottomSubTitleTextColor(Color.GRAY);
        box.setOffShelfTextVisible((meta.isVideoRemovedForBookmark()));

        // Portrait and landscape showcase share one branch and differ only in how many cards fit
        // per row.
        if(JavaTypeUtils.equalsNullSafe(layoutId, Section.Template.Tid00000001ShowcasePort.getTemplate())
            || JavaTypeUtils.equalsNullSafe(layoutId, Section.Template.Tid00000002ShowcaseLand.getTemplate())) {

            if(listener instanceof DynamicSize) {
                // Landscape showcase fits five cards per row on tablets and two on phones,
                // portrait eight and three; e.g. width 1000 on a phone in portrait with interval
                // 10 gives 1000/3 - 10 ≈ 323.3.
                int s = isTablet? 5 : 2;
                if(JavaTypeUtils.equalsNullSafe(layoutId, Section.Template.Tid00000001ShowcasePort.getTemplate())) {
                    s = isTablet? 8 : 3;
                }
                float w = (float)width/s - ((DynamicSize)listener).interval;
                Section.Template version = Section.Companion.getTemplate(layoutId);
                // Height follows the template's card ratio, so a ratio of 1.5 turns a width of
                // 323.3 into about 485; both values are truncated to int.
                float ratio = version.getCardRatio();
                float h = ratio*w;
                box.setImageDimension2((int) w, (int) h);
            } else if(JavaTypeUtils.equalsNullSafe(listener, DefaultSize.INSTANCE)) {
                final int w = r.getDimensionPixelSize(R.dimen.card_poster_width);
                final int h = r.getDimensionPixelSize(R.dimen.card_poster_height);
                box.setImageDimension2(w, h);
            } else {
                // The shared defaults above have already been applied to the box when this throws.
                throw new IllegalStateError(0);
            }

            Log.e("WidgetDataAdapter", "banner(" + meta.getTitle() + " - " + meta.getContent_id() + ") thumbnail = " + (meta.getPics() != null ? meta.getPics().getThumbnail() : null) + ", ");
            // An empty URL is passed when there are no pics or no thumbnail.
            box.setImageURL((meta.getPics() != null && meta.getPics().getThumbnail() != null ? meta.getPics().getThumbnail() : ""));
            try {
                // The bottom icon is inflated from its stub on the first bind only and kept on the
                // box, so later binds reuse it; if no stub is available, the field stays null and
                // the next bind tries again.
                if (box.bottomIcon == null) {
                    ViewStub stub = binding.firstStub.getViewStub();
                    ImageView v = (ImageView) (stub != null ? stub.inflate() : null);
                    box.bottomIcon = v;
                    if (v != null) {
                        // The inflated icon gets a newly generated id.
                        v.setId(View.generateViewId());
                    }
                }
                // Icon visibility is refreshed after each attempt, whether or not an icon was
                // inflated.
                box.updateIconVisibility();
            } catch(Exception e) {}
            try {
                // The top icon is inflated the same lazy way, from its own stub.
                if (box.topIcon == null) {
                    ViewStub stub = binding.eleventhStub.getViewStub();
                    ImageView v = (ImageView) (stub != null ? stub.inflate() : null);
                    box.topIcon = v;
                    if (v != null) {
                        v.setId(View.generateViewId());
                    }
                }
                box.updateIconVisibility();
            } catch(Exception e) {}
            box.setTag(meta);
            return;
        }

        // Channel bookmarks show their image padded and centred inside the box on the edit
        // background; other items fill the box with no padding.
        if(JavaTypeUtils.equalsNullSafe(layoutId, Section.Template.Tid00000003Port.getTemplate())) {
            if(meta.isChannelBookmark()) {
                box.setImagePadding(r.getDimensionPixelSize(R.dimen.favorite_card_image_padding));
                box.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);
                box.setImageBackgroundResId(R.drawable.bg_favorite_card_image_edit);
            } else {
                box.setImagePadding(0);
                box.setImageScaleType(ImageView.ScaleType.FIT_XY);
                // Only a positive placeholder id replaces the default background set at the start.
                if(meta.getPlaceHolderResId() > 0) {
                    box.setImageBackgroundResId(meta.getPlaceHolderResId());
                }
            }
            if(listener instanceof DynamicSize) {
                // Eight cards per row on tablets and three on phones, then height from the
                // template ratio as above.
                int s = isTablet? 8 : 3;
                float w = (float)width/s - ((DynamicSize)listener).interval;
                Section.Template version = Section.Companion.getTemplate(layoutId);
                float ratio = version.getCardRatio();
                float h = ratio*w;
                Log.e("WidgetDataAdapter", "tid00000003 card size = "+w+" x "+h+", isTablet "+isTablet);
                box.setImageDimension2((int)w, (int)h);
            } else if(JavaTypeUtils.equalsNullSafe(listener, DefaultSize.INSTANCE)) {
                box.setImageDimension2(
                    r.getDimensionPixelSize(R.dimen.card_landscape_width),
                    r.getDimensionPixelSize(R.dimen.card_landscape_height));
            } else {
                throw new IllegalStateError(0);
            }
            box.setImageURL((meta.getPics() != null && meta.getPics().getThumbnail() != null ? meta.getPics().getThumbnail() : ""));

            // Without a poster, all three corner tags are passed as null, while a missing title or
            // subtitle becomes an empty string.
            box.setRightTop1Tag(meta.getPoster() != null ? meta.getPoster().getRight_top1_tag() : null);
            box.setRightTop2Tag(meta.getPoster() != null ? meta.getPoster().getRight_top2_tag() : null);
            box.setLeftBottomTag(meta.getPoster() != null ? meta.getPoster().getLeft_bottom_tag() : null);
            box.setBottomTitle(2, meta.getTitle() != null ? meta.getTitle() : "");
            box.setBottomSubTitle(1, meta.getSub_title() != null ? meta.getSub_title() : "");
            box.setChNumber(meta.getChannelNumber());
            // Progress is passed on only for a non-negative position with a positive duration, so
            // position 0 with duration 3600 still counts; any other case passes zeros with the
            // flag false.
            if(meta.getPosition() >= 0 && meta.getDuration() > 0) {
                box.updateProgress(meta.getPosition(), meta.getDuration(), true);
            } else {
                box.updateProgress(0, 0, false);
            }
            box.setTag(meta);
            return;
        }

        if(JavaTypeUtils.equalsNullSafe(layoutId, Section.Template.Tid00000004Land.getTemplate())) {
            if(listener instanceof DynamicSize) {
                // Five cards per row on tablets and two on phones; e.g. width 1080 on a phone with
                // interval 12 gives 540 - 12 = 528.
                int s = isTablet? 5 : 2;
                float w = (float)width/s - ((DynamicSize)listener).interval;
                Section.Template version = Section.Companion.getTemplate(layoutId);
                float ratio = version.getCardRatio();
                float h = ratio*w;

                Log.e("WidgetDataAdapter", "tid00000004 card size = "+w+" x "+h+", isTablet "+isTablet+", parentWidth = "+width+", cardCount = "+s);
                box.setImageDimension2((int)w, (int)h);
            } else if(JavaTypeUtils.equalsNullSafe(listener, DefaultSize.INSTANCE)) {
                box.setImageDimension2(
                    r.getDimensionPixelSize(R.dimen.card_square_width),
                    r.getDimensionPixelSize(R.dimen.card_square_height));
            } else {
                throw new IllegalStateError(0);
            }

            box.setImageURL((meta.getPics() != null && meta.getPics().getThumbnail() != null ? meta.getPics().getThumbnail() : ""));
            box.setBottomTitle(2, meta.getTitle() != null ? meta.getTitle() : "");
            box.setBottomSubTitle(1, meta.getSub_title()!=null ? meta.getSub_title() : "");
            box.setRightTop1Tag(meta.getPoster() != null ? meta.getPoster().getRight_top1_tag() : null);
            box.setRightTop2Tag(meta.getPoster() != null ? meta.getPoster().getRight_top2_tag() : null);
            box.setLeftBottomTag(meta.getPoster() != null ? meta.getPoster().getLeft_bottom_tag() : null);
            box.setChNumber(meta.getChannelNumber());
            // A missing display date becomes an empty string.
            box.setDisplayDate(meta.getDisplayDate() != null ? meta.getDisplayDate() : "");
            box.setTag(meta);
            // The placeholder comes after the tag here but still replaces the default background
            // whenever its id is positive.
            if(meta.getPlaceHolderResId() > 0) {
                box.setImageBackgroundResId(meta.getPlaceHolderResId());
            }
            return;
        }

        // This template sets only size, image and corner tags; no title, subtitle or channel
        // number is written.
        if(JavaTypeUtils.equalsNullSafe(layoutId, Section.Template.Tid00000005PortLong.getTemplate())) {
            if(listener instanceof DynamicSize) {
                int s = isTablet? 8 : 3;
                float w = (float)width/s - ((DynamicSize)listener).interval;
                Section.Template version = Section.Companion.getTemplate(layoutId);
                float ratio = version.getCardRatio();
                float h = ratio*w;
                box.setImageDimension2((int) w, (int) h);
            } else if(JavaTypeUtils.equalsNullSafe(listener, DefaultSize.INSTANCE)) {
                box.setImageDimension2(
                    r.getDimensionPixelSize(R.dimen.card_channel_width),
                    r.getDimensionPixelSize(R.dimen.card_channel_height));
            } else {
                throw new IllegalStateError(0);
            }

            box.setImageURL((meta.getPics() != null && meta.getPics().getThumbnail() != null ? meta.getPics().getThumbnail() : ""));
            box.setRightTop1Tag(meta.getPoster() != null ? meta.getPoster().getRight_top1_tag() : null);
            box.setRightTop2Tag(meta.getPoster() != null ? meta.getPoster().getRight_top2_tag() : null);
            box.setLeftBottomTag(meta.getPoster() != null ? meta.getPoster().getLeft_bottom_tag() : null);
            box.setTag(meta);
            return;
        }

        // Rank cards show position + 1, so the item at position 0 shows rank 1; with bit 0x10 set,
        // every card shows rank 1.
        if(JavaTypeUtils.equalsNullSafe(layoutId, Section.Template.Tid00000006Rank.getTemplate())) {
            if(listener instanceof DynamicSize) {
                int s = isTablet? 8 : 3;
                float w = (float)width/s - ((DynamicSize)listener).interval;
                Section.Template version = Section.Companion.getTemplate(layoutId);
                float ratio = version.getCardRatio();
                float h = ratio*w;
                box.setImageDimension2((int) w, (int) h);
            } else if(JavaTypeUtils.equalsNullSafe(listener, DefaultSize.INSTANCE)) {
                box.setImageDimension2(
                    r.getDimensionPixelSize(R.dimen.card_banner_width),
                    r.getDimensionPixelSize(R.dimen.card_banner_height));
            } else {
                throw new IllegalStateError(0);
            }
            
            box.setImageURL((meta.getPics() != null && meta.getPics().getThumbnail() != null ? meta.getPics().getThumbnail() : ""));
            box.setRankNumber(position+1);
            box.setRightTop1Tag(meta.getPoster() != null ? meta.getPoster().getRight_top1_tag() : null);
            box.setRightTop2Tag(meta.getPoster() != null ? meta.getPoster().getRight_top2_tag() : null);
            box.setLeftBottomTag(meta.getPoster() != null ? meta.getPoster().getLeft_bottom_tag() : null);
            box.setBottomTitle(2, meta.getTitle() != null ? meta.getTitle() : "");
            box.setTag(meta);
            return;
        }

        if(JavaTypeUtils.equalsNullSafe(layoutId, Section.Template.Tid00000008PortScore.getTemplate())) {
            if(listener instanceof DynamicSize) {
                int s = isTablet? 8 : 3;
                float w = (float)width/s - ((DynamicSize)listener).interval;
                Section.Template version = Section.Companion.getTemplate(layoutId);
                float ratio = version.getCardRatio();
                float h = ratio*w;
                box.setImageDimension2((int) w, (int) h);
            } else if(JavaTypeUtils.equalsNullSafe(listener, DefaultSize.INSTANCE)) {
                box.setImageDimension2(
                    r.getDimensionPixelSize(R.dimen.card_wide_width),
                    r.getDimensionPixelSize(R.dimen.card_wide_height));
            } else {
                throw new IllegalStateError(0);
            }

            box.setImageURL((meta.getPics() != null && meta.getPics().getThumbnail() != null ? meta.getPics().getThumbnail() : ""));
            box.setBottomTitle(2, meta.getTitle() != null ? meta.getTitle() : "");
            // The colours are set again to the same values as the shared defaults.
            box.setBottomTitleTextColor(Color.WHITE);
            // A non-empty subtitle gets a star prefix, e.g. "8.5" becomes "★8.5"; a null or empty
            // subtitle gives an empty string.
            box.setBottomSubTitle(1, meta.getSub_title() != null && meta.getSub_title().length() > 0 ? "★" + meta.getSub_title() : "");
            box.setBottomSubTitleTextColor(Color.GRAY);
            box.setRightTop1Tag(meta.getPoster() != null ? meta.getPoster().getRight_top1_tag() : null);
            box.setRightTop2Tag(meta.getPoster() != null ? meta.getPoster().getRight_top2_tag() : null);
            box.setLeftBottomTag(meta.getPoster() != null ? meta.getPoster().getLeft_bottom_tag() : null);
            box.setTag(meta);
            if(meta.getPlaceHolderResId() > 0) {
                box.setImageBackgroundResId(meta.getPlaceHolderResId());
            }
            // A layoutId matching none of the templates gets only the shared defaults: no size,
            // image or tag is set, and since the listener is never checked, nothing throws.
            return;
        }
    }
}
