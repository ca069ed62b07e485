/*
 * Collects digits one at a time, up to three characters, and reports the running number to
 * onDigitChanged after each one. Every accepted digit cancels the previous coroutine job and
 * launches a new one on the main scope; the body launched depends on whether the third character
 * has just been reached. submit passes the number to onSubmit, cancels the job and clears the
 * input.
 */
package app.keypad;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import callback.AdCallback;

import launcher.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

public final class DigitInput {

    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public final long delayMillis = 1000L;
    public final int maxLength = 3;

    public String input = "";
    public Job job;
    public AdCallback onSubmit;
    public AdCallback onDigitChanged;

    public final void appendDigit(int digit) {
        // When input already holds maxLength characters, the digit is dropped and the pending job
        // is left running.
        if (input.length() >= maxLength) {
            return;
        }

        Job jobHandle = job;
        if (jobHandle != null) {
            jobHandle.cancel(null);
        }

        // Example: input "4" plus digit 2 becomes "42", reported as 42; "07" is reported as 7,
        // since parseInt drops the leading zero.
        input += digit;
        CoroutineScope touchListener = scope;

        if (input.length() >= maxLength) {
            AdCallback onDigitChanged = this.onDigitChanged;
            if (onDigitChanged != null) {
                onDigitChanged.invoke(Integer.parseInt(input));
            }

            job = CoroutineLauncher.launch(touchListener, null, null, new ChannelScheduleAdapter(this, null), 3);
        } else {
            AdCallback onDigitChanged = this.onDigitChanged;
            if (onDigitChanged != null) {
                onDigitChanged.invoke(Integer.parseInt(input));
            }

            job = CoroutineLauncher.launch(touchListener, null, null, new AllAdsCompletedEvent(this, null), 3);
        }
    }

    public final void submit() {
        String input = this.input;
        // An empty input does nothing, so parseInt is never given an empty string.
        if (input != null && input.length() != 0) {
            AdCallback onSubmit = this.onSubmit;
            if (onSubmit != null) {
                onSubmit.invoke(Integer.parseInt(this.input));
            }

            Job jobHandle = job;
            if (jobHandle != null) {
                jobHandle.cancel(null);
            }

            // Clearing input lets the next appendDigit start a fresh number.
            this.input = "";
        }
    }
}
