/*
 * Handles clicks for a player fragment, with caseIndex fixed at construction to choose the action.
 * Case 0 builds the aspect-ratio panel on first use and keeps its binding on the owner, then shows
 * it through the owner's container panel and popup animator. Every other index asks the owner to
 * show the recommended list.
 */
package app.player;

import app.databinding.AspectRatioMenuBinding;

import android.view.LayoutInflater;
import android.view.View;

import com.normedex.tyt.mobile.R;
import androidx.databinding.DataBindingUtil;

public final class ClickHandler implements View.OnClickListener {
    public final PlayerFragment owner;
    public final int caseIndex;

    public ClickHandler(PlayerFragment owner, int case_index) {
        this.caseIndex = case_index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                // The binding is inflated only once and reused on later clicks, so
                // onTabBindingsReady runs only for the first inflation.
                if (owner.getBinding2() == null) {
                    LayoutInflater inflater = LayoutInflater.from(owner.requireContext());
                    // Inflated with no parent and not attached, because the container panel
                    // receives its root just below.
                    owner.setBinding2(DataBindingUtil.inflate(inflater, R.layout.layout_player_right_panel_aspect_ratio, null, false));
                    owner.onTabBindingsReady(owner.getBinding2());
                }
                View view2;
                view2 = owner.getBinding2().getRoot();
                ContainerPanel containerPanel;
                containerPanel = owner.snackbarHelper;
                containerPanel.setContent(view2);
                String str;
                str = owner.getResources().getString(R.string.player_aspect_ratio);
                containerPanel.setTitle(str);
                containerPanel.setBannerVisible(true);
                containerPanel.setLoadingVisible(true);
                // Closing the panel hides it.
                containerPanel.onClose = () -> {
                    owner.getPopupPanelAnimator().hide();
                    return kotlin.Unit.INSTANCE;
                };
                owner.getPopupPanelAnimator().show();
                return;
            default:
                owner.showRecommendedList(true);
        }
    }
}
