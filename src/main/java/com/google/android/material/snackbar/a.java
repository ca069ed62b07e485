package com.google.android.material.snackbar;

import android.view.View;
import kotlin.jvm.functions.Function1;

/**
 * The app's click listeners with two captured values that the minifier merged into one class under
 * this library package name. The case index picks whose click this is.
 */
public final class a implements View.OnClickListener {
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public a(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * Case 0: a click on a child is handed to listener as a click on row, so a clickable child
     * does not swallow the row's click.
     */
    public a(View.OnClickListener listener, View row) {
        this(0, listener, row);
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                // A row without a listener ignores the click, as the row itself would.
                if (first != null) {
                    ((View.OnClickListener) first).onClick((View) second);
                }
                break;
            case 1: {
                // A banner's picture (AcsBannerView): the click goes to the banner's ad log listeners,
                // as its request and impression do; the page's listener opens the ad's target.
                com.normedex.lib.liads.AcsBannerView banner = (com.normedex.lib.liads.AcsBannerView) first;
                banner.adLogEventListeners.dispatch(new app.adlog.AdLog(app.adlog.AdEvent2.click, banner.adLogPlatform, (app.ads2.Ad2) second));
                break;
            }
            case 2: {
                // The roll ad's skip text (LiAdsPlayerView, once the ad may be skipped): the skip goes
                // to the ad log, the ad stops, and its roll hears that the ad ended, as a skipped IMA ad
                // ends, so the next ad or the content follows. The text is released after one skip.
                com.normedex.lib.liads.LiAdsPlayerView player = (com.normedex.lib.liads.LiAdsPlayerView) first;
                ads.ima.AdUiController ad = player.inStreamAd;
                if (ad == null || player.currentRoll != second) {
                    break;
                }
                view.setOnClickListener(null);
                player.adLogEventListeners.dispatch(player.createAdLogInfo(ad.adData, app.adlog.AdEvent2.skip));
                Function1<Object, Object> rollListener = ad.onAdRequestListener;
                ad.destroy2();
                if (rollListener != null) {
                    rollListener.invoke(new ads.ima.CompletedEvent(ad.adSession));
                }
                break;
            }
            case 3: {
                // A house image ad's picture (ImageAd): a click on the ad, for its roll's listener, as
                // IMA reports a click.
                ((Function1<Object, Object>) first).invoke(new ads.ima.ClickEvent(((ads.ima.ImageAd) second).adSession));
                break;
            }
            case 7: {
                // A recent search (SearchHistoryAdapter): the row, tagged with its keyword, goes to the
                // adapter's item callback, which searches it again.
                app.epg.schedule.SearchHistoryAdapter adapter = (app.epg.schedule.SearchHistoryAdapter) first;
                if (adapter.itemCallback != null) {
                    adapter.itemCallback.invoke(((app.databinding.SearchHistoryItemBinding) second).rootView);
                }
                break;
            }
            case 8: {
                // A template-7 menu header (SectionMetaAdapter): its label, tagged with the meta, goes to
                // the adapter's item callback, as the other cards of the row do.
                app.epg.schedule.SectionMetaAdapter adapter = (app.epg.schedule.SectionMetaAdapter) first;
                if (adapter.itemCallback != null) {
                    adapter.itemCallback.invoke(((app.databinding.ItemHeaderBinding) second).labelView);
                }
                break;
            }
            case 9: {
                // An episode button (EpgScheduleAdapter): its number text, tagged with the episode's
                // entry, goes to the adapter's click callback.
                app.epg.schedule.EpgScheduleAdapter adapter = (app.epg.schedule.EpgScheduleAdapter) first;
                if (adapter.itemCallback != null) {
                    adapter.itemCallback.invoke(((app.databinding.TwoTextBaseBinding) second).secondText);
                }
                break;
            }
            case 11: {
                // A side menu row (SearchResultAdapter): the row's text view goes to the adapter's item callback.
                app.epg.schedule.RvBaseAdapter adapter = (app.epg.schedule.RvBaseAdapter) first;
                if (adapter.itemCallback != null) {
                    adapter.itemCallback.invoke(view);
                }
                break;
            }
            case 4: {
                // The in-page dialog's second button (BaseFragment.showDialog): takes the overlay
                // off the page, then runs the second callback, if any.
                View root = ((app.databinding.AbstractEditRowBinding) first).getRoot();
                if (root.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) root.getParent()).removeView(root);
                }
                if (second != null) {
                    ((kotlin.jvm.functions.Function0<?>) second).invoke();
                }
                break;
            }
            case 5:
                // A date tab of the schedule (LayoutDateCategorySchedule): that date's rows show.
                com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule.onTabClick(
                        (java.util.LinkedHashMap) first, (com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule) second, view);
                break;
            case 6:
                // A tab of MainTabPagerAdapter's tab layout: the TabView selects its tab itself after
                // this listener, so the click is only logged.
                com.normedex.lib.utils.Log.d("MainTabPagerAdapter", "onTabClick " + ((com.google.android.material.tabs.TabLayout.TabView) first).getTab().getText());
                break;
            case 10: {
                // The play icon of a schedule row (EpgScheduleAdapter): the row, tagged with its entry,
                // goes to the adapter's click callback.
                app.epg.schedule.EpgScheduleAdapter adapter = (app.epg.schedule.EpgScheduleAdapter) first;
                if (adapter.itemCallback != null) {
                    adapter.itemCallback.invoke(((androidx.databinding.ViewDataBinding) second).getRoot());
                }
                break;
            }
            default:
                throw new IllegalArgumentException("click case " + caseIndex + " is not written yet");
        }
    }
}
