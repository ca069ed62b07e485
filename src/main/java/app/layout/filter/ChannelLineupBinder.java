/*
 * Two-argument callbacks for LayoutChannelLineup, chosen by kind. Kind 0 forwards a lineup and its
 * favorite icon to the layout's update listener. Every other kind binds a row's schedule text.
 * When the row's cdn matches the current lineup and the current schedule belongs to that lineup's
 * station, it writes the schedule title directly. In every other case it leaves the text to
 * onBindScheduleListener.
 */
package app.layout.filter;

import android.widget.ImageView;
import android.widget.TextView;

import app.reflect.JavaTypeUtils;
import kotlin.jvm.functions.Function2;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup;
import kotlin.Unit;

public final class ChannelLineupBinder implements Function2 {
    public final int kind;
    public final LayoutChannelLineup layout;

    public ChannelLineupBinder(LayoutChannelLineup layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // The argument order is (lineup, icon) here but (text view, lineup) in the other
                // kind, so callers must match the order to the kind.
                EpgLineupDTO dto = (EpgLineupDTO) first;
                ImageView view = (ImageView) second;
                Function2 onFavoriteIconUpdateListener = layout.onFavoriteIconUpdateListener;
                if (onFavoriteIconUpdateListener != null) {
                    onFavoriteIconUpdateListener.invoke(dto, view);
                }
                return unit;
            }
            default: {
                TextView view = (TextView) first;
                EpgLineupDTO dto = (EpgLineupDTO) second;
                // The checks fall back to the listener in order: no current lineup, a cdn that
                // differs from the row's, no current schedule, then a schedule station that
                // differs from the lineup's, with the exception path as a last case.
                EpgLineupDTO currentLineup = layout.currentLineup;
                if (currentLineup == null) {
                    Function2 onBindScheduleListener = layout.onBindScheduleListener;
                    if (onBindScheduleListener != null) {
                        onBindScheduleListener.invoke(view, dto);
                    }
                } else if (!JavaTypeUtils.equalsNullSafe(currentLineup.getCdn(), dto.getCdn())) {
                    Function2 onBindScheduleListener = layout.onBindScheduleListener;
                    if (onBindScheduleListener != null) {
                        onBindScheduleListener.invoke(view, dto);
                    }
                } else {
                    EpgScheduleDTO currentSchedule = layout.currentSchedule;
                    if (currentSchedule == null) {
                        Function2 onBindScheduleListener = layout.onBindScheduleListener;
                        if (onBindScheduleListener != null) {
                            onBindScheduleListener.invoke(view, dto);
                        }
                    } else {
                        // The current schedule title is shown only for the playing station
                        try {
                            // The lineup's station id is turned into a string before the
                            // comparison. For example, station 12 matches a schedule id of "12"
                            // but not "012".
                            if (!JavaTypeUtils.equalsNullSafe(currentSchedule.getStationId(), String.valueOf(currentLineup.getStationId()))) {
                                Function2 onBindScheduleListener = layout.onBindScheduleListener;
                                if (onBindScheduleListener != null) {
                                    onBindScheduleListener.invoke(view, dto);
                                }
                                return unit;
                            }
                        } catch (Exception e) {
                            Function2 onBindScheduleListener = layout.onBindScheduleListener;
                            if (onBindScheduleListener != null) {
                                onBindScheduleListener.invoke(view, dto);
                            }
                            return unit;
                        }
                        // Reached only when every check passed; the listener is not called for
                        // this row.
                        view.setText(currentSchedule.getTitlePlusSubTitleWithSpace());
                    }
                }
                return unit;
            }
        }
    }
}
