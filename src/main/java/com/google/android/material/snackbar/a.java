package com.google.android.material.snackbar;

import android.view.View;

/**
 * The app's click listeners with two captured values that the minifier merged into one class under
 * this library package name. The case index picks whose click this is.
 */
public final class a implements View.OnClickListener {
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public a(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * Case 0: a click on a child is handed to listener as a click on row, so a clickable child
     * does not swallow the row's click.
     */
    public a(View.OnClickListener listener, View row) {
        this(0, listener, row);
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                // A row without a listener ignores the click, as the row itself would.
                if (first != null) {
                    ((View.OnClickListener) first).onClick((View) second);
                }
                break;
            case 11: {
                // A side menu row (SearchResultAdapter): the row's text view goes to the adapter's item callback.
                app.epg.schedule.RvBaseAdapter adapter = (app.epg.schedule.RvBaseAdapter) first;
                if (adapter.itemCallback != null) {
                    adapter.itemCallback.invoke(view);
                }
                break;
            }
            case 4: {
                // The in-page dialog's second button (BaseFragment.showDialog): takes the overlay
                // off the page, then runs the second callback, if any.
                View root = ((app.databinding.AbstractEditRowBinding) first).getRoot();
                if (root.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) root.getParent()).removeView(root);
                }
                if (second != null) {
                    ((kotlin.jvm.functions.Function0<?>) second).invoke();
                }
                break;
            }
            case 5:
                // A date tab of the schedule (LayoutDateCategorySchedule): that date's rows show.
                com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule.onTabClick(
                        (java.util.LinkedHashMap) first, (com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule) second, view);
                break;
            case 6:
                // A tab of MainTabPagerAdapter's tab layout: the TabView selects its tab itself after
                // this listener, so the click is only logged.
                com.normedex.lib.utils.Log.d("MainTabPagerAdapter", "onTabClick " + ((com.google.android.material.tabs.TabLayout.TabView) first).getTab().getText());
                break;
            case 10: {
                // The play icon of a schedule row (EpgScheduleAdapter): the row, tagged with its entry,
                // goes to the adapter's click callback.
                app.epg.schedule.EpgScheduleAdapter adapter = (app.epg.schedule.EpgScheduleAdapter) first;
                if (adapter.itemCallback != null) {
                    adapter.itemCallback.invoke(((androidx.databinding.ViewDataBinding) second).getRoot());
                }
                break;
            }
            default:
                throw new IllegalArgumentException("click case " + caseIndex + " is not written yet");
        }
    }
}
