/*
 * Callback object bound to a MainMenuFragment, in which actionId picks one of several click, value
 * and ad-delivery handlers so that one class serves them all. invoke casts its argument to what
 * the chosen branch expects (a View, an Ad2, an Integer or an AdObjectDTO), acts on the fragment's
 * binding, menus and config, and returns Unit. Branch 5 chains into the ad request by passing a
 * new instance with actionId 7. That instance lands in the default branch when the ad arrives.
 */
package app.main;

import app.ads2.Ad2;
import app.analytics.AnalyticsEvents;
import app.databinding.MainMenuBinding;
import logging.AppLog;
import app.menu.model.TytMobileCategoryItem;
import app.menu.model.TytMobileMenuItem;
import app.reflect.JavaTypeUtils;
import app.ui.widget.AdLoader;
import app.util.CommonUtils;
import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ad.obj.AdObjectDTO;
import com.normedex.lib.utils.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class MainMenuAction implements callback.AdCallback {
    /**
     * Selects the branch in invoke and is fixed at construction, so each handler needs its own
     * instance.
     */
    public final int actionId;
    public final MainMenuFragment fragment;

public MainMenuAction(MainMenuFragment fragment, int i){
    this.actionId = i;
    this.fragment = fragment;
}
    // Each instance serves one of the fragment's callbacks, chosen by actionId.
    @Override
    public final Object invoke(Object obj) {
        Unit invoke;
        int actionId = this.actionId;
        MainMenuFragment fragment = this.fragment;
        switch (actionId){
            // Search button: opens the app's search deep link through CommonUtils.launchUri with
            // the fragment's context.
            case 0:
                View it = (View) obj;
                invoke = Unit.INSTANCE;

                    int i2 = MainMenuFragment.DEFAULT_TAB;
                    CommonUtils.launchUri(fragment.requireContext(), "videoapp://videoapp.example/search");

                return invoke;
            // Library button: same launch path as branch 0, with the library deep link.
            case 1:
                View it2 = (View) obj;
                invoke = Unit.INSTANCE;
                int i = MainMenuFragment.DEFAULT_TAB;
                Context requireContext = fragment.requireContext();
                CommonUtils.launchUri(requireContext, "videoapp://videoapp.example/library");


                return invoke;
            // Close action: it only hides the menu.
            case 2:
                View it3 = (View) obj;
                invoke = Unit.INSTANCE;
                int i3 = MainMenuFragment.DEFAULT_TAB;
                fragment.setMainMenuVisible2(false);


                return invoke;
            // Banner ad click: nothing happens unless the config maps the ad data to a non-empty
            // picture URL.
            case 3:
                Ad2 it4 = (Ad2) obj;
                invoke = Unit.INSTANCE;
                int i4 = MainMenuFragment.DEFAULT_TAB;
                ILiTVConfig iLiTVConfig = fragment.liTVConfig;

                String picsURL = iLiTVConfig.getPicsURL(it4.getData());

                if(picsURL != null) {
                    if (picsURL.length() != 0) {
                        try {

                            ArrayList arrayList = fragment.menus;

                            MainMenuBinding mainMenuBinding = fragment.binding;

                            // The analytics label is the title of the menu on the pager's current
                            // page, so page 2 gives menus.get(2).getTitle(). An out-of-range page
                            // throws and lands in the catch below.
                            String title = ((TytMobileMenuItem) arrayList.get(mainMenuBinding.viewPager.getCurrentItem())).getTitle();

                            if (title != null) {
                                if (title.length() != 0) {

                                    Context requireContext1 = fragment.requireContext();
                                    String adTitle = it4.getTitle();
                                    ILiTVConfig iLiTVConfig1 = fragment.liTVConfig;
                                    iLiTVConfig1.getPuid();
                                    // Sent only when that title is non-empty; the click event
                                    // carries the menu title, the ad title and the picture URL.
                                    AnalyticsEvents.sendMainMenuBnClick(requireContext1, title, adTitle, picsURL);

                                }

                            }

                        } catch (Exception unused) {
                            // tracking failures must not block the banner click
                        }

                        // Runs even when tracking failed; the menu is hidden only if AdLoader
                        // reports that the ad was shown.
                        if (AdLoader.showAd(fragment.requireContext(), it4, null)) {
                            fragment.setMainMenuVisible2(false);
                        }
                    }
                }


                return invoke;
            // Menu entry click: the view's tag decides whether it is a topic tab or a category
            // link, and the menu is hidden afterwards in every case.
            case 4:
                View it5 = (View) obj;
                invoke = Unit.INSTANCE;

                    int i5 = MainMenuFragment.DEFAULT_TAB;
                    Object tag = it5.getTag();
                    if (tag instanceof TytMobileMenuItem) {
                        TytMobileMenuItem mobileMenuItem = (TytMobileMenuItem) tag;
                        MainMenuBinding mainMenuBinding2 = fragment.binding;
                        mainMenuBinding2.menuView.setMenuSelected(mobileMenuItem);


                        // Linear search for the first menu whose topic id matches the clicked one
                        // under equalsNullSafe. With topics A, B, C and a click on B it stops at
                        // 1; with no match it ends at -1, which is still passed to setCurrentItem.
                        Iterator it6 = fragment.menus.iterator();
                        int i6 = 0;
                        while (true) {
                            if (!it6.hasNext()) {
                                i6 = -1;
                                break;
                            }
                            if (JavaTypeUtils.equalsNullSafe(mobileMenuItem.getTopicId(), ((TytMobileMenuItem) it6.next()).getTopicId())) {
                                break;
                            }
                            i6++;
                        }

                        MainMenuBinding mainMenuBinding3 = fragment.binding;
                        mainMenuBinding3.viewPager.setCurrentItem(i6);


                        Context requireContext2 = fragment.requireContext();
                        String title2 = mobileMenuItem.getTitle();
                        if (title2 == null) {
                            title2 = "";
                        }
                        ILiTVConfig iLiTVConfig2 = fragment.liTVConfig;
                        iLiTVConfig2.getPuid();


                        Bundle bundle = new Bundle();
                        bundle.putString("topic_name", title2);
                        // logEvent runs while the debug string is built, because Java evaluates
                        // the argument before calling Log.debug. The event is therefore sent here,
                        // and its return value is only printed.
                        Log.debug("FirebaseLogMobile", "send firebase event : header_click from topic(" + title2
                                + "), bundle = " + AppLog.logEvent(requireContext2, "header_click", bundle, bundle));

                    }


                    if (tag instanceof TytMobileCategoryItem) {
                        Context categoryContext = fragment.requireContext();
                        String clickThrough = ((TytMobileCategoryItem) tag).getClickThrough();
                        // A null click-through becomes an empty string before launching.
                        CommonUtils.launchUri(categoryContext, clickThrough == null ? "" : clickThrough);


                        Context requireContext3 = fragment.requireContext();
                        String title3 = ((TytMobileCategoryItem) tag).getTitle();
                        String str4 = title3 == null ? "" : title3;
                        ILiTVConfig iLiTVConfig3 = fragment.liTVConfig;
                        iLiTVConfig3.getPuid();


                        Bundle bundle2 = new Bundle();
                        bundle2.putString("topic_name", str4);
                        Log.debug("FirebaseLogMobile", "send firebase event : header_click from topic(" + str4
                                + "), bundle = " + AppLog.logEvent(requireContext3, "header_click", bundle2, bundle2));

                    }
                    fragment.setMainMenuVisible2(false);



                return invoke;
            case 5:
                // At 30 or more the banner is reset and a new ad is requested for the fragment's
                // adIndex; below 30 nothing changes.
                int intValue = ((Integer) obj).intValue();
                if (intValue >= 30) {
                    MainMenuBinding mainMenuBinding4 = fragment.binding;
                    mainMenuBinding4.menuView.binding.adBanner.reset();
                    MainViewModel viewModel = fragment.getMenuViewModel();
                    int i7 = fragment.adIndex;

                    // actionId 7 has no case of its own, so the delivered ad goes to the default
                    // branch.
                    viewModel.requestAd(i7, new MainMenuAction(fragment, 7));


                } else {
                    int i8 = MainMenuFragment.DEFAULT_TAB;
                }
                invoke = Unit.INSTANCE;


                return invoke;
            // Ad delivery: shows the AdObjectDTO in the menu banner and records an impression. The
            // default branch does the same for any other actionId, such as 7 from branch 5.
            case 6:
                AdObjectDTO adObjectDTO = (AdObjectDTO) obj;
                MainMenuBinding mainMenuBinding5 = fragment.binding;
                mainMenuBinding5.menuView.setBannerAdObj(adObjectDTO);
                fragment.sendBannerImpression();




                invoke = Unit.INSTANCE;


                return invoke;
            default:
                AdObjectDTO adObjectDTO2 = (AdObjectDTO) obj;
                MainMenuBinding mainMenuBinding6 = fragment.binding;
                mainMenuBinding6.menuView.setBannerAdObj(adObjectDTO2);
                fragment.sendBannerImpression();
                invoke = Unit.INSTANCE;



                return invoke;
        }
    }
}
