/*
 * Supplies the maximum seek value to AdViewHolder from the click-seek progress bar in the owner's
 * FragmentBinding; both case indexes read the same bar. The constructor fills inherited fields: a
 * main-looper Handler, the enabled flag, two runnables built around this holder, and a
 * HolderCallback.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;

import app.databinding.FragmentBinding;
import controls.AdViewHolder;
import controls.HolderCallback;

public final class SeekMaxProvider extends AdViewHolder {
    public final PlayerFragment owner;
    public final int caseIndex;

    public SeekMaxProvider(PlayerFragment owner, int case_index) {
        this.caseIndex = case_index;
        this.owner = owner;
        handler = new Handler(Looper.getMainLooper());
        enabled = true;
        tickRunnable = new LayoutChangeListener(this, 2);
        dispatchRunnable = new com.bumptech.glide.s_2(this, 10);
        callback = new HolderCallback(this);
    }

    @Override
    public final long getMaxValue() {
        switch (this.caseIndex) {
            case 0:
                FragmentBinding fragmentBinding = this.owner.binding;
                return fragmentBinding.clickSeekPanel.progressBar.getMax();
            default:
                FragmentBinding binding;
                binding = this.owner.binding;
                return binding.clickSeekPanel.progressBar.getMax();
        }
    }
}
