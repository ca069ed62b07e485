/*
 * Handles one-argument ad and banner callbacks for a TopicSectionsFragment, with kind choosing the
 * branch. Kinds 0 and 1 take an Ad2 and send bn_impression or bn_click with the ad title, topic
 * title and picture URL; kind 1 then hands the ad to AdLoader.load. Kind 2 maps a picture path to
 * a URL through liTVConfig. Any other kind toggles the fragment's banner timers by its stopped
 * state.
 */
package app.topic;

import callback.AdCallback;

import app.ads2.Ad2;
import app.menu.model.TytMobileMenuItem;
import app.ui.widget.AdLoader;

import android.content.Context;
import android.os.Bundle;

import com.normedex.lib.liads.AcsBannerView;

import logging.AppLog;

import kotlin.Unit;

public final class BannerImpressionHandler implements AdCallback {
   public final int kind;
   public final TopicSectionsFragment fragment;
   public BannerImpressionHandler(TopicSectionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;

    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        TopicSectionsFragment self = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    Ad2 ad = (Ad2) value;
                    TytMobileMenuItem menuItem = self.menuItem;
                    // Neither logging kind sends anything without a menu item. A null ad title or
                    // topic title is sent as an empty string.
                    if (menuItem != null) {
                        Context context = self.requireContext();
                        String s = ad.getTitle();
                        String adTitle = s != null ? s : "";
                        s = menuItem.getTitle();
                        String topic = s != null ? s : "";

                        // bn_url holds the URL that liTVConfig builds from the ad's data, not the
                        // raw data.
                        String picUrl = self.liTVConfig.getPicsURL(ad.getData());
                        self.liTVConfig.getPuid();

                        Bundle bundle = new Bundle();
                        bundle.putString("title", "輪播BN下方橫幅");
                        bundle.putString("creative_name", adTitle);
                        bundle.putString("topic_name", topic);
                        bundle.putString("bn_url", picUrl);

                        // logEvent is evaluated as an argument here, so this line is what sends
                        // the event.
                        androidx.concurrent.futures.a.y("send firebase event : bn_impression from AcsBanner : ", topic,
                                ", bundle = ", AppLog.logEvent(context, "bn_impression", bundle, bundle),
                                "FirebaseLogMobile");
                    }
                    return unit;
                }
            case 1:
                {
                    Ad2 ad = (Ad2) value;
                    TytMobileMenuItem menuItem = self.menuItem;
                    if (menuItem != null) {
                        Context context = self.requireContext();
                        String s = ad.getTitle();
                        if (s == null) {
                            s = "";
                        }

                        String title = s;
                        s = menuItem.getTitle();
                        if (s == null) {
                            s = "";
                        }

                        String totalTitle = s;
                        String picUrl = self.liTVConfig.getPicsURL(ad.getData());
                        self.liTVConfig.getPuid();

                        Bundle bundle = new Bundle();
                        bundle.putString("title", "輪播BN下方橫幅");
                        bundle.putString("creative_name", title);
                        bundle.putString("topic_name", totalTitle);
                        bundle.putString("bn_url", picUrl);
                        androidx.concurrent.futures.a.y("send firebase event : bn_click from AcsBanner : ", totalTitle,
                                ", bundle = ", AppLog.logEvent(context, "bn_click", bundle, bundle),
                                "FirebaseLogMobile");

                        Object handle = AdLoader.defaultChain;
                        // The click is logged before the ad is loaded, so a failure inside
                        // AdLoader.load does not lose the event.
                        AdLoader.load(self.requireContext(), ad, null);
                    }

                    return unit;
                }
            case 2:
                {
                    String path = (String) value;
                    int pageIndex = TopicSectionsFragment.DEFAULT_PAGE_INDEX;
                    return self.liTVConfig.getPicsURL(path);
                }
            default:
                {
                    AcsBannerView view = (AcsBannerView) value;
                    int pageIndex = TopicSectionsFragment.DEFAULT_PAGE_INDEX;
                    // The view argument is not used; the result depends only on whether the
                    // fragment is stopped when the view attaches.
                    if (self.isStopped()) {
                        self.toggleAcsBannerTimers(true);
                        return unit;
                    }

                    self.toggleAcsBannerTimers(false);
                    return unit;
                }
        }
    }

}
