/*
 * Routes one click callback by a fixed index: index 0 hands a category pill to the view model's
 * layout data model for selection, and any other index opens the click-through URI of a Meta's
 * action. Every call returns Unit.
 */
package app.subject.filter;

import callback.AdCallback;
import app.layout.filter.LayoutCategoryDataModel;
import kotlin.Unit;

import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Action;
import com.pritedor.lib.api.sections.obj.Meta;

import app.epg.schedule.PillButtonCategoryData;

public final class CategoryClickHandler implements AdCallback {
    public final int index;
    public final SubjectFilterViewModel fragment;

    public CategoryClickHandler(SubjectFilterViewModel fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // app.functions.AdCallback
    public final Object invoke(Object value) {
        Object result = Unit.INSTANCE;
        int i = this.index;
        SubjectFilterViewModel subjectFilterViewModel = this.fragment;
        // Only 0 is special; every other index, whatever its value, falls to the Meta branch.
        switch (i) {
            case 0:
                // The value's type must match the index, or this cast throws ClassCastException.
                PillButtonCategoryData category = (PillButtonCategoryData) value;
                Log.debug("FragmentSubjectFilter", "onCategoryClick (" + category + ")");
                ((LayoutCategoryDataModel) subjectFilterViewModel.dataModelHolder().getComponent()).selectCategory(category);
                break;
            default:
                Meta target = (Meta) value;
                Action action = target.getAction();
                // A Meta with no action, or an action with no click-through, is ignored without
                // error.
                if (action != null) {
                    String clickThrough = action.getClick_through();
                    if (clickThrough != null) {
                        app.util.CommonUtils.launchUri(subjectFilterViewModel.requireContext(), clickThrough);
                    }
                }
                break;
        }
        return result;
    }
}
