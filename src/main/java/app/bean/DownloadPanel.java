/*
 * Backs a numeric keypad panel: binding serves as the view binding whose labels, keys, input field
 * and root layout the methods resize and reset, while digitInput collects typed digits. The same
 * object also lazily creates e_2 objects, keeping one in requestCache and one in binding itself.
 * Every field is an untyped Object that is cast at each use, so the caller must fill each field
 * with the type a method expects before calling it.
 */
package app.bean;

import android.util.TypedValue;
import android.view.ViewGroup;

import com.normedex.tyt.mobile.R;
import kotlinx.coroutines.Job;

import app.databinding.ChannelLineupBinding;




import app.keypad.DigitInput;




import annotations.CommonUtils;

import com.bumptech.glide.e_2;

import com.bumptech.glide.l_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public final class DownloadPanel {
    public Object binding;
    public Object digitInput;
    public Object requestCache;
    public Object storage;
    public Object taskQueue;
    public Object storageHelper;
    public Object extra;

    /**
     * Only mode 1 creates anything, a fresh DigitInput. Mode 2 returns early and other modes set
     * every field to null explicitly, so in both cases all seven fields end up null and binding
     * must be assigned by the caller.
     */
    public DownloadPanel(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                binding = null;
                digitInput = null;
                requestCache = null;
                storage = null;
                taskQueue = null;
                storageHelper = null;
                extra = null;
                return;
            }
            return;
        }
        // 模式 1：创建数字输入
        digitInput = new DigitInput();
    }


    // Dropped: describeArray, processQueue, getTaskQueue, getStorageHelper and getStorage (a download-task
    // database, app.db/DownloadHolder/DownloadUtils/AdFactory, that exists nowhere). Nothing called them;
    // the keypad callers use the fields as callbacks only.

    public void reset() {
        ((ChannelLineupBinding) binding).inputText.setText("");
        // Cancels the digit input's running job, if there is one, before its buffered input is
        // emptied to match the cleared text field.
        DigitInput input = (DigitInput) digitInput;
        Job job = input.job;
        if (job != null) {
            job.cancel(null);
        }
        input.input = "";
        ((ChannelLineupBinding) binding).confirmButton.setEnabled(false);
    }

    /**
     * Creates requestCache lazily with double-checked locking, and the first creation also forces
     * getPrimaryCache and passes its b_2 to l_2.e. Every call then passes requestCache's b_2 to
     * l_2.e and returns a new e_2 built from s, not the cached object.
     */
    public final e_2 loadEntry(String s) throws IOException {
        Object obj = this.requestCache;
        if (obj == null) {
            synchronized (this) {
                obj = this.requestCache;
                if (obj == null) {
                    l_2.e(getPrimaryCache().b_2);
                    this.requestCache = new e_2(20, 0);
                    obj = this.requestCache;
                }
            }
        }
        l_2.e(((e_2) obj).b_2);
        return new e_2(s);
    }


    /**
     * Stores e_2(23, 0) in binding on first use under the same lock; if binding already holds the
     * keypad's view binding, the cast throws ClassCastException.
     */
    public final e_2 getPrimaryCache() {
        e_2 obj = (e_2) this.binding;
        if (obj == null) {
            synchronized (this) {
                obj = (e_2) this.binding;
                if (obj == null) {
                    obj = new e_2(23, 0);
                    this.binding = obj;
                }
            }
        }
        return (e_2) this.binding;
    }


    /**
     * Forwards the digit to the DigitInput, which exists only when the panel was built in mode 1
     * or the field was set later.
     */
    public final void setProgress(int digit) {
        ((DigitInput) digitInput).appendDigit(digit);
    }

    /**
     * When expanded, the text is 17sp and the root takes the full parent width. When collapsed,
     * the text is 22sp and the width comes from the lineup_width_tablet dimension. If the root has
     * no layout params yet, only the text size changes.
     */
    public final void setExpanded(boolean expanded) {
        if (expanded) {
            setTextSize(17.0F);
        } else if (app.util.CommonUtils.isTablet(((ChannelLineupBinding) binding).keyOne.getContext())) {
            setTextSize(22.0F);
        } else {
            setTextSize(22.0F);
        }
        ViewGroup.LayoutParams layoutParams = ((ChannelLineupBinding) binding).getRoot().getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (expanded) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
            layoutParams.width = -1;
        } else {
            layoutParams.width = ((ChannelLineupBinding) binding).getRoot().getResources().getDimensionPixelSize(R.dimen.lineup_width_tablet);
        }
        ((ChannelLineupBinding) binding).getRoot().setLayoutParams(layoutParams);
        ((ChannelLineupBinding) binding).getRoot().requestLayout();
    }

    /**
     * Applies one size, in scaled pixels, to the four labels, the input field and all ten digit
     * keys.
     */
    public final void setTextSize(float size) {
        ChannelLineupBinding views = (ChannelLineupBinding) binding;
        // 2 = TypedValue.COMPLEX_UNIT_SP
        views.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.keyOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.keyTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.keyThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.keyFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.keyFive.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.keySix.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.keySeven.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.keyEight.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.keyNine.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        views.keyZero.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
