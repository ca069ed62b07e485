/*
 * Runs one of several player actions, picked by the task id given at construction, each acting on
 * the shared MultiPlayer. Some ids form timed loops by reposting a runnable the player holds: the
 * 5-second seek chain, the 250 ms position check, and the seek tick that moves a simulated
 * position and reports it to the seek listener. The press ids count repeated presses in the static
 * MultiPlayer.sInstanceCount, step the player or set a seek speed, then push back a delayed
 * runnable so it fires only once presses stop; the release ids zero that count and restart
 * playback. Id 2 stops playback and schedules id 10, which plots the decoder's video and audio
 * cache durations as a zoomable chart added over the player, then clears those lists.
 */
package app.player2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import android.view.View;
import app.chart.ChartSeries;
import app.chart.ChartSeriesBase;
import app.chart.SeriesStyle;
import data.SeriesList;
import app.gesture.PanTouchHandler;
import app.gesture.PinchZoomHandler;
import app.gesture.ZoomableChartView;
import model.Series;
import render.ChartController;
import render.ChartSeriesController;
import render.ChartStrategy;
import render.RendererChartStrategy;
import app.tool.ClickHandler;
import app.tool.LongPressHandler;
import logging.AppLog;

import com.normedex.lib.utils.Log;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One Runnable type covers every action; the player keeps instances of it as named runnables and
 * posts them to its handler, so the same object can be queued, removed and queued again.
 */
public final class PlayerTask implements Runnable {
    /**
     * Selects the branch in run(); 0 to 10 have their own case and any other value falls to the
     * default, which only calls start2().
     */
    public final int taskId;

    /**
     * Target of every action; the task reads and writes its fields directly, so their meaning is
     * shared with the player's own methods.
     */
    public final MultiPlayer player;

    public PlayerTask(MultiPlayer player, int taskId) {
        this.taskId = taskId;
        this.player = player;
    }

