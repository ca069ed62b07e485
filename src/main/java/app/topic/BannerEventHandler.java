/*
 * Handles two-argument banner callbacks for a TopicSectionsFragment, with kind choosing the
 * branch. Kind 0 replaces the fragment's pending impression job with a new BannerImpressionLogger
 * coroutine. Kind 1 sends a bn_click event and a scroll_percent event for the banner row. Any
 * other kind registers an AcsBannerView and decides whether its timer runs. Each branch works on
 * fragment state such as pendingJob, acsBannerViews and menuItem, and returns Unit.
 */
package app.topic;

import callback.BiCallback;

import kotlinx.coroutines.Job;
import app.main.MainMenuFragment;
import app.menu.model.TytMobileMenuItem;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.normedex.lib.liads.AcsBannerView;
import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Pics;

import logging.AppLog;

import kotlin.Unit;

import launcher.CoroutineLauncher;

public final class BannerEventHandler implements BiCallback {
    public final int kind;
    public final TopicSectionsFragment fragment;

    public BannerEventHandler(TopicSectionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        TopicSectionsFragment self = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    int position = (Integer) first;
                    Meta meta = (Meta) second;
                    // Only the latest impression job is kept running.
                    Job pendingJob = self.pendingJob;
                    // pendingJob lives on the fragment, so this cancels a job started by any kind
                    // 0 handler of the same fragment, not only by this one.
                    if (pendingJob != null) {
                        pendingJob.cancel(null);
                    }
                    self.pendingJob = CoroutineLauncher.launch(
                            LifecycleOwnerKt.getLifecycleScope(self),
                            null,
                            null,
                            new BannerImpressionLogger(self, meta, position, null),
                            3
                    );
                    return unit;
                }
            case 1:
                {
                    int position = (Integer) first;
                    Meta meta = (Meta) second;
                    TytMobileMenuItem menuItem = self.menuItem;
                    // Without a menu item, neither event is sent. A missing pics object or banner
                    // name sends bn_url as an empty string.
                    if (menuItem != null) {
                        Pics pics = meta.getPics();
                        String fileName = "";
                        if (pics != null) {
                            String banner = pics.getBanner();
                            if (banner != null) {
                                fileName = banner;
                            }
                        }

                        Context context = self.requireContext();

                        String mTitle = "輪播BN";
                        // Java string concatenation writes a null title or sub description as the
                        // word null.
                        String creative_name = meta.getTitle() + "|" + meta.getSub_description();
                        String topicName = menuItem.getTitle();
                        if (topicName == null) {
                            topicName = "";
                        }
                        self.liTVConfig.getPuid();

                        Bundle bundle = new Bundle();
                        bundle.putString("title", mTitle);
                        bundle.putString("creative_name", creative_name);
                        bundle.putString("topic_name", topicName);
                        bundle.putString("index", String.valueOf(position));
                        bundle.putString("bn_url", fileName);
                        // logEvent runs while the message string is built, so this line sends the
                        // event; the log only shows its returned value.
                        Log.d("FirebaseLogMobile",
                                "send firebase event : bn_click from topic (" + position + ") : " + topicName
                                + ", bundle = " + AppLog.logEvent(context, "bn_click", bundle, bundle));

                        // The banner row is always reported as the first row.
                        String scrollTopicName = "";
                        String title = menuItem.getTitle();
                        if (title != null) {
                            scrollTopicName = title;
                        }
                        int itemCount = self.getAdapter().sections.size();
                        Log.d("FragmentTopicSections", "rowIndex = hardcode 1, itemCount = " + itemCount);
                        Context scrollContext = self.requireContext();
                        // Worked example: with 5 sections in the adapter, view_number is 1 and
                        // total_number is 4.
                        int rowCountZeroBase = itemCount - 1;
                        self.liTVConfig.getPuid();

                        Bundle scrollBundle = new Bundle();
                        scrollBundle.putString("topic_name", scrollTopicName);
                        scrollBundle.putString("view_number", String.valueOf(1));
                        scrollBundle.putString("total_number", String.valueOf(rowCountZeroBase));
                        Log.e("FirebaseLogMobile",
                                "send firebase event : scroll_percent from topic(" + scrollTopicName + "), bundle = "
                                + AppLog.logEvent(scrollContext, "scroll_percent", scrollBundle, scrollBundle));
                    }

                    return unit;
                }
            default:
                {
                    int position = (Integer) first;
                    AcsBannerView view = (AcsBannerView) second;

                    // The view is recorded in acsBannerViews before any check, so it is kept
                    // whichever branch runs next.
                    self.acsBannerViews.add(view);
                    MainMenuFragment parent = self.getParentTabFragment();
                    Integer lastState;
                    if (parent != null) {
                        lastState = parent.lastState;
                    } else {
                        lastState = null;
                    }
                    // Only a non-null lastState from the parent tab fragment is compared. When it
                    // differs from myPageIndex, the new view's timer stops, the banner timers are
                    // toggled with true and no attach listener is set.
                    if (lastState != null) {
                        int pageIndex = self.myPageIndex;
                        if (lastState.intValue() != pageIndex) {
                            view.stopTimer();
                            self.toggleAcsBannerTimers(true);
                            return unit;
                        }
                    }

                    // A stopped fragment gets the same timer handling, again with no attach
                    // listener.
                    if (self.isStopped()) {
                        view.stopTimer();
                        self.toggleAcsBannerTimers(true);
                    } else {
                        // On attach, BannerImpressionHandler kind 3 toggles the timers with true
                        // if the fragment is stopped at that moment and with false otherwise.
                        view.setOnAttachToWindowListener(new BannerImpressionHandler(self, 3));
                        // At a position of 30 or more, the view gets display time 0 and a stopped
                        // timer, and BannerListLoader is launched for it in the lifecycle scope.
                        // Below 30, only the listener is set.
                        if (position >= 30) {
                            view.setDisplayTime(0);
                            view.stopTimer();
                            CoroutineLauncher.launch(
                                    LifecycleOwnerKt.getLifecycleScope(self),
                                    null,
                                    null,
                                    new BannerListLoader(self, view, null),
                                    3
                            );
                        }
                    }
                    return unit;
                }
        }
    }
}
