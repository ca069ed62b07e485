/*
 * Content card that inflates a data-bound layout for its image and two text rows, then adds
 * optional decorations (channel number, date, tags, off-shelf text, rank icons, progress bar) from
 * ViewStubs on first use. Each decoration setter inflates its stub only while the matching field
 * is null, gives the new view a generated id, then updates it; an exception during inflation is
 * swallowed, leaving the field null so later null checks skip the update. Selection changes drive
 * the top and bottom icons. setRightTop2Tag reads the state of rightTop1Tag, so the order of the
 * two tag setters decides the second tag's background.
 */
package app.ui.widget2;

import app.databinding.SettingsBinding;

import app.reflect.JavaTypeUtils;

import com.normedex.tyt.mobile.R;
import text.StringBuilders;

import image.ImageLoader;
import image.ImageRequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.normedex.lib.utils.Log;

public final class WidgetCardView extends ConstraintLayout {
    /**
     * Binding of widget_card_view; its stub proxies supply the lazily inflated decorations.
     */
    public final SettingsBinding binding;
    /**
     * Decoration views that a setter inflates from a stub are null until that setter first runs,
     * and they stay null if inflation throws.
     */
    public TextView chNumber;
    public TextView displayDate;
    public ImageView bottomIcon;
    public ImageView deletedIcon;
    public TextView leftBottomTag;
    public TextView offShelfText;
    public ProgressBar seekBar;
    public ImageView rankIcon;
    public ImageView rankBadge;
    public TextView rightTop1Tag;
    public TextView rightTop2Tag;
    /**
     * topIcon, bottomIcon and deletedIcon are never assigned in this class, so their visibility
     * updates take effect only once other code sets them.
     */
    public ImageView topIcon;
    /**
     * Per-card loader used by setImageURL.
     */
    public final ImageLoader imageLoader = new ImageLoader();

    public WidgetCardView(Context context) {
        this(context, 0);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this card and its
     * stubs can inflate into it.
     */
    public WidgetCardView(Context context, int defStyleAttr) {
        super(context, null, 0);
        SettingsBinding inflate = (SettingsBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_card_view, this, true);

        this.binding = inflate;
    }

    /**
     * Chooses the second tag's background from the first tag: when rightTop1Tag exists and is
     * VISIBLE (visibility 0), textView gets bg_card_tag_second, otherwise bg_card_tag_first. A
     * null textView is left untouched.
     */
    public final void applyTagBackground(TextView textView) {
        View view = this.rightTop1Tag;
        if (view != null && view.getVisibility() == 0) {
            if (textView != null) {
                textView.setBackgroundResource(R.drawable.bg_card_tag_second);
            }
        } else if (textView != null) {
            textView.setBackgroundResource(R.drawable.bg_card_tag_first);
        }
    }

    /**
     * Shows the top and bottom icons while the card is selected and hides them otherwise, using 0
     * for VISIBLE and 8 for GONE.
     */
    public final void updateIconVisibility() {
        boolean selected = isSelected();
        int visibility = 0;
        if (!selected) {
            visibility = 8;
        }
        ImageView imageView = this.topIcon;
        if (imageView != null) {
            imageView.setVisibility(visibility);
        }
        ImageView imageView2 = this.bottomIcon;
        if (imageView2 != null) {
            imageView2.setVisibility(visibility);
        }
    }

    /**
     * Drives binding.titleView, which setDeletedIconVisible also toggles. An empty string hides
     * the view and leaves its old text and line limit in place, and a null str throws from
     * length().
     */
    public final void setBottomSubTitle(int maxLines, String str) {
        if (str.length() == 0) {
            this.binding.titleView.setVisibility(View.GONE);
            return;
        }
        this.binding.titleView.setVisibility(View.VISIBLE);
        this.binding.titleView.setMaxLines(maxLines);
        this.binding.titleView.setText(str);
    }

    public final void setBottomSubTitleTextColor(int color) {
        this.binding.titleView.setTextColor(color);
    }

    /**
     * Drives binding.subtitleView with the same rules: empty hides it, non-empty shows it with
     * maxLines applied before the text.
     */
    public final void setBottomTitle(int maxLines, String str) {
        if (str.length() == 0) {
            this.binding.subtitleView.setVisibility(View.GONE);
            return;
        }
        this.binding.subtitleView.setVisibility(View.VISIBLE);
        this.binding.subtitleView.setMaxLines(maxLines);
        this.binding.subtitleView.setText(str);
    }

    public final void setBottomTitleTextColor(int color) {
        this.binding.subtitleView.setTextColor(color);
    }

    /**
     * Each selection change on this card reaches here after the selected flag is updated, so
     * updateIconVisibility reads the new state.
     */
    @Override
    public final void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
        updateIconVisibility();
    }

