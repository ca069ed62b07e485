package app.epg.schedule;

import app.databinding.ImageTripleBinding;

import kotlin.jvm.functions.Function1;
import android.view.View;

/**
 * Click listener of a lineup row: action 0 passes the row's root view to the item click
 * callback, any other action passes the first image to the logo callback.
 */
public final class RowClickListener implements View.OnClickListener {
    /**
     * Both the binding and the action are fixed when the listener is created.
     */
    public final ImageTripleBinding binding;
    public final EpgLineupAdapter owner;
    public final int action;

    public RowClickListener(final EpgLineupAdapter owner, final ImageTripleBinding binding, int action) {
        this.action = action;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onClick(final View view) {
        int action = this.action;

        ImageTripleBinding binding = this.binding;
        EpgLineupAdapter owner = this.owner;

        // Callbacks are optional. If the matching one is null, the click does nothing.
        switch (action) {
            case 0:
                {
                    Function1 callback = owner.onItemClick;

                    if (callback != null) callback.invoke(binding.getRoot());
                    return;
                }

            default:
                {
                    Function1 callback = owner.onLogoRequest;

                    if (callback != null) {
                        callback.invoke(binding.firstImage);
                    }
                    break;
                }
        }
    }

}
