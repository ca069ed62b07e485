/*
 * Arguments arrive as group id, Action and boxed position. The branch is fixed by kind at
 * construction, and the fragment must still be attached because requireContext is called after
 * logging.
 */
package app.topic;

import app.function.TriCallback;

import com.pritedor.lib.api.sections.obj.Action;

import kotlin.Unit;

/**
 * Section action callback. Both kinds call logSectionClick with the group and position (kind 0
 * reports "section" and any other kind reports "section_more"), then open the action's page.
 */
public final class SectionActionListener implements TriCallback {
   public final int kind;
   public final TopicSectionsFragment fragment;
    public SectionActionListener(TopicSectionsFragment fragment, int kind) {
        // kind is compared only with 0, so values such as 1 or 5 behave the same.
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    String groupId = (String) first;
                    Action action = (Action) second;
                    int position = (Integer) third;
                    int pageIndex = TopicSectionsFragment.DEFAULT_PAGE_INDEX;
                    this.fragment.logSectionClick(groupId, position, "section");
                    app.util.CommonUtils.launchUri(this.fragment.requireContext(), action.getClick_through());
                    return unit;
                }
            default:
                {
                    String groupId = (String) first;
                    Action action = (Action) second;
                    int position = (Integer) third;
                    int pageIndex = TopicSectionsFragment.DEFAULT_PAGE_INDEX;
                    this.fragment.logSectionClick(groupId, position, "section_more");
                    app.util.CommonUtils.launchUri(this.fragment.requireContext(), action.getClick_through());
                    return unit;
                }
        }
    }
}
