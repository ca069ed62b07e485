/*
 * Adapter callbacks for SectionViewHelper, with the action chosen by caseIndex. Case 0 opens the
 * sort bottom sheet and ignores its argument. Every other index treats the argument as a View and
 * forwards it to the helper's onItemClick.
 */
package app.section;

import android.view.View;

import app.ui.widget.BottomSheetController;

import callback.AdCallback;

import kotlin.Unit;

public final class SectionViewHelperAction implements AdCallback {
    public final int caseIndex;
    public final SectionViewHelper helper;

    public SectionViewHelperAction(SectionViewHelper helper, int caseIndex) {
        this.caseIndex = caseIndex;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SectionViewHelper helper = this.helper;
        switch (this.caseIndex) {
            case 0: {
                BottomSheetController bottomSheet = helper.bottomSheet;
                // The sheet holds the sort list. Picking an option there hides the sheet again.
                bottomSheet.show();
                return unit;
            }
            default: {
                View view = (View) obj;
                AdCallback onItemClick = helper.onItemClick;
                // The click is dropped while onItemClick is unset. Otherwise the value must be a
                // View, or the cast above throws.
                if (onItemClick != null) {
                    onItemClick.invoke(view);
                }
                return unit;
            }
        }
    }
}
