/*
 * Flow collector for the schedule fragment; index chooses the action. Index 0 passes a map of
 * category schedules, together with the fragment's nowLineup, to the schedule view. Index 1 copies
 * a schedule list into a new ArrayList and passes it with nowLineup. Any other index hands a
 * single EpgScheduleDTO to the fragment's updateSchedule. nowLineup is read at emit time and may
 * be null, as the null check in index 1 allows.
 */
package app.epg.ui;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.utils.Log;

import app.databinding.DateCategoryScheduleBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Passes category schedules, schedule lists or the selected schedule to the schedule fragment.
 */
public final class ScheduleCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int index;
    public final ChannelScheduleFragment fragment;

    public ScheduleCollector(ChannelScheduleFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        DateCategoryScheduleBinding missingBinding = null;
        switch (this.index) {
            case 0: {
                // The cast requires a LinkedHashMap, so another Map type fails here; the
                // categories reach the view in insertion order.
                LinkedHashMap categorySchedules = (LinkedHashMap) value;
                DateCategoryScheduleBinding binding = this.fragment.binding;
                if (binding == null) {
                    binding = missingBinding;
                }

                binding.schedule.setSchedule(this.fragment.nowLineup, categorySchedules);
                // Logged at error level on every emission, whether or not the map is empty.
                Log.error("FragmentChannelSchedule", "categoryScheduleSharedFlow it.isEmpty = " + categorySchedules.isEmpty());
                return unit;
            }
            case 1: {
                List list = (List) value;
                EpgLineupDTO nowLineup = this.fragment.nowLineup;
                if (nowLineup != null) {
                    Short menuType = nowLineup.getMenuType();
                    if (menuType != null) {
                        menuType.shortValue();
                    }
                }

                DateCategoryScheduleBinding binding = this.fragment.binding;
                if (binding == null) {
                    binding = missingBinding;
                }

                // A copy is passed so the view's list is independent of the emitted one.
                binding.schedule.setScheduleList(this.fragment.nowLineup, new ArrayList(list));
                return unit;
            }
            default: {
                EpgScheduleDTO schedule = (EpgScheduleDTO) value;
                // The fragment decides how a single selected schedule is shown; this collector
                // only forwards it.
                this.fragment.updateSchedule(schedule);
                return unit;
            }
        }
    }
}
