package app.filter2;

import functions.Action2;
import kotlin.Unit;

/**
 * kind picks the behaviour: 0 builds the pager adapter, and any other value leaves the owner for
 * the main page and returns Unit.
 */
public final class TabFactory implements Action2 {
    public final int kind;
    public final FilterTabPagerFragment fragment;

    public TabFactory(FilterTabPagerFragment filterTabPagerFragment, int i) {
        this.kind = i;
        this.fragment = filterTabPagerFragment;
    }

    @Override
    public final Object invoke() {
        FilterTabPagerFragment owner = this.fragment;
        switch (this.kind) {
            case 0: {
                int i = FilterTabPagerFragment.INIT_MARKER;
                // Uses the child fragment manager so the page fragments are nested inside the
                // owner.
                return new TabPagerAdapter(owner.getChildFragmentManager());
            }
            default: {
                int i = FilterTabPagerFragment.INIT_MARKER;
                owner.popToMain();
                return Unit.INSTANCE;
            }
        }
    }
}
