/*
 * Sets the start and end margins and the constraint dimension ratio of the content view in a
 * ContentPanelBinding from two inputs, a content state and a layout state. Each setter stores its
 * input and reapplies everything through applyMargins. applyMargins picks values by content state
 * and, for vertical content, asks computeMargin to pick by layout state. Dimension lookups are
 * cached in the pixel fields after the first read. binding must be assigned before either setter
 * is called.
 */
package app.player;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ContentPanelBinding;
import app.image.IllegalStateError;
import checks.ModalCheckRunnable;

import com.normedex.tyt.mobile.R;

public final class ContentMarginController implements VerticalContentListener {
    public ContentPanelBinding binding;
    /**
     * These defaults apply until a setter is called: horizontal content and the
     * ChannelLineupDefaults layout.
     */
    public ContentState contentState = HorizontalContentState.INSTANCE;
    public ChannelBackStateHolder layoutState = ChannelLineupDefaults.INSTANCE;
    /**
     * Cached pixel sizes where 0 means not yet read, so a dimension that resolves to 0 is read
     * again on every call.
     */
    public int wideMarginPx;
    public int endMarginPx;
    public int defaultMarginPx;

    public ContentMarginController() {
    }

    @Override
    public final void onVerticalContentChanged(boolean isVertical) {
    }

    @Override
    public final void setContentState(ContentState state) {
        this.contentState = state;
        applyMargins();
    }

    @Override
    public final void setLayoutState(ChannelBackStateHolder mode) {
        this.layoutState = mode;
        applyMargins();
    }

    /**
     * For an AdPlayerMode layout the check runs on its playerMode; otherwise it runs on the layout
     * state itself. When starts matches SeriesContent, the home-episode margin is used; otherwise
     * the default end margin is used. Example: an AdPlayerMode whose playerMode matches
     * SeriesContent returns wideMarginPx, which is loaded with getDimensionPixelSize on the first
     * call.
     */
    public final int computeMargin(Resources resources) {
        ChannelBackStateHolder channelBackStateHolder = this.layoutState;
        return channelBackStateHolder instanceof AdPlayerMode ? ModalCheckRunnable.starts(((AdPlayerMode) channelBackStateHolder).playerMode, SeriesContent.INSTANCE) ? (
                wideMarginPx > 0 ? wideMarginPx : (
                        wideMarginPx = resources.getDimensionPixelSize(R.dimen.immersive_player_content_margin_end_home_episode)))
                : (defaultMarginPx > 0 ? defaultMarginPx : (
                defaultMarginPx = resources.getDimensionPixelOffset(R.dimen.immersive_player_content_margin_end)))
                : ModalCheckRunnable.starts(channelBackStateHolder, SeriesContent.INSTANCE) ? (wideMarginPx > 0 ? wideMarginPx : (
                wideMarginPx = resources.getDimensionPixelSize(R.dimen.immersive_player_content_margin_end_home_episode)))
                : (defaultMarginPx > 0 ? defaultMarginPx : (
                defaultMarginPx = resources.getDimensionPixelOffset(R.dimen.immersive_player_content_margin_end)));
    }

    public final void applyMargins() {
        ViewGroup.LayoutParams param = binding.content.getLayoutParams();
        // Without margin-capable params there is nothing to set, so the view is left unchanged.
        if (param == null) {
            return;
        } else if (!(param instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        Resources res = binding.content.getResources();
        if (res == null) {
            return;
        }
        ContentState stateNow = this.contentState;
        resolve:
        {
            // Vertical content uses the same computed value for both sides, so both margins stay
            // equal.
            if (ModalCheckRunnable.starts(stateNow, VerticalContentState.INSTANCE)) {
                if (param instanceof ConstraintLayout.LayoutParams) {
                    ((ConstraintLayout.LayoutParams) param).dimensionRatio = "24:163";
                }
                ViewGroup.LayoutParams params = param;
                ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) params;
                mParams.setMarginEnd(computeMargin(res));
                mParams.setMarginStart(computeMargin(res));
            } else if (ModalCheckRunnable.starts(stateNow, HorizontalContentState.INSTANCE)) {
                if (param instanceof ConstraintLayout.LayoutParams) {
                    ((ConstraintLayout.LayoutParams) param).dimensionRatio = "24:120";
                }
                ((ViewGroup.MarginLayoutParams) param).setMarginEnd(
                        endMarginPx > 0 ? endMarginPx : (
                                endMarginPx = res.getDimensionPixelOffset(R.dimen.immersive_player_content_margin_end_short_video)));
                ((ViewGroup.MarginLayoutParams) param).setMarginStart(
                        endMarginPx > 0 ? endMarginPx : (
                                endMarginPx = res.getDimensionPixelOffset(R.dimen.immersive_player_content_margin_end_short_video)));
                break resolve;
            } else {
                // Any content state other than the two singletons is rejected.
                throw new IllegalStateError(0);
            }
        }
        // Reassigning the params makes the view request a new layout with the changed ratio and
        // margins.
        binding.content.setLayoutParams(param);
    }
}
