/*
 * Shared two-argument callback whose behaviour is chosen by a kind code given at construction,
 * with target cast to a different owner for each kind. Kind 0 binds a debug menu row, and kind 1
 * installs a filter panel into a filter list screen. Kind 2 starts a favourite-channel load, kind
 * 3 plays a selected schedule in the parent channel screen, and any other kind applies a chosen
 * section sort. Each branch casts target and both arguments to the types that kind expects, so a
 * mismatch throws ClassCastException. Every branch returns Unit.
 */
package app.debug;

import callback.BiCallback;
import annotations.CommonUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import android.view.View;
import android.widget.TextView;
import app.channel.ChannelFragment;
import app.databinding.AbstractFilterListBinding;
import app.databinding.AbstractThreeColumnBinding;
import app.epg.ui.ChannelFavoriteFragment;
import app.epg.ui.ChannelScheduleFragment;
import app.epg.ui.FavoriteChannelViewModel;
import app.epg.ui.FavoriteLoadContinuation;
import app.filter3.FilterContentFragment;
import app.filter3.FilterMode;
import app.image.IllegalStateError;
import app.layout.filter.CheckItem;
import app.layout.filter.FilterPanelLayout;
import app.layout.filter.MultiActionCallback;
import app.layout.filter.PlayerActionCallback;
import app.section.SectionSortState;
import app.section.SectionViewHelper;
import app.ui.widget.BottomSheetController;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.normedex.lib.api.epg.obj.EpgCategoryDTO;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.debug.DebugConfig;
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule;
import com.normedex.tyt.mobile.ui.page.filter.child_fragment.LayoutFilterFloatingView;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;
import com.pritedor.lib.api.sections.obj.Section;
import kotlin.Unit;
import launcher.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class DebugMenuItemBinder implements BiCallback {
    public final int kind;
    public final Object target;

    public DebugMenuItemBinder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                DebugPanelFragment fragment = (DebugPanelFragment) target;
                DebugMenuItem menuItem = (DebugMenuItem) arg1;
                WidgetPlayerMenuItem widget = (WidgetPlayerMenuItem) arg2;
                int defaultValue = DebugPanelFragment.DEFAULT_VALUE;
                // The switch and its listener are cleared on every bind, so only the three toggle
                // rows end up with a visible switch and a listener, whatever the widget showed
                // before.
                widget.setOnSwitchIconChangeListener(null);
                widget.setSwitchIconVisible(false);
                widget.setText(menuItem.label);
                // Cases are DebugMenuItem ordinals: 0 PlayerDebugView, 1 CrazyMidrollVod, 2
                // CrazyMidrollChannel, 7 FirebaseId and 8 FirebaseFCMToken; ordinals 3 to 6 and 9
                // to 11 show only their label.
                switch (menuItem.ordinal()) {
                    case 0: {
                        widget.setSwitchIconVisible(true);
                        DebugConfig debugConfig = CommonUtils.debugConfig;
                        // Switch state is read from the shared CommonUtils.debugConfig; when that
                        // config is null the switch shows as off.
                        widget.setSwitchIconChecked(debugConfig != null && debugConfig.isEnablePlayerDebugView());
                        widget.setOnSwitchIconChangeListener(new PlayerActionCallback(3));
                        break;
                    }
                    case 1: {
                        widget.setSwitchIconVisible(true);
                        DebugConfig debugConfig = CommonUtils.debugConfig;
                        widget.setSwitchIconChecked(debugConfig != null && debugConfig.isCrazyMidRollVod());
                        widget.setOnSwitchIconChangeListener(new PlayerActionCallback(4));
                        break;
                    }
                    case 2: {
                        widget.setSwitchIconVisible(true);
                        DebugConfig debugConfig = CommonUtils.debugConfig;
                        widget.setSwitchIconChecked(debugConfig != null && debugConfig.isCrazyMidRollChannel());
                        widget.setOnSwitchIconChangeListener(new PlayerActionCallback(5));
                        break;
                    }
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 9:
                    case 10:
                    case 11: {
                        break;
                    }
                    case 7: {
                        // The installation ID arrives asynchronously. FirebaseInfoListener is
                        // given the fragment, the widget and code 0, and runs when the Firebase
                        // task completes.
                        FirebaseInstallations firebaseInstallations = FirebaseInstallations.getInstance();
                        FirebaseInfoListener fragment2 = new FirebaseInfoListener(fragment, widget, 0);
                        firebaseInstallations.getId().addOnCompleteListener(fragment2);
                        break;
                    }
                    case 8: {
                        // The FCM token is fetched asynchronously in the same way, with code 1
                        // passed to the listener.
                        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                        FirebaseInfoListener fragment3 = new FirebaseInfoListener(fragment, widget, 1);
                        firebaseMessaging.getToken().addOnCompleteListener(fragment3);
                        break;
                    }
                    default:
                        // All twelve current constants have a case, so this throws only if a
                        // constant is added without one.
                        throw new IllegalStateError(0);
                }
                return unit;
            }
            case 1: {
                FilterContentFragment fragment4 = (FilterContentFragment) target;
                // arg1 is unboxed from Boolean, so a null first argument throws
                // NullPointerException.
                boolean isFirstLayout = (Boolean) arg1;
                FilterPanelLayout filterPanelLayout = (FilterPanelLayout) arg2;
                AbstractFilterListBinding binding = fragment4.binding;
                // The floating filter view is switched to INCLUDED mode on every call, before the
                // layout flag and panel are stored on the fragment.
                binding.filterView.changeState(FilterMode.INCLUDED);
                fragment4.isFirstLayout = isFirstLayout;
                fragment4.filterPanel = filterPanelLayout;
                // On first layout the floating filter view is hidden. Otherwise the panel is moved
                // into it and shown.
                if (isFirstLayout) {
                    AbstractFilterListBinding binding2 = fragment4.binding;
                    binding2.filterView.setVisibility(View.GONE);
                } else {
                    AbstractFilterListBinding binding3 = fragment4.binding;
                    LayoutFilterFloatingView layoutFilterFloatingView = binding3.filterView;
                    layoutFilterFloatingView.getClass();
                    Log.d("LayoutFilterFloatingView", "addFilterPanel");
                    // The panel is detached from any current parent first, since Android will not
                    // add a view that already has a parent. The second column is emptied so it
                    // holds only this panel.
                    app.util.CommonUtils.removeFromParent(filterPanelLayout);
                    AbstractThreeColumnBinding abstractThreeColumnBinding = layoutFilterFloatingView.binding;
                    abstractThreeColumnBinding.secondColumn.removeAllViews();
                    AbstractThreeColumnBinding abstractThreeColumnBinding5 = layoutFilterFloatingView.binding;
                    abstractThreeColumnBinding5.secondColumn.addView(filterPanelLayout);
                    
                    AbstractFilterListBinding binding2 = fragment4.binding;
                    binding2.filterView.setVisibility(View.VISIBLE);
                }
                // Runs after the fragment fields are set, so it sees the new layout flag and
                // panel.
                fragment4.syncPanelVisibility();
                return unit;
            }
            case 2: {
                ChannelFavoriteFragment fragment5 = (ChannelFavoriteFragment) target;
                TextView textView = (TextView) arg1;
                EpgLineupDTO lineupDTO = (EpgLineupDTO) arg2;
                FavoriteChannelViewModel viewModel = fragment5.getViewModel();
                // Completion handler for the load, built from code 4, the fragment and the tapped
                // TextView.
                MultiActionCallback loadCallback = new MultiActionCallback(4, fragment5, textView);
                viewModel.getClass();
                // The load runs as a coroutine in the view model's viewModelScope, which Android
                // cancels when the view model is cleared, so it is not bound to the fragment's
                // view.
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                FavoriteLoadContinuation onLoadComplete = new FavoriteLoadContinuation(viewModel, lineupDTO, loadCallback, null);
                CoroutineLauncher.launch(scope, viewModel.scope, null, onLoadComplete, 2);
                return unit;
            }
            case 3: {
                ChannelScheduleFragment fragment6 = (ChannelScheduleFragment) target;
                EpgLineupDTO lineup = (EpgLineupDTO) arg1;
                EpgScheduleDTO schedule = (EpgScheduleDTO) arg2;
                Fragment parentFragment = fragment6.getParentFragment();
                ChannelFragment nowSchedule = null;
                // The selection only takes effect when the parent fragment is a ChannelFragment
                // and both lineup and schedule are non-null; otherwise it is ignored.
                if (parentFragment != null && parentFragment instanceof ChannelFragment) {
                    nowSchedule = (ChannelFragment) parentFragment;
                }
                if (nowSchedule != null && lineup != null && schedule != null) {
                    // Playback starts under the all-category value. Then the schedule layout, if
                    // created, and the channel screen are both given the same schedule.
                    nowSchedule.getChannelPlayer().playSchedule(EpgCategoryDTO.Companion.createCategoryAll(), lineup, schedule);
                    LayoutDateCategorySchedule layoutDateCategorySchedule = nowSchedule.layoutCategorySchedule;
                    if (layoutDateCategorySchedule != null) {
                        layoutDateCategorySchedule.setNowSchedule(schedule);
                    }
                    nowSchedule.onScheduleSelected(schedule);
                }
                return unit;
            }
            default: {
                SectionViewHelper sectionViewHelper = (SectionViewHelper) target;
                View view = (View) arg1;
                CheckItem checkItem = (CheckItem) arg2;
                BottomSheetController bottomSheetController = sectionViewHelper.bottomSheet;
                // The bottom sheet closes on every pick, including a null item.
                bottomSheetController.hide();
                // A null item or a null section leaves the sort unchanged. Otherwise the item's
                // tag must be a SectionSortState, and it is stored before the section is redrawn
                // with it.
                if (checkItem != null) {
                    Section section = sectionViewHelper.section;
                    if (section != null) {
                        Object tag = checkItem.tag;
                        SectionSortState next = (SectionSortState) tag;
                        sectionViewHelper.sortState = next;
                        sectionViewHelper.showSection(section);
                    }
                }
                return unit;
            }
        }
    }
}
