package app.player;

import app.databinding.MediaItemBaseBinding;

/**
 * Swaps an icon on CenterPanel's binding. Index 0 sets iconView and any other index sets
 * secondaryIconView.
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
                MediaItemBaseBinding binding = this.owner.binding;
                binding.iconView.setImageResource(2131231365);
                return;
            }

            default: {
                MediaItemBaseBinding binding = this.owner.binding;
                binding.secondaryIconView.setImageResource(2131231369);
                return;
            }
        }
    }
}
