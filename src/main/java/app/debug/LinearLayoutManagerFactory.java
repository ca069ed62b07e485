/*
 * No-argument callback for DebugPanelFragment chosen by kind. Kind 0 refreshes the fragment and
 * returns Unit; any other kind returns a new vertical LinearLayoutManager built from the
 * fragment's context.
 */
package app.debug;

import android.content.Context;
import functions.Action2;
import androidx.recyclerview.widget.LinearLayoutManager;
import kotlin.Unit;

public final class LinearLayoutManagerFactory implements Action2 {
    public final int kind;
    public final DebugPanelFragment fragment;

    public LinearLayoutManagerFactory(DebugPanelFragment outer, int kind) {
        this.kind = kind;
        this.fragment = outer;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DebugPanelFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int defaultValue = DebugPanelFragment.DEFAULT_VALUE;
                fragment.refresh();
                return Unit.INSTANCE;
            }
            default: {
                int defaultValue = DebugPanelFragment.DEFAULT_VALUE;
                Context requireContext = fragment.requireContext();
                // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps item order
                // unreversed; requireContext throws if the fragment is not attached.
                return new LinearLayoutManager(requireContext, 1, false);
            }
        }
    }
}
