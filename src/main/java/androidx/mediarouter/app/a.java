package androidx.mediarouter.app;

import android.view.View;
import android.widget.Toast;

/**
 * The app's click listeners that the minifier merged into one class under this library package
 * name. The case index picks whose click this is; owner is the object that set the listener.
 */
public final class a implements View.OnClickListener {
    public final int caseIndex;
    public final Object owner;

    public a(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 8: {
                // DebugPanelFragment's password confirm: the typed password goes through the check;
                // a refused one leaves the prompt, which says so.
                if (!((app.debug.DebugPanelFragment) owner).confirmPassword()) {
                    Toast.makeText(view.getContext(), "密碼錯誤", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 15: {
                // A lineup row's click (EpgLineupAdapter) goes to its row-click callback.
                kotlin.jvm.functions.Function1 onItemClick = ((app.epg.schedule.EpgLineupAdapter) owner).onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke(view);
                }
                return;
            }
            case 17: {
                // A filter option (FilterRowAdapter): it becomes its row's choice, for the panel.
                app.epg.schedule.FilterRowAdapter adapter = (app.epg.schedule.FilterRowAdapter) owner;
                Object option = view.getTag();
                int position = adapter.items.indexOf(option);
                if (position < 0) {
                    return;
                }
                adapter.setSelectedPosition(position);
                if (adapter.onSelected != null) {
                    adapter.onSelected.invoke(option);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("click case " + caseIndex + " is not written yet");
        }
    }
}
