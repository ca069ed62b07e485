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
            case 3: {
                // An in-stream ad's "more" text (AdUiController): the ad is clicked, as its
                // request listener hears of a click.
                ads.ima.AdUiController controller = (ads.ima.AdUiController) owner;
                if (controller.onAdRequestListener != null) {
                    controller.onAdRequestListener.invoke(new ads.ima.ClickEvent(controller.adSession));
                }
                return;
            }
            case 5: {
                // The side menu's image button (LayoutMainMenu) is its close button.
                callback.AdCallback close = ((com.normedex.tyt.mobile.ui.layout.LayoutMainMenu) owner).getCloseBtnClickListener();
                if (close != null) {
                    close.invoke(view);
                }
                return;
            }
            case 9: {
                // A debug menu row (MenuItemAdapter), tagged with its item, goes to the adapter's
                // action callback.
                callback.AdCallback action = ((app.debug.MenuItemAdapter) owner).actionListener;
                if (action != null) {
                    action.invoke(view);
                }
                return;
            }
            case 16:
            case 18:
            case 19:
            case 22:
            case 23: {
                // A card, banner or tab of an adapter (the filter grid, a banner row, the play-next
                // row, a sections list's ACS banner, the VOD page's season tabs): the view, tagged
                // with its item, goes to the adapter's item callback.
                callback.AdCallback itemCallback = ((app.epg.schedule.RvBaseAdapter) owner).itemCallback;
                if (itemCallback != null) {
                    itemCallback.invoke(view);
                }
                return;
            }
            case 20: {
                // A recent search's delete icon (SearchHistoryAdapter), tagged with the search:
                // the search goes to the adapter's item-click callback, which removes it.
                callback.AdCallback onItemClick = ((app.epg.schedule.SearchHistoryAdapter) owner).onItemClickListener;
                if (onItemClick != null) {
                    onItemClick.invoke(view.getTag());
                }
                return;
            }
            case 24:
                // A tap on the sheet's coordinator, outside the sheet (BottomSheetController), hides
                // the sheet.
                ((app.ui.widget.BottomSheetController) owner).hide();
                return;
            case 25:
                // The search bar's clear button (WidgetSearchView) empties its text.
                ((com.normedex.tyt.mobile.ui.widget.WidgetSearchView) owner).setSearchText("");
                return;
            default:
                throw new IllegalArgumentException("click case " + caseIndex + " is not written yet");
        }
    }
}
