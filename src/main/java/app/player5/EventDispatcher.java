/*
 * Routes one three-argument callback to one of eleven handlers, chosen by the id given at
 * construction, with target as the object the handler acts on. Most branches handle error reports:
 * they log, stop or tear down playback, replay a channel, dispatch an error state or show a fixed
 * error dialog. One branch instead applies category data to a UI. Each branch casts target and the
 * arguments to the types it expects and returns Unit.
 */
package app.player5;

import ads.ima.ErrorEvent;
import ads.ima.VideoAd;
import ads.ima.ImaAdController;
import ads.ima.PlayState;
import app.epg.schedule.PillButtonCategoryData;
import app.channel.ChannelFragment;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.normedex.lib.error.LiTVError;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutCategoryLazyLoadMetaUI;
import com.normedex.tyt.player.LiTVPlayer;
import kotlin.Unit;
import dialog.ErrorDialogs;
import app.filter2.FilterTabPagerFragment;
import kotlin.jvm.functions.Function1;
import app.function.TriCallback;
import app.main.MainMenuFragment;
import ads.session.AdInfo;
import app.layout.filter.LayoutVodPlayer;
import app.layout.filter.MediaPlayerError;
import app.layout.filter.ErrorState;
import app.section.SectionFragment;
import app.fragment.TabFragment;
import text.StringBuilders;
import app.reflect.JavaTypeUtils;
import app.vod.VodFragment;

import java.util.ArrayList;

