/*
 * One callback class serving many ChannelFragment events: the action index fixed at construction
 * picks a branch, which casts the incoming value to the type that event carries and updates the
 * fragment, its player or its panels. Several branches start coroutines in the fragment's
 * lifecycle scope or the view model's scope instead of doing the work inline. Every branch returns
 * Unit except action 12, which returns whether a URI chain was handled; action 4 builds an action
 * 12 handler to pass to the ad loader.
 */
package app.channel;

import app.ads2.Ad2;
import app.player4.LabeledOption;
import com.normedex.tyt.mobile.R;
import launcher.CoroutineLauncher;
import app.uri.chain.BrowserChain;
import app.uri.chain.ChannelWatchChain;
import app.uri.chain.DefaultChain;
import choice.Choice;
import app.databinding.InfoBarTextBinding;
import app.epg.schedule.TextCardAdapter;
import app.epg.schedule.TextCardDiffCallback;
import app.image.IllegalStateError;
import callback.AdCallback;
import app.player.ContainerPanel;
import app.reflect.JavaTypeUtils;
import resolution.StreamInfo;
import kotlin.Unit;
import uri.chain.UriChain;
import app.ui.widget.AdLoader;
import app.ui.widget.PillButtonController;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.DiffUtil;

import com.normedex.lib.api.epg.obj.EpgCategoryDTO;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup;
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule;

import java.util.ArrayList;
import java.util.List;

public final class FragmentEventHandler implements AdCallback {
    public final int action;
    public final ChannelFragment fragment;

