/*
 * Serves as one AdCallback for several call sites. The action number picks a case, and that case
 * casts the two captured objects and the argument to the types it expects. Each case returns Unit,
 * and a constructor argument of the wrong type makes the cast throw ClassCastException at invoke
 * time. Actions 0 to 5 and 7 have their own cases; 6 and any other value fall to the dialog-focus
 * branch. The action 1 case is the selection handler of FilterPanelLayout's rows and keeps that
 * panel's maps current.
 */
package app.layout.filter;

import annotations.CommonUtils;

import app.bookmark2.CastSender;
import app.bookmark2.ScheduleCallback;
import app.databinding.AlertDialogBinding;
import app.databinding.PlayerHolder;
import app.dialog.AlertDialogFragment;
import app.dialog.ButtonFocusRunnable;
import app.epg.schedule.SearchResultGridAdapter;
import app.epg.schedule.SectionsAdapter;
import app.epg.ui.ChannelFavoriteFragment;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.tv.util.TransitionKind;
import app.ui.widget.BottomSheetController;
import app.vod.VodFragment;
import api.filter.model.FilterOption;
import api.filter.model.Option;
import callback.AdCallback;
import callback.PairCallback;
import com.normedex.tyt.mobile.R;
import kotlin.Unit;
import mobile.MobileProgramInfo;
import streams.PrimaryStreamMode;
import resolution.StreamInfo;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.liads.AcsBannerView;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutCategoryLazyLoadMetaUI;
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule;
import com.normedex.tyt.player.LiTVPlayer;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.user.bookmark.TytBookmark;

import java.util.HashMap;

/**
 * Callback shared by several call sites; {@code action} selects what {@link #invoke} does
 * with the two captured objects and the argument.
 */
public final class MultiActionCallback implements AdCallback {
    /**
     * Chooses the branch: 0 schedule tap, 1 filter option, 2 stream setup, 3 bookmark resume, 4
     * favorite title, 5 meta click, 7 row title click, anything else dialog focus.
     */
    public final int action;
    /**
     * The type of first and second depends on action; each case casts them itself.
     */
    public final Object first;
    public final Object second;

