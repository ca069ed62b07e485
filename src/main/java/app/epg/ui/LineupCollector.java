/*
 * Flow collector for the favorite fragment; index chooses how an emitted value is applied. Index 0
 * copies a lineup list into a new ArrayList and sets it on the lineup view. Index 1 ignores the
 * number it receives and asks the view model to reload favorites. Any other index marks an
 * EpgLineupDTO as current and calls onChannelChanged unless isShown was set by a click.
 */
package app.epg.ui;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;

import app.databinding.ChannelLineupBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies lineup-list refreshes, favorite reloads and highlighted lineup updates.
 */
public final class LineupCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int index;
    public final ChannelFavoriteFragment fragment;

    public LineupCollector(ChannelFavoriteFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ChannelLineupBaseBinding missingBinding = null;
        switch (this.index) {
            case 0: {
                List lineups = (List) value;
                // Copied so the view holds its own list, separate from the emitted one.
                ArrayList list = new ArrayList(lineups);
                ChannelLineupBaseBinding binding = this.fragment.binding;
                if (binding == null) {
                    binding = missingBinding;
                }

                binding.lineup.setLineups(list);
                return unit;
            }
            case 1: {
                ((Number) value).longValue();
                this.fragment.getViewModel().loadFavorites();
                return unit;
            }
            default: {
                EpgLineupDTO currentLineup = (EpgLineupDTO) value;
                ChannelLineupBaseBinding binding = this.fragment.binding;
                if (binding == null) {
                    binding = missingBinding;
                }

                binding.lineup.setCurrentLineup(currentLineup);
                // One-shot flag set by FavoriteLineupClickListener index 0. A click sets it true,
                // this update clears it without calling onChannelChanged, and the next update with
                // the flag false calls it again.
                if (this.fragment.isShown) {
                    this.fragment.isShown = false;
                } else {
                    ChannelLineupBaseBinding scrollBinding = this.fragment.binding;
                    if (scrollBinding == null) {
                        scrollBinding = missingBinding;
                    }

                    scrollBinding.lineup.onChannelChanged();
                }

                return unit;
            }
        }
    }
}
