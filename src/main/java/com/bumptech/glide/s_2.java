/*
 * Runs one small deferred task against a single target object, with the task chosen by an action
 * index fixed at construction, and run() casts the target to the type that index expects. A target
 * of any other type fails with a ClassCastException. Several cases end by restarting their owner's
 * timer, and the seek case reposts itself on its owner's handler every 10 ms, so one instance can
 * act as a repeating tick. The logcat case blocks the thread running it until the output ends, the
 * logger stops, or an error triggers a restart. The remaining cases update views, view models or
 * window flags once and return.
 */
package com.bumptech.glide;

import controls.AdViewHolder.TickListener;

import app.reflect.JavaTypeUtils;

import app.layout.filter.BannerRowLayout;

import ads.ima.ImaAdController;

import app.topic.TopicSectionsFragment;
import app.topic.TopicSectionsViewModel;

import app.library.favorite.BookmarkFragment;
import app.library.favorite.BookmarkViewModel;
import app.library.favorite.FavoriteChannelFragment;
import app.library.favorite.FavoriteFragment;

import app.player.CenterPanel;
import app.player.CountdownPanel;
import app.player.PlayerFragment;
import app.player.SeekMaxProvider;

import app.epg.ui.ChannelScheduleFragment;

import controls.AdViewHolder;

import remotelog.RemoteLogger;

import app.player3.IjkPlayerView;
import app.player3.IjkPlayerView2;
import app.player3.IjkPlayerWrapper;

import app.ui.widget2.WidgetCardView;

import app.ui.widget.PillButtonController;

import app.gesture.ZoomableChartView;

import api.factory.EvaluationHelper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;

import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.liads.AcsBannerView;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutPlayerPlayNextPanel;
import com.pritedor.lib.api.sections.obj.Sections;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;

public final class s_2 implements Runnable {
    /**
     * Branch selector read by run(), final for the life of the instance.
     */
    public final int a;
    /**
     * Target of the chosen branch, so its runtime type must match the cast in that branch.
     */
    public final Object b_2;

    /**
     * The action must be one of the indices handled in run(). Any value other than 0 or 3 to 21 falls
     * through to the ZoomableChartView branch.
     */
    public s_2(Object obj, int action) {
        this.a = action;
        this.b_2 = obj;
    }

