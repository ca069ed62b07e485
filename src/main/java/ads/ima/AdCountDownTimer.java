/*
 * Wraps Android's CountDownTimer so one class can drive four separate countdowns: an image ad's
 * display time, a repeating log-flush cycle, a sleep timer and an auto-play-next panel. Each
 * constructor fixes the total length and tick interval and stores the target. onTick and onFinish
 * then branch on the target's runtime type. For a RemoteLogger, onFinish starts a fresh timer,
 * giving a one-minute cycle that repeats. The other targets run once per start.
 */
package ads.ima;

import app.databinding.SearchResultBinding;
import remotelog.RemoteLogger;
import app.tv.util.SleepTimer;
import com.normedex.tyt.mobile.ui.layout.LayoutPlayerPlayNextPanel;
import com.pritedor.lib.api.sections.obj.Meta;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdCountDownTimer extends CountDownTimer {
    
    // what the timer drives; its type decides what onTick and onFinish do
    private final Object target;

    public AdCountDownTimer(ImageAd imageAd, long millisInFuture) {
        // Ticks once a second so the ad's count-down UI can follow the remaining time.
        super(millisInFuture, 1000);
        this.target = imageAd;
    }

    public AdCountDownTimer(RemoteLogger remoteLogger) {
        // Fixed one-minute period. onTick has no branch for a logger, so the five-second ticks do
        // nothing and only onFinish matters.
        super(60000, 5000);
        this.target = remoteLogger;
    }

    public AdCountDownTimer(SleepTimer sleepTimer, long millisInFuture) {
        super(millisInFuture, 5000);
        this.target = sleepTimer;
    }

    public AdCountDownTimer(LayoutPlayerPlayNextPanel layoutPlayerPlayNextPanel) {
        // Five seconds with one-second ticks, so the panel text counts down from 5.
        super(5000, 1000);
        this.target = layoutPlayerPlayNextPanel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Object obj = this.target;
        if (obj instanceof ImageAd) {
            ImageAd imageAd = (ImageAd) obj;
            // Forwards the remaining time and the ad's stored length. updateCountDownUi skips
            // jingle ads and passes both to the count-down listener.
            imageAd.updateCountDownUi(millisUntilFinished, imageAd.lastedDuration);
        } else if (obj instanceof SleepTimer) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long timeLimit = ((SleepTimer) obj).timeLimitMillis;
            // The hour count is only logged.
            long hours = timeUnit.toHours(timeLimit);
            Log.i("LiTVSleepUtils", "onTick " + millisUntilFinished + ", sleepTimeLimit = " + timeLimit + ", h = " + hours);
        } else if (obj instanceof LayoutPlayerPlayNextPanel) {
            com.normedex.lib.utils.Log.d("LayoutPlayerPlayNextPanel", "onAutoPlayFirstProgramTimer onTick(" + millisUntilFinished + ")");
            // Rounds up so a partial second still shows. For example, 4300 ms left gives 4.3, and
            // ceil makes it 5.
            double seconds = ((double) millisUntilFinished) / 1000.0d;
            try {
                int ceil = (int) Math.ceil(seconds);
                LayoutPlayerPlayNextPanel layoutPlayerPlayNextPanel = (LayoutPlayerPlayNextPanel) obj;
                SearchResultBinding binding = layoutPlayerPlayNextPanel.binding;
                if (binding == null) {
                    binding = null;
                }
                // defaultText is a format pattern that takes one integer, the whole seconds left.
                // Any exception here is swallowed so a failed tick never stops the timer.
                binding.titleView.setText(String.format(layoutPlayerPlayNextPanel.defaultText, Arrays.copyOf(new Object[]{Integer.valueOf(ceil)}, 1)));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFinish() {
        Object obj = this.target;
        if (obj instanceof ImageAd) {
            ImageAd imageAd = (ImageAd) obj;
            // The session is marked completed before CompletedEvent is sent, so listeners reading
            // the session see it finished.
            imageAd.adSession.completed = true;
            // Makes the progress bar visible over the container once the image's time is up.
            imageAd.showBlackView();
            Function1<Object, Object> listener = imageAd.onAdRequestListener;
            if (listener != null) {
                listener.invoke(new CompletedEvent(imageAd.adSession));
            }
        } else if (obj instanceof RemoteLogger) {
            RemoteLogger remoteLogger = (RemoteLogger) obj;
            File file = remoteLogger.logFile;
            // When the log file exists, buffered output is flushed first so the size check sees
            // the written length. A file larger than maxFileSize is rotated.
            if (file != null && file.exists()) {
                try {
                    OutputStream outputStream = remoteLogger.outputStream;
                    if (outputStream != null) {
                        outputStream.flush();
                    }
                } catch (Exception ignored) {
                }
                if (remoteLogger.logFile.length() > RemoteLogger.maxFileSize) {
                    remoteLogger.rotate();
                }
            } else {
                // A null or deleted log file also goes through rotate().
                remoteLogger.rotate();
            }
            // Any old timer is cancelled before a new one-minute timer is started, so one cycle
            // runs per logger and the flush check repeats every minute.
            CountDownTimer countDownTimer = remoteLogger.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                remoteLogger.timer = null;
            }
            remoteLogger.timer = new AdCountDownTimer(remoteLogger);
            remoteLogger.timer.start();
        } else if (obj instanceof SleepTimer) {
            SleepTimer sleepTimer = (SleepTimer) obj;
            Log.e("LiTVSleepUtils", "onFinish, sleepTimeLimit = " + sleepTimer.timeLimitMillis);
            // isOnLimit is set before onTimeUp runs, so the callback already sees the limit as
            // reached.
            sleepTimer.isOnLimit = true;
            functions.Action2 onTimeUp = sleepTimer.onTimeUp;
            if (onTimeUp != null) {
                onTimeUp.invoke();
            }
        } else if (obj instanceof LayoutPlayerPlayNextPanel) {
            com.normedex.lib.utils.Log.d("LayoutPlayerPlayNextPanel", "onAutoPlayFirstProgramTimer onFinish");
            LayoutPlayerPlayNextPanel layoutPlayerPlayNextPanel = (LayoutPlayerPlayNextPanel) obj;
            // Auto-play happens only when a view is selected and its tag is a Meta. The listener
            // gets FALSE as its first argument and the Meta tag as its second.
            View existItemView = layoutPlayerPlayNextPanel.selectedItem;
            if (existItemView != null) {
                Object tag = existItemView.getTag();
                if (tag != null && tag instanceof Meta) {
                    Function2<Object, Object, ?> clickListener = layoutPlayerPlayNextPanel.onPlayNextItemClickListener;
                    if (clickListener != null) {
                        clickListener.invoke(Boolean.FALSE, tag);
                    }
                }
            }
        }
    }
}