    /**
     * Runs on whichever thread the player's handler or postDelayed uses; no branch takes a lock on
     * the player, so the fields it touches are expected to be changed only on that thread.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int switchingField = this.taskId;
        // Boxed key 0 for the per-series maps filled in the chart branch (extras and labels by
        // index).
        Integer seriesIdx = 0;
        switch (switchingField) {
            case 0: {
                // Resets the resume counters and turns retry off before starting, so a later
                // resume begins counting from zero.
                MultiPlayer multiPlayer = this.player;
                multiPlayer.resumeCounter = 0;
                multiPlayer.resumeErrorCount = 0;
                multiPlayer.retryEnabled = false;
                multiPlayer.player.start();
                break;
            }
            case 1: {
                MultiPlayer player = this.player;
                if (player.player != null) {
                    Log.d(player.getLogcatTag(), "Runnable_carzySeek");
                    // Jumps 5000 ms ahead of the current position, but only while the target stays
                    // within the duration; for example at 58000 of 60000 the target 63000 is past
                    // the end, so nothing is sought and nothing is reposted, which ends the chain.
                    long temp = player.player.getCurrentPosition() + 5000;
                    if (temp <= player.player.getDuration()) {
                        try {
                            Log.d(player.getLogcatTag(), "Runnable_carzySeek seekTo");
                            player.player.seekTo(temp);
                        } catch (Exception e) {
                            // A failed seek is only printed; the repost below still happens, so
                            // one bad seek does not stop the chain.
                            e.printStackTrace();
                        }
                        // Reposts the player's crazySeekRunnable after 1400 ms, which keeps the
                        // 5-second steps going until the end check above fails.
                        player.postDelayed(player.crazySeekRunnable, 1400L);
                    }
                }
                break;
            }
            case 2: {
                MultiPlayer player2 = this.player;
                Log.d(player2.getLogcatTag(), "doDebugReport");
                // Only decoder 2 gets the report; for any other decoder this branch does nothing
                // and no chart is built.
                if (player2.getDecoder() == 2) {
                    // Stats updates stay off until task 10 has read the cache lists; that task
                    // sets the flag back to false whether or not it draws a chart.
                    player2.statsDisabled = true;
                    player2.player.stop();
                    player2.hideOtherDecoderViews();
                    Log.d(player2.getLogcatTag(), "doDebugReport - stopPlayback");
                    // Task 10 is posted 1100 ms after stop() rather than run at once, so the chart
                    // is built only after that delay.
                    player2.postDelayed(new PlayerTask(player2, 10), 1100L);
                }
                break;
            }
            case 3: {
                MultiPlayer player3 = this.player;
                // Status and stats refresh only once the position is above zero, so ticks before
                // playback has moved report nothing.
                if (player3.getCurrentPosition() > 0) {
                    player3.setPlayerStatus("positionChange");
                    player3.updateStats();
                }
                // Reposted whether or not the position moved, so the 250 ms check keeps running
                // until the player removes periodicCheck.
                player3.handler.postDelayed(player3.periodicCheck, 250L);

                break;
            }
            case 4: {
                // Counts this press tick in a static field, so the count is shared by all players
                // and lives until a release task zeroes it.
                int pressTimes = MultiPlayer.sInstanceCount + 1;
                MultiPlayer.sInstanceCount = pressTimes;
                MultiPlayer player4 = this.player;
                int seekMode = player4.pressSeekMode;
                // Mode 0 steps back once only when the count equals an entry of timeStepsA; if it
                // held 1, 5 and 10, only ticks 1, 5 and 10 would step, and the break stops a
                // repeated entry from stepping twice.
                if (seekMode == 0) {
                    for (int i = 0; i < player4.timeStepsA.length; i++) {
                        if (MultiPlayer.sInstanceCount == player4.timeStepsA[i]) {
                            player4.fastRewind();
                            break;
                        }
                    }
                } else if (seekMode == 1) {
                    // Mode 1 steps once on the first tick; on later ticks it steps four times, but
                    // only when the seek speed is exactly 2.0, and not at all otherwise.
                    if (pressTimes == 1) {
                        player4.fastRewind();
                    } else if (player4.getSpeedForSeek() == 2.0d) {
                        player4.fastRewind();
                        player4.fastRewind();
                        player4.fastRewind();
                        player4.fastRewind();
                    }
                } else if (seekMode == 2) {
                    // Mode 2 is like mode 1 but steps three times and only from the fifth tick on,
                    // when the count is above 4 and the speed is 2.0.
                    if (pressTimes == 1) {
                        player4.fastRewind();
                    } else if (player4.getSpeedForSeek() == 2.0d && MultiPlayer.sInstanceCount > 4) {
                        player4.fastRewind();
                        player4.fastRewind();
                        player4.fastRewind();
                    }
                } else if (seekMode == 3) {
                    // Mode 3 does not step; it sets the seek speed to lowThreshold for the first
                    // 49 ticks and to highThreshold from tick 50 on, or from tick 100 on for one
                    // device model.
                    int speedThreshold = Build.MODEL.equalsIgnoreCase("BRAVIA 2015") ? 100 : 50;
                    if (MultiPlayer.sInstanceCount < speedThreshold) {
                        player4.setSeekSpeed(player4.lowThreshold);
                    } else {
                        player4.setSeekSpeed(player4.highThreshold);
                    }
                }
                // Removing before reposting makes delayedPauseRunnable a debounce: each new tick
                // pushes it back, so it runs only after ticks stop for the chosen delay.
                player4.handler.removeCallbacks(player4.delayedPauseRunnable);
                if (MultiPlayer.sInstanceCount > 0) {
                    // The first tick also sets the status and waits 700 ms; later ticks wait 480
                    // ms, or 1100 ms on two device models, so on those models a longer gap is
                    // needed before the runnable fires.
                    if (MultiPlayer.sInstanceCount == 1) {
                        // 第1次進入此方法
                        player4.setPlayerStatus("pressFastForward");
                        player4.handler.postDelayed(player4.delayedPauseRunnable, 700L);
                    } else {
                        // 第2次之後，每次進入此方法就會將暫停動作的發生時間點配合著加延
                        if (Build.MODEL.equalsIgnoreCase("BRAVIA 2015") || Build.MODEL.equalsIgnoreCase("INFOCUS")) {
                            player4.handler.postDelayed(player4.delayedPauseRunnable, 1100L);
                        } else {
                            player4.handler.postDelayed(player4.delayedPauseRunnable, 480L);
                        }
                    }
                }
                Log.d(player4.getLogcatTag(), "runnable_pressDownFastForward");
                break;
            }
            case 5: {
                MultiPlayer player5 = this.player;
                Log.d(player5.getLogcatTag(), "runnable_pressUpUpUpUpUp");
                // Drops the pending delayed start, zeroes the shared press count so the next press
                // starts again at tick 1, and clears both seek flags before start2() resumes
                // playback.
                player5.handler.removeCallbacks(player5.delayedStartRunnable);
                MultiPlayer.sInstanceCount = 0;
                player5.pendingSeek = player5.speedChanging = false;
                player5.start2();
                break;
            }
            case 6: {
                // Same counting and mode rules as the case 4 branch, but steps with fastForward(),
                // sets the speed with setFastForwardSpeed() and debounces delayedSeekRunnable.
                int pressTimes = MultiPlayer.sInstanceCount + 1;
                MultiPlayer.sInstanceCount = pressTimes;
                MultiPlayer player6 = this.player;
                int seekMode = player6.pressSeekMode;
                if (seekMode == 0) {
                    for (int i = 0; i < player6.timeStepsA.length; i++) {
                        if (MultiPlayer.sInstanceCount == player6.timeStepsA[i]) {
                            player6.fastForward();
                            break;
                        }
                    }
                } else if (seekMode == 1) {
                    if (pressTimes == 1) {
                        player6.fastForward();
                    } else if (player6.getSpeedForSeek() == 2.0d) {
                        player6.fastForward();
                        player6.fastForward();
                        player6.fastForward();
                        player6.fastForward();
                    }
                } else if (seekMode == 2) {
                    if (pressTimes == 1) {
                        player6.fastForward();
                    } else if (player6.getSpeedForSeek() == 2.0d && MultiPlayer.sInstanceCount > 4) {
                        player6.fastForward();
                        player6.fastForward();
                        player6.fastForward();
                    }
                } else if (seekMode == 3) {
                    int speedThreshold = Build.MODEL.equalsIgnoreCase("BRAVIA 2015") ? 100 : 50;
                    if (MultiPlayer.sInstanceCount < speedThreshold) {
                        // With the 50-tick threshold, tick 49 still gets lowThreshold and tick 50
                        // gets highThreshold.
                        player6.setFastForwardSpeed(player6.lowThreshold);
                    } else {
                        player6.setFastForwardSpeed(player6.highThreshold);
                    }
                }
                // As in case 4, removing first means delayedSeekRunnable fires only once ticks
                // pause for 700 ms after the first tick, or 480 or 1100 ms after later ones.
                player6.handler.removeCallbacks(player6.delayedSeekRunnable);
                if (MultiPlayer.sInstanceCount > 0) {
                    if (MultiPlayer.sInstanceCount == 1) {
                        player6.setPlayerStatus("pressBackward");
                        player6.handler.postDelayed(player6.delayedSeekRunnable, 700L);
                    } else {
                        if (Build.MODEL.equalsIgnoreCase("BRAVIA 2015") || Build.MODEL.equalsIgnoreCase("INFOCUS")) {
                            player6.handler.postDelayed(player6.delayedSeekRunnable, 1100L);
                        } else {
                            player6.handler.postDelayed(player6.delayedSeekRunnable, 480L);
                        }
                    }
                }
                Log.d(player6.getLogcatTag(), "runnable_pressDownBackward");
                break;
            }
            case 7: {
                MultiPlayer player7 = this.player;
                Log.d(player7.getLogcatTag(), "runnable_pressUpUpUpUpUp");
                // Release for the case 6 press: removes delayedStopRunnable, zeroes the shared
                // count and both flags, then restarts through start2().
                player7.handler.removeCallbacks(player7.delayedStopRunnable);
                MultiPlayer.sInstanceCount = 0;
                player7.pendingSeek = player7.speedChanging = false;
                player7.start2();
                break;
            }
            case 8: {
                MultiPlayer player = this.player;
                // Seek tick: once speedChanging is true the whole body is skipped and nothing is
                // reposted, so setting that flag below is what ends the loop.
                if (!player.speedChanging) {
                    if (player.fastForwardMode) {
                        int seekDuration;
                        // Step size in milliseconds: mode 3 treats seekSpeed as seconds, so 2.5
                        // gives 2500; other modes scale the refresh interval, so 250 ms at speed
                        // 2.0 gives 500.
                        if (player.pressSeekMode == 3) {
                            seekDuration = (int) (player.seekSpeed * 1000.0f);
                        } else {
                            seekDuration = (int) (player.refreshIntervalMs * player.seekSpeed);
                        }

                        Long l1 = player.fakePosition + seekDuration;
                        // Forward moves are kept only when the sum is larger, so a zero or
                        // negative step, or a sum that wrapped, leaves fakePosition as it was.
                        if (l1 > player.fakePosition) {
                            player.fakePosition = l1;
                        }
                        player.setPlayerStatus("fastForward");
                    } else {
                        int seekDuration;
                        if (player.pressSeekMode == 3) {
                            seekDuration = (int) (player.seekSpeed * 1000.0f);
                        } else {
                            seekDuration = (int) (player.refreshIntervalMs * player.seekSpeed);
                        }

                        Long l1 = player.fakePosition - seekDuration;
                        if (l1 > player.fakePosition) {
                            player.fakePosition = l1;
                        }
                        // Backward moves are stored whatever the comparison above gives; a result
                        // below zero is caught by the clamp that follows.
                        player.fakePosition = l1;
                        player.setPlayerStatus("backward");
                    }
                    // Past the end the position is parked 10 s before the duration, so 600000
                    // becomes 590000; before the start it becomes 1.
                    if (player.fakePosition > player.getDuration()) {
                        // 超過影片長度
                        player.fakePosition = player.getDuration() - 10000;
                        // With a seek pending, the clamped position is reported and speedChanging
                        // stops further ticks; with none pending, normal speed is resumed instead.
                        if (player.pendingSeek) {
                            PositionListener listener = player.seekToPositionListener;
                            if (listener != null) {
                                listener.reportProgress(player.fakePosition);
                            }
                            player.speedChanging = true;
                        } else {
                            player.resumeNormalSpeed();
                        }
                    } else if (player.fakePosition < 0) {
                        // 早於影片開頭
                        player.fakePosition = 1L;
                        if (player.pendingSeek) {
                            PositionListener listener = player.seekToPositionListener;
                            if (listener != null) {
                                listener.reportProgress(player.fakePosition);
                            }
                            player.speedChanging = true;
                        } else {
                            player.resumeNormalSpeed();
                        }
                    } else {
                        // In range, each tick reports the simulated position to the listener,
                        // which can follow it while the real player has not yet sought.
                        PositionListener listener = player.seekToPositionListener;
                        if (listener != null) {
                            listener.reportProgress(player.fakePosition);
                        }
                        // Default gap between ticks is 250 ms; mode 2 shortens it as the press
                        // count passes later entries of timeStepsB or timeStepsC, chosen by
                        // pressCount.
                        int gap = 250;
                        if (player.pressSeekMode == 2) {
                            if (player.pressCount == 0) {
                                // Scans from the last entry down to index 1 and takes the first
                                // one the count exceeds, so a match at index 3 gives 250 - 84 =
                                // 166 ms; index 0 is never checked, so below index 1 the gap stays
                                // 250.
                                for (int i = player.timeStepsB.length - 1; i > 0; i--) {
                                    if (MultiPlayer.sInstanceCount > player.timeStepsB[i]) {
                                        gap = 250 - (i * 28);
                                        Log.d(player.getLogcatTag(), "postDelayed:" + gap);
                                        break;
                                    }
                                }
                            } else if (player.pressCount == 1) {
                                for (int i = player.timeStepsC.length - 1; i > 0; i--) {
                                    if (MultiPlayer.sInstanceCount > player.timeStepsC[i]) {
                                        gap = 250 - (i * 28);
                                        Log.d(player.getLogcatTag(), "postDelayed:" + gap);
                                        break;
                                    }
                                }
                            }
                            // On the first tick the next one waits 701 ms however large the table
                            // gap is.
                            int interval = MultiPlayer.sInstanceCount == 1 ? 701 : gap;
                            player.handler.postDelayed(player.speedChangeRunnable, (long) interval);
                        } else if (player.pressSeekMode != 3 || !player.pendingSeek) {
                            player.handler.postDelayed(player.speedChangeRunnable, 250);
                        }
                    }
                    // Stats refresh on every tick that ran, including ticks that clamped and
                    // stopped the loop.
                    player.updateStats();
                }
                break;
            }
            case 9:
                // Clears the bottom bar text; no other state changes.
                this.player.bottomBar.setText("");
                break;
            case 10: {
                // Turns traffic tracking off and hides the speed-test and debug text views so the
                // chart added below is not covered by them; the speed-test view may be null, the
                // debug view is used as is.
                this.player.setTrafficTrackerMode(false);
                if (this.player.speedTestTextView != null) {
                    this.player.speedTestTextView.setVisibility(View.GONE);
                }
                this.player.debugTextView.setVisibility(View.GONE);
                Log.d(this.player.getLogcatTag(), "doDebugReport - Runnable");
                // Reads the decoder's cache duration lists, video and audio; the byte lists are
                // fetched but not used.
                ArrayList<Double> vCacheDurationList = this.player.ijkPlayer.getVCacheDurationList();
                ArrayList<Double> aCacheDurationList = this.player.ijkPlayer.getACacheDurationList();
                this.player.ijkPlayer.getVCacheBytesList();
                this.player.ijkPlayer.getACacheBytesList();
                double speed;
                // A chart is drawn only with at least 10 audio samples; with fewer, the else
                // branch just re-enables stats and clears the lists.
                if (aCacheDurationList.size() > 9) {
                    List<double[]> xSeries = new ArrayList<>();
                    List<double[]> ySeries = new ArrayList<>();
                    int size = vCacheDurationList.size();
                    // X is the sample index 0..n-1, n being the video list size, and that one
                    // array is shared by all four entries of xSeries, of which the loop below uses
                    // the first two.
                    double[] xValues = new double[size];
                    for (int i = 0; i < size; i++) {
                        xValues[i] = i;
                    }
                    xSeries.add(xValues);
                    xSeries.add(xValues);
                    xSeries.add(xValues);
                    xSeries.add(xValues);
                    size = vCacheDurationList.size();
                    double[] videoValues = new double[size];
                    for (int i = 0; i < size; i++) {
                        // Durations are divided by 1000, so 2500 becomes 2.5; speedLimitLow is
                        // raised to the largest value seen and speedLimitHigh lowered to the
                        // smallest, floored at 0.
                        speed = ((double) vCacheDurationList.get(i)) / 1000.0d;
                        videoValues[i] = speed;
                        // These two fields are not reset here, so their extremes carry over from
                        // earlier reports into this one.
                        if (speed >= this.player.speedLimitLow) {
                            this.player.speedLimitLow = speed;
                        }
                        if (speed <= this.player.speedLimitHigh) {
                            this.player.speedLimitHigh = speed;
                            if (speed < 0.0d) {
                                this.player.speedLimitHigh = 0.0d;
                            }
                        }
                    }
                    ySeries.add(videoValues);
                    size = vCacheDurationList.size();
                    // Audio values take the same scaling and update the same two extremes; the
                    // array length and loop bound come from the video list size.
                    double[] audioValues = new double[size];
                    for (int i = 0; i < size; i++) {
                        speed = ((double) aCacheDurationList.get(i)) / 1000.0d;
                        audioValues[i] = speed;
                        if ((!(speed >= 0) || !(speed < 5)) && speed >= 5) {
                            double limit = 9;
                            int comparison = speed < limit ? -1 : speed == limit ? 0 : 1;
                        }
                        if (speed >= this.player.speedLimitLow) {
                            this.player.speedLimitLow = speed;
                        }
                        if (speed <= this.player.speedLimitHigh) {
                            this.player.speedLimitHigh = speed;
                            if (speed < 0.0d) {
                                this.player.speedLimitHigh = 0.0d;
                            }
                        }
                    }
                    ySeries.add(audioValues);
                    Context context = this.player.getContext();
                    Calendar instance = Calendar.getInstance();
                    // Timestamp of the report for the chart title, in local time as year-month-day
                    // and 24-hour clock.
                    String timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(instance.getTime());
                    String[] seriesTitles = new String[]{"影像", "聲音"};
                    // X axis runs to n + 1 and Y axis to the largest duration plus 1, giving both
                    // axes a margin of one unit past the data.
                    double maxX = ((double) vCacheDurationList.size()) + 1.0d;
                    double maxY = this.player.speedLimitLow + 1.0d;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("測試結果 (");
                    stringBuilder.append(timeText);
                    stringBuilder.append(")(");
                    stringBuilder.append(this.player.projectNum);
                    stringBuilder.append(",");
                    stringBuilder.append(Build.MODEL);
                    stringBuilder.append(")(");
                    stringBuilder.append(this.player.macAddress);
                    stringBuilder.append("/");
                    // Stays "-1" when there is no active network; known types map to a short name
                    // and any other type is written as its number.
                    String networkType = "-1";
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.player.getContext()
                            .getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        switch (activeNetworkInfo.getType()) {
                            case 0:
                                networkType = "mobile";
                                break;
                            case 1:
                                networkType = "wifi";
                                break;
                            case 9:
                                networkType = "eth";
                                break;
                            case 17:
                                networkType = "vpn";
                                break;
                            default:
                                networkType = "" + activeNetworkInfo.getType();
                                break;
                        }
                    }
                    stringBuilder.append(networkType);
                    stringBuilder.append(")");
                    String chartTitle = stringBuilder.toString();
                    SeriesList dataset = new SeriesList();
                    dataset.series = new ArrayList<>();
                    // Builds two series, video then audio, each from its x and y arrays point by
                    // point.
                    for (int seriesIndex = 0; seriesIndex < 2; seriesIndex++) {
                        Series series = new Series(seriesTitles[seriesIndex]);
                        double[] xs = xSeries.get(seriesIndex);
                        double[] ys = ySeries.get(seriesIndex);
                        int length = xs.length;
                        int pointIndex = 0;
                        while (pointIndex < length) {
                            double x = xs[pointIndex];
                            double y = ys[pointIndex];

                            synchronized (series) {
                                // 相同的 x 值往後微調，避免覆蓋既有的點
                                while (series.values.get(x) != null) {
                                    // A repeated x is moved up by one unit in the last place until
                                    // it is free, so 3.0 already present becomes the next double
                                    // above 3.0 and the earlier point is kept.
                                    x += Math.ulp(x);
                                }
                                series.values.put(x, y);
                                series.addValue(x, y);
                            }
                            pointIndex++;
                        }
                        synchronized (dataset) {
                            ((List) dataset.series).add(series);
                        }
                    }
                    // Per-series colour and point count, indexed like the two series above, so
                    // entry 0 styles video and entry 1 styles audio.
                    int[] seriesColors = new int[]{-16711936, -65536};
                    int[] seriesPointCounts = new int[]{2, 5};
                    ChartSeries chartSeries = new ChartSeries();
                    chartSeries.title = "";
                    chartSeries.textSize = 15.0f;
                    chartSeries.label = ChartSeriesBase.DEFAULT_TYPEFACE.toString();
                    chartSeries.visible = true;
                    chartSeries.lineWidth = -3355444;
                    chartSeries.style = -3355444;
                    chartSeries.smooth = true;
                    chartSeries.filled = true;
                    chartSeries.dashed = true;
                    chartSeries.pointStyle = -3355444;
                    chartSeries.pointSize = 10.0f;
                    chartSeries.showLabels = true;
                    chartSeries.opacity = 12.0f;
                    chartSeries.showGrid = false;
                    chartSeries.selected = false;
                    chartSeries.entries = new ArrayList<>();
                    chartSeries.hasLegend = true;
                    chartSeries.colors = new int[]{20, 30, 10, 20};
                    chartSeries.colorCount = 15;
                    chartSeries.merge = "";
                    chartSeries.gap = 12.0f;
                    chartSeries.count = 5;
                    chartSeries.size = 5;
                    chartSeries.formatIndex = 1;
                    chartSeries.valuesByX = new HashMap<>();
                    LinkedHashMap labelsMap = chartSeries.labelsByIndex = new LinkedHashMap<>();
                    chartSeries.hasFixedX = true;
                    chartSeries.hasAutoX = true;
                    chartSeries.hasFixedY = true;
                    chartSeries.hasAutoY = true;
                    chartSeries.precision = 0;
                    LinkedHashMap extrasMap = chartSeries.extras = new LinkedHashMap<>();
                    chartSeries.width = 3.0f;
                    Paint.Align align = chartSeries.xAlign = Paint.Align.CENTER;
                    chartSeries.rotation = 2.0f;
                    chartSeries.digitsIndex = -3355444;
                    chartSeries.colorIndex = 1;
                    chartSeries.categories = new String[1];
                    chartSeries.yAligns = new Paint.Align[1];
                    chartSeries.labelAligns = new Paint.Align[1];
                    chartSeries.styles = new int[1];
                    chartSeries.formats = new NumberFormat[1];
                    chartSeries.minX = new double[1];
                    chartSeries.maxX = new double[1];
                    chartSeries.minY = new double[1];
                    chartSeries.maxY = new double[1];
                    chartSeries.colors2 = new int[1];
                    chartSeries.styles[0] = -3355444;
                    chartSeries.formats[0] = NumberFormat.getNumberInstance();
                    chartSeries.colors2[0] = Color.argb(75, 200, 200, 200);
                    // Axis bounds start from the extreme double sentinels, so any real value
                    // replaces them; extras keeps a copy of these starting sentinels under key 0.
                    double[] minXValues = chartSeries.minX;
                    minXValues[0] = Double.MAX_VALUE;
                    double[] maxXValues = chartSeries.maxX;
                    maxXValues[0] = -1.7976931348623157E308d;
                    double[] minYValues = chartSeries.minY;
                    minYValues[0] = Double.MAX_VALUE;
                    double[] maxYValues = chartSeries.maxY;
                    maxYValues[0] = -1.7976931348623157E308d;
                    extrasMap.put(seriesIdx, new double[]{minXValues[0], maxXValues[0], minYValues[0], maxYValues[0]});
                    chartSeries.categories[0] = "";
                    labelsMap.put(seriesIdx, new HashMap<>());
                    chartSeries.yAligns[0] = align;
                    chartSeries.labelAligns[0] = Paint.Align.LEFT;
                    // One style per series; the initial lineStyle and pointCount are overwritten
                    // from the arrays at the end of each pass.
                    for (int styleIndex = 0; styleIndex < 2; styleIndex++) {
                        SeriesStyle seriesStyle = new SeriesStyle();
                        seriesStyle.lineStyle = -16776961;
                        seriesStyle.visible = true;
                        seriesStyle.filled = true;
                        seriesStyle.smooth = false;
                        seriesStyle.points = new ArrayList<>();
                        seriesStyle.pointCount = 6;
                        seriesStyle.strokeWidth = 1.0f;
                        seriesStyle.textSize = 1.0f;
                        seriesStyle.pointSize = 10.0f;
                        Paint.Align align2 = Paint.Align.CENTER;
                        seriesStyle.angle = 10.0f;
                        seriesStyle.alignment = align2;
                        seriesStyle.padding = -3355444;
                        seriesStyle.lineStyle = seriesColors[styleIndex];
                        seriesStyle.pointCount = seriesPointCounts[styleIndex];
                        seriesStyle.smooth = true;
                        seriesStyle.visible = true;
                        chartSeries.entries.add(seriesStyle);
                    }
                    // Second pass over the shared settings: sets the title built above, the axis
                    // label text, and fixes the axis range to 0..maxX and 0..maxY.
                    chartSeries.title = chartTitle;
                    chartSeries.textSize = 18.0f;
                    chartSeries.merge = "時間";
                    chartSeries.categories[0] = "";
                    chartSeries.setMinX(0.0d, 0);
                    chartSeries.setMaxX(maxX, 0);
                    chartSeries.digitsIndex = -65536;
                    chartSeries.setMinY(0.0d, 0);
                    chartSeries.setMaxY(maxY, 0);
                    chartSeries.style = -256;
                    chartSeries.lineWidth = -256;
                    chartSeries.styles[0] = -16777216;
                    chartSeries.pointStyle = -16777216;
                    chartSeries.precision = -1;
                    chartSeries.showGrid = true;
                    chartSeries.selected = true;
                    chartSeries.colors2[0] = -7829368;
                    chartSeries.gap = 18.0f;
                    chartSeries.textSize = 18.0f;
                    chartSeries.pointSize = 20.0f;
                    chartSeries.width = 4.0f;
                    chartSeries.smooth = true;
                    chartSeries.filled = true;
                    chartSeries.offset = 270.0f;
                    chartSeries.scale = 2.0f;
                    int size2 = chartSeries.entries.size();
                    // Forces every style entry to smooth, filled and visible, overriding what each
                    // may have held.
                    for (int entryIndex = 0; entryIndex < size2; entryIndex++) {
                        chartSeries.getEntry(entryIndex).smooth = true;
                        chartSeries.getEntry(entryIndex).filled = true;
                        chartSeries.getEntry(entryIndex).visible = true;
                    }
                    int seriesCount;
                    synchronized (dataset) {
                        seriesCount = ((List) dataset.series).size();
                    }
                    // The renderer needs one style per series; here both counts are 2, and any
                    // change to one loop without the other throws.
                    if (seriesCount != chartSeries.entries.size()) {
                        throw new IllegalArgumentException("Dataset and renderer should be not null and should have the same number of series");
                    }
                    // Two controllers share the same dataset and renderer; the series controller
                    // takes the renderer's width and hangs off the main controller used as the
                    // view's strategy.
                    ChartController chartController = new ChartController(dataset, chartSeries);
                    ChartSeriesController chartSeriesController = new ChartSeriesController(dataset, chartSeries);
                    chartSeriesController.width = chartSeries.width;
                    chartController.seriesController = chartSeriesController;
                    ZoomableChartView chartView = new ZoomableChartView(context);
                    chartView.bounds = new Rect();
                    chartView.zoomRect = new RectF();
                    Paint mPaint = new Paint();
                    chartView.paint = mPaint;
                    chartView.strategy = chartController;
                    chartView.handler = new Handler();
                    ChartSeries chartCtrlRenderer = chartController.renderer;
                    chartView.renderer = chartCtrlRenderer;
                    // A renderer precision of 0 is replaced by the paint's current colour; the -1
                    // set above means this does not apply when the controller's renderer is that
                    // same object.
                    if (chartCtrlRenderer.precision == 0) {
                        chartCtrlRenderer.precision = mPaint.getColor();
                    }
                    // SDK 7 以下使用 PanTouchHandler，其餘（含版本解析失敗）使用 PinchZoomHandler
                    boolean legacyTouch;
                    try {
                        // SDK is parsed from the legacy string field; a value below 7 chooses the
                        // pan handler and a parse failure falls through to the pinch handler.
                        legacyTouch = Integer.valueOf(Build.VERSION.SDK).intValue() < 7;
                    } catch (Exception e) {
                        legacyTouch = false;
                    }
                    if (legacyTouch) {
                        PanTouchHandler panTouchHandler = new PanTouchHandler();
                        panTouchHandler.bounds = new RectF();
                        panTouchHandler.container = chartView;
                        // The handler's bounds are replaced with the view's zoom rectangle, so the
                        // RectF made just before it is not kept.
                        panTouchHandler.bounds = chartView.getZoomRectangle();
                        panTouchHandler.controller = chartCtrlRenderer;
                        // Panning is wired only when the renderer reports hasX(); otherwise the
                        // handler has no panner.
                        if (chartCtrlRenderer.hasX()) {
                            panTouchHandler.panner = new ClickHandler(chartController);
                        }
                        chartView.touchHandler = panTouchHandler;
                    } else {
                        PinchZoomHandler pinchZoomHandler = new PinchZoomHandler();
                        pinchZoomHandler.bounds = new RectF();
                        pinchZoomHandler.container = chartView;
                        pinchZoomHandler.bounds = chartView.getZoomRectangle();
                        ChartStrategy pinchZCController = chartView.strategy;
                        // The pinch path needs a renderer-backed strategy to reach its renderer;
                        // any other strategy type is reported and the task aborts by throwing.
                        if (!(pinchZCController instanceof RendererChartStrategy)) {
                            AppLog.reportUnexpectedType(pinchZCController);
                            throw null;
                        }
                        ChartSeries pinchZRenderer = ((RendererChartStrategy) pinchZCController).renderer;
                        pinchZoomHandler.controller = pinchZRenderer;
                        // Pan comes from hasX() and scale from hasY(), so an axis that reports
                        // false is left without that gesture.
                        if (pinchZRenderer.hasX()) {
                            pinchZoomHandler.panner = new ClickHandler(pinchZCController);
                        }
                        if (pinchZRenderer.hasY()) {
                            pinchZoomHandler.scaler = new LongPressHandler(pinchZCController);
                        }
                        chartView.touchHandler = pinchZoomHandler;
                    }

                    // The chart becomes the player's render callback and is added as a child view,
                    // drawn with its cache enabled.
                    this.player.renderCallback = chartView;
                    this.player.renderCallback.setDrawingCacheEnabled(true);
                    this.player.addView(this.player.renderCallback);
                    // Stats resume and the cache lists are cleared, so the next report covers only
                    // samples gathered from here on.
                    this.player.statsDisabled = false;
                    this.player.ijkPlayer.clearCacheLists();
                    Log.d(this.player.getLogcatTag(), "doDebugReport - addView");
                } else {
                    // Same reset as after a chart, so the flag set by task 2 is always cleared
                    // here.
                    this.player.statsDisabled = false;
                    this.player.ijkPlayer.clearCacheLists();
                }
                break;
            }
            default:
                // Any id outside 0 to 10 just resumes playback through start2().
                this.player.start2();
                break;
        }
    }
}