    // Runs the action selected by a on the target object b_2
    @Override // java.lang.Runnable
    public final void run() {
        final int action = this.a;
        final Object obj = this.b_2;
        switch (action) {
            case 0:
                RequestManager manager = (RequestManager) obj;
                // Registers the request manager as a listener on its own lifecycle.
                manager.lifecycle.addListener(manager);
                break;
            case 3:
                EvaluationHelper evaluationHelper = (EvaluationHelper) obj;
                Context context = evaluationHelper.context;
                // Starts false, so an exception, a null process list or no matching process all
                // count as background.
                boolean foreground = false;
                try {
                    // "activity" is the string value of Context.ACTIVITY_SERVICE.
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                    String packageName = context.getPackageName();
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    // A null process list leaves foreground false without the warning below.
                    if (runningAppProcesses != null) {
                        Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                Log.warn("EvaluationHelper", "isAppOnForeground() return false, cause by appProcess not found");
                                break;
                            }
                            ActivityManager.RunningAppProcessInfo runningAppProcess = iterator.next();
                            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            if (JavaTypeUtils.areEqual(runningAppProcess.processName, packageName) && runningAppProcess.importance == 100) {
                                foreground = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e_10) {
                    l_2.f("isAppOnForeground() return false, cause by exception : ", e_10.getMessage(), "EvaluationHelper");
                }
                // startPlayTimer is called on all three paths, but playTimeSecond grows only when
                // the app is in the foreground and the screen is on.
                if (!foreground) {
                    Log.warn("EvaluationHelper", "playTimeSecond = " + evaluationHelper.playTimeSecond + " ignore counting, because not in foreground");
                    evaluationHelper.startPlayTimer();
                    break;
                }
                boolean screenOn = false;
                try {
                    // "power" is Context.POWER_SERVICE, and isInteractive reports whether the
                    // device is awake for interaction.
                    if (((PowerManager) evaluationHelper.context.getSystemService("power")).isInteractive()) {
                        screenOn = true;
                    } else {
                        Log.warn("EvaluationHelper", "isScreenOn() return false, cause by PowerManager.isInteractive = false");
                    }
                } catch (Exception e_13) {
                    l_2.f("isScreenOn() return false, cause by exception ", e_13.getMessage(), "EvaluationHelper");
                }
                if (!screenOn) {
                    Log.warn("EvaluationHelper", "playTimeSecond = " + evaluationHelper.playTimeSecond + " ignore counting, because isScreenOn = false");
                    evaluationHelper.startPlayTimer();
                    break;
                }
                // Pre-increment, so the log shows the new total: a count of 41 becomes 42 and "42"
                // is logged.
                Log.d("EvaluationHelper", "playTimeSecond = " + ++evaluationHelper.playTimeSecond);
                evaluationHelper.startPlayTimer();
                break;
            case 4:
                AcsBannerView acsBannerView = (AcsBannerView) obj;
                // Adds one second per run, so a display time of 4 becomes 5 and the listener
                // receives 5.
                int displayTime = acsBannerView.getDisplayTime() + 1;
                acsBannerView.setDisplayTime(displayTime);
                // With no ad object, both title and spaceId are logged as null.
                String title = acsBannerView.adObj != null ? acsBannerView.adObj.getTitle() : null;
                String spaceId = acsBannerView.adObj != null ? acsBannerView.adObj.getSpaceId() : null;
                Log.d("AcsBannerView", "display time second = " + displayTime + ", " + title + ", " + spaceId);
                if (acsBannerView.displayTimeCounterListener != null) {
                    acsBannerView.displayTimeCounterListener.invoke(displayTime);
                }
                // The timer is restarted whether or not a listener is set.
                acsBannerView.startTimer();
                break;
            case 5:
                android.util.Log.e("ImaSdk", "detect webview not add in 3 second, destroy");
                ((ImaAdController) obj).destroy2();
                break;
            case 6:
                final RemoteLogger remoteLogger = (RemoteLogger) obj;
                RemoteLogger instance = RemoteLogger.instance;
                remoteLogger.getClass();
                Process exec3 = null;
                BufferedReader bufferedReader = null;
                try {
                    // Starts a child logcat process with time-stamped lines and reads its output
                    // line by line.
                    exec3 = Runtime.getRuntime().exec("logcat -v time");
                    bufferedReader = new BufferedReader(new InputStreamReader(exec3.getInputStream()));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        // readLine blocks, so clearing running only ends the loop after the next
                        // line arrives or the stream ends.
                        if (readLine == null || !remoteLogger.running) {
                            break;
                        }
                        remoteLogger.getClass();
                        // Each line is handed to the logger's handler as a message with the line
                        // in obj and a fixed what code.
                        Message obtainMessage48 = remoteLogger.handler.obtainMessage();
                        obtainMessage48.what = 3389;
                        obtainMessage48.obj = readLine;
                        remoteLogger.handler.sendMessage(obtainMessage48);
                    }
                    // Closes the reader and ends the logcat child process once reading stops.
                    bufferedReader.close();
                    exec3.destroy();
                } catch (Exception | OutOfMemoryError unused2) {
                    try {
                        if (exec3 != null) {
                            exec3.destroy();
                        }
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                    } catch (Exception e_14) {
                    }
                    try {
                        remoteLogger.running = false;
                        RemoteLogger.restart(remoteLogger);
                    } catch (Exception e_15) {
                    }
                }
                break;
            case 7:
                ((IjkPlayerView) obj).debugText.setText(IjkPlayerView.mediaInfoOf((IjkPlayerView) obj));
                break;
            case 8:
                IjkPlayerView2 ijkPlayerView2 = (IjkPlayerView2) obj;
                ijkPlayerView2.infoView.setText(IjkPlayerView2.readMediaInfo(ijkPlayerView2));
                break;
            case 9:
                try {
                    ((IjkPlayerWrapper) obj).debugText.setText(((IjkPlayerWrapper) obj).getMediaInfo());
                } catch (Exception e_16) {
                    // Errors from building the media info are printed and the debug text is left
                    // as it was.
                    e_16.printStackTrace();
                }
                break;
            case 10:
                final AdViewHolder adViewHolder = (AdViewHolder) obj;
                // Removes any queued copy of this runnable first, so at most one stays pending on
                // the handler.
                adViewHolder.handler.removeCallbacks(this);
                // Once running is cleared, nothing is reposted and the seek ticks stop.
                if (adViewHolder.running) {
                    // An unknown duration is fetched on each tick. Only caseIndex 0 supplies the
                    // content duration; any other index stores 0, so the lookup repeats on the
                    // next tick.
                    if (adViewHolder.duration <= 0L) {
                        SeekMaxProvider seekMaxProvider = (SeekMaxProvider) adViewHolder;
                        long maxDuration;
                        switch (seekMaxProvider.caseIndex) {
                            case 0:
                                maxDuration = seekMaxProvider.owner.getContentDuration();
                                break;
                            default:
                                maxDuration = 0L;
                                break;
                        }
                        adViewHolder.duration = maxDuration;
                    }
                    long j2 = adViewHolder.position;
                    int step = adViewHolder.step;
                    // The seek increment grows with the fourth power of the step
                    double delta = 2.774F * Math.pow(step / 100.0F, 4.0) / 2.774 + 27.0F;
                    // 2.774F/2.774 is just under one, so step 100 gives 27.99999… truncated to 27,
                    // and step 200 gives 42. The sign comes from the step, so step -200 moves back
                    // 42, while step 0 still moves forward 27.
                    adViewHolder.position = j2 + (step < 0 ? (int) (-1 * delta) : (int) delta);
                    // Caps the position 1000 ms before the end. The lower clamp runs after this
                    // one, so it decides the result when duration is under 1000.
                    long maxPosition = adViewHolder.duration - 1000;
                    if (adViewHolder.position >= maxPosition) {
                        adViewHolder.position = maxPosition;
                    }
                    // With duration still 0, the upper cap is -1000 and this clamp sets the
                    // position to 0, so the position cannot advance until a duration is known.
                    if (adViewHolder.position < 0L) {
                        adViewHolder.position = 0L;
                    }
                    TickListener toolbarStateListener = adViewHolder.listener;
                    if (toolbarStateListener != null) {
                        // Direction is reported as forward only for a positive step, so step 0
                        // reports backward.
                        toolbarStateListener.onTick(adViewHolder.step > 0, adViewHolder.position);
                    }
                    // Reposts itself every 10 ms for as long as running stays true.
                    adViewHolder.handler.postDelayed(this, 10L);
                }
                break;
            case 11:
                LayoutPlayerPlayNextPanel layoutPlayerPlayNextPanel = (LayoutPlayerPlayNextPanel) obj;
                WidgetCardView widgetCardView = layoutPlayerPlayNextPanel.selectedItem;
                if (widgetCardView != null) {
                    try {
                        // The bottom icon is inflated from its ViewStub only on first use; later
                        // runs reuse the stored view.
                        if (widgetCardView.bottomIcon == null) {
                            ViewStub viewStub = widgetCardView.binding.firstStub.getViewStub();
                            ImageView inflatedIcon = (ImageView) (viewStub != null ? viewStub.inflate() : null);
                            widgetCardView.bottomIcon = inflatedIcon;
                            if (inflatedIcon != null) {
                                // Gives the inflated icon a unique id.
                                inflatedIcon.setId(View.generateViewId());
                            }
                        }
                        ImageView imageView_12 = widgetCardView.bottomIcon;
                        if (imageView_12 != null) {
                            imageView_12.setImageResource(R.drawable.bg_image_placeholder);
                        }
                        View view4 = widgetCardView.bottomIcon;
                        if (view4 != null) {
                            view4.setDuplicateParentStateEnabled(true);
                        }
                    } catch (Exception e_18) {
                    }
                }
                View view5 = layoutPlayerPlayNextPanel.selectedItem;
                if (view5 != null) {
                    view5.setSelected(true);
                }
                // The countdown starts even when no item is selected.
                layoutPlayerPlayNextPanel.countdownTimer.start();
                break;
            case 12:
                BannerRowLayout bannerPagerLayout = (BannerRowLayout) obj;
                int size2 = bannerPagerLayout.pageAdapter.metas.size();
                int currentItem2 = bannerPagerLayout.binding.bannerPager.getCurrentItem() + 1;
                // Wrap around to the first page after the last one
                if (currentItem2 >= size2) {
                    currentItem2 = 0;
                }
                bannerPagerLayout.binding.bannerPager.setCurrentItem(currentItem2);
                // The indicator follows the same index that was just set on the pager.
                bannerPagerLayout.updateIndicator(currentItem2);
                break;
            case 13:
                TopicSectionsFragment topicSectionsFragment = (TopicSectionsFragment) obj;
                int i33 = TopicSectionsFragment.DEFAULT_PAGE_INDEX;
                TopicSectionsViewModel viewModel4 = topicSectionsFragment.getViewModel();
                viewModel4.getClass();
                Log.warn("FragmentTopicSectionsVM", "onBookmarkChange");
                Sections sections = viewModel4.getSections();
                // Re-emits the sections already held so observers redraw; when nothing is loaded
                // yet, nothing is emitted.
                if (sections != null) {
                    viewModel4.emitSections(sections);
                }
                break;
            case 14:
                BookmarkFragment bookmarkFragment = (BookmarkFragment) obj;
                int i34 = BookmarkFragment.DEFAULT_INDEX;
                BookmarkViewModel viewModel5 = bookmarkFragment.getViewModel();
                viewModel5.getClass();
                Log.e("FragmentLibBookmarkVM", "onReloadBookmark");
                // Reloads the bookmark list through the view model.
                viewModel5.refreshBookmarks();
                break;
            case 15:
                FavoriteChannelFragment.getViewModel((FavoriteChannelFragment) obj).loadFavoriteChannels();
                break;
            case 16:
                FavoriteFragment favoriteFragment = (FavoriteFragment) obj;
                int i35 = FavoriteFragment.DEFAULT_INDEX;
                favoriteFragment.getViewModel().refresh();
                break;
            case 17:
                // requireActivity throws IllegalStateException when the fragment is not attached.
                Activity activity = ((PlayerFragment) obj).requireActivity();
                Log.info("SystemBarUtils", " showNotFullScreenSystemBar");
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View view_31 = window.getDecorView();
                        if (view_31 != null) {
                            // 256 is View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            view_31.setSystemUiVisibility(256);
                        }
                    }
                }
                if (activity != null) {
                    Window window2 = activity.getWindow();
                    if (window2 != null) {
                        View view_32 = window2.getDecorView();
                        if (view_32 != null) {
                            // Requests a new layout pass so the view tree adapts to the changed
                            // system bar flags.
                            view_32.requestLayout();
                        }
                    }
                }
                break;
            case 18:
                CenterPanel centerPanel = (CenterPanel) obj;
                centerPanel.binding.h.setText("");
                centerPanel.binding.b.setText("");
                centerPanel.binding.a.setImageResource(R.drawable.ic_center_rewind);
                centerPanel.binding.g.setImageResource(R.drawable.ic_center_forward);
                // shownAt is read before it is reset, so onHidden receives the old value and
                // onVisible then receives 0.
                long j4 = centerPanel.shownAt;
                if (centerPanel.onHidden != null) {
                    centerPanel.onHidden.invoke(j4);
                }
                centerPanel.shownAt = 0L;
                if (centerPanel.onVisible != null) {
                    centerPanel.onVisible.invoke(0L);
                }
                break;
            case 19:
                CountdownPanel countdownPanel = (CountdownPanel) obj;
                countdownPanel.binding.e.setText("");
                countdownPanel.binding.h.setText("");
                countdownPanel.binding.c.setImageResource(R.drawable.ic_center_rewind);
                countdownPanel.binding.f.setImageResource(R.drawable.ic_center_forward);
                // The pending offset is passed to seekBackListener before being cleared to 0.
                long j5 = countdownPanel.offsetMillis;
                if (countdownPanel.seekBackListener != null) {
                    countdownPanel.seekBackListener.invoke(j5);
                }
                countdownPanel.offsetMillis = 0L;
                break;
            case 20:
                ChannelScheduleFragment channelScheduleFragment = (ChannelScheduleFragment) obj;
                EpgScheduleDTO epgScheduleDTO = channelScheduleFragment.nowSchedule;
                Log.e("FragmentChannelSchedule", "updateNowSchedule " + epgScheduleDTO);
                channelScheduleFragment.nowSchedule = epgScheduleDTO;
                // Pushes the current schedule to the schedule view only when one is set.
                if (epgScheduleDTO != null) {
                    channelScheduleFragment.binding.schedule.setNowSchedule(epgScheduleDTO);
                }
                break;
            case 21:
                ((PillButtonController) obj).dismiss();
                break;
            default:
                ((ZoomableChartView) obj).invalidate();
                break;
        }
    }
}