    public MultiActionCallback(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        switch (this.action) {
            // The tapped view's tag is used only when it is an EpgScheduleDTO. Any other tag, or a
            // missing click callback, makes the tap do nothing; otherwise the callback gets the
            // schedule's lineup and the DTO.
            case 0: {
                PairCallback onItemClick = (PairCallback) first;
                LayoutDateCategorySchedule schedule = (LayoutDateCategorySchedule) second;
                View view = (View) obj;
                int defaultFlag = LayoutDateCategorySchedule.DEFAULT_FLAG;
                Object tag = view.getTag();
                if (!(tag instanceof EpgScheduleDTO)) {
                    tag = null;
                }
                EpgScheduleDTO dto = (EpgScheduleDTO) tag;
                if (dto != null && onItemClick != null) {
                    onItemClick.invoke(schedule.lineup, dto);
                }
                return unit;
            }
            // Stores the chosen value under the option's attribute name in the panel's
            // selectedIds. This replaces the first-option default that setData put there.
            case 1: {
                FilterPanelLayout panel = (FilterPanelLayout) first;
                FilterOption filterOption = (FilterOption) second;
                Option option = (Option) obj;
                HashMap selectedIds = panel.selectedIds;
                selectedIds.put(filterOption.getAttributeName(), option.getValue());
                HashMap selectedTexts = panel.selectedTexts;
                // An empty value stores "" as the text, so getSelectedText leaves this attribute
                // out of the summary; otherwise the option's label is stored.
                if (option.getValue().length() == 0) {
                    selectedTexts.put(filterOption.getAttributeName(), "");
                } else {
                    selectedTexts.put(filterOption.getAttributeName(), option.getLabel());
                }
                StringBuilder message = new StringBuilder();
                message.append("onFilterOptionClick, filterOption.type = ");
                message.append(filterOption.getType());
                message.append(", option.value = ");
                message.append(option.getValue());
                message.append(", map = ");
                message.append(selectedIds);
                Log.info("LayoutFilterPanel", message.toString());
                AdCallback listener = panel.valueMapChangeListener;
                if (listener != null) {
                    // The listener receives the live selectedIds map, including "topic_id".
                    listener.invoke(selectedIds);
                }
                return unit;
            }
            // Sets the ad bitrate from the last used stream's bandwidth, or from the fixed
            // bandwidth 930850 when none is known. If an ad is already playing, it only shows a
            // toast built from a fixed prefix and the program's alternative headline. Otherwise it
            // hands off to the cast path when a cast session is connected, or starts the preroll
            // locally.
            case 2: {
                LayoutVodPlayer vodPlayer = (LayoutVodPlayer) first;
                MobileProgramInfo program = (MobileProgramInfo) second;
                StreamInfo streamInfo = (StreamInfo) obj;
                int zero = LayoutVodPlayer.ZERO;
                StringBuilder message = new StringBuilder();
                message.append("getURLs loadUserLastResolution = ");
                message.append(streamInfo);
                Log.warn("LayoutVodPlayer", message.toString());
                PlayerHolder binding = vodPlayer.binding;
                if (streamInfo == null) {
                    binding.playerView.setVastAdBitrate(CommonUtils.resolveQualityLevel(930850, PrimaryStreamMode.INSTANCE));
                } else {
                    binding.playerView.setVastAdBitrate(CommonUtils.resolveQualityLevel(streamInfo.bandwidth, PrimaryStreamMode.INSTANCE));
                }
                if (binding.playerView.isPlayingAd()) {
                    PairCallback toastListener = vodPlayer.toastListener;
                    if (toastListener != null) {
                        StringBuilder text = new StringBuilder();
                        text.append("即將播放 ");
                        text.append(program.getAlternativeHeadline());
                        toastListener.invoke(text.toString(), Boolean.TRUE);
                    }
                } else {
                    ScheduleCallback castSender = vodPlayer.castSender;
                    // The stored sender must be a CastSender for this cast to succeed.
                    if (castSender != null && ((CastSender) castSender).isCastConnected()) {
                        vodPlayer.onReceiveProgramInfo();
                    } else {
                        binding.playerView.loadPreroll();
                    }
                }
                return unit;
            }
            // Both branches end with setVideoUrlAt, so the player always gets the stream URL; only
            // the start position differs. Without a bookmark, the current midrollPosition is used
            // unchanged.
            case 3: {
                LayoutVodPlayer vodPlayer = (LayoutVodPlayer) first;
                StreamInfo streamInfo = (StreamInfo) second;
                TytBookmark bookmark = (TytBookmark) obj;
                PlayerHolder binding = vodPlayer.binding;
                if (bookmark == null) {
                    Log.error("LayoutVodPlayer", "findBookmark tytBookmark = null");
                    LiTVPlayer player = binding.player;
                    player.setVideoUrlAt(vodPlayer.midrollPosition, streamInfo.url);
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("findBookmark tytBookmark = ");
                    message.append(bookmark);
                    Log.info("LayoutVodPlayer", message.toString());
                    long time = bookmark.getTime();
                    // midrollPosition is updated first because the seek listener and setVideoUrlAt
                    // both read it. Example: a bookmark time of 120000 makes both receive 120000.
                    vodPlayer.midrollPosition = time;
                    vodPlayer.skipTheme.onPlayerSeekTo(time);
                    PairCallback seekListener = vodPlayer.bookmarkSeekListener;
                    if (seekListener != null) {
                        seekListener.invoke(vodPlayer.midrollPosition, bookmark.getDuration());
                    }
                    LiTVPlayer player = binding.player;
                    player.setVideoUrlAt(vodPlayer.midrollPosition, streamInfo.url);
                }
                return unit;
            }
            // Shows the DTO's title and subtitle joined by a space, or the schedule_not_available
            // string when no schedule is passed.
            case 4: {
                Fragment fragment = (ChannelFavoriteFragment) first;
                TextView textView = (TextView) second;
                EpgScheduleDTO dto = (EpgScheduleDTO) obj;
                int unsetId = ChannelFavoriteFragment.UNSET_ID;
                String title;
                if (dto == null) {
                    title = fragment.getResources().getString(R.string.schedule_not_available);
                } else {
                    title = dto.getTitlePlusSubTitleWithSpace();
                }
                textView.setText(title);
                return unit;
            }
            // Empties the content grid and refreshes it, hides the fragment's bottom sheet, and
            // only then passes the clicked meta to onMetaClick.
            case 5: {
                LayoutCategoryLazyLoadMetaUI ui = (LayoutCategoryLazyLoadMetaUI) first;
                VodFragment fragment = (VodFragment) second;
                Meta meta = (Meta) obj;
                int requestNone = VodFragment.REQUEST_NONE;
                SearchResultGridAdapter adapter = ui.contentAdapter;
                adapter.metas.clear();
                adapter.notifyDataSetChanged();
                BottomSheetController bottomSheet = fragment.bottomSheetController;
                bottomSheet.hide();
                fragment.onMetaClick(meta);
                return unit;
            }
            // The argument must be an Integer position. It goes to the adapter's row title
            // listener together with the captured banner view, and nothing happens when no
            // listener is set.
            case 7: {
                SectionsAdapter adapter = (SectionsAdapter) first;
                AcsBannerView bannerView = (AcsBannerView) second;
                int position = ((Integer) obj).intValue();
                callback.BiCallback listener = adapter.rowTitleClickListener;
                if (listener != null) {
                    listener.invoke(position, bannerView);
                }
                return unit;
            }
            // Moves focus to a dialog button, and does nothing when the dialog has no binding yet.
            // FIRST focuses the first button and THIRD the second button. SECOND leaves focus
            // alone, and any other value throws IllegalStateError.
            default: {
                AlertDialogFragment dialog = (AlertDialogFragment) first;
                JavaTypeUtils focusOn = (JavaTypeUtils) second;
                AlertDialogFragment sourceDialog = (AlertDialogFragment) obj;
                AlertDialogBinding binding = dialog.getBinding();
                if (binding != null) {
                    StringBuilder message = new StringBuilder();
                    message.append("requestBtnFocus focusOn = ");
                    message.append(focusOn);
                    Log.warn("MobileAlertDialog", message.toString());
                    if (JavaTypeUtils.equalsNullSafe(focusOn, TransitionKind.TRANSITION_FIRST)) {
                        ButtonFocusRunnable focusTask = new ButtonFocusRunnable(binding, 0);
                        // post runs the focus task after the work already queued on the button,
                        // not during this call.
                        binding.firstButton.post(focusTask);
                    } else if (JavaTypeUtils.equalsNullSafe(focusOn, TransitionKind.TRANSITION_SECOND)) {
                        // nothing to focus for this kind
                    } else {
                        if (JavaTypeUtils.equalsNullSafe(focusOn, TransitionKind.TRANSITION_THIRD)) {
                            ButtonFocusRunnable focusTask = new ButtonFocusRunnable(binding, 1);
                            binding.secondButton.post(focusTask);
                        } else {
                            // Throws only when a binding exists; a null binding returns Unit
                            // before any comparison.
                            throw new IllegalStateError(0);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
