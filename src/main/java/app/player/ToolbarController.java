/*
 * Shows and positions the parts of the player's info toolbar from two pieces of state: the content
 * mode (vertical or horizontal) and the layout state (ad, series, lock, movie or channel lineup).
 * Each VerticalContentListener setter stores its value and calls updateLayout at once.
 * updateLayout sets padding, row height and the title's left margin for the mode, hides every
 * part, and then shows the parts the state needs. A mode or state that matches no known value ends
 * in IllegalStateError.
 */
package app.player;

import com.normedex.tyt.mobile.R;
import functions.Action2;

import app.databinding.InfoBarTextBinding;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.util.CommonUtils;

import com.normedex.lib.utils.Log;

public final class ToolbarController implements VerticalContentListener {

    /**
     * Must be assigned before any call that lays out or hides controls, since requireBinding
     * returns it unchecked.
     */
    public InfoBarTextBinding binding;

    // State
    public boolean isFullScreen = false;
    public ContentState mode;
    public ChannelBackStateHolder state;

    /**
     * Read only in horizontal mode, where it decides whether the title shows for series content
     * and for ads over series.
     */
    public boolean showSecondary = false;
    /**
     * Read only for vertical movie content, where it keeps the second subtitle hidden.
     */
    public boolean hideAdBadge = false;

    public Action2 leftActions;
    public Action2 titleSlot;
    public Action2 rightActions;
    public Action2 volumeSlot;
    public Action2 fullscreenButtons;
    public Action2 toolbarBar;

    @Override
    public void onVerticalContentChanged(boolean isFullScreen) {
        // On tablets the full-screen change is neither stored nor laid out.
        if (CommonUtils.isTablet(this.requireBinding().getRoot().getContext())) return;
        this.isFullScreen = isFullScreen;
        this.updateLayout();
    }

    @Override
    public void setContentState(ContentState mode) {
        // Each setter lays out at once, so until both mode and state hold known values, a call
        // here can reach the IllegalStateError branches.
        this.mode = mode;
        this.updateLayout();
    }

    @Override
    public void setLayoutState(ChannelBackStateHolder state) {
        this.state = state;
        this.updateLayout();
    }

    // Hides every toolbar part; the current state then shows its own
    public void hideAllControls() {
        this.requireBinding().layoutPlayerToolbarRoot.setVisibility(View.GONE);
        this.requireBinding().layoutPlayerToolbarSeriesNameText.setVisibility(View.GONE);
        this.requireBinding().layoutPlayerToolbarSubtitle2.setVisibility(View.GONE);
        this.requireBinding().layoutPlayerToolbarSubtitle1.setVisibility(View.GONE);
        this.requireBinding().layoutPlayerToolbarTitle.setVisibility(View.GONE);
        this.requireBinding().layoutPlayerToolbarRight.setVisibility(View.GONE);
        this.requireBinding().layoutPlayerToolbarTimeSlot.setVisibility(View.GONE);
    }

    public void updateLayout() {
        final Resources resources = this.requireBinding().layoutPlayerToolbar.getResources();
        if (resources == null) return;

        if (JavaTypeUtils.equalsNullSafe(this.mode, VerticalContentState.INSTANCE)) {
            // Vertical full screen uses the same padding as horizontal mode. Otherwise the sides
            // use player_panel_width and the top uses player_bottom_margin. Bottom padding is 0 in
            // every case.
            if (this.isFullScreen) {
                this.requireBinding().layoutPlayerToolbar.setPadding(
                        resources.getDimensionPixelSize(R.dimen.lineup_margin_end),
                        resources.getDimensionPixelSize(R.dimen.side_padding),
                        resources.getDimensionPixelSize(R.dimen.side_padding),
                        0);
            } else {
                this.requireBinding().layoutPlayerToolbar.setPadding(
                        resources.getDimensionPixelSize(R.dimen.player_panel_width),
                        resources.getDimensionPixelSize(R.dimen.player_bottom_margin),
                        resources.getDimensionPixelSize(R.dimen.player_panel_width),
                        0);
            }

            // Both modes use the same row height; only padding and the title margin differ between
            // them.
            final ViewGroup.LayoutParams layoutParams = this.requireBinding().layoutPlayerToolbar.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.player_bottom_row_height);
            }

            // If the title root's params are null or are not MarginLayoutParams, this throws. The
            // exception is only logged, and the rest of the layout still runs.
            try {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.requireBinding().layoutPlayerToolbarTitleRoot.getLayoutParams();
                // Vertical mode uses toolbar_left_margin, and horizontal mode uses
                // toolbar_left_margin_fullscreen. setLayoutParams makes the view take up the
                // changed margin.
                params.leftMargin = resources.getDimensionPixelSize(R.dimen.toolbar_left_margin);
                this.requireBinding().layoutPlayerToolbarTitleRoot.setLayoutParams(params);
                Log.d("Toolbar", "layoutPlayerToolbarTitle requestLayout FullScreen");
            } catch (Exception e) {
                com.bumptech.glide.l_2.f("layoutPlayerToolbarTitle requestLayout FullScreen exception ", e.getMessage(),
                        "Toolbar");
            }

            // Hiding comes first, so each branch below lists only what it shows. Any part a branch
            // leaves out stays hidden, and the lock state shows nothing at all.
            this.hideAllControls();

