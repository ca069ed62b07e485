/*
 * Collects flow values and handles each one according to caseIndex. For case 0 the owner must be a
 * ChannelFragment and the value a list of ads, which drives the bottom ad banner. For any other
 * index the owner must be a ChannelDescFragment and the value an EpgScheduleDTO, which is passed
 * to updateSchedule. In case 0 the banner's tag is cleared first. The first ad with non-empty data
 * is then bound to the banner, reported as an impression and tagged back onto the banner. The
 * banner also gets a display-time listener and an AdEventListener that share the same picture URL.
 * Every path returns Unit.
 */
package app.channel;

import android.content.Context;

import app.analytics.AnalyticsEvents;
import app.databinding.FragmentBinding;
import app.epg.ui.ChannelDescFragment;
import app.ui.BaseFragment;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ad.obj.AdObjectDTO;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.utils.Log;

import java.util.ArrayList;

public final class AdBannerCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Chooses which branch of emit handles a value. It is fixed at construction, and 0 and any
     * other value give the only two behaviours.
     */
    public final int caseIndex;
    /**
     * emit casts this to ChannelFragment or ChannelDescFragment according to caseIndex, so a
     * mismatched pair throws ClassCastException on the first emission.
     */
    public final BaseFragment owner;

    public AdBannerCollector(BaseFragment baseFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = baseFragment;
    }

    // Case 0 receives the channel player's banner ads, the default case schedule updates.
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int index = this.caseIndex;
        BaseFragment baseFragment = this.owner;
        switch (index) {
            case 0: {
                // A null list is treated like an empty one: both hide the banner.
                ArrayList ads = (ArrayList) value;
                ChannelFragment channelFragment = (ChannelFragment) baseFragment;
                int staticFlag = ChannelFragment.STATIC_FLAG;
                FragmentBinding clearBinding = channelFragment.binding;
                if (clearBinding == null) {
                    clearBinding = null;
                }
                // The tag is cleared up front and set again only on the success path, so a hidden
                // banner keeps no ad from an earlier emission.
                clearBinding.adBanner.setTag(null);
                if (ads != null && !ads.isEmpty()) {
                    // Only the first ad of the list is used; any later ones are ignored.
                    AdObjectDTO adObjectDTO = (AdObjectDTO) ads.get(0);
                    Log.d("ChannelFragmentV2", "onReceiveAcsBanner " + adObjectDTO);
                    String data = adObjectDTO.getData();
                    // An ad whose data is null or empty hides the banner, because data is what the
                    // picture URL is built from.
                    if (data != null && data.length() != 0) {
                        FragmentBinding adBinding = channelFragment.binding;
                        if (adBinding == null) {
                            adBinding = null;
                        }
                        adBinding.adBanner.setAdObjectDTO(adObjectDTO);
                        ILiTVConfig picsConfig = channelFragment.liTVConfig;
                        if (picsConfig == null) {
                            picsConfig = null;
                        }
                        // The picture URL computed here is reused for the impression event and
                        // handed to the AdEventListener, so its click event reports the same URL.
                        String picsURL = picsConfig.getPicsURL(data);
                        // Example: a requested orientation of 1 (ActivityInfo's portrait value)
                        // shows the banner, and any other value hides it. The ad is still bound,
                        // reported and tagged either way.
                        if (channelFragment.requireActivity().getRequestedOrientation() != 1) {
                            channelFragment.setAdBannerVisible(false);
                        } else {
                            channelFragment.setAdBannerVisible(true);
                        }
                        Context requireContext = channelFragment.requireContext();
                        String title = adObjectDTO.getTitle();
                        EpgLineupDTO lineup = channelFragment.currentLineup;
                        String contentType = "channel";
                        // The content type falls back to "channel" both when no lineup is current
                        // and when the lineup reports no type.
                        if (lineup == null || (contentType = lineup.getContentType()) == null) {
                            contentType = "channel";
                        }
                        EpgLineupDTO titleLineup = channelFragment.currentLineup;
                        String noAndTitle = titleLineup != null ? titleLineup.getNoAndTitle() : null;
                        // A missing lineup or title gives an empty channel title rather than null.
                        String channelTitle = noAndTitle instanceof String ? noAndTitle : "";
                        ILiTVConfig puidConfig = channelFragment.liTVConfig;
                        if (puidConfig == null) {
                            puidConfig = null;
                        }
                        puidConfig.getPuid();
                        AnalyticsEvents.sendPlayerBottomBnImpression(requireContext, title, contentType, channelTitle, picsURL);
                        FragmentBinding tagBinding = channelFragment.binding;
                        if (tagBinding == null) {
                            tagBinding = null;
                        }
                        tagBinding.adBanner.setTag(adObjectDTO);
                        FragmentBinding counterBinding = channelFragment.binding;
                        if (counterBinding == null) {
                            counterBinding = null;
                        }
                        // FragmentEventHandler with case 3 receives the banner's display-time
                        // callbacks.
                        counterBinding.adBanner.setDisplayTimeCounterListener(new FragmentEventHandler(channelFragment, 3));
                        FragmentBinding listenerBinding = channelFragment.binding;
                        (listenerBinding != null ? listenerBinding : null).adBanner.setAdLogEventListener(new AdEventListener(channelFragment, picsURL, 0));
                    } else {
                        channelFragment.setAdBannerVisible(false);
                    }
                } else {
                    channelFragment.setAdBannerVisible(false);
                }
                return unit;
            }
            default: {
                // Every caseIndex other than 0 arrives here, so the value must be an
                // EpgScheduleDTO.
                EpgScheduleDTO schedule = (EpgScheduleDTO) value;
                ChannelDescFragment channelDescFragment = (ChannelDescFragment) baseFragment;
                int unsetId = ChannelDescFragment.UNSET_ID;
                channelDescFragment.updateSchedule(schedule);
                return unit;
            }
        }
    }
}
