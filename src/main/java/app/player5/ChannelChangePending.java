/*
 * Player state carrying the lineup and schedule of a channel change that is waiting to happen. It
 * is a value type whose equals, hashCode and toString all derive from those two fields.
 */
package app.player5;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import app.player5.PlayerState;
import app.reflect.JavaTypeUtils;

public final class ChannelChangePending extends PlayerState {
    public final EpgLineupDTO lineup;
    public final EpgScheduleDTO schedule;

    public ChannelChangePending(EpgLineupDTO epgLineupDTO, EpgScheduleDTO epgScheduleDTO) {
        this.lineup = epgLineupDTO;
        this.schedule = epgScheduleDTO;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelChangePending)) {
            return false;
        }
        ChannelChangePending channelChangePending = (ChannelChangePending) obj;
        // Fields are compared with a null-safe equality, so two states whose schedules are both
        // null still count as equal.
        if (!JavaTypeUtils.equalsNullSafe(this.lineup, channelChangePending.lineup)) {
            return false;
        }
        if (!JavaTypeUtils.equalsNullSafe(this.schedule, channelChangePending.schedule)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the lineup hash times 31 plus the schedule hash, using 0 for a null
        // schedule; lineup hash 2 with no schedule gives 62.
        int hashCode = this.lineup.hashCode() * 31;
        EpgScheduleDTO epgScheduleDTO = this.schedule;
        return hashCode + (epgScheduleDTO == null ? 0 : epgScheduleDTO.hashCode());
    }

    @Override
    public final String toString() {
        // The printed label is OnChannelChangePendingFromAd, not the class name.
        return "OnChannelChangePendingFromAd(epgLineupDTO=" + this.lineup + ", epgScheduleDTO=" + this.schedule + ")";
    }
}
