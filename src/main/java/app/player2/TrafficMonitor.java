/*
 * Samples the device-wide received and sent byte counts on the main looper at each interval, using
 * a DelayedTask of kind 0 that reposts itself. It hands the figures for each interval to the
 * MultiPlayer behind its BufferingCallback. The constructor starts sampling, and sampling
 * continues as long as the task stays posted.
 */
package app.player2;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import java.text.DecimalFormat;

public final class TrafficMonitor {
    public final Handler handler;
    public long baseRxBytes;
    public long baseTxBytes;
    /**
     * Bytes counted from the baseline up to the last sample; the next sample subtracts these to
     * get its interval delta.
     */
    public long lastRxBytes;
    public long lastTxBytes;
    public int intervalMs;
    public BufferingCallback listener;
    public DelayedTask sampleTask;
    public TrafficMonitor(BufferingCallback listener) throws Exception {
        this.handler = new Handler(Looper.getMainLooper());
        this.baseRxBytes = 0L;
        this.baseTxBytes = 0L;
        this.lastRxBytes = 0L;
        this.lastTxBytes = 0L;
        this.intervalMs = 1000;
        this.listener = null;
        this.sampleTask = new DelayedTask(this, 0);
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        // TrafficStats returns -1 when its counters are unsupported; construction then fails
        // before any sampling is scheduled.
        if (rx == -1L || tx == -1L) {
            throw new Exception(" device not support traffic stats");
        } else {
            this.listener = listener;
            this.baseRxBytes = rx;
            this.baseTxBytes = tx;
            this.intervalMs = 1000;
            this.handler.removeCallbacks(this.sampleTask);
            this.handler.postDelayed(this.sampleTask, 1000L);
        }
    }

    public static String formatBytes(long bytes) {
        if (bytes <= 0L) {
            return "0";
        } else {
            String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // The unit index is the floor of log base 1024 of the byte count; e.g. 1536 gives
            // index 1 and "1.5 KB". Counts of zero or less print as "0".
            int digitGroups = (int) (Math.log10((double) bytes) / Math.log10(1024.0));
            return (new DecimalFormat("#,##0.#")).format((double) bytes / Math.pow(1024.0, (double) digitGroups)) + " " + units[digitGroups];
        }
    }
}
