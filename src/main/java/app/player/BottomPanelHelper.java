/*
 * Keeps the player's bottom control panel in step with two pieces of state: the orientation
 * (`playerState`) and the kind of content (`contentType`). Each entry point stores its value and
 * then calls `refreshLayout`. That method hides or clears every control first, then shows only
 * those that suit the current orientation and content pair, and sets padding, height and
 * progress-bar constraints along the way. `setLayoutState` also swaps icons and captions for
 * series and movie content. The click callbacks and `seekListener` are public fields that
 * `PanelClickListener` and `PanelSeekBarListener` read when events arrive. `binding` must be set
 * before any of these methods runs.
 */
package app.player;

import app.databinding.PlayerControlsBinding;
import com.normedex.tyt.mobile.R;
import functions.Action2;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.util.CommonUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintSet;

public final class BottomPanelHelper implements VerticalContentListener {
    /**
     * Must be the vertical or the horizontal singleton when `refreshLayout` runs; any other value
     * makes it throw `IllegalStateError`.
     */
    public ContentState playerState;
    /**
     * Chooses the inner branch of `refreshLayout`. `ChannelLineupDefaults` and `LockPlayerMode`
     * leave every control in its reset, hidden state, and an unrecognised value throws.
     */
    public ChannelBackStateHolder contentType;
    /**
     * Picks the lock or unlock icon in `updateLockIcon`. In the vertical layout it also picks the
     * padding set.
     */
    public boolean locked;
    /**
     * Read only in the vertical movie layout, where true keeps `elapsedView` hidden.
     */
    public boolean hideExtra;
    /**
     * Set true by `PanelSeekBarListener` when a touch on the seek bar starts; nothing here sets it
     * back to false.
     */
    public boolean tracking;
    public PlayerControlsBinding binding;
    /**
     * Receives every seek-bar event after `PanelSeekBarListener` has updated the panel's own time
     * labels.
     */
    public SeekBar.OnSeekBarChangeListener seekListener;

    /**
     * `PanelClickListener` reads these when a click arrives, so they can be assigned at any time.
     * A null callback makes that click do nothing.
     */
    public Action2 onMoreClick;
    public Action2 onBackClick;
    public Action2 onFullscreenClick;
    public Action2 onPlayClick;
    public Action2 onSettingsClick;
    public Action2 onLockClick;
    public Action2 onEpisodeClick;
    public Action2 onSkipClick;

    /**
     * Both flags are read only in the vertical movie layout: `showSubtitle` reveals `buttonRow`
     * and `showTitle` reveals `footerRow`.
     */
    public boolean showSubtitle;
    public boolean showTitle;

    @Override
    public void onVerticalContentChanged(boolean isLocked) {
        Context context = binding.getRoot().getContext();
        // On a tablet the call is ignored completely: `locked` keeps its old value and no refresh
        // happens.
        if (!CommonUtils.isTablet(context)) {
            locked = isLocked;
            refreshLayout();
        }
    }

    @Override
    public void setContentState(ContentState newState) {
        playerState = newState;
        refreshLayout();
    }

    @Override
    public void setLayoutState(ChannelBackStateHolder holder) {
        contentType = holder;
        PlayerControlsBinding b = binding;

        Resources res = b.getRoot().getResources();

        // SeriesContent
        if (JavaTypeUtils.equalsNullSafe(holder, SeriesContent.INSTANCE)) {
            PlayerControlsBinding b1 = binding;
            b1.iconFooter.setImageResource(R.drawable.ic_series_footer);

            PlayerControlsBinding b2 = binding;
            b2.captionView.setText(res.getString(R.string.player_caption_episodes));

            PlayerControlsBinding b3 = binding;
            b3.iconRight.setImageResource(R.drawable.ic_series_right);

            PlayerControlsBinding b4 = binding;
            b4.statusView.setText(res.getString(R.string.player_panel_episodes));

        } else if (JavaTypeUtils.equalsNullSafe(holder, MovieContent.INSTANCE)) {
            PlayerControlsBinding b1 = binding;
            b1.iconFooter.setImageResource(R.drawable.ic_movie_footer);

            PlayerControlsBinding b2 = binding;
            b2.captionView.setText(res.getString(R.string.player_caption_related));

            PlayerControlsBinding b3 = binding;
            b3.iconRight.setImageResource(R.drawable.ic_movie_related);

            PlayerControlsBinding b4 = binding;
            b4.statusView.setText(res.getString(R.string.player_status_movie));
        }

        // Runs after the texts are set so that visibility matches the new content type.
        refreshLayout();
    }

