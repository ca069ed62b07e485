package app.tv.util;

import ads.ima.AdCountDownTimer;

import functions.Action2;

import android.util.Log;

import androidx.annotation.Nullable;

public final class SleepTimer {

    @Nullable
    public Action2 onTimeUp;
    /**
     * Cleared on every reset.
     */
    public boolean isOnLimit;
    /**
     * 3600000 ms is 60 minutes.
     */
    public long timeLimitMillis = 3600000L;

    @Nullable
    public AdCountDownTimer countDownTimer = (timeLimitMillis <= 0L)
            ? null : new AdCountDownTimer(this, timeLimitMillis);

    /**
     * Cancels any running timer, builds a new one from the current limit, clears isOnLimit and
     * starts it, so a limit from setTimeLimit takes effect only here.
     */
    public final void reset() {
        Log.w("LiTVSleepUtils", "onReset()");

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = (timeLimitMillis <= 0L)
                ? null : new AdCountDownTimer(this, timeLimitMillis);

        isOnLimit = false;
        Log.w("LiTVSleepUtils", "start(), isOnLimit set false");

        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public final void setTimeLimit(long timeMillis) {
        this.timeLimitMillis = timeMillis;
        Log.w("LiTVSleepUtils", "setTimeLimit(" + timeMillis + ")");
    }

    public final void stop() {
        Log.e("LiTVSleepUtils", "stop()");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