    public FragmentEventHandler(ChannelFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Choice no = Choice.NO;
        Choice yes = Choice.YES;
        Unit unit = Unit.INSTANCE;
        int action = this.action;
        boolean handled = false;
        ChannelFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                LabeledOption option = (LabeledOption) value;
                int serial = ChannelFragment.serial;
                // Actions 0 and 14 are identical: the option goes to the player first, and the
                // switch button is refreshed afterwards so it shows the option just applied.
                fragment.getChannelPlayer().setAspectRatio(option);
                fragment.updateAspectRatioSwitchButton();
                return unit;
            }
            case 1: {
                List result = (List) value;
                int serial = ChannelFragment.serial;
                // The list value itself is not read; any result restarts the schedule load in the
                // fragment's lifecycle scope.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                        new LoadScheduleCoroutine(fragment, null), 3);
                return unit;
            }
            case 2: {
                boolean success = (Boolean) value;
                int serial = ChannelFragment.serial;
                // Only a true init result starts InitViewCreatedAction; false just logs.
                if (success) {
                    Log.e("ChannelFragmentV2", "init success");
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                            new InitViewCreatedAction(fragment, null), 3);
                } else {
                    Log.error("ChannelFragmentV2", "init fail");
                }
                return unit;
            }
            case 3: {
                int isContentError = (Integer) value;
                int serial = ChannelFragment.serial;
                // Only values of 30 or more reset and hide the banner and reload it. Smaller values
                // do nothing.
                if (isContentError >= 30) {
                    fragment.binding.adBanner.reset();
                    fragment.setAdBannerVisible(false);
                    ChannelViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    // The banner reload runs in the view model's scope, after the old banner has
                    // been reset and hidden.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new LoadBannerCoroutine(viewModel, null), 3);
                }
                return unit;
            }
            case 4: {
                Ad2 ad = (Ad2) value;
                int serial = ChannelFragment.serial;
                fragment.getClass();
                // A null ad is ignored. showAd gets an action 12 handler to route the ad's link,
                // and only when it returns true does the fragment go back to the default page and
                // reload its content.
                if (ad != null) {
                    DefaultChain defaultChain = AdLoader.defaultChain;
                    if (AdLoader.showAd(fragment.requireContext(), ad,
                            new FragmentEventHandler(fragment, 12))) {
                        fragment.showDefaultPage();
                        fragment.reloadContent();
                    }
                }
                return unit;
            }
            case 5: {
                ArrayList result = (ArrayList) value;
                int serial = ChannelFragment.serial;
                fragment.getClass();
                // recommendedItems gets its own copy of the list, while the adapter keeps the
                // received list itself.
                fragment.recommendedItems = new ArrayList<>(result);
                TextCardAdapter adapter = fragment.channelAdapter;
                adapter.getClass();
                // The diff is computed and dispatched while adapter.items still holds the old
                // list; the new list is assigned only afterwards.
                DiffUtil.calculateDiff(new TextCardDiffCallback(adapter, result)).dispatchUpdatesTo(adapter);
                adapter.items = result;
                return unit;
            }
            case 6: {
                StreamInfo channel = (StreamInfo) value;
                int serial = ChannelFragment.serial;
                fragment.onSelectedItemChanged(channel);
                return unit;
            }
            case 7: {
                EpgLineupDTO lineup = (EpgLineupDTO) value;
                int serial = ChannelFragment.serial;
                Log.error("ChannelFragmentV2", "OnChannelNotFound callback");
                // Shows the not-found text in the pill for 4000 ms, then clears the pending
                // channel change and the about-to-play and key-lock flags.
                PillButtonController.show(fragment.pillButtonController, "查無此台",
                        4000L, null, 0, null, false, null, 252);
                fragment.getChannelPlayer().pendingChannelChange = null;
                fragment.isAboutToPlay = false;
                fragment.getChannelPlayer().keyLocked = false;
                // Without a lineup the tool bar title is left unchanged.
                if (lineup != null) {
                    String title = lineup.getNoAndTitle();
                    InfoBarTextBinding infoBar = fragment.getToolBarHandler().binding;
                    infoBar.titleText.setText(title);
                }
                return unit;
            }
            case 8: {
                Choice result = (Choice) value;
                int serial = ChannelFragment.serial;
                // YES shows the controls and NO hides the control bar; either way the current
                // lineup's number and title are shown when a lineup is set. Any other value throws
                // IllegalStateError.
                if (JavaTypeUtils.equalsNullSafe(result, yes)) {
                    fragment.showControls();
                    EpgLineupDTO current = fragment.currentLineup;
                    if (current != null) {
                        fragment.showChannelName(current.getNoAndTitle());
                    }
                } else {
                    if (!JavaTypeUtils.equalsNullSafe(result, no)) {
                        throw new IllegalStateError(0);
                    }

                    fragment.getControlBarAnimator().hide();
                    EpgLineupDTO current = fragment.currentLineup;
                    if (current != null) {
                        fragment.showChannelName(current.getNoAndTitle());
                    }
                }
                return unit;
            }
            case 9: {
                Choice result = (Choice) value;
                int serial = ChannelFragment.serial;
                // Same as action 8, except that YES also clears the digit input first.
                if (JavaTypeUtils.equalsNullSafe(result, yes)) {
                    fragment.digitInput.clearInput();
                    fragment.showControls();
                    EpgLineupDTO current = fragment.currentLineup;
                    if (current != null) {
                        fragment.showChannelName(current.getNoAndTitle());
                    }
                } else {
                    if (!JavaTypeUtils.equalsNullSafe(result, no)) {
                        throw new IllegalStateError(0);
                    }

                    fragment.getControlBarAnimator().hide();
                    EpgLineupDTO current = fragment.currentLineup;
                    if (current != null) {
                        fragment.showChannelName(current.getNoAndTitle());
                    }
                }
                return unit;
            }
            case 10: {
                int result = (Integer) value;
                int serial = ChannelFragment.serial;
                fragment.digitInput.clearInput();
                // The typed number is shown as text both in the tool bar and as the channel name,
                // so 42 becomes "42".
                fragment.binding.toolbarPanel.titleView.setText(String.valueOf(result));
                fragment.showChannelName(String.valueOf(result));
                return unit;
            }
            case 11: {
                int channelId = (Integer) value;
                int serial = ChannelFragment.serial;
                fragment.digitInput.clearInput();
                EpgLineupDTO current = fragment.currentLineup;
                // With no current lineup, or one whose channel id differs, the player changes
                // channel; when the id matches, for example 5 typed while on channel 5, only the
                // name and title are shown again and nothing reloads.
                if (current == null) {
                    fragment.getChannelPlayer().changeChannelById(channelId);
                } else if (current.getChannelId() == channelId) {
                    fragment.showChannelName(current.getNoAndTitle());
                    fragment.binding.toolbarPanel.titleView.setText(current.getNoAndTitle());
                } else {
                    fragment.getChannelPlayer().changeChannelById(channelId);
                }
                return unit;
            }
            case 12: {
                UriChain result = (UriChain) value;
                int serial = ChannelFragment.serial;
                // A ChannelWatchChain switches channel and a BrowserChain is handed the activity,
                // both counting as handled; any other chain falls back to the default page and
                // returns false.
                if (result instanceof ChannelWatchChain) {
                    fragment.getChannelPlayer()
                            .switchToChannel(((ChannelWatchChain) result).channelNumber);
                    handled = true;
                } else if (!(result instanceof BrowserChain)) {
                    fragment.showDefaultPage();
                } else {
                    ((BrowserChain) result).isSupported(fragment.requireActivity());
                    handled = true;
                }
                return handled;
            }
            case 13: {
                boolean checked = (Boolean) value;
                int serial = ChannelFragment.serial;
                // Clears the input and only logs the checked flag.
                fragment.digitInput.clearInput();
                Log.e("TvBaseFragment", "onSkipTheme checked = " + checked);
                return unit;
            }
            case 14: {
                LabeledOption option = (LabeledOption) value;
                int serial = ChannelFragment.serial;
                fragment.getChannelPlayer().setAspectRatio(option);
                fragment.updateAspectRatioSwitchButton();
                return unit;
            }
            case 15: {
                EpgCategoryDTO page = (EpgCategoryDTO) value;
                int serial = ChannelFragment.serial;
                // The digit input is cleared before the category's lineup load starts.
                fragment.digitInput.clearInput();
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                        new CategoryLineupLoader(fragment, page, null), 3);
                return unit;
            }
            case 16: {
                EpgLineupDTO lineup = (EpgLineupDTO) value;
                int serial = ChannelFragment.serial;
                fragment.digitInput.clearInput();
                LayoutChannelLineup lineupLayout = fragment.layoutChannel;
                // The lineup layout is updated only if it exists, but the log and switch below
                // always run and read the lineup, so the value must not be null.
                if (lineupLayout != null) {
                    lineupLayout.setCurrentLineup(lineup);
                }

                Log.d("ChannelFragmentV2", "setOnLineupItemClickListener(" + lineup.getNoAndTitle() + ")");
                fragment.getChannelPlayer().switchToChannel(lineup.getCdn());
                return unit;
            }
            default: {
                EpgLineupDTO lineup = (EpgLineupDTO) value;
                int serial = ChannelFragment.serial;
                LayoutDateCategorySchedule schedule = fragment.getCategoryScheduleLayout();
                // Starts the schedule adapter empty with the loading indicator on;
                // LoadDaySchedulesCoroutine fills the schedules in later.
                ArrayList list = new ArrayList<>();
                schedule.adapter.setSchedules(list);
                schedule.setSchedulePaddingEnd(
                        fragment.getResources().getDimensionPixelSize(R.dimen.player_panel_width));
                schedule.setIsInPlayer(true);
                // The panel gets its content, banner, loading state, title and close action before
                // the load is launched.
                ContainerPanel panel = fragment.snackbarHelper;
                panel.setContent(schedule);
                panel.setBannerVisible(true);
                panel.setLoadingVisible(true);
                panel.setTitle(lineup.getNoAndTitle());
                // Each run of this branch replaces any close action set earlier.
                panel.onClose = new ChannelCallable(fragment, 18);
                schedule.setSel(lineup.getSel());
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                        new LoadDaySchedulesCoroutine(lineup, schedule, fragment, null), 3);
                fragment.digitInput.hide();
                return unit;
            }
        }
    }
}
