/*
 * One seek-bar listener class serves two owners, chosen by `mode`. In mode 0 the owner is a
 * `BottomPanelHelper`: progress is formatted into the panel's time labels for the current
 * orientation, and every event is then passed on to `panel.seekListener`. In any other mode the
 * owner is a `VodFragment`: user interaction empties its `startCallbacks`, the vertical layout
 * fades its overlay out, and releasing the bar seeks the player to the bar's position. The owner
 * is cast on every callback, so it must match the mode.
 */
package app.player;

import app.databinding.FragmentBinding;
import app.databinding.PlayerControlsBinding;
import app.ads.AdUtils;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.tv.util.VisibilityAnimatorListener;
import app.vod.VodFragment;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.SeekBar;

import com.bumptech.glide.l_2;
import com.normedex.lib.utils.Log;

public final class PanelSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 means the owner is a `BottomPanelHelper`; any other value means it is a `VodFragment`.
     */
    public final int mode;
    public final Object owner;

    public PanelSeekBarListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String progressText;
        String totalText;
        HorizontalContentState contentState = HorizontalContentState.INSTANCE;
        VerticalContentState verticalState = VerticalContentState.INSTANCE;
        switch (mode) {
            case 0: {
                BottomPanelHelper panel = (BottomPanelHelper) owner;

                PlayerControlsBinding binding = panel.binding;
                // Both strings are formatted against the bar's maximum. The first formats the
                // current position and the second formats the maximum itself, giving elapsed and
                // total time.
                progressText = AdUtils.formatClock(progress, binding.progressBar.getMax());

                PlayerControlsBinding binding3 = panel.binding;
                long maxTime = binding3.progressBar.getMax();

                PlayerControlsBinding binding4 = panel.binding;
                totalText = AdUtils.formatClock(maxTime, binding4.progressBar.getMax());

                ContentState contentState1 = panel.playerState;
                if (JavaTypeUtils.equalsNullSafe(contentState1, verticalState)) {
                    // While the user drags in the vertical layout, the static `infoView` is
                    // swapped for `titleView`, which floats above the thumb.
                    if (fromUser) {
                        PlayerControlsBinding binding5 = panel.binding;
                        binding5.infoView.setVisibility(View.GONE);
                        PlayerControlsBinding binding6 = panel.binding;
                        binding6.titleView.setVisibility(View.VISIBLE);
                        // Any exception while positioning, such as a missing thumb drawable, is
                        // logged and the label keeps its previous offset.
                        try {
                            Rect bounds = seekBar.getThumb().getBounds();
                            // Thumb bounds are relative to the seek bar, so adding the bar's left
                            // edge gives a position in the parent. For example, with left 40,
                            // thumb left 200 and label width 80, the label is centred at 240 - 40
                            // = 200.
                            int left = seekBar.getLeft() + bounds.left;

                            PlayerControlsBinding binding7 = panel.binding;
                            int width = binding7.titleView.getWidth();
                            int floatPosition = left - (width / 2);

                            PlayerControlsBinding binding8 = panel.binding;
                            binding8.titleView.setTranslationX(floatPosition);

                            Log.d("PlayerBottomPanelHelper", "floatingSeekBar " +
                                    "seekBar.left = " + seekBar.getLeft() +
                                    ", thumb.bounds.left = " + bounds.left +
                                    ", floatLeft = " + floatPosition);
                        } catch (Exception e) {
                            l_2.f("floatingSeekBar exception ",
                                    e.getMessage(),
                                    "PlayerBottomPanelHelper");
                        }
                    } else {
                        // For changes not made by the user, such as playback updates, the static
                        // label is restored and the floating one hidden.
                        PlayerControlsBinding binding5 = panel.binding;
                        binding5.infoView.setVisibility(View.VISIBLE);
                        PlayerControlsBinding binding6 = panel.binding;
                        binding6.titleView.setVisibility(View.GONE);
                    }
                    // Every label gets the current time whether it is visible or not, so the one
                    // on screen is always current.
                    PlayerControlsBinding binding9 = panel.binding;
                    binding9.titleView.setText(progressText);
                    PlayerControlsBinding binding10 = panel.binding;
                    binding10.remainingView.setText(progressText);
                    PlayerControlsBinding binding11 = panel.binding;
                    binding11.infoView.setText(progressText);
                    PlayerControlsBinding binding12 = panel.binding;
                    binding12.subtitleView.setText(totalText);
                } else if (JavaTypeUtils.equalsNullSafe(contentState1, contentState)) {
                    PlayerControlsBinding binding5 = panel.binding;
                    binding5.infoView.setVisibility(View.VISIBLE);
                    PlayerControlsBinding binding6 = panel.binding;
                    binding6.titleView.setVisibility(View.GONE);

                    PlayerControlsBinding binding7 = panel.binding;
                    binding7.remainingView.setText(progressText + " / " + totalText);

                    PlayerControlsBinding binding8 = panel.binding;
                    binding8.infoView.setText("");

                    PlayerControlsBinding binding9 = panel.binding;
                    binding9.subtitleView.setText("");
                } else {
                    // Throwing here means `seekListener` is not called for this event.
                    throw new IllegalStateError(0);
                }

                Log.e("PlayerBottomPanelHelper",
                        "seekBar : onProgressChanged, progress = " + progress +
                                ", isFromUser = " + fromUser);

                SeekBar.OnSeekBarChangeListener seekListener = panel.seekListener;
                if (seekListener != null) {
                    seekListener.onProgressChanged(seekBar, progress, fromUser);
                }
                break;
            }

            default: {
                // Progress changes not made by the user are ignored in this mode.
                if (fromUser) {
                    VodFragment fragment = (VodFragment) owner;
                    fragment.startCallbacks.clear();

                    ContentState contentState2 = fragment.getContentState();
                    if (JavaTypeUtils.equalsNullSafe(contentState2, verticalState)) {
                        FragmentBinding binding = fragment.binding;
                        View overlay = binding.overlayBinding.overlay;
                        overlay.setVisibility(View.VISIBLE);
                        // Cancelling first stops any fade already in progress before the overlay
                        // is made visible and faded to zero alpha over 200 ms.
                        overlay.animate().cancel();
                        overlay.animate()
                                .alpha(0.0f)
                                .setDuration(200L)
                                .setInterpolator(new PathInterpolator(0.175f, 0.85f, 0.1f, 1.0f))
                                .setListener(new VisibilityAnimatorListener(overlay, 0));
                    } else if (!JavaTypeUtils.equalsNullSafe(contentState2, contentState)) {
                        throw new IllegalStateError(0);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                BottomPanelHelper panel = (BottomPanelHelper) owner;
                // Set before the event is forwarded, so the forwarded listener already sees
                // `tracking` as true.
                panel.tracking = true;
                SeekBar.OnSeekBarChangeListener listener = panel.seekListener;
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
                Log.c("PlayerBottomPanelHelper", "seekBar : onStartTrackingTouch");
                return;
            }
            default: {
                VodFragment fragment = (VodFragment) owner;
                fragment.startCallbacks.clear();
                return;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                BottomPanelHelper panel = (BottomPanelHelper) owner;
                SeekBar.OnSeekBarChangeListener listener = panel.seekListener;
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
                Log.c("PlayerBottomPanelHelper", "seekBar : onStopTrackingTouch");
                return;
            }
            default: {
                // On release, `playerReady` is set before the seek. The player and the player view
                // then both receive the bar's final progress.
                if (seekBar != null) {
                    VodFragment fragment = (VodFragment) owner;
                    fragment.playerReady = true;
                    fragment.getPlayerStateHelper().seekTo(seekBar.getProgress());
                    fragment.getPlayerView().setProgress(seekBar.getProgress());
                }
                return;
            }
        }
    }
}
