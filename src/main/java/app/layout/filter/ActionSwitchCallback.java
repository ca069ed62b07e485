/*
 * Packs one of four deferred actions into a single Action2 object: branch picks the action, and
 * target and payload carry the objects it works on, whose types must match that branch or the
 * casts fail when invoke runs. Branch 1 plays a channel lineup, branches 2 and 3 request the next
 * page of a lazily loaded category list, and any other branch opens a store link and closes the
 * welcome screen. Every branch returns Unit.INSTANCE.
 */
package app.layout.filter;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.channel.ChannelFragment;
import kotlin.Unit;
import functions.Action2;
import app.store.StoreLink;
import app.subject.filter.SubjectFilterViewModel;
import app.vod.VodFragment;
import app.welcome.WelcomeFragment;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutCategoryLazyLoadMetaUI;

public final class ActionSwitchCallback implements Action2 {
    public final int branch;

    public final Object target;

    public final Object payload;

    public ActionSwitchCallback(final int branch, final Object target, final Object payload) {
        this.branch = branch;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        // Branch values other than 1, 2 and 3, including 0, all reach the store-link default.
        switch (this.branch) {
            case 1: {
                final ChannelFragment fragment = (ChannelFragment) this.target;
                final EpgLineupDTO lineup = (EpgLineupDTO) this.payload;
                fragment.playChannel(lineup);
                return unit;
            }
            case 2: {
                final VodFragment fragment = (VodFragment) this.target;
                final LayoutCategoryLazyLoadMetaUI ui = (LayoutCategoryLazyLoadMetaUI) this.payload;
                // The next page is requested; the load-more indicator is finished only when no page
                // is left.
                if (!((LayoutCategoryDataModel) fragment.getViewModel().getState()).loadNextPage()) {
                    ui.contentAdapter.onPageLimit();
                }
                return unit;
            }
            case 3: {
                final SubjectFilterViewModel subjectFilter = (SubjectFilterViewModel) this.target;
                final LayoutCategoryLazyLoadMetaUI ui = (LayoutCategoryLazyLoadMetaUI) this.payload;
                Log.debug("FragmentSubjectFilter", "onLoadMoreListener");
                // Same paging rule as branch 2, but the data model comes from the subject filter's
                // holder instead of the fragment's view model state.
                if (!((LayoutCategoryDataModel) subjectFilter.dataModelHolder().getComponent()).loadNextPage()) {
                    ui.contentAdapter.onPageLimit();
                }
                return unit;
            }
            default: {
                final StoreLink link = (StoreLink) this.target;
                final Fragment fragment = (WelcomeFragment) this.payload;
                final Intent intent = new Intent("android.intent.action.VIEW");
                final String url = link.url;
                Log.info("Welcome", "launch google play : " + url);
                intent.setData(Uri.parse(url));
                fragment.startActivity(intent);
                // The activity is finished only after startActivity returns, so if no app handles
                // the VIEW intent the thrown exception leaves the welcome screen open.
                fragment.requireActivity().finish();
                return unit;
            }
        }
    }
}
