/*
 * Reacts to ad log entries from a bottom banner, dispatching by caseIndex to a ChannelFragment
 * (case 0) or to a VodFragment (any other index). For either player, an AdError2 event hides the
 * banner. A click sends a bottom-banner click analytics event carrying the picture URL captured at
 * construction. Other events, impressions included, cause no action. After a click, the channel
 * branch tries to open the ad and, only if that succeeds, hides the channel and closes the
 * fragment. The VOD branch instead hands the ad to checkPlaybackPermission.
 */
package app.channel;

import android.content.Context;

import app.uri.chain.DefaultChain;
import app.adlog.AdError2;
import app.adlog.AdEvent2;
import app.adlog.AdLog;
import app.adlog.AdLogObserver;
import app.ads2.Ad2;
import app.analytics.AnalyticsEvents;
import app.layout.filter.PlayerError;
import app.player.PlayerFragment;
import mobile.MobileProgramInfo;
import app.reflect.JavaTypeUtils;
import app.ui.widget.AdLoader;
import app.vod.VodFragment;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;

public final class AdEventListener extends AdLogObserver {
    /**
     * 0 selects the channel handling; every other value selects the VOD handling and requires a
     * VodFragment owner.
     */
    public final int caseIndex;
    public final PlayerFragment owner;
    /**
     * Picture URL of the watched banner; it is sent with each click event instead of being taken
     * from the log entry.
     */
    public final String picsUrl;

    public AdEventListener(PlayerFragment playerFragment, String picsUrl, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = playerFragment;
        this.picsUrl = picsUrl;
    }

    // Case 0 serves the channel player, the default case the VOD player.
    @Override
    public final void onLog2(AdLog adLog) {
        AdEvent2 click = AdEvent2.click;
        AdEvent2 impression = AdEvent2.impression;
        String picsUrl = this.picsUrl;
        Ad2 ad = adLog.adObj;
        String title = adLog.title;
        PlayerError logEvent = adLog.adLogCData;
        int index = this.caseIndex;
        PlayerFragment playerFragment = this.owner;
        ILiTVConfig vodConfig = null;
        switch (index) {
            case 0:
                // Events are compared null-safely, so a null event is neither a click nor an
                // AdError2 and leads to no action.
                if (!JavaTypeUtils.equalsNullSafe(logEvent, click)) {
                    // Any AdError2 event hides the channel banner, whatever its details.
                    if (logEvent instanceof AdError2) {
                        ((ChannelFragment) playerFragment).setAdBannerVisible(false);
                        break;
                    } else {
                        JavaTypeUtils.equalsNullSafe(logEvent, impression);
                        break;
                    }
                } else {
                    ChannelFragment channelFragment = (ChannelFragment) playerFragment;
                    Context channelContext = channelFragment.requireContext();
                    EpgLineupDTO lineup = channelFragment.currentLineup;
                    String contentType = "channel";
                    // Same fallback as the impression path: the content type is "channel" when
                    // there is no lineup or it has no type, so click and impression events carry
                    // matching fields.
                    if (lineup == null || (contentType = lineup.getContentType()) == null) {
                        contentType = "channel";
                    }
                    EpgLineupDTO titleLineup = channelFragment.currentLineup;
                    String noAndTitle = titleLineup != null ? titleLineup.getNoAndTitle() : null;
                    String channelTitle = noAndTitle instanceof String ? noAndTitle : "";
                    ILiTVConfig channelConfig = channelFragment.liTVConfig;
                    (channelConfig != null ? channelConfig : null).getPuid();
                    AnalyticsEvents.sendPlayerBottomBnClick(channelContext, title, contentType, channelTitle, picsUrl);
                    // Without an ad object, only the analytics event is sent.
                    if (ad != null) {
                        DefaultChain linkHandler = AdLoader.defaultChain;
                        // AdLoader.open reports whether the ad was opened, with
                        // FragmentEventHandler case 12 as its callback. Only on success is the
                        // channel hidden and the fragment closed; a failed open leaves playback as
                        // it was.
                        if (AdLoader.open(channelFragment.requireContext(), ad, new FragmentEventHandler(channelFragment, 12))) {
                            channelFragment.getChannelPlayer().onFragmentsShowOtherPageHiddenChannel();
                            channelFragment.close();
                            break;
                        }
                    }
                }
                break;
            default:
                if (!JavaTypeUtils.equalsNullSafe(logEvent, click)) {
                    if (logEvent instanceof AdError2) {
                        ((VodFragment) playerFragment).setAdBannerVisible(false);
                        break;
                    } else {
                        JavaTypeUtils.equalsNullSafe(logEvent, impression);
                        break;
                    }
                } else {
                    VodFragment vodFragment = (VodFragment) playerFragment;
                    Context vodContext = vodFragment.requireContext();
                    MobileProgramInfo programInfo = vodFragment.programInfo;
                    // The VOD content type and title come from programInfo. They become empty
                    // strings when programInfo or the field is missing.
                    String vodContentType = programInfo != null ? programInfo.getContentType() : null;
                    if (!(vodContentType instanceof String)) {
                        vodContentType = "";
                    }
                    MobileProgramInfo headlineInfo = vodFragment.programInfo;
                    String headline = headlineInfo != null ? headlineInfo.getHeadline() : null;
                    String vodTitle = headline instanceof String ? headline : "";
                    ILiTVConfig fragmentConfig = vodFragment.liTVConfig;
                    if (fragmentConfig != null) {
                        vodConfig = fragmentConfig;
                    }
                    vodConfig.getPuid();
                    AnalyticsEvents.sendPlayerBottomBnClick(vodContext, title, vodContentType, vodTitle, picsUrl);
                    // Unlike the channel branch, the ad goes to checkPlaybackPermission without a
                    // null test, and the fragment is not closed.
                    vodFragment.checkPlaybackPermission(ad);
                    break;
                }
        }
    }
}
