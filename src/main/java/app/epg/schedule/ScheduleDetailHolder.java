/*
 * Holds a schedule row; EpgScheduleAdapter fills its title, start-time text and thumbnail icon
 * according to the channel content type.
 */
package app.epg.schedule;

import app.databinding.CardBaseBinding;
import holder.SearchViewHolder;

public final class ScheduleDetailHolder extends SearchViewHolder {

    public final CardBaseBinding binding;

    public ScheduleDetailHolder(CardBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
