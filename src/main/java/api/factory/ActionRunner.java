/*
 * Packs many small factories and callbacks into one Action2: invoke switches on kind, casts target
 * to the type that case expects, and either builds and returns an object or performs a side effect
 * and returns Unit. Each caller must pair a kind with a target of the matching type, or the cast
 * throws ClassCastException. EvaluationHelper, for example, hands kind 0 to a lazy initializer so
 * its preferences are opened on first read. Any kind with no case of its own falls to the default
 * branch, which runs target as an Action2.
 */
package api.factory;

import app.adlog.DebugLogView;

import app.ad.ui.CustomAdUiElements;

import app.ui.BaseFragment;

import app.bookmark2.CastSender;
import app.bookmark2.CastStateChangeListener;

import com.normedex.tyt.mobile.R;
import kotlinx.coroutines.CoroutineScope;

import api.filter.FilterSearchRepository;

import app.debug.DeviceInfoFragment;
import app.debug.SleepTimeSettingsFragment;

import app.media.ui.BaseChooserDialog;

import app.filter3.FilterContentFragment;
import app.filter3.FilterContentViewModel;

import functions.Action2;

import app.legal.CopyrightFragment;
import app.legal.PrivacyFragment;
import app.legal.SettingsFragment;
import app.legal.TermsFragment;

import app.layout.filter.FilterApiImpl;
import app.layout.filter.LayoutCategoryDataModel;

import app.main.MainMenuFragment;
import app.main.MenuPagerAdapter;

import api.filter.model.Pagination;

import app.vod2.VodRelatedProgramsFragment;

import app.metadata.AnalyticsTracker;

import kotlin.Unit;

import app.section.SectionFragment;
import app.subject.filter.SubjectFilterViewModel2;

import app.util.CommonUtils;

import app.vod.VodViewModel;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCaseImpl;
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCaseTytLocalImpl;
import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.lib.liads.ui.DefaultTVAdUiElements;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries;

