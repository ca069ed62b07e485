/*
 * Sizes and fills the channel bottom bar. setContentState stores the orientation and sets the
 * bar's width, end margin, height and title text size from it and from whether the device is a
 * tablet; setLayoutState hides the four detail views and shows them again only for series content.
 * binding must be set before either is called, since both read it without a check.
 */
package app.channel;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ChannelBottomBarBinding;
import app.image.IllegalStateError;
import callback.AdCallback;
import app.player.AdPlayerMode;
import app.player.ChannelBackStateHolder;
import app.player.ChannelLineupDefaults;
import app.player.ContentState;
import app.player.HorizontalContentState;
import app.player.LockPlayerMode;
import app.player.MovieContent;
import app.player.SeriesContent;
import app.player.VerticalContentListener;
import app.player.VerticalContentState;
import app.reflect.JavaTypeUtils;
import app.util.CommonUtils;
import com.normedex.tyt.mobile.R;

public final class LineupLayoutHelper implements VerticalContentListener {
    public ChannelBottomBarBinding binding;
    public ChannelBackStateHolder state;
    public ContentState layoutState;
    /**
     * Called with YES or NO by ScheduleClickListener; when null, those clicks do nothing.
     */
    public AdCallback onDismiss;
    /**
     * Widths applied first by setContentState, normalWidth for horizontal and wideWidth for
     * vertical; the tablet and phone branches below then replace them.
     */
    public int normalWidth;
    public int wideWidth;

    @Override
    public final void onVerticalContentChanged(boolean isVertical) {
    }

    // Resizes the bar for the content orientation and the device type
    @Override
    public final void setContentState(ContentState layoutState) {
        this.layoutState = layoutState;
        VerticalContentState vertical = VerticalContentState.INSTANCE;
        boolean isVertical = JavaTypeUtils.equalsNullSafe(layoutState, vertical);
        Resources resources = binding.rootLayout.getResources();
        // With no resources or no layout params, only the stored state changes and the bar is left
        // as it is.
        if (resources != null) {
            ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
            if (layoutParams != null) {
                if (isVertical) {
                    layoutParams.width = wideWidth;
                } else {
                    layoutParams.width = normalWidth;
                }

                // The end margin is set only when the params support margins; vertical uses the
                // tablet margin whatever the device type.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    if (isVertical) {
                        ((ViewGroup.MarginLayoutParams) layoutParams)
                                .setMarginEnd(resources.getDimensionPixelSize(R.dimen.lineup_margin_end_tablet));
                    } else {
                        ((ViewGroup.MarginLayoutParams) layoutParams)
                                .setMarginEnd(resources.getDimensionPixelSize(R.dimen.lineup_margin_end));
                    }
                }

                boolean isTablet = CommonUtils.isTablet(binding.rootLayout.getContext());
                ContentState current = this.layoutState;
                // Final size table: vertical tablet uses the portrait width and tablet height,
                // vertical phone the normal width and schedule height, horizontal tablet the
                // normal width and tablet schedule height, horizontal phone the landscape width
                // and height.
                if (JavaTypeUtils.equalsNullSafe(current, vertical)) {
                    if (isTablet) {
                        layoutParams.width = resources.getDimensionPixelSize(R.dimen.lineup_width_portrait);
                        layoutParams.height = resources.getDimensionPixelSize(R.dimen.lineup_height_tablet);
                        // Vertical uses 22 sp on tablets and 20 on
                        // phones, and horizontal uses 16 and 13.
                        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
                    } else {
                        layoutParams.width = resources.getDimensionPixelSize(R.dimen.lineup_width);
                        layoutParams.height = resources.getDimensionPixelSize(R.dimen.lineup_schedule_height);
                        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                    }
                } else {
                    // A state that is neither vertical nor horizontal throws IllegalStateError
                    // before setLayoutParams is called.
                    if (!JavaTypeUtils.equalsNullSafe(current, HorizontalContentState.INSTANCE)) {
                        throw new IllegalStateError(0);
                    }

                    if (isTablet) {
                        layoutParams.width = resources.getDimensionPixelSize(R.dimen.lineup_width);
                        layoutParams.height = resources.getDimensionPixelSize(R.dimen.lineup_schedule_height_tablet);
                        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                    } else {
                        layoutParams.width = resources.getDimensionPixelSize(R.dimen.lineup_width_landscape);
                        layoutParams.height = resources.getDimensionPixelSize(R.dimen.lineup_height_landscape);
                        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                    }
                }

                // Reapplying the params makes the view lay itself out at the new size.
                binding.rootLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void setLayoutState(ChannelBackStateHolder state) {
        this.state = state;
        // Hiding first means every state except series ends with the four views gone, ad and lock
        // modes included.
        hideViews();
        updateViews();
    }

    public final void hideViews() {
        // The hidden views take no space.
        binding.subtitleView.setVisibility(View.GONE);
        binding.iconView.setVisibility(View.GONE);
        binding.extraView.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.GONE);
    }

    // Only series content shows the views; ad mode leaves them as they are
    public final void updateViews() {
        ChannelBackStateHolder current = state;
        if (!(current instanceof AdPlayerMode)) {
            if (JavaTypeUtils.equalsNullSafe(current, SeriesContent.INSTANCE)) {
                binding.subtitleView.setVisibility(View.VISIBLE);
                binding.iconView.setVisibility(View.VISIBLE);
                binding.extraView.setVisibility(View.VISIBLE);
                binding.titleView.setVisibility(View.VISIBLE);
            } else if (!(current instanceof LockPlayerMode)
                    && !JavaTypeUtils.equalsNullSafe(current, MovieContent.INSTANCE)
                    && !JavaTypeUtils.equalsNullSafe(current, ChannelLineupDefaults.INSTANCE)) {
                throw new IllegalStateError(0);
            }
        }
    }
}
