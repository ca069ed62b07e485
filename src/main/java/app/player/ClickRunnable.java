package app.player;

import app.databinding.ScreenBannerBinding;
import com.normedex.tyt.mobile.R;

/**
 * Swaps an icon on CenterPanel's binding. Index 0 sets icon a and any other index sets
 * icon g.
 */
public final class ClickRunnable implements Runnable {
    public final int index;
    public final CenterPanel owner;

    public ClickRunnable(CenterPanel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                ScreenBannerBinding binding = this.owner.binding;
                binding.a.setImageResource(R.drawable.ic_click_icon);
                return;
            }

            default: {
                ScreenBannerBinding binding = this.owner.binding;
                binding.g.setImageResource(R.drawable.ic_click_secondary_icon);
                return;
            }
        }
    }
}
