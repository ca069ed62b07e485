/*
 * Click handler for the main bottom navigation; the action fixed at construction decides which
 * entry the click stands for. Action 0 selects item2 and reports TOPIC. Any value other than 0 or
 * 1 selects item3 and reports PERSON. Both of these clear the other two items' selected state.
 * Action 1 only reports CHANNEL_WATCH and leaves every item's selected state as it was.
 */
package app.layout.filter;

import app.databinding.BottomNavBinding;

import android.view.View;

import callback.AdCallback;

import com.normedex.tyt.mobile.ui.layout.LayoutMainBottomView;

public final class MainBottomClickListener implements View.OnClickListener {
    /**
     * 0 means item2 / TOPIC, 1 means CHANNEL_WATCH with no selection change, and every other value
     * means item3 / PERSON.
     */
    public final int action;
    public final LayoutMainBottomView bottomView;

    public MainBottomClickListener(LayoutMainBottomView layoutMainBottomView, int action) {
        this.action = action;
        this.bottomView = layoutMainBottomView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        LayoutMainBottomView bottomView = this.bottomView;
        switch (action) {
            case 0: {
                BottomNavBinding binding = bottomView.binding;
                // Selection is updated before the listener runs, and also when no listener is set.
                binding.item2.setSelected(true);
                binding.item1.setSelected(false);
                binding.item3.setSelected(false);
                AdCallback listener = bottomView.onItemClickListener;
                if (listener != null) {
                    listener.invoke(ContentKind.TOPIC);
                }
                return;
            }
            case 1: {
                // No binding item is touched for this action; only the listener is told.
                AdCallback listener = bottomView.onItemClickListener;
                if (listener != null) {
                    listener.invoke(ContentKind.CHANNEL_WATCH);
                }
                return;
            }
            default: {
                BottomNavBinding binding = bottomView.binding;
                binding.item2.setSelected(false);
                binding.item1.setSelected(false);
                binding.item3.setSelected(true);
                AdCallback listener = bottomView.onItemClickListener;
                if (listener != null) {
                    listener.invoke(ContentKind.PERSON);
                }
            }
        }
    }
}