    /**
     * `refreshLayout` always hides `rowContainer`, so this must run after it for the row to show
     * again. Ad and lock modes keep it hidden.
     */
    public void updateContentVisibility() {
        ChannelBackStateHolder holder = contentType;

        if (holder instanceof AdPlayerMode || holder instanceof LockPlayerMode) {
            PlayerControlsBinding b = binding;
            b.rowContainer.setVisibility(View.GONE);
        } else {
            PlayerControlsBinding b = binding;
            b.rowContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * `iconLeft` is shared with `setPlayIcon`, so whichever of the two runs last decides the icon.
     * The vertical branches use the play icon and the horizontal ones use the lock icon.
     */
    public void updateLockIcon() {
        PlayerControlsBinding b = binding;

        if (locked) {
            b.iconLeft.setImageResource(R.drawable.ic_player_lock);
        } else {
            b.iconLeft.setImageResource(R.drawable.ic_player_unlock);
        }
    }

    /**
     * `PanelClickListener` passes the Boolean result of `onLockClick` here, so a null callback or
     * a false result shows the enter-fullscreen icon.
     */
    public void updateFullscreenIcon(boolean isFullscreen) {
        PlayerControlsBinding b = binding;

        if (isFullscreen) {
            b.iconProgress.setImageResource(R.drawable.ic_player_fullscreen_exit);
        } else {
            b.iconProgress.setImageResource(R.drawable.ic_player_fullscreen);
        }
    }

    public void setPlayIcon() {
        PlayerControlsBinding b = binding;
        b.iconLeft.setImageResource(R.drawable.ic_player_play);
    }

    /**
     * Each branch below only turns views on, so this reset step is required. Without it, controls
     * from the previous orientation or content type would stay visible.
     */
    public void refreshLayout() {

        // Reset states
        PlayerControlsBinding b = binding;
        b.seekContainer.setVisibility(View.GONE);

        // reset texts
        b = binding;
        // The time labels are refilled by `PanelSeekBarListener` on the next progress change.
        b.remainingView.setText("");
        b = binding;
        b.infoView.setText("");
        b = binding;
        b.subtitleView.setText("");

        b = binding;
        b.progressBar.setVisibility(View.GONE);

        // reset visibility
        b = binding;
        b.liveLabel.setVisibility(View.GONE);

        b = binding;
        b.iconCenter.setVisibility(View.GONE);

        b = binding;
        b.secondaryLabel.setVisibility(View.GONE);

        b = binding;
        b.elapsedView.setVisibility(View.GONE);

        b = binding;
        b.durationLabel.setVisibility(View.GONE);

        b = binding;
        b.rowContainer.setVisibility(View.GONE);

        b = binding;
        b.iconProgress.setVisibility(View.GONE);

        b = binding;
        b.iconLeft.setVisibility(View.GONE);

        b = binding;
        b.buttonRow.setVisibility(View.GONE);

        b = binding;
        b.footerRow.setVisibility(View.GONE);

        // SWITCH ON playerState
        ContentState state = playerState;

        // Vertical layout: the two-line time display (`infoView` above `subtitleView`) replaces
        // the single `remainingView`.
        if (JavaTypeUtils.equalsNullSafe(state, VerticalContentState.INSTANCE)) {

            Resources res = binding.getRoot().getResources();

            // VERTICAL LAYOUT
            PlayerControlsBinding vb = binding;
            vb.remainingView.setVisibility(View.GONE);

            vb = binding;
            vb.subtitleView.setVisibility(View.VISIBLE);

            vb = binding;
            vb.infoView.setVisibility(View.VISIBLE);

            // Height + padding
            vb = binding;
            ViewGroup.LayoutParams lp = vb.controlsLayout.getLayoutParams();
            // If the layout has no params yet, the height is left as it is.
            if (lp != null) lp.height = res.getDimensionPixelSize(R.dimen.player_bottom_row_height);

            // When locked, the vertical layout uses the same padding as the horizontal one.
            if (locked) {
                vb = binding;
                vb.controlsLayout.setPadding(
                        res.getDimensionPixelSize(R.dimen.lineup_margin_end),
                        0,
                        res.getDimensionPixelSize(R.dimen.side_padding),
                        res.getDimensionPixelSize(R.dimen.side_padding)
                );
            } else {
                vb = binding;
                vb.controlsLayout.setPadding(
                        res.getDimensionPixelSize(R.dimen.player_panel_width),
                        0,
                        res.getDimensionPixelSize(R.dimen.player_panel_width),
                        res.getDimensionPixelSize(R.dimen.player_bottom_margin)
                );
            }

            // Based on contentType
            ChannelBackStateHolder type = contentType;

            // Ad mode shows only the play icon and the fullscreen icon, with no seek container.
            // The nested series and movie checks set the same play icon again, so the outcome is
            // the same either way.
            if (type instanceof AdPlayerMode) {
                setPlayIcon();
                vb = binding;
                vb.iconLeft.setVisibility(View.VISIBLE);
                vb = binding;
                vb.iconProgress.setVisibility(View.VISIBLE);

                if (JavaTypeUtils.equalsNullSafe((AdPlayerMode) type, SeriesContent.INSTANCE)) {
                    setPlayIcon();
                    vb = binding;
                    vb.iconLeft.setVisibility(View.VISIBLE);
                } else if (JavaTypeUtils.equalsNullSafe((AdPlayerMode) type, MovieContent.INSTANCE)) {
                    setPlayIcon();
                    vb = binding;
                    vb.iconLeft.setVisibility(View.VISIBLE);
                }

            } else if (JavaTypeUtils.equalsNullSafe(type, SeriesContent.INSTANCE)) {
                ConstraintSet set = new ConstraintSet();
                vb = binding;
                set.clone(vb.controlsLayout);
                vb = binding;
                // In `ConstraintSet` terms, side 2 is RIGHT. This pins the progress bar's right
                // edge to the layout's right edge, so in vertical mode it runs to the panel edge.
                set.connect(vb.progressBar.getId(), 2, vb.controlsLayout.getId(), 2, 0);

                vb = binding;
                set.applyTo(vb.controlsLayout);

                setPlayIcon();
                vb = binding;
                vb.iconLeft.setVisibility(View.VISIBLE);

                vb = binding;
                vb.iconProgress.setVisibility(View.VISIBLE);

                vb = binding;
                vb.seekContainer.setVisibility(View.VISIBLE);

                vb = binding;
                vb.footerRow.setVisibility(View.VISIBLE);

                vb = binding;
                vb.buttonRow.setVisibility(View.VISIBLE);

                vb = binding;
                vb.durationLabel.setVisibility(View.VISIBLE);

            } else if (type instanceof LockPlayerMode) {
                // nothing
            } else if (JavaTypeUtils.equalsNullSafe(type, MovieContent.INSTANCE)) {
                vb = binding;
                vb.progressBar.setVisibility(View.VISIBLE);

                if (showTitle) {
                    vb = binding;
                    vb.footerRow.setVisibility(View.VISIBLE);
                }

                if (showSubtitle) {
                    vb = binding;
                    vb.buttonRow.setVisibility(View.VISIBLE);
                }

                ConstraintSet set = new ConstraintSet();
                vb = binding;
                set.clone(vb.controlsLayout);
                vb = binding;
                set.connect(vb.progressBar.getId(), 2, vb.controlsLayout.getId(), 2, 0);

                vb = binding;
                set.applyTo(vb.controlsLayout);

                setPlayIcon();
                vb = binding;
                vb.iconLeft.setVisibility(View.VISIBLE);

                vb = binding;
                vb.iconProgress.setVisibility(View.VISIBLE);

                vb = binding;
                vb.durationLabel.setVisibility(View.VISIBLE);

                // `elapsedView` was already hidden by the reset step; this sets it explicitly
                // either way.
                if (hideExtra) {
                    vb = binding;
                    vb.elapsedView.setVisibility(View.GONE);
                } else {
                    vb = binding;
                    vb.elapsedView.setVisibility(View.VISIBLE);
                }

            } else if (!JavaTypeUtils.equalsNullSafe(type, ChannelLineupDefaults.INSTANCE)) {
                throw new IllegalStateError(0);
            }

        } else if (JavaTypeUtils.equalsNullSafe(state, HorizontalContentState.INSTANCE)) {

            Resources res = binding.getRoot().getResources();

            // HORIZONTAL LAYOUT
            PlayerControlsBinding hb = binding;
            hb.remainingView.setVisibility(View.VISIBLE);
            hb = binding;
            hb.subtitleView.setVisibility(View.GONE);
            hb = binding;
            hb.infoView.setVisibility(View.GONE);

            // Height + padding
            hb = binding;
            ViewGroup.LayoutParams lp = hb.controlsLayout.getLayoutParams();
            if (lp != null) lp.height = res.getDimensionPixelSize(R.dimen.player_bottom_row_height);

            // Unlike the vertical layout, the padding here does not depend on `locked`.
            hb = binding;
            hb.controlsLayout.setPadding(
                    res.getDimensionPixelSize(R.dimen.lineup_margin_end),
                    0,
                    res.getDimensionPixelSize(R.dimen.side_padding),
                    res.getDimensionPixelSize(R.dimen.side_padding)
            );

            // Based on contentType
            ChannelBackStateHolder type = contentType;

            // Both inner branches do the same thing: ad content in the horizontal layout shows the
            // lock icon rather than the play icon.
            if (type instanceof AdPlayerMode) {
                if (JavaTypeUtils.equalsNullSafe((AdPlayerMode) type, SeriesContent.INSTANCE)) {
                    updateLockIcon();
                    hb = binding;
                    hb.iconLeft.setVisibility(View.VISIBLE);
                    hb = binding;
                    hb.iconProgress.setVisibility(View.VISIBLE);
                } else {
                    updateLockIcon();
                    hb = binding;
                    hb.iconLeft.setVisibility(View.VISIBLE);
                    hb = binding;
                    hb.iconProgress.setVisibility(View.VISIBLE);
                }

            } else if (JavaTypeUtils.equalsNullSafe(type, SeriesContent.INSTANCE)) {
                ConstraintSet set = new ConstraintSet();
                hb = binding;
                set.clone(hb.controlsLayout);
                hb = binding;
                // Side 2 is RIGHT and side 1 is LEFT. The progress bar now ends where
                // `iconProgress` begins, instead of at the panel edge.
                set.connect(hb.progressBar.getId(), 2, hb.iconProgress.getId(), 1, 0);

                hb = binding;
                set.applyTo(hb.controlsLayout);

                // Unlike the movie branch, `progressBar` is not made visible here, so only the two
                // icons show for series content.
                updateLockIcon();
                hb = binding;
                hb.iconProgress.setVisibility(View.VISIBLE);
                hb = binding;
                hb.iconLeft.setVisibility(View.VISIBLE);

                hb = binding;
                hb.iconProgress.setVisibility(View.VISIBLE);
                hb = binding;
                hb.iconLeft.setVisibility(View.VISIBLE);

            } else if (type instanceof LockPlayerMode) {
                // nothing
            } else if (JavaTypeUtils.equalsNullSafe(type, MovieContent.INSTANCE)) {
                ConstraintSet set = new ConstraintSet();
                hb = binding;
                set.clone(hb.controlsLayout);
                hb = binding;
                set.connect(hb.progressBar.getId(), 2, hb.iconProgress.getId(), 1, 0);

                hb = binding;
                set.applyTo(hb.controlsLayout);

                updateLockIcon();
                hb = binding;
                hb.iconProgress.setVisibility(View.VISIBLE);
                hb = binding;
                hb.iconLeft.setVisibility(View.VISIBLE);

                hb = binding;
                hb.progressBar.setVisibility(View.VISIBLE);

            } else if (!JavaTypeUtils.equalsNullSafe(type, ChannelLineupDefaults.INSTANCE)) {
                throw new IllegalStateError(0);
            }
        } else {
            // Any orientation state other than the two singletons, including an unset one, throws
            // before anything is made visible.
            throw new IllegalStateError(0);
        }
    }
}