public final class ActionRunner implements Action2 {
    /**
     * Selects the branch in invoke; it is fixed at construction, so one instance always runs the
     * same branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on; its required type depends on kind, and null is tolerated
     * only by the default branch, which then skips the call.
     */
    public final Object target;

    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Shared return value for every branch that only has a side effect.
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Opens the evaluation preferences file in mode 0, which is Context.MODE_PRIVATE.
                return ((EvaluationHelper) obj).context.getSharedPreferences("com.normedex.tyt.evaluation", 0);
            case 1:
                // Cases 1 and 2 build the same mapper type, each from the configuration of its own
                // favorite-channel use case.
                return new mapper.EpgLineupMapper(((FavoriteChannelUseCaseImpl) obj).getLitvConfig());
            case 2:
                return new mapper.EpgLineupMapper(((FavoriteChannelUseCaseTytLocalImpl) obj).getLitvConfig());
            case 3:
                return new CastStateChangeListener((CastSender) obj);
            case 4: {
                Dialog dialog = (BaseChooserDialog) obj;
                // Resolves the chooser's URI from a string resource through the dialog's own
                // context.
                return Uri.parse(dialog.getContext().getString(R.string.chooser_dialog_uri));
            }
            case 5:
                return new DebugLogView((LiAdsPlayerView) obj);
            case 6:
                // Only the root view is returned; this branch keeps no reference to the
                // DefaultTVAdUiElements wrapper.
                return new DefaultTVAdUiElements((Context) obj).getRootView();
            case 8: {
                View view = (LayoutVodSeries) obj;
                Context context = view.getContext();
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the false flag keeps items
                // in normal, not reversed, order.
                return new LinearLayoutManager(context, 0, false);
            }
            case 9: {
                CustomAdUiElements elements = (CustomAdUiElements) obj;
                Context context = elements.context;
                View view = null;
                // With no context the inflate is skipped and null is returned, so callers must
                // accept a null view.
                if (context == null) {
                    Log.error("CustomAdUiElements", "inflate ui element fail, context is null");
                } else {
                    Log.info("CustomAdUiElements",
                            "start inflate R.layout.bootup_ad_ui_elements = 2131623971, com.normedex.lib.liads.R.ad_ui_elements = 2131623969");
                    // Inflates the layout id held by the elements object without attaching it to
                    // any parent.
                    view = View.inflate(context, elements.layoutId, null);
                }
                return view;
            }
            case 10: {
                // Cases 10, 11, 14 to 17 and 21 differ only in the fragment type; each just calls
                // close on it.
                BaseFragment fragment = (SleepTimeSettingsFragment) obj;
                fragment.close();
                return unit;
            }
            case 11: {
                BaseFragment fragment = (DeviceInfoFragment) obj;
                fragment.close();
                return unit;
            }
            case 12: {
                FilterContentFragment fragment = (FilterContentFragment) obj;
                FilterContentViewModel viewModel = fragment.getViewModel();
                Pagination pagination = viewModel.selectedFilter;
                // No further page: stop loading more, otherwise request the next page.
                if (pagination == null || viewModel.pageNumber == pagination.getTotalPages()) {
                    // Example: pageNumber 3 with 3 total pages ends paging here; a null
                    // selectedFilter ends it too.
                    fragment.adapter.onPageLimit();
                } else {
                    // The pre-increment stores the new page on the view model before the load
                    // runs, so pageNumber 2 becomes 3 and page 3 is requested.
                    viewModel.loadContent(++viewModel.pageNumber);
                    // The keyboard is hidden only when the binding and its root view exist; the
                    // page load is requested either way.
                    ViewDataBinding binding = fragment.binding;
                    if (binding != null) {
                        View root = binding.getRoot();
                        if (root != null) {
                            CommonUtils.hideKeyboard(root);
                        }
                    }
                }
                return unit;
            }
            case 13: {
                Fragment fragment = (MainMenuFragment) obj;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // Uses the child fragment manager so the pager's fragments are nested under the
                // menu fragment.
                return new MenuPagerAdapter(childFragmentManager);
            }
            case 14: {
                BaseFragment fragment = (SettingsFragment) obj;
                fragment.close();
                return unit;
            }
            case 15: {
                BaseFragment fragment = (CopyrightFragment) obj;
                fragment.close();
                return unit;
            }
            case 16: {
                BaseFragment fragment = (PrivacyFragment) obj;
                fragment.close();
                return unit;
            }
            case 17: {
                BaseFragment fragment = (TermsFragment) obj;
                fragment.close();
                return unit;
            }
            case 18: {
                VodViewModel viewModel = (VodViewModel) obj;
                // Tracker, player controller and config are read from the view model and passed
                // into the loader's constructor.
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                AnalyticsTracker remoteDataSource = viewModel.getAnalyticsTracker();
                api.filter.PlayerController localDataSource = viewModel.getPlayerController();
                ILiTVConfig config = viewModel.getConfig();
                // The loader is built on the view model's scope, so its work is tied to that view
                // model. The callback is attached after construction.
                // The page sets the loader's onResult callback once it reads the model.
                LayoutCategoryDataModel loader = new FilterApiImpl(viewModelScope, config, remoteDataSource, localDataSource);
                return loader;
            }
            // Only signals the page limit to the adapter; no load is requested in this branch.
            case 19:
                ((VodRelatedProgramsFragment) obj).getAdapter().onPageLimit();
                return unit;
            case 20: {
                // Forwards to the helper's secondary action when one is set; an unset action makes
                // this a no-op.
                Action2 onClose = ((app.section.SectionViewHelper) obj).onSecondaryAction;
                if (onClose != null) {
                    onClose.invoke();
                }
                return unit;
            }
            case 21: {
                BaseFragment fragment = (SectionFragment) obj;
                fragment.close();
                return unit;
            }
            case 22: {
                SubjectFilterViewModel2 viewModel = (SubjectFilterViewModel2) obj;
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                AnalyticsTracker remoteDataSource = viewModel.settings;
                FilterSearchRepository localDataSource = viewModel.repository;
                ILiTVConfig config = viewModel.config;
                // Same construction as case 18, but settings serves as the tracker argument and
                // the repository as the fourth argument.
                LayoutCategoryDataModel loader = new FilterApiImpl(viewModelScope, config, remoteDataSource, localDataSource);
                return loader;
            }
            default: {
                // Every kind without its own case, such as 7 or 23, lands here: target must be an
                // Action2 or null, and null skips the call.
                Action2 action2 = (Action2) obj;
                if (action2 != null) {
                    action2.invoke();
                }
                return unit;
            }
        }
    }
}