            // In vertical mode an ad shows only the title, whatever content it plays over.
            if (this.state instanceof AdPlayerMode) {
                if (JavaTypeUtils.equalsNullSafe(((AdPlayerMode) this.state).playerMode, SeriesContent.INSTANCE)) {
                    this.requireBinding().layoutPlayerToolbarTitle.setVisibility(View.VISIBLE);
                } else {
                    this.requireBinding().layoutPlayerToolbarTitle.setVisibility(View.VISIBLE);
                }
            } else if (JavaTypeUtils.equalsNullSafe(this.state, SeriesContent.INSTANCE)) {
                this.requireBinding().layoutPlayerToolbarSubtitle2.setVisibility(View.VISIBLE);
                this.requireBinding().layoutPlayerToolbarTitle.setVisibility(View.VISIBLE);
                this.requireBinding().layoutPlayerToolbarTimeSlot.setVisibility(View.VISIBLE);
            } else if (this.state instanceof LockPlayerMode) {
                // Do nothing
            } else if (JavaTypeUtils.equalsNullSafe(this.state, MovieContent.INSTANCE)) {
                // With hideAdBadge set, vertical movie content shows only the title and the time
                // slot.
                if (this.hideAdBadge) {
                    this.requireBinding().layoutPlayerToolbarSubtitle2.setVisibility(View.GONE);
                } else {
                    this.requireBinding().layoutPlayerToolbarSubtitle2.setVisibility(View.VISIBLE);
                }
                this.requireBinding().layoutPlayerToolbarTitle.setVisibility(View.VISIBLE);
                this.requireBinding().layoutPlayerToolbarTimeSlot.setVisibility(View.VISIBLE);
            } else if (JavaTypeUtils.equalsNullSafe(this.state, ChannelLineupDefaults.INSTANCE)) {
                this.requireBinding().layoutPlayerToolbarTitle.setVisibility(View.VISIBLE);
                this.requireBinding().layoutPlayerToolbarRight.setVisibility(View.VISIBLE);
                this.requireBinding().layoutPlayerToolbarRoot.setVisibility(View.VISIBLE);
            } else {
                // Reached for a layout state outside the five known kinds.
                throw new IllegalStateError(0);
            }

        } else if (JavaTypeUtils.equalsNullSafe(this.mode, HorizontalContentState.INSTANCE)) {
            // Small screen
            this.requireBinding().layoutPlayerToolbar.setPadding(
                    resources.getDimensionPixelSize(R.dimen.lineup_margin_end),
                    resources.getDimensionPixelSize(R.dimen.side_padding),
                    resources.getDimensionPixelSize(R.dimen.side_padding),
                    0);

            final ViewGroup.LayoutParams layoutParams = this.requireBinding().layoutPlayerToolbar.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.player_bottom_row_height);
            }

            try {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.requireBinding().layoutPlayerToolbarTitleRoot.getLayoutParams();
                params.leftMargin = resources.getDimensionPixelSize(R.dimen.toolbar_left_margin_fullscreen);
                this.requireBinding().layoutPlayerToolbarTitleRoot.setLayoutParams(params);
                Log.d("Toolbar", "layoutPlayerToolbarTitle requestLayout SmallScreen");
            } catch (Exception e) {
                com.bumptech.glide.l_2.f("layoutPlayerToolbarTitle requestLayout SmallScreen exception ",
                        e.getMessage(), "Toolbar");
            }

            this.hideAllControls();

            if (this.state instanceof AdPlayerMode) {
                if (JavaTypeUtils.equalsNullSafe(((AdPlayerMode) this.state).playerMode, SeriesContent.INSTANCE)) {
                    // For ads over series, showSecondary decides the title, and the right-hand
                    // part shows either way. Ads over other content show both.
                    if (this.showSecondary) this.requireBinding().layoutPlayerToolbarTitle.setVisibility(View.VISIBLE);
                    this.requireBinding().layoutPlayerToolbarRight.setVisibility(View.VISIBLE);
                } else {
                    this.requireBinding().layoutPlayerToolbarTitle.setVisibility(View.VISIBLE);
                    this.requireBinding().layoutPlayerToolbarRight.setVisibility(View.VISIBLE);
                }
            } else if (JavaTypeUtils.equalsNullSafe(this.state, SeriesContent.INSTANCE)) {
                // Horizontal series content shows the series name, first subtitle and right-hand
                // part, instead of the vertical time slot and second subtitle.
                this.requireBinding().layoutPlayerToolbarSeriesNameText.setVisibility(View.VISIBLE);
                this.requireBinding().layoutPlayerToolbarSubtitle1.setVisibility(View.VISIBLE);
                if (this.showSecondary) this.requireBinding().layoutPlayerToolbarTitle.setVisibility(View.VISIBLE);
                this.requireBinding().layoutPlayerToolbarRight.setVisibility(View.VISIBLE);

            } else if (this.state instanceof LockPlayerMode) {
                // Do nothing
            } else if (JavaTypeUtils.equalsNullSafe(this.state, MovieContent.INSTANCE)) {
                // Movie and channel lineup show the same three parts here, and hideAdBadge is not
                // consulted.
                this.requireBinding().layoutPlayerToolbarRoot.setVisibility(View.VISIBLE);
                this.requireBinding().layoutPlayerToolbarTitle.setVisibility(View.VISIBLE);
                this.requireBinding().layoutPlayerToolbarRight.setVisibility(View.VISIBLE);

            } else if (JavaTypeUtils.equalsNullSafe(this.state, ChannelLineupDefaults.INSTANCE)) {
                this.requireBinding().layoutPlayerToolbarTitle.setVisibility(View.VISIBLE);
                this.requireBinding().layoutPlayerToolbarRight.setVisibility(View.VISIBLE);
                this.requireBinding().layoutPlayerToolbarRoot.setVisibility(View.VISIBLE);
            } else {
                throw new IllegalStateError(0);
            }
        } else {
            // A mode that is neither vertical nor horizontal throws before any padding or
            // visibility changes.
            throw new IllegalStateError(0);
        }
    }

    /**
     * Returns binding unchecked, so a null binding makes every caller throw NullPointerException.
     */
    private InfoBarTextBinding requireBinding() {
        return binding;
    }
}
