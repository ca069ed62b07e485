package app.bean;

import android.view.ViewGroup;

import kotlinx.coroutines.Job;

import app.databinding.ChannelLineupBinding;

import app.db.DefaultTaskDatabase;
import app.db.TaskDatabase;
import app.db.TaskMaintainer;

import app.download.DownloadHolder;

import app.helper.DownloadUtils;

import app.keypad.DigitInput;

import app.model.DownloadTask;


import app.usecase.AdFactory;

import annotations.CommonUtils;

import com.bumptech.glide.e_2;

import com.bumptech.glide.l_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds lazily created helpers and the keypad view state. Each lazy getter checks its field, then
 * checks again under the lock on this instance before creating it.
 */
public final class DownloadPanel {
    public Object binding;
    public Object digitInput;
    public Object requestCache;
    public Object storage;
    public Object taskQueue;
    public Object storageHelper;
    public Object extra;

    /**
     * Mode 1 creates only the digit input. Mode 2 leaves every field at its default. Any other
     * mode nulls every field explicitly.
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

    /**
     * Pairs the array with its runtime class and length. Array.getLength throws
     * IllegalArgumentException when the argument is not an array.
     */
    public static AllAdsCompletedEvent describeArray(Object array) {
        int len = Array.getLength(array);
        Class<?> type = array.getClass();
        return new AllAdsCompletedEvent(type, len, array);
    }

    /**
     * 流程：
     *   <ol>
     *     <li>校验任务状态</li>
     *     <li>校验任务下载信息</li>
     *     <li>更新有效任务，移除无效任务</li>
     *   </ol>
     *
     * @param maintainer 任务信息存储
     */
    public static void processQueue(TaskMaintainer maintainer) {
        /*遍历所有任务*/
        Iterator<DownloadTask> iterator = maintainer.iterator();
        // Fetched once before the loop and reused for every task whose id is rebuilt.
        AdFactory downloadManager = DownloadHolder.instance.getStorageHelper();

        System.currentTimeMillis();

        try {
            while (iterator.hasNext()) {
                DownloadTask task = iterator.next();

                byte status = task.getStatus();
                AtomicLong downloadProgress = task.downloadedBytes;

                // Statuses 3, 2 and -1, and status 1 with bytes already downloaded, are reset to
                // -2 so the resume check below sees them. Status 1 with zero bytes keeps its
                // status.
                if (status == 3 || task.getStatus() == 2 || task.getStatus() == -1 || (task.getStatus() == 1 && downloadProgress.get() > 0L)) {
                    /*重置任务状态*/
                    task.setStatus((byte) -2);
                }

                /*获取文件路径*/
                String filePath = task.getTargetPath();
                // A task without a target path cannot be checked, so it is dropped and reported
                // invalid.
                if (filePath == null) {
                    iterator.remove();
                    maintainer.onInvalidTask();
                    continue;
                }

                /*记录要下载文件的 File 句柄*/
                File file = new File(filePath);
                // For a -2 task that can resume, a file at the target path is moved to the temp
                // path if no temp file exists yet. The rename result is ignored.
                if (task.getStatus() == -2 && DownloadUtils.canResume(task, task.path)) {
                    File file1 = new File(task.getTempPath());
                    if (!file1.exists() && file.exists()) {
                        boolean rename = file.renameTo(file1);
                    }
                }
                // A task is kept only if it is not an unstarted status 1, passes the validity
                // check, and has no file at the target path. Otherwise it is removed.
                if ((task.getStatus() != 1 || downloadProgress.get() > 0L) && DownloadUtils.isValid(task.id, task) && !file.exists()) {
                    int oldId = task.id;
                    String url = task.url;

                    // The id is recomputed from url, path and directory flag. The maintainer hears
                    // about a changed id before the task is marked valid.
                    int newId = downloadManager.buildCacheKey(url, task.path, task.isDirectory);
                    if (newId != oldId) {
                        task.id = newId;
                        maintainer.changeTaskId(oldId, task);
                    }
                    maintainer.onValidTask(task);
                } else {/*删除当前任务*/
                    iterator.remove();
                    maintainer.onInvalidTask();
                }
            }
        } finally {
            // Runs even when iteration throws, so maintenance is always finished.
            DownloadUtils.onMaintained(CommonUtils.appContext);
            maintainer.finishMaintain();
        }
    }

