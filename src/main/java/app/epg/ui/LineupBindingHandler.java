/*
 * Item-binding callback for the lineup fragment that starts a coroutine in the fragment's
 * lifecycle scope for each bound view. Index 0 receives a lineup and an image view and launches
 * LoadChannelLogo. Any other index receives a text view and a lineup, in that order, and launches
 * LoadCurrentProgram. Launched work ends when the fragment's lifecycle scope is cancelled.
 */
package app.epg.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import kotlin.jvm.functions.Function2;

/**
 * Starts loading a lineup's logo image or program text for a bound item view.
 */
public final class LineupBindingHandler implements Function2<Object, Object, Object> {
    public final int index;
    public final ChannelLineupFragment fragment;

    public LineupBindingHandler(ChannelLineupFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                // In this case the lineup comes first and the image view second.
                EpgLineupDTO lineup = (EpgLineupDTO) first;
                ImageView view = (ImageView) second;
                launcher.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new LoadChannelLogo(this.fragment, lineup, view, null), 3);
                return unit;
            }
            default: {
                // Here the order is reversed, view first and lineup second; passing them the other
                // way fails the casts.
                TextView textView = (TextView) first;
                EpgLineupDTO lineup = (EpgLineupDTO) second;
                launcher.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new LoadCurrentProgram(this.fragment, lineup, textView, null), 3);
                return unit;
            }
        }
    }
}
