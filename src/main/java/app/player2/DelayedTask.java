/*
 * A Runnable whose kind picks what it does with target, which it casts to the matching type. The
 * sampling branch works out the bytes moved since the previous sample. It writes formatted and
 * kilobit figures into the MultiPlayer reached through the monitor's BufferingCallback, then
 * reposts the monitor's sampleTask on the monitor's handler, which keeps the sampling loop
 * running. The other branch sets the player's live flag and moves its next seek target forward.
 */
package app.player2;

import android.net.TrafficStats;
import android.os.Handler;

// kind 0: periodic traffic sample of a TrafficMonitor; any other kind: seek target refresh after PlayerListener.onPrepared
public final class DelayedTask implements Runnable {

    public final Object target;
    public final int kind;

    public DelayedTask(Object outer, int typeId) {
        kind = typeId;
        target = outer;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0: {
                TrafficMonitor mon = (TrafficMonitor) target;
                long nowRx = TrafficStats.getTotalRxBytes();
                long nowTx = TrafficStats.getTotalTxBytes();
                // Gives the bytes since the previous sample, because lastRxBytes holds the total
                // counted from the baseline up to the last sample; e.g. base 5000, last 2000 and
                // now 9000 give a delta of 2000.
                long deltaRx = nowRx - mon.baseRxBytes - mon.lastRxBytes;
                long deltaTx = nowTx - mon.baseTxBytes - mon.lastTxBytes;
                if (mon.listener != null) {
                    String rxStr = TrafficMonitor.formatBytes(deltaRx);
                    String txStr = TrafficMonitor.formatBytes(deltaTx);
                    MultiPlayer mp = (MultiPlayer) mon.listener.target;
                    mp.noticeText = rxStr;
                    mp.unsupportedMessage = txStr;
                    if (mp.eventLog != null) {
                        // Converts the interval's received bytes to kilobits; with the 1000 ms
                        // interval TrafficMonitor sets, this reads as kbit/s, e.g. 131072 bytes
                        // gives 1024.0.
                        double kbps = deltaRx * 8.0 / 1024.0;
                        // speedLimitLow is pushed 100 above any sample that reaches it, and
                        // speedLimitHigh 50 below any sample at or under it (never below zero), so
                        // the latest received sample ends up inside the band the two bounds mark.
                        if (kbps >= mp.speedLimitLow) {
                            mp.speedLimitLow = kbps + 100.0;
                        }
                        if (kbps <= mp.speedLimitHigh) {
                            mp.speedLimitHigh = kbps - 50.0;
                            if (mp.speedLimitHigh < 0.0) {
                                mp.speedLimitHigh = 0.0;
                            }
                        }
                        mp.eventLog.add(kbps);
                    }
                    if (mp.pendingTasks != null) {
                        // Sent bytes can only raise the upper bound; speedLimitHigh follows
                        // received traffic alone.
                        double kbps2 = deltaTx * 8.0 / 1024.0;
                        if (kbps2 > mp.speedLimitLow) {
                            mp.speedLimitLow = kbps2 + 100.0;
                        }
                        mp.pendingTasks.add(kbps2);
                    }

                    // Queues SpeedTextUpdater kind 0 on the traffic text view when one exists and
                    // kind 1 on the player; both run after this sample has returned.
                    if (mp.trafficTextView != null) {
                        mp.trafficTextView.post(new SpeedTextUpdater(mon.listener, 0));
                    }
                    mp.post(new SpeedTextUpdater(mon.listener, 1));
                }
                // The baselines advance even when no listener is set, so the next delta covers
                // only the next interval.
                mon.lastRxBytes = nowRx - mon.baseRxBytes;
                mon.lastTxBytes = nowTx - mon.baseTxBytes;
                Handler h = mon.handler;
                // Removing before posting keeps at most one pending sample on the main-looper
                // handler; this branch reschedules without any condition.
                h.removeCallbacks(mon.sampleTask);
                h.postDelayed(mon.sampleTask, (long) mon.intervalMs);
                break;
            }

            default: {
                PlayerListener pl = (PlayerListener) target;
                MultiPlayer mp = pl.view;

                // Runs 1500 ms after onPrepared, which cleared isLive.
                mp.isLive = true;
                long pos = mp.getCurrentPosition();
                MultiPlayer mp2 = pl.view;
                // Past 3 ms of playback the target becomes 13 s ahead of the current position,
                // e.g. 40000 gives 53000; otherwise the existing target is advanced by 13 s.
                if (pos > 3L && mp2.isLive) {
                    MultiPlayer mp3 = pl.view;
                    mp3.nextSeekTarget = mp3.getCurrentPosition() + 13_000L;
                } else {
                    MultiPlayer mp4 = pl.view;
                    mp4.nextSeekTarget += 13_000L;
                }
                break;
            }
        }

    }
}