    /**
     * Clears the typed text, cancels any pending input job and disables the confirm button.
     */
    public void reset() {
        ((ChannelLineupBinding) binding).inputText.setText("");
        DigitInput input = (DigitInput) digitInput;
        Job job = input.job;
        if (job != null) {
            job.cancel(null);
        }
        input.text = "";
        ((ChannelLineupBinding) binding).confirmButton.setEnabled(false);
    }

    public final e_2 loadEntry(String s) throws IOException {
        Object obj = this.requestCache;
        if (obj == null) {
            synchronized (this) {
                obj = this.requestCache;
                if (obj == null) {
                    // The primary cache is always created before the request cache.
                    l_2.e(getPrimaryCache().b_2);
                    this.requestCache = new e_2(20, 0);
                    obj = this.requestCache;
                }
            }
        }
        l_2.e(((e_2) obj).b_2);
        // Returns a new entry for each call. Only the shared request cache is created once.
        return new e_2(s);
    }

    public final TaskDatabase getTaskQueue() {
        Object obj = this.taskQueue;
        if (obj == null) {
            synchronized (this) {
                obj = this.taskQueue;
                if (obj == null) {
                    l_2.e(getPrimaryCache().b_2);
                    obj = new DefaultTaskDatabase();
                    this.taskQueue = obj;
                    // Maintenance runs inside the lock, right after the field is assigned.
                    processQueue(((TaskDatabase) obj).getMaintainer());
                }
            }
        }
        return (TaskDatabase) this.taskQueue;
    }

    /**
     * Unlike the other lazy getters, this one depends on nothing else. The others all call it
     * first.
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
     * This getter and getStorage each hold their own AdFactory instance.
     */
    public final AdFactory getStorageHelper() {
        Object obj = this.storageHelper;
        if (obj == null) {
            synchronized (this) {
                obj = this.storageHelper;
                if (obj == null) {
                    l_2.e(getPrimaryCache().b_2);
                    obj = new AdFactory();
                    this.storageHelper = obj;
                }
            }
        }
        return (AdFactory) this.storageHelper;
    }

    public final AdFactory getStorage() {
        Object obj = this.storage;
        if (obj == null) {
            synchronized (this) {
                obj = this.storage;
                if (obj == null) {
                    l_2.e(getPrimaryCache().b_2);
                    obj = new AdFactory();
                    this.storage = obj;
                }
            }
        }
        return (AdFactory) this.storage;
    }

    public final void setProgress(int digit) {
        ((DigitInput) digitInput).appendDigit(digit);
    }

    /**
     * Expanded uses 17sp and full width (-1). Collapsed uses 22sp on every screen size and a width
     * from a dimension resource.
     */
    public final void setExpanded(boolean expanded) {
        if (expanded) {
            setTextSize(17.0F);
        } else if (app.util.CommonUtils.isTablet(((ChannelLineupBinding) binding).keyOne.getContext())) {
            setTextSize(22.0F);
        } else {
            setTextSize(22.0F);
        }
        ViewGroup.LayoutParams layoutParams = ((ChannelLineupBinding) binding).root.getLayoutParams();
        // With no layout params the width is left alone, but the text size has already changed.
        if (layoutParams == null) {
            return;
        }
        if (expanded) {
            layoutParams.width = -1;
        } else {
            layoutParams.width = ((ChannelLineupBinding) binding).root.getResources().getDimensionPixelSize(2131166711);
        }
        ((ChannelLineupBinding) binding).root.setLayoutParams(layoutParams);
        ((ChannelLineupBinding) binding).root.requestLayout();
    }

    /**
     * Applies one size to the button, the labels, the input and all ten digit keys.
     */
    public final void setTextSize(float size) {
        ChannelLineupBinding views = (ChannelLineupBinding) binding;
        // 2 = TypedValue.COMPLEX_UNIT_SP
        views.confirmButton.setTextSize(2, size);
        views.titleText.setTextSize(2, size);
        views.hintText.setTextSize(2, size);
        views.subtitleText.setTextSize(2, size);
        views.inputText.setTextSize(2, size);
        views.keyOne.setTextSize(2, size);
        views.keyTwo.setTextSize(2, size);
        views.keyThree.setTextSize(2, size);
        views.keyFour.setTextSize(2, size);
        views.keyFive.setTextSize(2, size);
        views.keySix.setTextSize(2, size);
        views.keySeven.setTextSize(2, size);
        views.keyEight.setTextSize(2, size);
        views.keyNine.setTextSize(2, size);
        views.keyZero.setTextSize(2, size);
    }
}