    /**
     * A null or empty number returns at once, leaving any number already shown unchanged.
     */
    public final void setChNumber(String str) {
        View viewInflate;
        if (str == null || str.length() == 0) {
            return;
        }
        try {
            if (this.chNumber == null) {
                // The binding's stub proxy returns no stub once it has been inflated, in which
                // case chNumber stays null.
                ViewStub viewStub = this.binding.secondStub.getViewStub();
                if (viewStub == null) {
                    viewInflate = null;
                } else {
                    viewInflate = viewStub.inflate();
                }
                TextView textView = (TextView) viewInflate;
                this.chNumber = textView;
                if (textView != null) {
                    // Inflated views get a fresh generated id so the ConstraintSet in
                    // setRightTop2Tag can address them; the same step follows each stub inflation
                    // below.
                    textView.setId(View.generateViewId());
                }
            }
        } catch (Exception e) {
        }
        TextView textView2 = this.chNumber;
        if (textView2 != null) {
            // The newline stacks "CH" above the number, so "12" shows as CH on one line and 12 on
            // the next.
            textView2.setText("CH\n" + str);
        }
    }

    /**
     * The deleted icon and titleView get opposite visibility; a later setBottomSubTitle with text
     * shows titleView again.
     */
    public final void setDeletedIconVisible(boolean visible) {
        View view = this.deletedIcon;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        this.binding.titleView.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    public final void setDisplayDate(String str) {
        View viewInflate;
        // Hides any previous date first, so an empty string leaves the date hidden rather than
        // stale; str must be non-null.
        TextView textView = this.displayDate;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        if (str.length() == 0) {
            return;
        }
        try {
            if (this.displayDate == null) {
                ViewStub viewStub = this.binding.thirdStub.getViewStub();
                if (viewStub != null) {
                    viewInflate = viewStub.inflate();
                } else {
                    viewInflate = null;
                }
                TextView textView2 = (TextView) viewInflate;
                this.displayDate = textView2;
                if (textView2 != null) {
                    textView2.setId(View.generateViewId());
                }
            }
        } catch (Exception e) {
        }
        TextView textView3 = this.displayDate;
        if (textView3 != null) {
            textView3.setText(str);
        }
        TextView textView4 = this.displayDate;
        if (textView4 != null) {
            textView4.setVisibility(View.VISIBLE);
        }
    }

    public final void setImageBackgroundResId(int resId) {
        this.binding.iconView.setBackgroundResource(resId);
    }

    /**
     * Logs the requested size next to the current layout params and measured size, then overwrites
     * the params. The measured width and height read 0 before the first layout pass.
     */
    public final void setImageDimension2(int width, int height) {
        ViewGroup.LayoutParams layoutParams = this.binding.iconView.getLayoutParams();
        int paramsWidth = layoutParams.width;
        int paramsHeight = layoutParams.height;
        int imageWidth = this.binding.iconView.getWidth();
        int imageHeight = this.binding.iconView.getHeight();
        StringBuilder builder = StringBuilders.concat("setImageDimension(", width, ", ", height, "), params =(");
        androidx.concurrent.futures.a.z(builder, paramsWidth, ", ", paramsHeight, "), image =(");
        builder.append(imageWidth);
        builder.append("x");
        builder.append(imageHeight);
        builder.append(")");
        Log.e("WidgetCardView", builder.toString());
        layoutParams.width = width;
        layoutParams.height = height;
        this.binding.iconView.setLayoutParams(layoutParams);
        // requestLayout asks for a new layout pass so the new size is measured.
        requestLayout();
    }

    public final void setImagePadding(int padding) {
        this.binding.iconView.setPadding(padding, padding, padding, padding);
    }

    public final void setImageScaleType(ImageView.ScaleType scaleType) {
        this.binding.iconView.setScaleType(scaleType);
    }

    public final void setImageURL(String str) {
        ImageRequest imageRequest = new ImageRequest(this.binding.iconView, str);
        // The request's size field is set from episode_thumbnail_placeholder_size, in pixels,
        // before build.
        imageRequest.size = getResources().getDimensionPixelSize(R.dimen.episode_thumbnail_placeholder_size);
        ImageRequest imageRequestBuild = imageRequest.build();
        this.imageLoader.load(imageRequestBuild);
    }

    /**
     * Only the exact value "hot" shows the tag, with the card_tag_free string as its text. Any
     * other value hides an existing tag without inflating the stub.
     */
    public final void setLeftBottomTag(String str) {
        View viewInflate;
        Log.d("WidgetCardView", "tag setLeftBottomTag " + str);
        if (JavaTypeUtils.equalsNullSafe(str, "hot")) {
            try {
                if (this.leftBottomTag == null) {
                    ViewStub viewStub = this.binding.fourthStub.getViewStub();
                    if (viewStub != null) {
                        viewInflate = viewStub.inflate();
                    } else {
                        viewInflate = null;
                    }
                    TextView textView = (TextView) viewInflate;
                    this.leftBottomTag = textView;
                    if (textView != null) {
                        textView.setId(View.generateViewId());
                    }
                }
            } catch (Exception e) {
            }
            // If inflation failed the tag stays null and nothing is shown.
            TextView textView2 = this.leftBottomTag;
            if (textView2 != null) {
                textView2.setText(getResources().getString(R.string.card_tag_free));
                textView2.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        View view = this.leftBottomTag;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * When asked to hide and the text was never inflated, nothing happens, so hiding never
     * inflates the stub; otherwise the stub is inflated if needed and its visibility set.
     */
    public final void setOffShelfTextVisible(boolean visible) {
        View viewInflate;
        if (visible || this.offShelfText != null) {
            try {
                if (this.offShelfText == null) {
                    ViewStub viewStub = this.binding.fifthStub.getViewStub();
                    if (viewStub != null) {
                        viewInflate = viewStub.inflate();
                    } else {
                        viewInflate = null;
                    }
                    TextView textView = (TextView) viewInflate;
                    this.offShelfText = textView;
                    if (textView != null) {
                        textView.setId(View.generateViewId());
                    }
                }
            } catch (Exception e) {
            }
            View view = this.offShelfText;
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Inflates rankIcon from seventhStub and rankBadge from sixthStub independently, each in its
     * own try, so a failure in one does not stop the other.
     */
    public final void setRankNumber(int level) {
        ViewGroup.MarginLayoutParams params = null;
        try {
            if (this.rankIcon == null) {
                View viewInflate;
                ViewStub viewStub = this.binding.seventhStub.getViewStub();
                if (viewStub != null) {
                    viewInflate = viewStub.inflate();
                } else {
                    viewInflate = null;
                }
                ImageView imageView = (ImageView) viewInflate;
                this.rankIcon = imageView;
                if (imageView != null) {
                    imageView.setId(View.generateViewId());
                }
            }
        } catch (Exception e) {
        }
        try {
            if (this.rankBadge == null) {
                View viewInflate2;
                ViewStub viewStub2 = this.binding.sixthStub.getViewStub();
                if (viewStub2 != null) {
                    viewInflate2 = viewStub2.inflate();
                } else {
                    viewInflate2 = null;
                }
                ImageView imageView2 = (ImageView) viewInflate2;
                this.rankBadge = imageView2;
                if (imageView2 != null) {
                    imageView2.setId(View.generateViewId());
                }
            }
        } catch (Exception e) {
        }
        ImageView imageView3 = this.rankIcon;
        // Without rankIcon nothing else changes: neither the level nor the margin.
        if (imageView3 == null) {
            return;
        }
        // If iconView's params are not margin params, the cast throws, params stay null and the
        // method returns before touching the image.
        try {
            params = (ViewGroup.MarginLayoutParams) this.binding.iconView.getLayoutParams();
        } catch (Exception e) {
        }
        if (params == null) {
            return;
        }
        // level goes to the icon's drawable through setImageLevel; the image view's start margin
        // is then set to lineup_width_landscape in pixels and is not reset anywhere in this class.
        imageView3.setImageLevel(level);
        params.setMarginStart(getResources().getDimensionPixelSize(R.dimen.lineup_width_landscape));
        this.binding.iconView.setLayoutParams(params);
    }

    /**
     * A null or empty str hides an inflated tag; otherwise the tag is inflated if needed, shown
     * with white text (-1 as packed ARGB), and given its text and background by value.
     */
    public final void setRightTop1Tag(String str) {
        View viewInflate;
        if (str != null && str.length() != 0) {
            try {
                if (this.rightTop1Tag == null) {
                    ViewStub viewStub = this.binding.eighthStub.getViewStub();
                    if (viewStub == null) {
                        viewInflate = null;
                    } else {
                        viewInflate = viewStub.inflate();
                    }
                    TextView textView = (TextView) viewInflate;
                    this.rightTop1Tag = textView;
                    if (textView != null) {
                        textView.setId(View.generateViewId());
                    }
                }
            } catch (Exception e) {
            }
            TextView textView2 = this.rightTop1Tag;
            if (textView2 != null) {
                textView2.setTextColor(-1);
            }
            View view = this.rightTop1Tag;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            if (str != null) {
                // Branches test hashCode first and confirm with equals. "new_episode" and
                // "new_program" share the bg_card_tag_new_episode background, "sync" gets
                // bg_card_tag_sync, and any other string keeps the tag visible with whatever text
                // and background it already had.
                int hashCode = str.hashCode();
                if (hashCode != -1054028059) {
                    if (hashCode != 3545755) {
                        if (hashCode == 2005888604 && str.equals("new_episode")) {
                            TextView textView3 = this.rightTop1Tag;
                            if (textView3 != null) {
                                textView3.setText(getContext().getString(R.string.card_tag_new_episode));
                            }
                            View view2 = this.rightTop1Tag;
                            if (view2 != null) {
                                view2.setBackgroundResource(R.drawable.bg_card_tag_new_episode);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    if (str.equals("sync")) {
                        TextView textView4 = this.rightTop1Tag;
                        if (textView4 != null) {
                            textView4.setText(getContext().getString(R.string.card_tag_sync));
                        }
                        View view3 = this.rightTop1Tag;
                        if (view3 != null) {
                            view3.setBackgroundResource(R.drawable.bg_card_tag_sync);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (str.equals("new_program")) {
                    TextView textView5 = this.rightTop1Tag;
                    if (textView5 != null) {
                        textView5.setText(getContext().getString(R.string.card_tag_new_program));
                    }
                    View view4 = this.rightTop1Tag;
                    if (view4 != null) {
                        view4.setBackgroundResource(R.drawable.bg_card_tag_new_episode);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        View view5 = this.rightTop1Tag;
        if (view5 != null) {
            view5.setVisibility(View.GONE);
        }
    }

    /**
     * Same show and hide rules as setRightTop1Tag, with text colour taken from card_tag_text. The
     * background comes from applyTagBackground, so it depends on whether rightTop1Tag is visible
     * at this moment; calling setRightTop1Tag afterwards does not restyle this tag.
     */
    public final void setRightTop2Tag(String str) {
        View viewInflate;
        SettingsBinding settingsBinding = this.binding;
        androidx.concurrent.futures.a.x("setRightTop2Tag ", str, "WidgetCardView");
        if (str != null && str.length() != 0) {
            try {
                if (this.rightTop2Tag == null) {
                    ViewStub viewStub = settingsBinding.ninthStub.getViewStub();
                    if (viewStub == null) {
                        viewInflate = null;
                    } else {
                        viewInflate = viewStub.inflate();
                    }
                    TextView textView = (TextView) viewInflate;
                    this.rightTop2Tag = textView;
                    if (textView != null) {
                        textView.setId(View.generateViewId());
                    }
                }
            } catch (Exception e) {
            }
            // The tag is made visible before its value is checked, so an unrecognised value still
            // shows the tag.
            View view = this.rightTop2Tag;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            TextView textView2 = this.rightTop2Tag;
            if (textView2 != null) {
                textView2.setTextColor(ContextCompat.getColor(getContext(), R.color.card_tag_text));
            }
            if (str != null) {
                // Recognised values are "weekly_update", "daily_update" and "monthly_update"; any
                // other value keeps the previous text and background.
                int hashCode = str.hashCode();
                if (hashCode != -1345852101) {
                    if (hashCode != -1276577361) {
                        if (hashCode == -693611961 && str.equals("weekly_update")) {
                            TextView textView3 = this.rightTop2Tag;
                            if (textView3 != null) {
                                textView3.setText(getContext().getString(R.string.card_tag_weekly_update));
                            }
                            applyTagBackground(this.rightTop2Tag);
                        }
                    } else if (str.equals("daily_update")) {
                        TextView textView4 = this.rightTop2Tag;
                        if (textView4 != null) {
                            textView4.setText(getContext().getString(R.string.card_tag_daily_update));
                        }
                        applyTagBackground(this.rightTop2Tag);
                    }
                } else if (str.equals("monthly_update")) {
                    TextView textView5 = this.rightTop2Tag;
                    if (textView5 != null) {
                        textView5.setText(getContext().getString(R.string.card_tag_monthly_update));
                    }
                    applyTagBackground(this.rightTop2Tag);
                }
            }
            // When both tags exist, the content layout's constraints are copied, the second tag's
            // top (3) is connected to the first tag's bottom (4) with no margin, and the set is
            // applied back. This relies on the generated ids and runs even if the first tag is
            // hidden.
            View view2 = this.rightTop2Tag;
            View view3 = this.rightTop1Tag;
            if (view3 != null && view2 != null) {
                Log.e("WidgetCardView", "connect ");
                // Place the second tag below the first one.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(settingsBinding.contentLayout);
                constraintSet.connect(view2.getId(), 3, view3.getId(), 4, 0);
                constraintSet.applyTo(settingsBinding.contentLayout);
            }
            return;
        }
        View view4 = this.rightTop2Tag;
        if (view4 != null) {
            view4.setVisibility(View.GONE);
        }
    }

    /**
     * A duration of 0 or less hides an existing bar and returns, which also keeps the division
     * below from using a zero divisor. Otherwise the bar is inflated if needed and shown or hidden
     * by visible, and its progress is set even when hidden.
     */
    public final void updateProgress(long position, long duration, boolean visible) {
        View viewInflate;
        if (duration <= 0) {
            View view = this.seekBar;
            if (view != null) {
                view.setVisibility(View.GONE);
                return;
            }
            return;
        }
        try {
            if (this.seekBar == null) {
                ViewStub viewStub = this.binding.tenthStub.getViewStub();
                if (viewStub != null) {
                    viewInflate = viewStub.inflate();
                } else {
                    viewInflate = null;
                }
                ProgressBar progressBar = (ProgressBar) viewInflate;
                this.seekBar = progressBar;
                if (progressBar != null) {
                    progressBar.setId(View.generateViewId());
                }
            }
        } catch (Exception e) {
        }
        View view2 = this.seekBar;
        if (view2 != null) {
            view2.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Progress in thousandths of the duration.
        int progress = (int) Math.ceil((double) position / duration * 1000);
        ProgressBar progressBar2 = this.seekBar;
        // max is read only for the log line.
        Integer max = progressBar2 != null ? Integer.valueOf(progressBar2.getMax()) : null;
        StringBuilder sb2 = new StringBuilder("setSeekBarVisible(");
        sb2.append(visible);
        sb2.append(", pos = ");
        sb2.append(position);
        androidx.concurrent.futures.a.A(sb2, ", ", duration, "), progress = ");
        sb2.append(progress);
        sb2.append(", max = ");
        sb2.append(max);
        Log.e("WidgetCardView", sb2.toString());
        ProgressBar progressBar3 = this.seekBar;
        // Worked numbers: position 1500 of duration 4000 gives 375, and position 1 of 3000 gives
        // 0.33, rounded up to 1, so any started position shows at least 1. ProgressBar clamps the
        // value into its own range, so a position past the duration cannot exceed max.
        if (progressBar3 != null) {
            progressBar3.setProgress(progress);
        }
    }
}
