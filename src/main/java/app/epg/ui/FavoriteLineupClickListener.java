/*
 * One callback class serving two lineup actions, selected by index. Both actions look up the
 * parent fragment and, only when it is a ChannelFragment, ask it to play the given lineup. Index 0
 * also sets isShown on the favorite fragment before playing. Every other index logs the lineup
 * first and leaves isShown alone.
 */
package app.epg.ui;

import androidx.fragment.app.Fragment;

import app.channel.ChannelFragment;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.utils.Log;
import kotlin.jvm.functions.Function1;

/**
 * Handles a selected favorite lineup: switches its CDN or plays it in the parent channel fragment.
 */
public final class FavoriteLineupClickListener implements Function1<Object, Object> {
    /**
     * 0 selects the mark-shown-and-play path; any other value selects the log-and-play path.
     */
    public final int index;
    public final ChannelFavoriteFragment fragment;

    public FavoriteLineupClickListener(ChannelFavoriteFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ChannelFragment channelFragment = null;
        switch (this.index) {
            case 0: {
                EpgLineupDTO lineup = (EpgLineupDTO) value;
                Fragment parent = this.fragment.getParentFragment();
                // With no parent, or a parent of another type, nothing is played and Unit is still
                // returned.
                if (parent instanceof ChannelFragment) {
                    channelFragment = (ChannelFragment) parent;
                }

                if (channelFragment != null) {
                    // Set before playChannel so that LineupCollector, on the resulting
                    // current-lineup update, clears it and skips onChannelChanged once.
                    this.fragment.isShown = true;
                    channelFragment.playChannel(lineup);
                }

                return unit;
            }
            default: {
                EpgLineupDTO lineup = (EpgLineupDTO) value;
                Log.error("FragmentChannelFavorite", "onClickFavLineup = " + lineup);
                Fragment parent = this.fragment.getParentFragment();
                if (parent instanceof ChannelFragment) {
                    channelFragment = (ChannelFragment) parent;
                }

                if (channelFragment != null) {
                    channelFragment.playChannel(lineup);
                }

                return unit;
            }
        }
    }
}