public final class EventDispatcher implements TriCallback {
    /**
     * Selects the branch in invoke. Values 0 to 9 pick specific handlers, and any other value
     * falls to the FilterTabPagerFragment dialog branch.
     */
    public final int id;
    /**
     * The runtime type must match the branch chosen by id, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;

    public EventDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                // Hands what, extra and message to a static handler on the player view; p0 and p1
                // must be non-null Integers, or unboxing throws.
                ChannelPlayerView.handleError((ChannelPlayerView) target, (Integer) p0, (Integer) p1, (String) p2);
                return unit;
            case 1:
                {
                    VideoAd ad = (VideoAd) target;
                    int what = (Integer) p0;
                    int extra = (Integer) p1;
                    String message = (String) p2;
                    // A destroyed ad only stops its player and cancels its coroutine scope; no
                    // error is logged or reported.
                    if (ad.isDestroyed) {
                        ((LiTVPlayer) ad.player).stop();
                        kotlinx.coroutines.CoroutineScopeKt.cancel(ad.coroutineScope, null);
                    } else {
                        Log.d("HouseVideoAd",
                                StringBuilders.concat(" error (", what, ", ", extra, ", ").append(message).append(")").toString());
                        Function1 onError = ad.onAdRequestListener;
                        if (onError != null) {
                            // The error text wraps what, extra and message in MediaError(...), and
                            // the listener receives it with the ad session and code 1001.
                            String error = StringBuilders.appendAndToString(StringBuilders.concat("MediaError(", what, ", ", extra, ", "), message, ")");
                            AdInfo adInfo = ad.adSession;
                            onError.invoke(new ErrorEvent(adInfo, 1001, error));
                        }
                        // Runs whether or not a listener is set, so a live ad is torn down after
                        // every reported error.
                        ad.destroy2();
                    }
                    return unit;
                }
            case 2:
                {
                    ImaAdController controller = (ImaAdController) target;
                    int what = (Integer) p0;
                    int extra = (Integer) p1;
                    String message = (String) p2;
                    Log.error("ImaSdk",
                            StringBuilders.concat("MediaPlayer error, what = ", what, ", extra = ", extra, ", msg = ")
                            .append(message).toString());
                    // In the READY state the error is handled by stopping the video and destroying
                    // the ads manager if there is one. In any other state the error goes to the
                    // callbacks with 5 and the current media info.
                    if (JavaTypeUtils.equalsNullSafe(controller.state, PlayState.READY)) {
                        ((LiTVPlayer) controller.videoPlayer).stop();
                        BaseManager adsManager = controller.adsManager;
                        if (adsManager != null) {
                            adsManager.destroy();
                        }
                    } else {
                        controller.notifyCallbacks(5, controller.currentMediaInfo, null);
                    }
                    return unit;
                }
            case 3:
                {
                    LayoutVodPlayer layout = (LayoutVodPlayer) target;
                    int what = (Integer) p0;
                    int extra = (Integer) p1;
                    String message = (String) p2;
                    layout.log("onPlayerError");
                    // Packs the three values into one error object before dispatching. The import
                    // makes ErrorState here the layout package's class, not the player state of
                    // the same name in this package.
                    MediaPlayerError error = new MediaPlayerError(what, extra, message);
                    layout.dispatch(new ErrorState(error));
                    return unit;
                }
            case 4:
                {
                    MainMenuFragment fragment = (MainMenuFragment) target;
                    // Only p1 is read, as the error code; p0 and p2 are ignored. The message,
                    // title and button label are fixed strings, and the last three arguments are
                    // the same constants in every dialog branch.
                    int code = (Integer) p1;
                    ErrorDialogs.show(fragment,
                            new LiTVError(code,
                            "\u8acb\u78ba\u8a8d\u96fb\u8996\u7aef\u6709\u5b89\u88dd ofiii TV \u7248\u5f8c\u518d\u8a66\u4e00\u6b21\uff0c\u8b1d\u8b1d\u3002"),
                            "\u9023\u7dda\u5931\u6557", "\u78ba\u8a8d", null, false, 56);
                    return unit;
                }
            case 5:
                {
                    SectionFragment fragment = (SectionFragment) target;
                    // Same dialog as the MainMenuFragment branch, shown on a SectionFragment.
                    int code = (Integer) p1;
                    ErrorDialogs.show(fragment,
                            new LiTVError(code,
                            "\u8acb\u78ba\u8a8d\u96fb\u8996\u7aef\u6709\u5b89\u88dd ofiii TV \u7248\u5f8c\u518d\u8a66\u4e00\u6b21\uff0c\u8b1d\u8b1d\u3002"),
                            "\u9023\u7dda\u5931\u6557", "\u78ba\u8a8d", null, false, 56);
                    return unit;
                }
            case 6:
                {
                    TabFragment fragment = (TabFragment) target;
                    // Same dialog again, for a TabFragment.
                    int code = (Integer) p1;
                    ErrorDialogs.show(fragment,
                            new LiTVError(code,
                            "\u8acb\u78ba\u8a8d\u96fb\u8996\u7aef\u6709\u5b89\u88dd ofiii TV \u7248\u5f8c\u518d\u8a66\u4e00\u6b21\uff0c\u8b1d\u8b1d\u3002"),
                            "\u9023\u7dda\u5931\u6557", "\u78ba\u8a8d", null, false, 56);
                    return unit;
                }
            case 7:
                {
                    ChannelFragment fragment = (ChannelFragment) target;
                    // This branch reads its arguments differently: p0 is the code, p1 is the
                    // message, and p2 is ignored.
                    int code = (Integer) p0;
                    String message = (String) p1;
                    Log.error("ChannelFragmentV2", "channelPlayer error (" + code + ") " + message);
                    // After logging, it replays the fragment's current lineup.
                    fragment.playChannel(fragment.currentLineup);
                    return unit;
                }
            case 8:
                {
                    LayoutCategoryLazyLoadMetaUI ui = (LayoutCategoryLazyLoadMetaUI) target;
                    PillButtonCategoryData category = (PillButtonCategoryData) p0;
                    ArrayList categories = (ArrayList) p1;
                    ArrayList metas = (ArrayList) p2;
                    // The two lists are set before the selected category, so the category is
                    // applied once its lists are in place.
                    ui.setCategories(categories);
                    ui.setMetas(metas);
                    ui.setCurrentCategory(category);
                    return unit;
                }
            case 9:
                {
                    VodFragment fragment = (VodFragment) target;
                    // Same dialog as the other fragment branches, for the VodFragment target.
                    int code = (Integer) p1;
                    ErrorDialogs.show(fragment,
                            new LiTVError(code,
                            "\u8acb\u78ba\u8a8d\u96fb\u8996\u7aef\u6709\u5b89\u88dd ofiii TV \u7248\u5f8c\u518d\u8a66\u4e00\u6b21\uff0c\u8b1d\u8b1d\u3002"),
                            "\u9023\u7dda\u5931\u6557", "\u78ba\u8a8d", null, false, 56);
                    return unit;
                }
            default:
                {
                    // Any id outside 0 to 9 lands here, so a wrong id shows this dialog, or fails
                    // the cast if target is not a FilterTabPagerFragment.
                    FilterTabPagerFragment fragment = (FilterTabPagerFragment) target;
                    int code = (Integer) p1;
                    ErrorDialogs.show(fragment,
                            new LiTVError(code,
                            "\u8acb\u78ba\u8a8d\u96fb\u8996\u7aef\u6709\u5b89\u88dd ofiii TV \u7248\u5f8c\u518d\u8a66\u4e00\u6b21\uff0c\u8b1d\u8b1d\u3002"),
                            "\u9023\u7dda\u5931\u6557", "\u78ba\u8a8d", null, false, 56);
                    return unit;
                }
        }
    }
}
