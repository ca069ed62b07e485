/*
 * Holds an episode-number button row; EpgScheduleAdapter writes each schedule's episode number
 * into its second text view.
 */
package app.epg.schedule;

import app.databinding.TwoTextBaseBinding;
import holder.SearchViewHolder;

public final class EpNumberHolder extends SearchViewHolder {

    public final TwoTextBaseBinding binding;

    public EpNumberHolder(TwoTextBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
